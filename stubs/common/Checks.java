// Stand-in for the SDK's precondition helper; the same helper as app.client.Preconditions2.
package common;

public class Checks extends app.client.Preconditions2 {
}

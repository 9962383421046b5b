// Stand-in for the measurement SDK's runtime context.
package app.runtime;

public class RuntimeContext {
}

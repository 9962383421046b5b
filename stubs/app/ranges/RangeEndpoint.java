// Stand-in for a material range endpoint.
package app.ranges;

public class RangeEndpoint {
}

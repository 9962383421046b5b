// Stand-in for the analytics SDK's service handle.
package app.iterators;

public class ServiceHolder {
}

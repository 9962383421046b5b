// Stand-in for the analytics SDK's client description handed to the flags.
package app.iterators;

public class ClientInfo {
}

// Stand-in for the analytics SDK's service request.
package app.iterators;

public class RequestData {
}

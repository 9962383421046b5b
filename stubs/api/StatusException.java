// Stand-in for the Play services API exception: carries the status code of a failed call.
package api;

public class StatusException extends Exception {
    public final StatusCodeHolder status;

    public StatusException(int code, String message) {
        super(code + ": " + (message == null ? "" : message));
        status = new StatusCodeHolder(code);
    }
}

// Stand-in for the status of a failed Play services call.
package api;

public class StatusCodeHolder {
    public final int code;

    StatusCodeHolder(int code) {
        this.code = code;
    }
}

// Stand-in for the SDK's connection error result: carries the error code it was made with.
package app.util;

public class ErrorResult {
    public final int code;

    public ErrorResult(int code) {
        this.code = code;
    }
}

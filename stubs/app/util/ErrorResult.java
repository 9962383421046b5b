// Stand-in for the SDK's connection error result.
package app.util;

public class ErrorResult {
    public ErrorResult(int code) {
    }
}

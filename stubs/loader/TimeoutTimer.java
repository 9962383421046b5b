// Stand-in for the image loader's timeout setting (milliseconds).
package loader;

public class TimeoutTimer {
    public final long timeoutMs;

    public TimeoutTimer(long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }
}

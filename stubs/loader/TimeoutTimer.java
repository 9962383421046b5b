// Stand-in for the image loader's timeout setting (milliseconds).
package loader;

public class TimeoutTimer {
    public TimeoutTimer(long timeoutMs) {
    }
}

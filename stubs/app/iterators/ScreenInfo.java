// Stand-in for the analytics SDK's screen description.
package app.iterators;

public class ScreenInfo {
    final long time;
    final String screenClass;
    final String name;

    public ScreenInfo(long time, String screenClass, String name) {
        this.time = time;
        this.screenClass = screenClass;
        this.name = name;
    }
}

// Stand-in for the analytics SDK's screen tracker: remembers the current and previous screen.
package app.iterators;

import android.os.Bundle;

public class ScreenTracker {
    private final MeasurementUtils utils = new MeasurementUtils();
    private ScreenInfo current, previous;

    public MeasurementUtils getUtils() {
        return utils;
    }

    public synchronized void logScreenTransition(ScreenInfo from, ScreenInfo to, long time, boolean manual, Bundle params) {
        previous = from != null ? from : current;
        current = to;
    }

    /** The current screen, or with fallback the previous one while none is current. */
    public synchronized ScreenInfo getCurrentScreen(boolean fallback) {
        return current == null && fallback ? previous : current;
    }
}

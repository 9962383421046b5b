// Stand-in for the analytics SDK's engagement timer: when it fires, engagement is recorded (which schedules it again).
package app.iterators;

import android.os.Handler;
import android.os.SystemClock;

public class EngagementTask extends DelayedTask {
    private final EngagementTracker tracker;

    public EngagementTask(EngagementTracker tracker, AppConfig config, int kind) {
        super(null, 0L, 0L);
        this.tracker = tracker;
    }

    @Override
    Handler handler() {
        return tracker.tracker.handler;
    }

    @Override
    public void run() {
        tracker.recordEngagement(SystemClock.elapsedRealtime(), false, false);
    }
}

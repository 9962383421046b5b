/*
 * Measures how long the user stayed on a screen and logs it as an "_e" event carrying the duration
 * in "_et", then reschedules a delayed task. Both timestamps start at elapsedRealtime in the
 * constructor, so the now values given to recordEngagement must come from that clock.
 */
package app.iterators;

import android.os.Bundle;
import android.os.SystemClock;

public final class EngagementTracker {
    public final ActivityTracker tracker;
    public final EngagementTask task;
    public long lastRecordTime;
    public long lastEngagementTime;

    public EngagementTracker(ActivityTracker activityTracker) {
        this.tracker = activityTracker;
        this.task = new EngagementTask(this, (AppConfig) activityTracker.host, 0);
        ((AppConfig) activityTracker.host).clock.getClass();
        this.lastEngagementTime = lastRecordTime = SystemClock.elapsedRealtime();
    }

    /**
     * Must run on the worker thread of an initialized tracker. For example, with lastRecordTime
     * 5000 and now 5600, a non-goal call sees 600 ms, logs that the screen was too brief and
     * returns false without changing either timestamp.
     */
    public final boolean recordEngagement(long now, boolean isGoalActivity, boolean isOnResume) {
        ActivityTracker activityTracker = this.tracker;
        activityTracker.checkOnWorkerThread();
        activityTracker.checkInitialized();
        AppConfig config = (AppConfig) activityTracker.host;
        if (config.isEnabled()) {
            SessionState sessionState = activityTracker.getSessionState();
            config.clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            sessionState.engagementTime.set(currentTimeMillis);
        }
        long delta = now - this.lastRecordTime;
        if (isGoalActivity || delta >= 1000L) {
            // On resume the duration since the last record is kept and no event is logged, but the
            // record time and the task below are still updated.
            if (!isOnResume) {
                delta = now - this.lastEngagementTime;
                this.lastEngagementTime = now;
            }
            AnalyticsLogger logger = activityTracker.getLogger();
            logger.verbose.log(delta, "Recording user engagement, ms");
            boolean isFirstLaunch = !config.settings.isFlagSet();
            Bundle bundle = new Bundle();
            bundle.putLong("_et", delta);
            MeasurementUtils.addScreenParams(activityTracker.getSessionTracker().getCurrentScreen(isFirstLaunch), bundle, true);
            if (!isOnResume) {
                activityTracker.getEventStore().logEvent("auto", "_e", bundle);
            }
            this.lastRecordTime = now;
            DelayedTask timer = this.task;
            // The pending task is cancelled and scheduled again with FeatureFlags.engagementDelay;
            // passing null asks that flag for its normal resolution.
            timer.cancel();
            timer.schedule((Long) FeatureFlags.engagementDelay.getValue(null));
            return true;
        }
        AnalyticsLogger logger = activityTracker.getLogger();
        logger.verbose.log(delta, "Screen exposed for less than 1000 ms. Event not sent. time");
        return false;
    }
}

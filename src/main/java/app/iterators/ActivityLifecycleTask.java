/*
 * Handles one activity lifecycle event stamped with the time given at construction: type 0 is a
 * resume, any other type a pause. A pause posts a DelayedTask that runs 2000 ms later unless a
 * resume removes it first, so both paths share the pause handler's pending-task slot. A resume
 * also resets engagement timing, clears the background markers, may retry trigger URI registration
 * and ticks the session.
 */
package app.iterators;

import app.delegate2.TaggedDelegate;

/**
 * Lifecycle task to fire lifecycle events.
 */
public final class ActivityLifecycleTask implements Runnable {

    /**
     * Lifecycle callbacks owner.
     */
    public final ActivityTracker owner;
    /**
     * Lifecycle task type.
     */
    public final int type;

    /**
     * Event time.
     */
    public final long time;

    /**
     * Creates a new task.
     *
     * @param type  type of the task.
     * @param owner lifecycle callbacks owner.
     * @param time  event time.
     */
    public ActivityLifecycleTask(final ActivityTracker owner, long time, int type) {
        this.type = type;
        this.time = time;
        this.owner = owner;
    }

    @Override
    public final void run() {
        TaggedDelegate taggedDelegate;
        ActivityTracker tracker;
        com.google.android.gms.internal.measurement.T1_2 t1;
        // Only 0 selects resume; 1, 2 and negative values all take the pause path.
        switch (type) {
            case 0:
                tracker = owner;
                tracker.checkOnWorkerThread();
                tracker.checkInitialized();

                tracker.getLogger().verbose.log(time, "Activity resumed, time");

                EngagementTracker engagementTracker;
                ConfigFlags configFlags;
                AppConfig appConfig =
                        (AppConfig) tracker.app;
                // With the reset flag on, the background test reads tracker.wasInBackground,
                // otherwise the session state's backgrounded flag; either way the engagement task
                // is cancelled and both times are set to the event time, so the next interval
                // starts at this resume.
                if (appConfig.flags.isEnabled(null, FeatureFlags.ENGAGEMENT_RESET_ON_RESUME)) {
                    appConfig = (AppConfig) tracker.app;
                    configFlags = appConfig.flags;
                    if (configFlags.isEngagementTrackingEnabled() || tracker.wasInBackground) {
                        engagementTracker = tracker.engagementTracker;
                        engagementTracker.tracker.checkOnWorkerThread();
                        engagementTracker.task.cancel();
                        engagementTracker.lastRecordTime =time;
                        engagementTracker.lastEngagementTime = time;
                    }
                } else if (((AppConfig) tracker.app).flags.isEngagementTrackingEnabled() || tracker.getSessionState().backgrounded.get()) {
                    engagementTracker = tracker.engagementTracker;
                    engagementTracker.tracker.checkOnWorkerThread();
                    engagementTracker.task.cancel();
                    engagementTracker.lastRecordTime = time;
                    engagementTracker.lastEngagementTime = time;
                }

                t1 = tracker.pauseHandler;
                // From here tracker is the object in the pause handler's d field, so the later
                // steps act on it rather than on owner directly.
                tracker = (ActivityTracker) t1.d;
                tracker.checkOnWorkerThread();


                // Removing the posted task stops a pause that is followed by a resume within 2000
                // ms from completing.
                if (t1.c != null) {
                    tracker.handler.removeCallbacks((DelayedTask) t1.c);
                }

                // The markers are cleared only after the engagement check above has read them.
                tracker.getSessionState().backgrounded.set(false);
                tracker.checkOnWorkerThread();
                tracker.wasInBackground = false;

                configFlags = ((AppConfig) tracker.app).flags;
                if (configFlags.isEnabled(null, FeatureFlags.RETRY_TRIGGER_URI_REGISTRATION)) {
                    if (tracker.getTriggerUriHandler().registrationPending) {
                        tracker.getLogger().verbose.log("Retrying trigger URI registration in foreground");
                        tracker.getTriggerUriHandler().registerTriggerUris();
                    }
                }

                taggedDelegate = owner.sessionHandler;
                ((ActivityTracker) taggedDelegate.target).checkOnWorkerThread();
                tracker = (ActivityTracker) taggedDelegate.target;

                // The tick uses wall-clock time rather than the event time, and is skipped while
                // the app is not active.
                if (((AppConfig) tracker.app).isActive()) {
                    taggedDelegate.onSessionTick(System.currentTimeMillis(), false);
                }
                break;
            default:
                tracker = owner;
                tracker.checkOnWorkerThread();
                tracker.checkInitialized();

                tracker.getLogger().verbose.log(time, "Activity paused, time");
                t1 = tracker.pauseHandler;

                long pausedAt = System.currentTimeMillis();

                // The task carries both the wall-clock pause time and the event time, and is kept
                // in the pause handler so a resume can remove it.
                t1.c = new DelayedTask(t1, pausedAt,  time);
                tracker = (ActivityTracker) t1.d;
                tracker.handler.postDelayed((DelayedTask) t1.c, 2000L);

                appConfig = (AppConfig) owner.app;
                if (appConfig.flags.isEngagementTrackingEnabled()) {
                    owner.engagementTracker.task.cancel();
                }
        }
    }
}

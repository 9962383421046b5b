/*
 * Base for components held by an AppConfig: it checks for the worker thread and hands out the
 * event recorder, screen tracker and activity tracker taken from that config.
 */
package app.iterators;

public abstract class ServiceComponent extends ConfigHolder {
    public ServiceComponent(AppConfig appConfig) {
        super(appConfig);
    }

    @Override
    public final void checkOnWorkerThread() {
        // Every accessor here first passes its component through AppConfig.requireComponent, so
        // none is used or returned without that check.
        WorkerScheduler worker = ((AppConfig) host).worker;
        AppConfig.requireComponent(worker);
        worker.checkOnWorkerThread();
    }

    public final EventRecorder getEventStore() {
        EventRecorder recorder = ((AppConfig) host).eventRecorder;
        AppConfig.requireComponent(recorder);
        return recorder;
    }

    public final ScreenTracker getSessionTracker() {
        ScreenTracker screenTracker = ((AppConfig) host).screenTracker;
        AppConfig.requireComponent(screenTracker);
        return screenTracker;
    }

    public final ActivityTracker getActivityTracker() {
        ActivityTracker activityTracker = ((AppConfig) host).activityTracker;
        AppConfig.requireComponent(activityTracker);
        return activityTracker;
    }
}

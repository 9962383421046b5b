// Stand-in for the analytics SDK's measurement configuration: builds and holds its components, no server.
package app.iterators;

import java.time.Clock;

public class AppConfig {
    public final Object clock = Clock.systemUTC();
    public final FeatureFlags flags = new FeatureFlags();
    public final AppSettings settings = new AppSettings();
    public final WorkerScheduler worker = new WorkerScheduler();
    public final AnalyticsLogger logger = new AnalyticsLogger();
    public final MeasurementUtils utils = new MeasurementUtils();
    public final EventRecorder eventRecorder = new EventRecorder(this);
    public final ScreenTracker screenTracker = new ScreenTracker();
    public final ActivityTracker activityTracker = new ActivityTracker(this);
    public final StatusTracker statusTracker = new StatusTracker(this);
    public Boolean collectionEnabled;
    private final ServiceClient client = new ServiceClient(this);
    private final ServiceConnector connector = new ServiceConnector(new AppMeasurementCore());

    {
        connector.initialize();
    }

    /** Collection is on unless it was switched off. */
    public boolean isEnabled() {
        return !Boolean.FALSE.equals(collectionEnabled);
    }

    public boolean isActive() {
        return isEnabled() && !flags.isRestricted();
    }

    public static void requireComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public ServiceConnector getServiceConnector() {
        return connector;
    }

    public ServiceClient serviceClient() {
        return client;
    }

    public SessionState sessionManager() {
        return activityTracker.getSessionState();
    }
}

// Stand-in for the analytics SDK's measurement core: per-app records, screen state and its upload components (no network).
package app.iterators;

import java.util.HashMap;
import java.util.Map;

public class AppMeasurementCore {
    public DatabaseHelper database;
    public String currentScreenKey;
    public ScreenInfo currentScreenInfo;
    public StateListener stateListener;
    public final ClientInfo client = new ClientInfo();
    public ServiceConnector connector;
    public Scheduler scheduler;
    public Uploader uploader;
    public ComponentInitializer initializer;
    public Reporter reporter;
    /** Upload components created (A) and initialized (B). */
    public int totalA, totalB;
    public boolean ready;
    private final AnalyticsLogger logger = new AnalyticsLogger();
    private final WorkerScheduler worker = new WorkerScheduler();
    private final FeatureFlags flags = new FeatureFlags();
    private final Map<String, AppRecord> records = new HashMap<>();

    public void ensureReady() {
        if (!ready) {
            throw new IllegalStateException("Measurement core is not initialized");
        }
    }

    public static void requireInitialized(Object component) {
        AppConfig.requireComponent(component);
    }

    private synchronized AppRecord record(String appId) {
        return records.computeIfAbsent(appId, id -> new AppRecord());
    }

    public Object fetchForApp(String appId) {
        return record(appId).getInstanceId();
    }

    public ConsentState getConsentState(String appId) {
        return ConsentState.parse(100, record(appId).consent);
    }

    public AppRecord loadAppRecord(ConsentSettings settings) {
        AppRecord record = record(settings.appId);
        record.consent = settings.consentString;
        return record;
    }

    public AnalyticsLogger getLogger() {
        return logger;
    }

    public WorkerScheduler getScheduler() {
        return worker;
    }

    public WorkerScheduler getWorker() {
        return getScheduler();
    }

    public FeatureFlags getFlags() {
        return flags;
    }

    /** Queued rows stay queued: there is no network to upload them to. */
    public void runPending() {
        getWorker().checkThread();
        ensureReady();
        logger.verbose.log("Upload skipped: no network service");
    }
}

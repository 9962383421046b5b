// Stand-in for the analytics SDK's activity tracker; each role has one implementation, the other spellings delegate.
package app.iterators;

import android.os.Handler;
import android.os.Looper;

import app.delegate2.TaggedDelegate;
import com.google.android.gms.internal.measurement.T1_2;

public class ActivityTracker extends ServiceComponent {
    public final Object app;
    public boolean wasInBackground;
    public final EngagementTracker engagementTracker;
    public final EngagementTracker engagement;
    public final T1_2 pauseHandler = new T1_2(this, 0, null);
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TaggedDelegate sessionHandler = new TaggedDelegate(this, 0);
    private final SessionState store = new SessionState();
    private final TriggerUriHandler triggers = new TriggerUriHandler();

    public ActivityTracker(AppConfig config) {
        super(config);
        app = host;
        engagement = engagementTracker = new EngagementTracker(this);
    }

    public void checkInitialized() {
        checkRegistered(((AppConfig) app).activityTracker);
    }

    public void ensureInitialized() {
        checkInitialized();
    }

    public void ensureWorkerThread() {
        checkOnWorkerThread();
    }

    public AnalyticsLogger getLogger() {
        return ((AppConfig) app).logger;
    }

    public AnalyticsLogger getEngagement() {
        return getLogger();
    }

    public AnalyticsLogger logger() {
        return getLogger();
    }

    public SessionState getStore() {
        return store;
    }

    public SessionState getPreferences() {
        return getStore();
    }

    public SessionState getSessionState() {
        return getStore();
    }

    public SessionState sessionState() {
        return getStore();
    }

    public EventRecorder getRecorder() {
        return getEventStore();
    }

    public EventRecorder eventLogger() {
        return getEventStore();
    }

    public TriggerUriHandler getTriggerUriHandler() {
        return triggers;
    }
}

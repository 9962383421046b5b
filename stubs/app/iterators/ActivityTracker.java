// Stand-in for the analytics SDK's activity tracker.
package app.iterators;

import android.os.Handler;
import android.os.Looper;

import app.delegate2.TaggedDelegate;
import com.google.android.gms.internal.measurement.T1_2;

public class ActivityTracker extends ServiceComponent {
    public final Object app;
    public boolean wasInBackground;
    public final EngagementTracker engagementTracker;
    public final T1_2 pauseHandler = new T1_2(this, 0, null);
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TaggedDelegate sessionHandler = new TaggedDelegate(this, 0);
    private final SessionState store = new SessionState();
    private final TriggerUriHandler triggers = new TriggerUriHandler();

    public ActivityTracker(AppConfig config) {
        super(config);
        app = host;
        engagementTracker = new EngagementTracker(this);
    }

    public void checkInitialized() {
        checkRegistered(((AppConfig) app).activityTracker);
    }

    public AnalyticsLogger getLogger() {
        return ((AppConfig) app).logger;
    }

    public SessionState getSessionState() {
        return store;
    }

    public TriggerUriHandler getTriggerUriHandler() {
        return triggers;
    }
}

// Stand-in for the analytics SDK's session store: background flag, engagement and session times, first referrer.
package app.iterators;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class SessionState {
    private static final long SESSION_TIMEOUT = 30 * 60 * 1000L;
    public final AtomicBoolean backgrounded = new AtomicBoolean(), startNewSession = new AtomicBoolean();
    public final AtomicLong engagementTime = new AtomicLong(), lastActivityTime = new AtomicLong(),
            sessionId = new AtomicLong();
    public final AtomicReference<String> firstReferrer = new AtomicReference<>();

    /** A session expires 30 minutes after the last activity or engagement. */
    public boolean isSessionExpired(long now) {
        return now - Math.max(lastActivityTime.get(), engagementTime.get()) > SESSION_TIMEOUT;
    }

    /** Drops the ended session's id and engagement time (AppConfig.sessionManager() returns this store). */
    public void resetSession() {
        sessionId.set(0L);
        engagementTime.set(0L);
    }
}

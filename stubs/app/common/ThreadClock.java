// Stand-in for the measurement SDK's clock and thread helper.
package app.common;

import android.os.Looper;

public class ThreadClock {
    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}

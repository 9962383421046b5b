// Stand-in for the ad SDK's UI-thread runner: posts work to the main looper.
package app.threading;

import android.os.Handler;
import android.os.Looper;

public class ThreadRunner {
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}

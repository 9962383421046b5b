// Stand-in for the analytics SDK's delayed callback: posted on the activity tracker's handler; run is the "went to background" step.
package app.iterators;

import android.os.Handler;

import app.scar.SwitchRunnable;
import com.google.android.gms.internal.measurement.T1_2;

public class DelayedTask implements Runnable {
    public final T1_2 holder;
    public final long timestamp;
    public final long elapsedMillis;

    /** holder.d is the ActivityTracker; timestamp is the wall-clock pause time, elapsedMillis the event time. */
    public DelayedTask(T1_2 holder, long timestamp, long elapsedMillis) {
        this.holder = holder;
        this.timestamp = timestamp;
        this.elapsedMillis = elapsedMillis;
    }

    Handler handler() {
        return ((ActivityTracker) holder.d).handler;
    }

    public void cancel() {
        handler().removeCallbacks(this);
    }

    public void schedule(long delayMillis) {
        handler().postDelayed(this, delayMillis);
    }

    @Override
    public void run() {
        new SwitchRunnable(this, 5).run();
    }
}

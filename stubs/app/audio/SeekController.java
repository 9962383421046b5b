// Stand-in for the remote config SDK's periodic refresh (SwitchRunnable 12): no server behind it.
package app.audio;

import app.scar.SwitchRunnable;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

/**
 * Periodic refresh checked by SwitchRunnable kind 12: while the cached data is valid the check is
 * rescheduled for its expiry, otherwise both tasks of builder are fetched and then it resumes.
 */
public class SeekController {
    public Supplier<DownloadsPath> config;
    public Object builder;
    public ScheduledExecutorService executor;

    public boolean isReady() {
        return config != null && builder != null && executor != null && !executor.isShutdown();
    }

    public void resume() {
        // At least one second between checks, so an expiry left in the past cannot spin.
        long delay = Math.max(1000L, config.get().expiry.getTime() - System.currentTimeMillis());
        executor.schedule(new SwitchRunnable(this, 12), delay, TimeUnit.MILLISECONDS);
    }
}

// Stand-in for the remote config SDK's periodic refresh (SwitchRunnable 12), rescheduled for the cached result's expiry; no server.
package app.audio;

import app.scar.SwitchRunnable;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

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

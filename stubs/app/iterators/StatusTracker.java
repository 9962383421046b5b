// Stand-in for the analytics SDK's trigger eligibility: 1 where the platform has the ad-services measurement API (API 33+).
package app.iterators;

import android.os.Build;

public class StatusTracker extends ServiceComponent {
    public StatusTracker(AppConfig config) {
        super(config);
    }

    public long getState() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? 1L : 0L;
    }
}

// Stand-in for the ad SDK's load task: loads its SCAR loader (5 interstitial, 6 rewarded, 7 banner).
package app.runnables;

import app.ads.AdLoader;
import app.results.ResultHolder;
import app.values.ValueHolder;

public class AdRunnable implements Runnable {
    private final Object loader;
    private final int kind;

    public AdRunnable(Object loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((AdLoader) loader).load(kind == 5 ? new ValueHolder(1) : kind == 6 ? new ResultHolder(1) : null);
    }
}

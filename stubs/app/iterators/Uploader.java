// Stand-in for the analytics SDK's uploader: counts itself in the core's component totals (no network).
package app.iterators;

public class Uploader {
    private final AppMeasurementCore core;
    private boolean done;

    public Uploader(AppMeasurementCore core, int kind) {
        this.core = core;
        core.totalA++;
    }

    public void initialize() {
        if (done) {
            throw new IllegalStateException("Can't initialize twice");
        }
        done = true;
        core.totalB++;
    }
}

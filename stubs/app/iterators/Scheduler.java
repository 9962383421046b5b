// Stand-in for the analytics SDK's upload scheduler: counts itself in the core's component totals.
package app.iterators;

public class Scheduler {
    private final AppMeasurementCore core;
    private boolean done;

    public Scheduler(AppMeasurementCore core) {
        this.core = core;
        core.totalA++;
    }

    public void setup() {
        if (done) {
            throw new IllegalStateException("Can't initialize twice");
        }
        done = true;
        core.totalB++;
    }
}

// Stand-in for the analytics SDK's upload component initializer: counts itself in the core's component totals.
package app.iterators;

public class ComponentInitializer {
    private final AppMeasurementCore core;
    private boolean done;

    public ComponentInitializer(AppMeasurementCore core) {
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

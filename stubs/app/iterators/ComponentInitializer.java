// Stand-in for the analytics SDK's upload component initializer: counts itself in the core's component totals.
package app.iterators;

public class ComponentInitializer {
    protected final AppMeasurementCore core;
    protected boolean initialized;

    public ComponentInitializer(AppMeasurementCore core) {
        this.core = core;
        core.totalA++;
    }

    public void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        initialized = true;
        core.totalB++;
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}

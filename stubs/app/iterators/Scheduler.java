// Stand-in for the analytics SDK's upload scheduler: counts itself in the core's component totals.
package app.iterators;

public class Scheduler extends ComponentInitializer {
    public Scheduler(AppMeasurementCore core) {
        super(core);
    }

    public void setup() {
        initialize();
    }
}

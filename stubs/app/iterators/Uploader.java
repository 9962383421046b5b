// Stand-in for the analytics SDK's uploader: counts itself in the core's component totals (no network).
package app.iterators;

public class Uploader extends ComponentInitializer {
    public Uploader(AppMeasurementCore core, int kind) {
        super(core);
    }
}

// Stand-in for the analytics SDK's upload reporter: runs its core's pending work.
package app.iterators;

public class Reporter {
    public final AppMeasurementCore core;

    public Reporter(AppMeasurementCore core) {
        this.core = core;
    }
}

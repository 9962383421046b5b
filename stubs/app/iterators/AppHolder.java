// Stand-in for the analytics SDK's service-side owner of the measurement core.
package app.iterators;

public class AppHolder {
    public final AppMeasurementCore core = new AppMeasurementCore();
}

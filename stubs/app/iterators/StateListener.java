// Stand-in for the analytics SDK's network state listener: no network here, so it listens to nothing.
package app.iterators;

public class StateListener {
    public StateListener(AppMeasurementCore core) {
    }
}

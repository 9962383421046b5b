// Stand-in for the measurement SDK's flag marker interface.
package app.flags;

public interface MeasurementFlag {
}

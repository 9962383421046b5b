// Stand-in for the measurement SDK's enum-code lookup.
package app.codes;

import app.enums.EventCode;

public interface MeasurementFlag {
    EventCode fromCode(Object code);
}

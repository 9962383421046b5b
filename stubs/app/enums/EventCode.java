// Stand-in for a measurement proto enum: no numbered code is known here, so every number is unmatched.
package app.enums;

public enum EventCode {
    UNRECOGNIZED;

    public static EventCode forNumber(int number) {
        return null;
    }
}

/*
 * Holds a name, an enabled flag and a time, each set once by the constructor and then fixed.
 */
package app.iterators;

public final class TimedValue {
    public final long time;


    public final boolean enabled;

    public final String name;

    /**
     * Creates a new TimedValue.
     */
    public TimedValue(boolean bool, String string, long l) {
        this.name = string;
        this.enabled = bool;
        this.time = l;
    }
}

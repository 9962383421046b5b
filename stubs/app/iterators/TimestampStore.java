// Stand-in for the analytics SDK's stored timestamp (0 while none is stored).
package app.iterators;

public class TimestampStore {
    private volatile long value;

    public long get() {
        return value;
    }

    public void set(long value) {
        this.value = value;
    }
}

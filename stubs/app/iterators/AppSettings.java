// Stand-in for the analytics SDK's app settings: the first-launch flag, set by the first query.
package app.iterators;

import java.util.concurrent.atomic.AtomicBoolean;

public class AppSettings {
    private final AtomicBoolean seen = new AtomicBoolean();

    public boolean isFlagSet() {
        return seen.getAndSet(true);
    }
}

// Stand-in for the analytics SDK's event recorder: keeps the last 100 events and the user properties in memory.
package app.iterators;

import android.os.Bundle;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps events and user properties only in memory and drops the oldest event once 100 are held,
 * while the analytics SDK stores them on the device for upload.
 */
public class EventRecorder extends ServiceComponent {
    private final ArrayDeque<Bundle> events = new ArrayDeque<>();
    private final Map<String, Object> properties = new HashMap<>();

    public EventRecorder(AppConfig config) {
        super(config);
    }

    public void checkInitialized() {
        checkRegistered(((AppConfig) host).eventRecorder);
    }

    public synchronized void recordEvent(String origin, String name, Bundle params, boolean foreground,
                                         boolean dispatch, long time) {
        Bundle event = new Bundle(params);
        event.putString("_o", origin);
        event.putString("_n", name);
        event.putLong("_t", time);
        if (events.size() == 100) {
            events.removeFirst();
        }
        events.add(event);
        ((AppConfig) host).logger.verbose.log(name, "Logging event, origin " + origin + ", name");
    }

    public void logEvent(String origin, String name, Bundle params) {
        recordEvent(origin, name, params, true, true, System.currentTimeMillis());
    }

    public void logEvent(long time, Bundle params, String origin, String name) {
        recordEvent(origin, name, params, true, true, time);
    }

    public synchronized void recordValue(long time, Object value, String origin, String name) {
        properties.put(name, value);
        ((AppConfig) host).logger.verbose.log(name, "Setting user property, origin " + origin + ", name");
    }

    public void setUserProperty(long time, long value, String origin, String name) {
        recordValue(time, value, origin, name);
    }
}

// Stand-in for one level of the analytics SDK's logger: writes the message and its values to the Android log.
package app.iterators;

import android.util.Log;

public class LogSink {
    private final int priority;

    LogSink(int priority) {
        this.priority = priority;
    }

    private void print(String msg, Object... values) {
        StringBuilder sb = new StringBuilder(String.valueOf(msg));
        for (int i = 0; i < values.length; i++) {
            sb.append(i == 0 ? ": " : ", ").append(values[i]);
        }
        Log.println(priority, "Measurement", sb.toString());
    }

    public void log(String msg) {
        print(msg);
    }

    public void log(Object value, String msg) {
        print(msg, value);
    }

    public void log(Object value, String msg, Object value2) {
        print(msg, value, value2);
    }

    public void log(Object value, String msg, Object value2, Object value3) {
        print(msg, value, value2, value3);
    }
}

// Stand-in for the analytics SDK's logger: one sink per level; the service and internal sinks write as the plain ones.
package app.iterators;

import android.util.Log;

public class AnalyticsLogger {
    public final LogSink verbose = new LogSink(Log.VERBOSE);
    public final LogSink debug = new LogSink(Log.DEBUG);
    public final LogSink info = new LogSink(Log.INFO);
    public final LogSink warning = new LogSink(Log.WARN), serviceWarning = warning, internalWarning = warning;
    public final LogSink error = new LogSink(Log.ERROR), serviceError = error, internalError = error;
}

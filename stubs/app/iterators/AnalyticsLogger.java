// Stand-in for the analytics SDK's logger: one sink per level, reached under the Java and Kotlin spellings.
package app.iterators;

import android.util.Log;

public class AnalyticsLogger {
    public final LogSink verbose = new LogSink(Log.VERBOSE), verboseLog = verbose, detail = verbose;
    public final LogSink debug = new LogSink(Log.DEBUG), debugLog = debug;
    public final LogSink info = new LogSink(Log.INFO), infoLog = info;
    public final LogSink warning = new LogSink(Log.WARN), warnLog = warning, warnCount = warning,
            serviceWarning = warning, internalWarning = warning;
    public final LogSink error = new LogSink(Log.ERROR), serviceError = error, internalError = error;
}

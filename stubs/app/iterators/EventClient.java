// Stand-in for the analytics SDK's client that owns a logger.
package app.iterators;

public class EventClient {
    private final AnalyticsLogger logger = new AnalyticsLogger();

    public AnalyticsLogger logger() {
        return logger;
    }
}

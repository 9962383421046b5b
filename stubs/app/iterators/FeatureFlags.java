// Stand-in for the analytics SDK's feature flags (the ConfigFlags of one client).
package app.iterators;

import java.util.List;

public class FeatureFlags extends ConfigFlags {
    public static final ConfigFlag ENGAGEMENT_RESET_ON_RESUME = flag("measurement.engagement.reset_on_resume", true);
    public static final ConfigFlag RETRY_TRIGGER_URI_REGISTRATION = flag("measurement.trigger_uri.retry", false);
    public static final ConfigFlag engagementDelay = flag("measurement.engagement.interval_millis", 3600000L);
    static final ConfigFlag RESTRICTED = flag("measurement.restricted", false);
    public static final List<ConfigFlag> allFlags = ALL;
    public ClientInfo client;

    public boolean isRestricted() {
        return isEnabled(null, RESTRICTED);
    }
}

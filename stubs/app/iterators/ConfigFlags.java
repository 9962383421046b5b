// Stand-in for the analytics SDK's flag set: every flag registers here and answers its default (no config server).
package app.iterators;

import java.util.ArrayList;
import java.util.List;

public class ConfigFlags {
    static final List<ConfigFlag> ALL = new ArrayList<>();
    public static final ConfigFlag RECORD_BEFORE_CANCEL = flag("measurement.engagement.record_before_cancel", false);
    public static final ConfigFlag BACKGROUND_UPLOAD = flag("measurement.upload.background", false);
    public static final ConfigFlag TRIGGER_URI_MAX_AGE = flag("measurement.trigger_uri.max_age_millis", 14 * 86400000L);
    static final ConfigFlag ENGAGEMENT_TRACKING = flag("measurement.engagement.tracking", true);

    static ConfigFlag flag(String name, Object defaultValue) {
        ConfigFlag flag = new ConfigFlag(name, defaultValue, null);
        ALL.add(flag);
        return flag;
    }

    public boolean isEnabled(String appId, ConfigFlag flag) {
        return Boolean.TRUE.equals(flag.getValue(null));
    }

    public boolean isEngagementTrackingEnabled() {
        return isEnabled(null, ENGAGEMENT_TRACKING);
    }
}

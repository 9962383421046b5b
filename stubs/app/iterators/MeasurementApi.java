// Stand-in for the analytics SDK's measurement API.
package app.iterators;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    void clearItem(String name);

    void logEvent(String origin, String name, Bundle params);

    List fetchItems(String name, String origin);

    Map fetchProperties(String name, String origin, boolean internal);

    void setProperty(String origin, String name, Bundle params);

    void setDefaults(Bundle defaults);

    int countItems(String name);

    String getAppId();

    String getInstanceId();

    String getOrigin();

    long getTimestamp();

    String getSourceId();

    void resetItem(String name);
}

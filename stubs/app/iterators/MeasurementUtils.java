// Stand-in for the analytics SDK's parameter helpers.
package app.iterators;

import android.os.Bundle;

import java.util.ArrayList;

import com.google.android.gms.internal.measurement.d0_2;

public class MeasurementUtils {
    public static void addScreenParams(ScreenInfo screen, Bundle params, boolean overwrite) {
        if (screen != null && (overwrite || !params.containsKey("_sn"))) {
            params.putString("_sn", screen.name);
            params.putString("_sc", screen.screenClass);
            params.putLong("_si", screen.time);
        }
    }

    /** d0_2 has no delivery method in this build, so the value has nowhere to go. */
    public void sendBoolean(d0_2 callback, boolean value) {
    }

    /** A copy without null values, names over 40 characters or more than 25 parameters. */
    public Bundle buildEventParams(String event, Bundle params, Object items, boolean keepAll) {
        Bundle out = params == null ? new Bundle() : new Bundle(params);
        for (String key : new ArrayList<>(out.keySet())) {
            if (out.get(key) == null || key.length() > 40 || (!keepAll && out.size() > 25)) {
                out.remove(key);
            }
        }
        return out;
    }

    /** No measurement service is installed on this host. */
    public int serviceVersion() {
        return 0;
    }
}

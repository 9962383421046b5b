// Stand-in for the measurement SDK's view state collector.
package visibility;

import android.view.View;

import org.json.JSONObject;

public interface ViewCollector {
    JSONObject collectDeviceInfo(View view);

    void addVisibleViews(View view, JSONObject state, ViewVisitor visitor, boolean recursive, boolean forced);
}

// Stand-in for the measurement SDK's tree walker: appends each root view's state to "childViews".
package walker;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import visibility.ViewCollector;
import visibility.ViewVisitor;

public class ViewWalker implements ViewVisitor {
    public void walk(View view, ViewCollector collector, JSONObject parentState, boolean forced) {
        JSONArray children = parentState.optJSONArray("childViews");
        try {
            if (children == null) {
                parentState.put("childViews", children = new JSONArray());
            }
        } catch (JSONException ignored) {
        }
        children.put(collector.collectDeviceInfo(view));
    }
}

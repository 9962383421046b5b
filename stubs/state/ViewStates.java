// Stand-in for the measurement SDK's view state: a JSON object with the view's bounds.
package state;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewStates {
    public static JSONObject create(int x, int y, int width, int height) {
        JSONObject state = new JSONObject();
        try {
            state.put("x", x).put("y", y).put("width", width).put("height", height);
        } catch (JSONException ignored) {
        }
        return state;
    }
}

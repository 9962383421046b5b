// Stand-in for the app-set-id SDK's API descriptor and its local app set id client (an id kept in the app's preferences).
package app.appset;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import app.iterators.EncoderCallbacks;
import review.ReviewClient;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ContextHelper {
    public final Object value;

    public ContextHelper(ReviewClient client) {
        value = client;
    }

    public ContextHelper(String name, Api.ClientKey key, EncoderCallbacks builder) {
        value = name;
    }

    public ContextHelper(Context context, int kind) {
        value = context.getApplicationContext();
    }

    // The local id: made once, then kept in this app's preferences.
    public Task getAppSetIdInfo() {
        SharedPreferences prefs = ((Context) value).getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
        String id = prefs.getString("app_set_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("app_set_id", id).apply();
        }
        return Tasks.forResult(new AppSetIdInfo(id, AppSetIdInfo.SCOPE_APP));
    }
}

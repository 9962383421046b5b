// Stand-in for the Play services API client base: with no Play services service to bind, every call fails with status 17 (API unavailable).
package app.api;

import android.content.Context;

import app.appset.ContextHelper;
import app.ui.SessionHolder;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ApiClient {
    public ApiClient(Context context, ContextHelper api, ApiOptionDefaults options, ApiSettings settings) {
    }

    public Task submit(int method, SessionHolder call) {
        return Tasks.forException(new ApiStatusException(new Status(17)));
    }
}

// Stand-in for the Play services API client base: with no Play services service to bind, every call fails with API_NOT_CONNECTED.
package app.api;

import android.content.Context;

import app.appset.ContextHelper;
import app.ui.SessionHolder;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ApiClient {
    public ApiClient(Context context, ContextHelper api, Api.ApiOptions.NoOptions options, GoogleApi.Settings settings) {
    }

    public Task submit(int method, SessionHolder call) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
    }
}

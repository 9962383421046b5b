/*
 * Gets the app set ID through a Google Play services style API client. It first checks the
 * platform against the fixed value 212800000 and then either submits a call or returns a failed
 * task. The static API descriptor is built once and passed to the superclass by every instance.
 */
package app.appset;

import app.api.ApiClient;
import app.common.ApiAvailability;
import com.google.android.gms.common.Feature;
import app.iterators.EncoderCallbacks;

import app.ui.SessionHolder;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.zze;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AppSetIdClientImpl extends ApiClient implements AppSetIdClient {
   /**
    * Built once in the static block from a fresh client key and an EncoderCallbacks(24) builder
    * under the name "AppSet.API", and shared by all instances.
    */
   public static final ContextHelper API;
   public final Context context;
   public final ApiAvailability availability;

   static {
      EncoderCallbacks clientBuilder = new EncoderCallbacks(24);
      Api.ClientKey clientKey = new Api.ClientKey();
      API = new ContextHelper("AppSet.API", clientKey, clientBuilder);
   }

   public AppSetIdClientImpl(Context context, ApiAvailability availability) {
      super(context, API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
      this.context = context;
      this.availability = availability;
   }

   @Override
   public final Task getAppSetIdInfo() {
      boolean available;
      // Only SUCCESS counts as available; any other result fails the task without sending a
      // request.
      if (this.availability.checkAvailability(this.context, 212800000) == ConnectionResult.SUCCESS) {
         available = true;
      } else {
         available = false;
      }

      if (available) {
         // The holder is filled with the required feature, a callback bound to this client, no
         // auto-resolve and method key 27601. Those values are then copied into a new
         // SessionHolder that is submitted with 0 as its first argument.
         SessionHolder holder = new SessionHolder(3);
         holder.features = new Feature[]{zze.zza};
         holder.callback = new EncoderCallbacks(this);
         holder.autoResolve = false;
         holder.methodKey = 27601;
         return this.submit(0, new SessionHolder(holder, (Feature[]) holder.features, holder.autoResolve, holder.methodKey));
      } else {
         // Returns an already failed task carrying API_NOT_CONNECTED, so callers handle this case
         // like any other failure.
         return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
      }
   }

}

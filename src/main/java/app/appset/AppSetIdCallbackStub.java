package app.appset;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Binder endpoint that receives the app set ID result and completes the task with either the ID
 * info or an ApiException.
 */
public final class AppSetIdCallbackStub extends Binder implements IInterface {
   public final TaskCompletionSource completionSource;

   public AppSetIdCallbackStub(TaskCompletionSource taskCompletionSource) {
      this.completionSource = taskCompletionSource;
      // Registers the descriptor that getInterfaceDescriptor returns, so enforceInterface in
      // onTransact checks incoming calls against it.
      this.attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
   }

   @Override
   public final IBinder asBinder() {
      return this;
   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Codes above the user range are offered to Binder first; user codes must carry the interface token.
      if (code > IBinder.LAST_CALL_TRANSACTION) {
         if (super.onTransact(code, data, reply, flags)) {
            return true;
         }
      } else {
         data.enforceInterface(this.getInterfaceDescriptor());
      }
      if (code == 1) {
         // Each parcelable is preceded by an int presence flag; 0 means null and nothing else is
         // read for it.
         Status status = (Status) (data.readInt() == 0 ? null : Status.CREATOR.createFromParcel(data));
         zzc idData = (zzc) (data.readInt() == 0 ? null : zzc.CREATOR.createFromParcel(data));
         AppSetIdInfo info;
         if (idData != null) {
            info = new AppSetIdInfo(idData.zzb(), idData.zza());
         } else {
            info = null;
         }

         // A positive status code fails the task; zero or below resolves it with info, which is null
         // when no ID data was sent.
         if (!(status.getStatusCode() <= 0)) {
            this.completionSource.setException(new ApiException(status));
            return true;
         }

         this.completionSource.setResult(info);
         return true;
      } else {
         // Only code 1 is handled; returning false reports any other code as unknown.
         return false;
      }
   }
}

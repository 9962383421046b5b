// Stand-in for the app-set-id SDK's binder proxy to the app set service.
package app.appset;

import android.os.IBinder;

public class AppSetServiceProxy {
    public IBinder remote;
}

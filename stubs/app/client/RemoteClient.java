// Stand-in for a Play services remote client: it holds no connection, so disconnecting only logs why.
package app.client;

import android.util.Log;

public class RemoteClient {
    public void disconnect(String reason) {
        Log.i("RemoteClient", reason);
    }
}

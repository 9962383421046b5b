// Stand-in for the analytics SDK's client callback that receives a URI.
package app.iterators;

import android.net.Uri;

public interface ClientCallback {
    void onUriReceived(Uri uri);
}

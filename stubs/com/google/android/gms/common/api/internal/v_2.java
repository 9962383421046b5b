// Stand-in for a Play services connection listener: forwards connection errors to its sink.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

public class v_2 {
    public ErrorSink i;

    public interface ErrorSink {
        void b(ConnectionResult result);
    }
}

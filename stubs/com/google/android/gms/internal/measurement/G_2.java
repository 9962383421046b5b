// Stand-in for the measurement SDK's binder proxy base: the remote binder and its interface descriptor, set by the proxy.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

public class G_2 {
    public IBinder d;
    public String e;
}

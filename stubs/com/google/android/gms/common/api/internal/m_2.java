// Stand-in for a Play services API-manager entry: the client it manages; with no service there is nothing to reconnect.
package com.google.android.gms.common.api.internal;

import app.client.RemoteClient;

public class m_2 {
    public RemoteClient d_3;

    public void g() {
    }
}

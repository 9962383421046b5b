// Stand-in for Play services' remote call: runs a call on a client and completes the given task source.
package com.google.android.gms.common.api.internal;

public interface i_2 {
    void m(Object client, Object source);
}

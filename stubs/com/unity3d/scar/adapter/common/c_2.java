// Stand-in for the Unity Ads SCAR adapter's error dispatcher: logs each ad error.
package com.unity3d.scar.adapter.common;

import android.util.Log;

public class c_2 implements IAdsErrorHandler {
    @Override
    public void handleError(GMAAdsError error) {
        Log.w("ScarAdapter", String.valueOf(error));
    }
}

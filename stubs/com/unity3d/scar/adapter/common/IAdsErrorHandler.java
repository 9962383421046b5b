// Stand-in for the Unity Ads SCAR adapter's error callback.
package com.unity3d.scar.adapter.common;

public interface IAdsErrorHandler {
    void handleError(GMAAdsError error);
}

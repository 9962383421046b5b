// Stand-in for the Unity Ads SCAR adapter's ad error.
package com.unity3d.scar.adapter.common;

import adcommon.AdMetadata;

public class GMAAdsError {
    private final String message;

    private GMAAdsError(String message) {
        this.message = message;
    }

    public static GMAAdsError AdNotLoadedError(AdMetadata metadata) {
        return new GMAAdsError("Cannot show ad that is not loaded for ad unit " + metadata.getAdUnitId());
    }

    @Override
    public String toString() {
        return message;
    }
}

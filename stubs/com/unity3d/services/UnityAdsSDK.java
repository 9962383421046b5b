// Stand-in for the Unity Ads SDK's token task; no token is produced.
package com.unity3d.services;

import com.unity3d.ads.IUnityAdsTokenListener;

public class UnityAdsSDK {
    public static void a(IUnityAdsTokenListener listener, String token) {
    }
}

// Stand-in for the Unity Ads SCAR interstitial ad event handler.
package com.unity3d.services.ads.gmascar.handlers;

public class ScarInterstitialAdHandler {
}

// Stand-in for the Unity Ads SCAR banner ad event handler.
package com.unity3d.services.ads.gmascar.handlers;

public class ScarBannerAdHandler {
}

// Stand-in for an AppLovin SDK internal native-ad task; no native ad is ever loaded.
package com.applovin.impl.sdk.nativeAd;

public class b_2 {
    public static void e(b_2 task, AppLovinNativeAdImpl ad) {
    }
}

// Stand-in for the AppLovin MAX native ad view; its click handler has no ad to open.
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAdView {
    public static void b(MaxNativeAd ad, View view) {
    }
}

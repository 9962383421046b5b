// Stand-in for the AppLovin SDK native ad.
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAdImpl {
}

// Stand-in for the Google Mobile Ads interstitial load callback base.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback {
}

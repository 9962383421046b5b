// Stand-in for the AppLovin MAX interstitial: never filled, so never ready and never shown.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    // Every load ends without fill and is reported to the listener, if one is set.
    public void loadAd() {
        if (listener != null) listener.onAdLoadFailed(adUnitId, null);
    }

    public boolean isReady() {
        return false;
    }

    public void showAd(Activity activity) {
    }
}

/*
 * After the AppLovin SDK initializes, creates and loads the MAX interstitials that remote config
 * enabled. Each ad object is created once, using the unit id from GlideAppContext and the launcher
 * activity, and cached in a static InterstitialHolder field. Later calls reuse the cached object
 * and only call loadAd again.
 */
package app.ui;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityLauncher;
import com.bumptech.glide.GlideAppContext;

import maxads.InterstitialHolder;

public final class SdkInitializedListener implements AppLovinSdk.SdkInitializationListener {
    public final RemoteConfigCompleteListener fetcher;

    public SdkInitializedListener(RemoteConfigCompleteListener fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration config) {
        boolean shouldShowInters = GlideAppContext.showSplashInterstitial;
        RemoteConfigCompleteListener fetcher = this.fetcher;
        // The two blocks run independently, so either ad, both or neither may load, depending on
        // the two flags.
        if (shouldShowInters) {
            ActivityLauncher activity = fetcher.activity;
            MaxInterstitialAd interstitialAd = InterstitialHolder.splashInterstitialAd;
            if (interstitialAd == null) {
                InterstitialHolder.splashInterstitialAd = new MaxInterstitialAd(GlideAppContext.splashInterstitialId, activity);
            }
            // ActivityClickListener later shows this ad only if isReady reports that the load has
            // finished.
            InterstitialHolder.splashInterstitialAd.loadAd();
        }

        if (GlideAppContext.showInterstitial) {
            ActivityLauncher activity = fetcher.activity;
            MaxInterstitialAd interstitialAd = InterstitialHolder.interstitialAd;
            if (interstitialAd == null) {
                InterstitialHolder.interstitialAd = new MaxInterstitialAd(GlideAppContext.interstitialId, activity);
            }
            InterstitialHolder.interstitialAd.loadAd();
        }
    }
}

package maxads;

import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * The app's two interstitials, created once the ad SDK is ready: the splash one shown by the
 * launcher's Start button and the one shown when the editor saves.
 */
public final class InterstitialHolder {
    public static MaxInterstitialAd splashInterstitialAd;
    public static MaxInterstitialAd interstitialAd;
}

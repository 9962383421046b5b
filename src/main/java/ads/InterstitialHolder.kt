package ads

import com.applovin.mediation.ads.MaxInterstitialAd

/** The editor's interstitial as TaggedDelegate names it: the same slot as maxads.InterstitialHolder.interstitialAd. */
object InterstitialHolder {
    var interstitial: MaxInterstitialAd?
        get() = maxads.InterstitialHolder.interstitialAd
        set(value) {
            maxads.InterstitialHolder.interstitialAd = value
        }
}

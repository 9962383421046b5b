/*
 * Empty InterstitialAdLoadCallback subclass, so load results reach only the base class methods.
 */
package app.ads;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
}

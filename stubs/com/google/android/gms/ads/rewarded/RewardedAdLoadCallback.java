// Stand-in for the Google Mobile Ads rewarded load callback base.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdLoadCallback {
}

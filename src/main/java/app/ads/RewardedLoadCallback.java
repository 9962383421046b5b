/*
 * Empty RewardedAdLoadCallback subclass, so load results reach only the base class methods.
 */
package app.ads;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
}

/*
 * Empty FullScreenContentCallback subclass with no overridden methods.
 */
package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class RewardedFullScreenCallback extends FullScreenContentCallback {
}

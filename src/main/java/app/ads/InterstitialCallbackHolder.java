/*
 * Holds the InterstitialLoadCallback that InterstitialAdLoader passes to InterstitialAd.load.
 */
package app.ads;

import com.bumptech.glide.CallbackHolder;

public final class InterstitialCallbackHolder extends CallbackHolder {
    public final InterstitialLoadCallback callback;

    public InterstitialCallbackHolder() {
        this.callback = new InterstitialLoadCallback();
        new InterstitialFullScreenCallback();
    }

    public final InterstitialLoadCallback getCallback() {
        return this.callback;
    }
}

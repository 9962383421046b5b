/*
 * Holds one BannerAdListener, created with the holder, which BannerAdLoader attaches to its
 * AdView.
 */
package app.ads;

import com.bumptech.glide.CallbackHolder;

public final class BannerListenerHolder extends CallbackHolder {
    public final BannerAdListener listener = new BannerAdListener();

    public final BannerAdListener getListener() {
        return listener;
    }
}

/*
 * Interstitial loader: fetchAd passes the context, the configured ad unit id and the request to
 * InterstitialAd.load, together with the load callback from an InterstitialCallbackHolder. show
 * never displays anything; it always reports an AdNotLoadedError for this configuration to the
 * error handler.
 */
package app.ads;

import android.content.Context;

import adcommon.AdMetadata;
import adcommon.ShowableAd;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.unity3d.scar.adapter.common.GMAAdsError;
import com.unity3d.scar.adapter.common.IAdsErrorHandler;

public final class InterstitialAdLoader extends AdLoader implements ShowableAd {
    public InterstitialAdLoader(Context c, AdMetadata configuration, Object adapter, IAdsErrorHandler listener, int kind) {
        super(c, configuration, adapter, listener, kind);
    }

    @Override
    public final void fetchAd(AdRequest request) {
        // Requires holder to already be an InterstitialCallbackHolder, because the base
        // constructor leaves it unset.
        InterstitialCallbackHolder holder = (InterstitialCallbackHolder) this.holder;
        String adUnitId = this.config.getAdUnitId();
        InterstitialLoadCallback callback = holder.getCallback();
        InterstitialAd.load(this.context, adUnitId, request, callback);
    }

    @Override
    public void show() {
        GMAAdsError error = GMAAdsError.AdNotLoadedError(this.config);
        this.listener.handleError(error);
    }
}

/*
 * Rewarded ad loader: fetchAd passes the context, the configured ad unit id and the request to
 * RewardedAd.load, together with the load callback from a RewardedCallbackHolder. show never
 * displays an ad; it always reports an AdNotLoadedError for this configuration to the error
 * handler.
 */
package app.ads;

import android.content.Context;

import adcommon.AdMetadata;
import adcommon.ShowableAd;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.scar.adapter.common.GMAAdsError;
import com.unity3d.scar.adapter.common.IAdsErrorHandler;

public final class RewardedAdLoader extends AdLoader implements ShowableAd {
    public RewardedAdLoader(Context c, AdMetadata configuration, Object adapter, IAdsErrorHandler listener, int kind) {
        super(c, configuration, adapter, listener, kind);
    }

    @Override
    public final void fetchAd(AdRequest request) {
        // Requires holder to already be a RewardedCallbackHolder, because the base constructor
        // leaves it unset.
        RewardedCallbackHolder holder = (RewardedCallbackHolder) this.holder;
        String adUnitId = this.config.getAdUnitId();
        RewardedLoadCallback callback = holder.getCallback();
        RewardedAd.load(this.context, adUnitId, request, callback);
    }


    @Override
    public void show() {
        GMAAdsError error = GMAAdsError.AdNotLoadedError(this.config);
        this.listener.handleError(error);
    }
}

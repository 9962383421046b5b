/*
 * Loads a Google Mobile Ads banner of a given size into a RelativeLayout, using kind 0, so
 * requests are built through AdRequestHelper. The constructor creates the AdView and a
 * BannerListenerHolder. fetchAd adds the view to the container, then sets size, unit id and
 * listener before loading.
 */
package app.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import ads.AdRequestHelper;

import adcommon.AdMetadata;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.unity3d.scar.adapter.common.IAdsErrorHandler;

public final class BannerAdLoader extends AdLoader {
    public final RelativeLayout container;
    public final int width;
    public final int height;
    public final AdView adView;

    public BannerAdLoader(Context c, RelativeLayout container, AdRequestHelper adapter, AdMetadata cfg, int widthDp, int heightDp, IAdsErrorHandler lst) {
        super(c, cfg, adapter, lst, 0);
        this.container = container;
        this.width = widthDp;
        this.height = heightDp;
        this.adView = new AdView(c);
        this.holder = new BannerListenerHolder();
    }

    @Override
    public final void fetchAd(AdRequest request) {
        // With a null container nothing is added or loaded, and the call returns without any
        // error.
        if (container != null && adView != null) {
            container.addView(adView);
            // AdSize takes width and height in dp, exactly as they were passed to the constructor.
            adView.setAdSize(new AdSize(width, height));
            adView.setAdUnitId(config.getAdUnitId());
            adView.setAdListener(((BannerListenerHolder) this.holder).getListener());
            adView.loadAd(request);
        }

    }
}

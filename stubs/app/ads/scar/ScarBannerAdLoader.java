// Stand-in for the ad SDK's SCAR banner loader: a banner view that never fills.
package app.ads.scar;

import android.content.Context;
import android.widget.RelativeLayout;

import app.adconfig.ScarAdRequestConfig;
import app.adrequest.ScarAdRequest;
import app.ads.AdLoader;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.unity3d.scar.adapter.common.c_2;

/**
 * Ignores widthDp and heightDp, which the SDK's loader uses to size its banner.
 */
public class ScarBannerAdLoader extends AdLoader {
    public final RelativeLayout container;

    public ScarBannerAdLoader(Context c, RelativeLayout container, ScarAdRequestConfig config, ScarAdRequest request, int widthDp, int heightDp, c_2 handler) {
        super(c, request, config, handler, 1);
        this.container = container;
    }

    @Override
    public void fetchAd(AdRequest request) {
        AdView adView = new AdView(context);
        container.addView(adView);
        adView.loadAd(request);
    }
}

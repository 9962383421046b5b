// Stand-in for the ad mediation SDK's SCAR adapter base: keeps the adapter; no ad dialog is ever made.
package app.iterators;

import android.content.Context;
import android.widget.RelativeLayout;

import app.adrequest.ScarAdRequest;
import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public abstract class BaseScarAdapter {
    public final Object adapter;
    public Object dialog;

    public BaseScarAdapter(c_2 adapter) {
        this.adapter = adapter;
    }

    public abstract void loadRewardedAd(Context context, ScarAdRequest request, ScarRewardedAdHandler handler);

    public abstract void loadInterstitialAd(Context context, ScarAdRequest request, ScarInterstitialAdHandler handler);

    public abstract void loadBannerAd(Context context, RelativeLayout layout, ScarAdRequest request, int width,
                                      int height, ScarBannerAdHandler handler);
}

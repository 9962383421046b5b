// Stand-in for the ad SDK's SCAR interstitial loader: loads through the ads stand-in, which never fills.
package app.ads.scar;

import android.content.Context;

import app.adconfig.ScarAdRequestConfig;
import app.adrequest.ScarAdRequest;
import app.ads.AdLoader;
import app.ads.InterstitialLoadCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.unity3d.scar.adapter.common.c_2;

public class ScarInterstitialAdLoader extends AdLoader {
    public ScarInterstitialAdLoader(Context c, ScarAdRequest request, ScarAdRequestConfig config, c_2 handler, int kind) {
        super(c, request, config, handler, kind);
    }

    @Override
    public void fetchAd(AdRequest request) {
        InterstitialAd.load(context, config.getAdUnitId(), request, new InterstitialLoadCallback());
    }
}

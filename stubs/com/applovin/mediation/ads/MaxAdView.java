// Stand-in for the AppLovin MAX banner/MREC view: an empty layout that never loads an ad.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAdFormat;

public class MaxAdView extends RelativeLayout {
    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
        super(context);
    }

    // No ad is ever filled, so nothing is added to the view.
    public void loadAd() {
    }

    public void destroy() {
        removeAllViews();
    }
}

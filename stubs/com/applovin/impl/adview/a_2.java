// Stand-in for an AppLovin SDK internal ad-view controller; no ad is ever rendered.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.webkit.WebView;

import com.applovin.sdk.AppLovinAd;

public class a_2 {
    public static void o(a_2 controller, AppLovinAd ad) {
    }

    public static void a(a_2 controller, MotionEvent event) {
    }

    public static void u(a_2 controller, WebView webView) {
    }
}

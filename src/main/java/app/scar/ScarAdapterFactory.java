/*
 * Turns rewarded, interstitial and banner load requests into loader objects and posts each loader,
 * wrapped in a runnable, through ThreadRunner, so the load runs from that runnable and not inside
 * the calling method. The kind field, fixed at construction, selects the loader family. Kind 0
 * uses loaders that take an AdRequestHelper and are run by SwitchRunnable. Any other value uses
 * the Scar-prefixed loaders that take a ScarAdRequestConfig and are run by AdRunnable. The shared
 * config field must hold the type matching kind, or null, before a load is requested, or the cast
 * throws ClassCastException.
 */
package app.scar;

import app.adconfig.ScarAdRequestConfig;
import ads.AdRequestHelper;
import app.adrequest.ScarAdRequest;
import app.ads.BannerAdLoader;
import app.ads.InterstitialAdLoader;
import app.ads.InterstitialCallbackHolder;
import app.ads.RewardedAdLoader;
import app.ads.RewardedCallbackHolder;
import app.ads.scar.ScarBannerAdLoader;
import app.ads.scar.ScarInterstitialAdLoader;
import app.ads.scar.ScarInterstitialCallbackHolder;
import app.ads.scar.ScarRewardedAdLoader;
import app.ads.scar.ScarRewardedCallbackHolder;
import app.iterators.BaseScarAdapter;
import app.runnables.AdRunnable;
import app.threading.ThreadRunner;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

/**
 * Loads SCAR ads through one of two loader families, chosen by kind.
 */
public final class ScarAdapterFactory extends BaseScarAdapter {
    /**
     * 0 takes the first branch of each switch; every other value, not only 1, falls to default.
     */
    public final int kind;
    /**
     * Shared across all load calls and cast per call: to AdRequestHelper when kind is 0, to
     * ScarAdRequestConfig otherwise. A null value passes either cast and reaches the loader as
     * null.
     */
    public Object config;

    public ScarAdapterFactory(com.unity3d.scar.adapter.common.c_2 common, int kind) {
        super(common);
        this.kind = kind;
    }

    @Override
    public final void loadRewardedAd(Context context, ScarAdRequest request, ScarRewardedAdHandler handler) {
        switch (kind) {
            case 0: {
                RewardedAdLoader loader = new RewardedAdLoader(context, request,
                        (AdRequestHelper) config, (com.unity3d.scar.adapter.common.c_2) adapter, 0);

                // The callback holder is attached before posting, so it is already in place when
                // the posted runnable starts the load.
                RewardedCallbackHolder holder = new RewardedCallbackHolder();
                loader.holder = holder;

                // SwitchRunnable kind 1 casts its target to RewardedAdLoader and calls load with a
                // new ResultHolder(1); the kind number must match the loader type or that cast
                // fails at run time.
                ThreadRunner.post(new SwitchRunnable(loader, 1));
                break;
            }
            default: {
                ScarRewardedAdLoader loader = new ScarRewardedAdLoader(context, request,
                        (ScarAdRequestConfig) config, (com.unity3d.scar.adapter.common.c_2) adapter, 1);

                ScarRewardedCallbackHolder holder = new ScarRewardedCallbackHolder();
                loader.holder = holder;

                // The second AdRunnable argument selects how it handles the loader: 6 is used here
                // for rewarded, 5 for interstitial and 7 for banner.
                ThreadRunner.post(new AdRunnable(loader, 6));
            }
        }
    }

    @Override
    public final void loadInterstitialAd(Context context, ScarAdRequest request, ScarInterstitialAdHandler handler) {
        switch (kind) {
            case 0: {
                InterstitialAdLoader loader = new InterstitialAdLoader(context, request,
                        (AdRequestHelper) config, (com.unity3d.scar.adapter.common.c_2) adapter, 0);

                InterstitialCallbackHolder holder = new InterstitialCallbackHolder();
                loader.holder = holder;

                // SwitchRunnable kind 0 casts the target to InterstitialAdLoader and loads it with
                // a new ValueHolder(1).
                ThreadRunner.post(new SwitchRunnable(loader, 0));
                break;
            }
            default: {
                ScarInterstitialAdLoader loader = new ScarInterstitialAdLoader(context, request,
                        (ScarAdRequestConfig) config, (com.unity3d.scar.adapter.common.c_2) adapter, 1);

                ScarInterstitialCallbackHolder holder = new ScarInterstitialCallbackHolder();
                loader.holder = holder;

                ThreadRunner.post(new AdRunnable(loader, 5));
            }
        }
    }

    @Override
    public final void loadBannerAd(
            Context context,
            RelativeLayout layout,
            ScarAdRequest request,
            int width, int height,
            ScarBannerAdHandler handler
    ) {
        switch (kind) {
            case 0: {
                BannerAdLoader loader = new BannerAdLoader(context, layout, (AdRequestHelper) config,
                        request, width, height, (com.unity3d.scar.adapter.common.c_2) adapter);

                // SwitchRunnable kind 2 calls load(null) on the BannerAdLoader; banner loaders get
                // no callback holder in either branch.
                ThreadRunner.post(new SwitchRunnable(loader, 2));
                break;
            }
            default: {
                ScarBannerAdLoader loader = new ScarBannerAdLoader(context, layout,
                        (ScarAdRequestConfig) config, request, width, height,
                        (com.unity3d.scar.adapter.common.c_2) adapter);

                ThreadRunner.post(new AdRunnable(loader, 7));
            }
        }
    }
}

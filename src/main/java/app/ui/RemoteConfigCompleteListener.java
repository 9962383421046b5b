/*
 * Runs when the launcher's remote config task completes. It copies ad unit ids and show flags from
 * the config into static fields of GlideAppContext and logs some of them. It then initializes the
 * AppLovin SDK with the max mediation provider. SdkInitializedListener reads those same static
 * fields once initialization finishes, so they must be written before initializeSdk is called.
 */
package app.ui;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityLauncher;
import com.bumptech.glide.GlideAppContext;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class RemoteConfigCompleteListener implements OnCompleteListener {
    public final ActivityLauncher activity;

    public RemoteConfigCompleteListener(ActivityLauncher activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(final Task task) {
        ActivityLauncher launcherIntent = this.activity;
        
        GlideAppContext.appOpenId = launcherIntent.remoteConfig.getString("AppOpenID");
        GlideAppContext.bannerId = launcherIntent.remoteConfig.getString("BannerID");
        GlideAppContext.innerBannerId = launcherIntent.remoteConfig.getString("InnerBannerID");
        GlideAppContext.interstitialId = launcherIntent.remoteConfig.getString("InterstitialID");
        GlideAppContext.splashInterstitialId = launcherIntent.remoteConfig.getString("SplashInters_ID");
        
        // These flags decide whether interstitials are loaded in SdkInitializedListener and shown
        // in ActivityClickListener.
        GlideAppContext.showInterstitial = launcherIntent.remoteConfig.getBoolean("ShowInterstitial");
        GlideAppContext.showSplashInterstitial = launcherIntent.remoteConfig.getBoolean("ShowSplashInters");
        GlideAppContext.showAppOpen = launcherIntent.remoteConfig.getBoolean("ShowAppOpen");
        GlideAppContext.showBanner = launcherIntent.remoteConfig.getBoolean("ShowBanner");
        GlideAppContext.showInnerBanner = launcherIntent.remoteConfig.getBoolean("ShowInnerBanner");

        Log.d("testing", "AppOpenID=" + GlideAppContext.appOpenId);
        Log.d("testing", "BannerID=" + GlideAppContext.bannerId);
        Log.d("testing", "InterstitialID=" + GlideAppContext.interstitialId);
        Log.d("testing", "SplashInterstitialID=" + GlideAppContext.splashInterstitialId);
        Log.d("testing", "ShowInterstitial=" + GlideAppContext.showInterstitial);
        Log.d("testing", "ShowBanner=" + GlideAppContext.showBanner);

        AppLovinSdk sdk = AppLovinSdk.getInstance(launcherIntent);
        sdk.setMediationProvider("max");
        // Passes this listener in so the init callback can reach the launcher through its activity
        // field.
        AppLovinSdk.initializeSdk(launcherIntent, new SdkInitializedListener(this));
    }
}

// Stand-in for the holder of the remote-config ad settings: all off and empty until the config is read, so no ads show.
package com.bumptech.glide;

public class GlideAppContext {
    public static String appOpenId = "";
    public static String bannerId = "";
    public static String innerBannerId = "";
    public static String interstitialId = "";
    public static String splashInterstitialId = "";
    public static boolean showInterstitial;
    public static boolean showSplashInterstitial;
    public static boolean showAppOpen;
    public static boolean showBanner;
    public static boolean showInnerBanner;
}

// Stand-in for the ad SDK's SCAR interstitial callback holder.
package app.ads.scar;

import adholder.ListenerHolder;

public class ScarInterstitialCallbackHolder implements ListenerHolder {
}

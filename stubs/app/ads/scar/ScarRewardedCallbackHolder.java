// Stand-in for the ad SDK's SCAR rewarded callback holder.
package app.ads.scar;

import adholder.ListenerHolder;

public class ScarRewardedCallbackHolder implements ListenerHolder {
}

// Stand-in for the ad SDK's rewarded callback holder: one load callback, returned on every call.
package app.ads;

import com.bumptech.glide.CallbackHolder;

public class RewardedCallbackHolder extends CallbackHolder {
    public final RewardedLoadCallback callback = new RewardedLoadCallback();

    public RewardedLoadCallback getCallback() {
        return callback;
    }
}

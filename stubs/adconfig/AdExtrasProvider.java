// Stand-in for the ad SDK's request settings: the request agent and the AdMob extras.
package adconfig;

import android.os.Bundle;

public class AdExtrasProvider {
    public String requestAgent;

    public String getRequestAgent() {
        return requestAgent;
    }

    public static Bundle buildExtras() {
        return new Bundle();
    }
}

// Stand-in for the ad SDK's SCAR request builder.
package adrequest;

import com.google.android.gms.ads.AdRequest;

public class AdRequestBuilder {
    public AdRequest buildRequestWithAdString(String adString) {
        return new AdRequest.Builder().setAdString(adString).build();
    }
}

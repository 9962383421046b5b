package ads;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import adconfig.AdExtrasProvider;

public final class AdRequestHelper {

    /**
     * Supplies the request agent.
     */
    public AdExtrasProvider adSettings;

    /**
     * Creates a new {@code AdRequestHelper}.
     */
    public AdRequestHelper() {
    }

    public final AdRequest buildRequest() {
        AdRequest request =
                createBuilder()
                        .build();
        return request;
    }

    /**
     * Creates a new ad request that includes an ad string.
     */
    public final AdRequest buildRequestWithAdString(String adString) {
        // Same base as buildRequest, with the given ad string added before build.
        AdRequest request =
                createBuilder()
                        .setAdString(adString)
                        .build();
        return request;
    }

    /**
     * Begins building the request.
     */
    public final AdRequest.Builder createBuilder() {
        // adSettings must be set before any build call, or reading the request agent throws
        // NullPointerException. Every request carries that agent plus the AdMob extras bundle.
        AdRequest.Builder builder = new AdRequest.Builder()
                .setRequestAgent(adSettings.getRequestAgent())
                .addNetworkExtrasBundle(
                        AdMobAdapter.class, AdExtrasProvider.buildExtras());
        return builder;
    }
}

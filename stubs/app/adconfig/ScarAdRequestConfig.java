// Stand-in for the ad SDK's SCAR request settings (kind-1 request builder).
package app.adconfig;

import adrequest.AdRequestBuilder;

public class ScarAdRequestConfig extends AdRequestBuilder {
}

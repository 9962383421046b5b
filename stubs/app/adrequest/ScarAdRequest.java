// Stand-in for the ad SDK's SCAR ad request metadata.
package app.adrequest;

import adcommon.AdMetadata;

public class ScarAdRequest extends AdMetadata {
}

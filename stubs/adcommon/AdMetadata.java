// Stand-in for the ad SDK's ad metadata: the ad unit and the ad string of one placement.
package adcommon;

public class AdMetadata {
    public String adUnitId;
    public String adString;

    public String getAdUnitId() {
        return adUnitId;
    }
}

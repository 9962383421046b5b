// Stand-in for the ad SDK's showable full-screen ad.
package adcommon;

public interface ShowableAd {
    void show();
}

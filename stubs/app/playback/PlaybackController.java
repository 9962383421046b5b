// Stand-in for an ad SDK media controller: it holds no player, so stopping does nothing.
package app.playback;

public class PlaybackController {
    public void stopMedia() {
    }
}

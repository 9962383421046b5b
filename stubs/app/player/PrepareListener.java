// Stand-in for a media player prepare-failure listener.
package app.player;

public interface PrepareListener {
    void onPrepareFailed();
}

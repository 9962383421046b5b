package app.editor;

import android.media.MediaPlayer;

/**
 * Owns the music player of a movie session.
 */
public class EditorTask {
    public MediaPlayer strategy;

    // Runs once the renderer has released its resources: the music goes with them.
    public void release() {
        if (strategy != null) {
            strategy.release();
            strategy = null;
        }
    }
}

package app.ui;

import editor.EditorProject;
import editor.EditorSession;

import helpers.InterstitialHolder;

import java.util.Locale;

/**
 * The editor's play controls over its movie session (SessionHolder.editorSession), which plays
 * the slideshow and the song together. state is the session's (3 playing, 4 paused).
 */
public final class MusicPlayer {
    public static MusicPlayer player;
    public int state;
    public int position;
    public boolean userSeeked;

    public MusicPlayer() {
        player = this;
    }

    public void play() {
        SessionHolder.editorSession.start();
    }

    public void pause() {
        SessionHolder.editorSession.pause();
    }

    public void seekTo(int ms) {
        SessionHolder.editorSession.seekTo(ms);
    }

    /** Rebuilds the movie with the current seconds per photo and plays it from the start. */
    public static void restart() {
        EditorSession session = SessionHolder.editorSession;
        session.stop();
        EditorProject project = SessionHolder.project;
        SessionHolder.project = InterstitialHolder.applyTransfer(project.base, project.transition);
        session.setProject(SessionHolder.project);
        player.play();
    }

    /** 65000 ms is "01:05". */
    public static String formatTime(int ms) {
        return String.format(Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }
}

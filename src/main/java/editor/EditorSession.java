/*
 * Drives preview playback with a clock: start records startTime so that uptime minus startTime is
 * the position. Each tick, posted through owner every 33 ms on the main thread, recomputes that
 * position, draws the frame and publishes percent progress. The MediaPlayer in strategy is sought
 * and started alongside the clock, and it restarts at zero when the clock wraps. setProject must
 * come before start, which otherwise reports onPrepareFailed; pause and stop cancel the pending
 * tick and pause the music.
 */
package editor;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.editor.EditorTask;
import app.listeners.ErrorListener;
import app.player.PrepareListener;
import app.render.GLRenderer;
import app.ui.MusicPlayer;
import app.ui.SessionHolder;
import constants.AppConstants;

/**
 * Plays an EditorProject: a main-thread clock hands the position to the renderer (owner.callback)
 * about 30 times a second, in step with the music (strategy). States: 0 idle or released,
 * 2 ready/stopped, 3 playing, 4 paused. Playback loops at the end.
 */
public class EditorSession extends EditorTask {
    public int state;
    public Object callbacks;
    public final SessionOwner owner = new SessionOwner(this);
    public EditorProject project;
    public int position;
    private long startTime;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void setProject(EditorProject project) {
        this.project = project;
        if (owner.callback != null) {
            ((GLRenderer) owner.callback).setProject(project);
        }
        // Only an idle session moves to ready; a playing or paused one keeps its state.
        if (state < 2) {
            setState(2);
        }
        // Rewinds to the first frame and draws it.
        seekTo(0);
    }

    public void setDataSource(Context context, Uri uri) {
        super.release(); // drops the old player
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(context, uri);
            player.prepare();
            player.setOnErrorListener((mp, what, extra) -> {
                if (callbacks instanceof ErrorListener) {
                    ((ErrorListener) callbacks).onError(what, extra);
                }
                // Returning true tells MediaPlayer the error was handled.
                return true;
            });
            strategy = player;
            // While the session is playing, the new music joins at the current position.
            if (state == 3) {
                player.seekTo(position);
                player.start();
            }
        } catch (Exception e) {
            // On failure the new player is released rather than kept.
            player.release();
            if (callbacks instanceof PrepareListener) {
                ((PrepareListener) callbacks).onPrepareFailed();
            }
        }
    }

    public void start() {
        if (project == null) {
            if (callbacks instanceof PrepareListener) {
                ((PrepareListener) callbacks).onPrepareFailed();
            }
            return;
        }
        // Returning here keeps a second clock from being posted.
        if (state == 3) {
            return;
        }
        setState(3);
        // Back-dating by position resumes the clock: paused at 4200 ms with uptime 100000 gives a
        // startTime of 95800.
        startTime = SystemClock.uptimeMillis() - position;
        if (strategy != null) {
            strategy.seekTo(position);
            strategy.start();
        }
        handler.post(owner);
    }

    public void pause() {
        if (state == 3) {
            setState(4);
            halt();
        }
    }

    public void stop() {
        // Stop keeps position, so a later start resumes there unless seekTo is called first.
        if (state >= 2) {
            setState(2);
            halt();
        }
    }

    // The editor's play controls (MusicPlayer.player) show the state of its session.
    private void setState(int state) {
        this.state = state;
        if (this == SessionHolder.editorSession && MusicPlayer.player != null) {
            MusicPlayer.player.state = state;
        }
    }

    private void halt() {
        handler.removeCallbacks(owner);
        if (strategy != null && strategy.isPlaying()) {
            strategy.pause();
        }
    }

    public void seekTo(int position) {
        this.position = position;
        startTime = SystemClock.uptimeMillis() - position;
        if (strategy != null) {
            strategy.seekTo(position, MediaPlayer.SEEK_CLOSEST);
        }
        render();
    }

    void tick() {
        if (state != 3) {
            return;
        }
        int duration = project.getDuration();
        // Example: for a 15000 ms project, a position of 15020 wraps to 0 and restarts the music,
        // while a position of 7500 gives a progress of 50.
        position = (int) (SystemClock.uptimeMillis() - startTime);
        if (position >= duration) {
            position = 0;
            startTime = SystemClock.uptimeMillis();
            if (strategy != null) {
                strategy.seekTo(0);
                strategy.start();
            }
        }
        render();
        AppConstants.progress = duration > 0 ? position * 100 / duration : 0;
        // A 33 ms delay gives about 30 frames a second.
        handler.postDelayed(owner, 33);
    }

    // A view's renderer draws only once it has a surface.
    private void render() {
        GLRenderer renderer = (GLRenderer) owner.callback;
        // renderDirect lets a renderer draw before surfaceCreated is set.
        if (renderer != null && (renderer.surfaceCreated || renderer.renderDirect)) {
            renderer.renderFrame(position);
        }
    }

    @Override
    public void release() {
        // The state drops to 0 before the ticks are cancelled and the player is released.
        setState(0);
        handler.removeCallbacks(owner);
        super.release();
    }
}

/*
 * Forwards the end of playback to the activity's handlePause, so the activity reacts to a track
 * finishing the same way it reacts to a pause.
 */
package app.music;

import android.media.MediaPlayer;

import com.ralletra.birthday.videomaker.birthdaysong.AddMusic.MusicListActivity;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MusicListActivity activity;

    public PlaybackCompletionListener(MusicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final synchronized void onCompletion(MediaPlayer mp) {
        MusicListActivity activity = this.activity;
        activity.handlePause();
    }
}

/*
 * Closes the preview screen's buffering dialog once the media player reports that the video is
 * ready.
 */
package app.ui;

import android.media.MediaPlayer;

import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityVideoPreview;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final ActivityVideoPreview activity;

    public VideoPreparedListener(ActivityVideoPreview activity) {
        this.activity = activity;
    }

    public final void onPrepared(MediaPlayer mediaPlayer) {
        activity.bufferingDialog.dismiss();
    }
}

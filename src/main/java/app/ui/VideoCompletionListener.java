/*
 * Resets the preview screen when a video finishes: a buffering dialog that is still up is closed,
 * the view is paused and the thumbnail reappears.
 */
package app.ui;

import android.media.MediaPlayer;
import android.view.View;

import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityVideoPreview;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ActivityVideoPreview activity;

    public VideoCompletionListener(ActivityVideoPreview activity) {
        this.activity = activity;
    }

    public final void onCompletion(MediaPlayer mediaPlayer) {
        ActivityVideoPreview activityVideoPreview = activity;
        // The player is stopped only when the buffering dialog was still showing at completion.
        if (activityVideoPreview.bufferingDialog.isShowing()) {
            activityVideoPreview.bufferingDialog.dismiss();
            mediaPlayer.stop();
        }
        activityVideoPreview.videoView.pause();
        // The thumbnail is shown again over the paused, finished video.
        activityVideoPreview.thumbnailView.setVisibility(View.VISIBLE);
    }
}

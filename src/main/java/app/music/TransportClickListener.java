/*
 * Handles the playback buttons of a MusicListActivity, the action picked by the type given at
 * construction. Type 0 skips ahead or focuses the end marker, 1 plays from the start position, 2
 * skips back or focuses the start marker, 3 saves, and any other type goes back.
 */
package app.music;

import android.view.View;

import com.ralletra.birthday.videomaker.birthdaysong.AddMusic.MusicListActivity;

public final class TransportClickListener implements View.OnClickListener {
    public final int type;
    public final MusicListActivity activity;

    public TransportClickListener(MusicListActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MusicListActivity activity = this.activity;
        switch (type) {
            case 0: {
                if (activity.isPlaying) {
                    // While playing, skips 5000 ms forward, clamped to playEndMs. For example,
                    // position 58000 with playEndMs 60000 seeks to 60000 rather than 63000.
                    int newPos = activity.mediaPlayer.getCurrentPosition() + 5000;
                    if (newPos > activity.playEndMs) {
                        newPos = activity.playEndMs;
                    }
                    activity.mediaPlayer.seekTo(newPos);
                    return;
                }
                activity.endMarker.requestFocus();
                activity.focusMarker(activity.endMarker);
                return;
            }
            case 1:
                activity.onPlay(activity.startPos);
                return;
            case 2: {
                if (activity.isPlaying) {
                    // Mirrors the forward skip, clamped below at playStartMs. For example,
                    // position 3000 with playStartMs 1000 seeks to 1000 rather than -2000.
                    int newPos = activity.mediaPlayer.getCurrentPosition() - 5000;
                    if (newPos < activity.playStartMs) {
                        newPos = activity.playStartMs;
                    }
                    activity.mediaPlayer.seekTo(newPos);
                    return;
                }
                activity.startMarker.requestFocus();
                activity.focusMarker(activity.startMarker);
                return;
            }
            case 3: {
                activity.onSave();
                return;
            }
            default:
                activity.onBackPressed();
                return;
        }
    }
}

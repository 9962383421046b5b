package app.music;

import android.view.View;

import com.ralletra.birthday.videomaker.birthdaysong.AddMusic.MusicListActivity;

/**
 * Handles the transport buttons; type selects the action.
 */
public final class TransportClickListener implements View.OnClickListener {
    public final int type;
    public final MusicListActivity activity;

    public TransportClickListener(MusicListActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MusicListActivity activity1 = this.activity;
        switch (type) {
            case 0: {
                if (activity1.isPlaying) {
                    // While playing, skips ahead 5 s but no further than playEndMs; for example,
                    // 28000 + 5000 with an end of 30000 seeks to 30000.
                    int newPos = activity1.mediaPlayer.getCurrentPosition() + 5000;
                    if (newPos > activity1.playEndMs) {
                        newPos = activity1.playEndMs;
                    }
                    activity1.mediaPlayer.seekTo(newPos);
                    return;
                }
                // When not playing, the button moves focus to the end marker instead.
                activity1.endMarker.requestFocus();
                activity1.focusMarker(activity1.endMarker);
                return;
            }
            case 1:
                activity1.onPlay(activity1.startPos);
                return;
            case 2: {
                if (activity1.isPlaying) {
                    // While playing, skips back 5 s but not before playStartMs.
                    int newPos = activity1.mediaPlayer.getCurrentPosition() - 5000;
                    if (newPos < activity1.playStartMs) {
                        newPos = activity1.playStartMs;
                    }
                    activity1.mediaPlayer.seekTo(newPos);
                    return;
                }
                // When not playing, the button moves focus to the start marker.
                activity1.startMarker.requestFocus();
                activity1.focusMarker(activity1.startMarker);
                return;
            }
            case 3: {
                activity1.onSave();
                return;
            }
            default:
                activity1.onBackPressed();
                return;
        }
    }
}

package app.ui;

import android.view.View;

import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityRawMusic;

/**
 * Click handler for the raw music screen. The kind value chooses the action, and kind 0 (play_button)
 * records, 1 (record_button) toggles playback and 2 (stop_button) stops recording.
 */
public final class RawMusicClickListener implements View.OnClickListener {

    public final int kind;
    public final ActivityRawMusic music;

    public RawMusicClickListener(ActivityRawMusic music, int kind) {
        this.kind = kind;
        this.music = music;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                music.startRecording();
                break;
            case 1:
                music.togglePlayback();
                break;
            default:
                music.stopRecording();
                break;
        }
    }
}

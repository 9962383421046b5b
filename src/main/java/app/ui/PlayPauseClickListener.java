/*
 * Toggles music playback from the video editor's play/pause button and sets the icon to match. A
 * player state of 3 leads to pause and the resume icon, and any other state leads to play and the
 * pause icon.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityVideoEditor;
import com.ralletra.birthday.videomaker.birthdaysong.R;

public final class PlayPauseClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {

        if (MusicPlayer.player.state == 3) {
            MusicPlayer.player.pause();
            Log.d("vvvvvv","pause");
            ActivityVideoEditor.playPauseButton.setImageResource(R.drawable.icon_resume);
        } else {
            Log.d("vvvvvv","play");
            MusicPlayer.player.getClass();
            MusicPlayer.player.play();
            ActivityVideoEditor.playPauseButton.setImageResource(R.drawable.icon_pause);
        }
    }
}

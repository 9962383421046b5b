/*
 * Seek bar listener for the video editor that serves two bars chosen by kind. Kind 0 is the level
 * bar, whose owner is an ActivityVideoEditor, and any other kind is the music bar, whose owner is
 * a MusicPlayer. On the music bar, a touch pauses the shared player, dragging updates the time
 * label and AppConstants.musicPosition, and release seeks the owner to the new spot and resumes.
 * On the level bar, dragging records the level, and release highlights the chosen level label and
 * restarts the music. The owner must match the kind, or the cast throws ClassCastException.
 */
package app.ui;

import android.util.Log;
import android.widget.SeekBar;

import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityVideoEditor;
import com.ralletra.birthday.videomaker.birthdaysong.R;

import constants.AppConstants;
import app.shared.Utils;

public final class VideoSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * A value of 0 selects level-bar behaviour, and every other value selects music-bar behaviour.
     */
    public final int kind;
    /**
     * Cast to ActivityVideoEditor for kind 0 and to MusicPlayer otherwise. Only
     * onStopTrackingTouch reads it.
     */
    public final Object owner;

    public VideoSeekBarListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        switch (kind) {
            case 0:
                // Only the level is stored while dragging. Label colours change on release, so
                // intermediate values never recolour anything.
                AppConstants.selectedLevel = progress;
                break;
            default:
                // The time label and the shared position follow every change, including
                // setProgress calls made from code, because fromUser is not checked.
                ActivityVideoEditor.currentTimeText.setText(MusicPlayer.formatTime(progress));
                AppConstants.musicPosition = progress;
                Log.d("xxx", "Progress " + AppConstants.musicPosition);
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        switch (kind) {
            case 0:
                break;
            default:
                // Pausing when the touch starts keeps playback still while the user drags. Play
                // resumes in onStopTrackingTouch.
                MusicPlayer.player.pause();
                break;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        switch (kind) {
            case 0:
                // Exactly one of these seven checks matches a level from 0 to 6: that label gets
                // the selectede colour and the other six get un. For example, releasing at 3
                // colours levelText3 selectede and levelText0, 1, 2, 4, 5 and 6 un. A level
                // outside 0 to 6 changes no colour but still restarts the music below.
                if (AppConstants.selectedLevel == 0) {
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.selectede, ((ActivityVideoEditor) owner).levelText0);
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.un, ((ActivityVideoEditor) owner).levelText2);
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.un, ((ActivityVideoEditor) owner).levelText1);
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.un, ((ActivityVideoEditor) owner).levelText3);
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.un, ((ActivityVideoEditor) owner).levelText4);
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.un, ((ActivityVideoEditor) owner).levelText5);
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.un, ((ActivityVideoEditor) owner).levelText6);
                }
                if (AppConstants.selectedLevel == 1) {
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.selectede, ((ActivityVideoEditor) owner).levelText1);
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.un, ((ActivityVideoEditor) owner).levelText0);
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.un, ((ActivityVideoEditor) owner).levelText2);
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.un, ((ActivityVideoEditor) owner).levelText3);
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.un, ((ActivityVideoEditor) owner).levelText4);
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.un, ((ActivityVideoEditor) owner).levelText5);
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.un, ((ActivityVideoEditor) owner).levelText6);
                }
                if (AppConstants.selectedLevel == 2) {
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.selectede, ((ActivityVideoEditor) owner).levelText2);
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.un, ((ActivityVideoEditor) owner).levelText0);
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.un, ((ActivityVideoEditor) owner).levelText1);
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.un, ((ActivityVideoEditor) owner).levelText3);
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.un, ((ActivityVideoEditor) owner).levelText4);
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.un, ((ActivityVideoEditor) owner).levelText5);
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.un, ((ActivityVideoEditor) owner).levelText6);
                }
                if (AppConstants.selectedLevel == 3) {
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.selectede, ((ActivityVideoEditor) owner).levelText3);
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.un, ((ActivityVideoEditor) owner).levelText0);
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.un, ((ActivityVideoEditor) owner).levelText2);
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.un, ((ActivityVideoEditor) owner).levelText1);
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.un, ((ActivityVideoEditor) owner).levelText4);
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.un, ((ActivityVideoEditor) owner).levelText5);
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.un, ((ActivityVideoEditor) owner).levelText6);
                }
                if (AppConstants.selectedLevel == 4) {
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.selectede, ((ActivityVideoEditor) owner).levelText4);
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.un, ((ActivityVideoEditor) owner).levelText0);
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.un, ((ActivityVideoEditor) owner).levelText2);
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.un, ((ActivityVideoEditor) owner).levelText3);
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.un, ((ActivityVideoEditor) owner).levelText1);
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.un, ((ActivityVideoEditor) owner).levelText5);
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.un, ((ActivityVideoEditor) owner).levelText6);
                }
                if (AppConstants.selectedLevel == 5) {
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.selectede, ((ActivityVideoEditor) owner).levelText5);
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.un, ((ActivityVideoEditor) owner).levelText0);
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.un, ((ActivityVideoEditor) owner).levelText2);
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.un, ((ActivityVideoEditor) owner).levelText3);
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.un, ((ActivityVideoEditor) owner).levelText4);
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.un, ((ActivityVideoEditor) owner).levelText1);
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.un, ((ActivityVideoEditor) owner).levelText6);
                }
                if (AppConstants.selectedLevel == 6) {
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.selectede, ((ActivityVideoEditor) owner).levelText6);
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.un, ((ActivityVideoEditor) owner).levelText0);
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.un, ((ActivityVideoEditor) owner).levelText2);
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.un, ((ActivityVideoEditor) owner).levelText3);
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.un, ((ActivityVideoEditor) owner).levelText4);
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.un, ((ActivityVideoEditor) owner).levelText5);
                    Utils.setTextColorFromResource(ActivityVideoEditor.context, R.color.un, ((ActivityVideoEditor) owner).levelText1);
                }
                // The music restarts after every level release, and the button is set to the pause
                // icon whatever its previous state.
                MusicPlayer.restart();
                ActivityVideoEditor.playPauseButton.setImageResource(R.drawable.icon_pause);
                break;
            default:
                // Release reads the bar's final progress rather than the last value seen in
                // onProgressChanged. That value is stored on the owning player before seekTo,
                // which is then given the same field.
                Log.d("sdaaaaaaaa", "2 :" + bar.getProgress());
                ((MusicPlayer)owner).position = bar.getProgress();
                ((MusicPlayer)owner).seekTo(((MusicPlayer)owner).position);
                // The shared position and the editor's music seek bar both take the new value. For
                // example, releasing at 15000 seeks the player to 15000 and sets both to 15000.
                AppConstants.musicPosition = ((MusicPlayer)owner).position;
                ActivityVideoEditor.musicSeekBar.setProgress(AppConstants.musicPosition);
                ((MusicPlayer)owner).userSeeked = true;
                // Playback resumes after userSeeked is raised, undoing the pause from
                // onStartTrackingTouch, and the icon switches to pause.
                MusicPlayer.player.play();
                ActivityVideoEditor.playPauseButton.setImageResource(R.drawable.icon_pause);
                break;
        }
    }
}

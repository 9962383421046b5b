/*
 * Drives the sound-recorder screen with Robolectric's looper clock and ShadowMediaPlayer.
 * recordFor sets up the activity, starts recording with play_button, advances the clock and stops
 * with stop_button, then returns the timer text. Playback works only when media info is registered
 * for the recording path, so the first test registers it and the second gets the error dialog. The
 * menu reset deletes the temp recording and clears the timer and file name.
 */
package com.ralletra.birthday.videomaker.birthdaysong;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityRawMusic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

/** The sound recorder: it records, stops, plays; errors show a dialog; reset starts over. */
@RunWith(RobolectricTestRunner.class)
public class RecorderTest {
    private ActivityRawMusic music;

    /**
     * Each call sets up a new activity into the field; the timer starts at "0:00" and moves with
     * the looper clock, so 3 seconds give "0:03".
     */
    private String recordFor(int seconds) {
        music = Robolectric.setupActivity(ActivityRawMusic.class);
        assertEquals("0:00", text(R.id.record_timer));
        music.findViewById(R.id.play_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        music.findViewById(R.id.stop_button).performClick();
        return text(R.id.record_timer);
    }

    private String text(int id) {
        return ((TextView) music.findViewById(id)).getText().toString();
    }

    @Test
    public void recordsStopsAndPlaysTheClip() {
        String path = new File(System.getProperty("java.io.tmpdir"), "recordings/temp").getAbsolutePath();
        // Registering 5000 ms of media for the recording path lets the shadow player prepare it;
        // without it, preparing fails.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(5000, 0));
        assertEquals("0:03", recordFor(3));
        assertEquals(path, text(R.id.file_name));
        // After stop the timer must stay put for two more seconds of clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("0:03", text(R.id.record_timer));

        // record_button starts playback of the clip; a space key press stops it.
        music.findViewById(R.id.record_button).performClick();
        assertTrue(music.mediaPlayer.isPlaying());
        music.onKeyDown(KeyEvent.KEYCODE_SPACE, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SPACE));
        assertFalse(music.mediaPlayer.isPlaying());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void failingPlayerShowsTheErrorDialogAndResetStartsOver() throws Exception {
        // No media info here, so playback fails: the dialog shows the playing-error text and the
        // player is left null.
        recordFor(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(music.getText(R.string.record_error_playing_recording),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(music.mediaPlayer);
        music.findViewById(R.id.record_button).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(music).getResultCode());

        File temp = new File(System.getProperty("java.io.tmpdir"), "recordings/temp");
        // The temp recording must exist, whether created now or left by recording, so the reset
        // has a file to delete.
        assertTrue(temp.createNewFile() || temp.exists());
        assertTrue(music.onOptionsItemSelected(new RoboMenuItem(R.id.menu_reset)));
        assertFalse(temp.exists());
        assertEquals("0:00", text(R.id.record_timer));
        assertEquals("", text(R.id.file_name));

        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(music.isFinishing());
    }
}

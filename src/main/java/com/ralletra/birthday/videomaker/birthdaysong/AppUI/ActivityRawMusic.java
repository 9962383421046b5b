/*
 * Records microphone audio as MPEG-4 with AAC into a temp file and shows the elapsed time as m:ss.
 * After a stop it prepares a MediaPlayer on the clip, which togglePlayback starts and pauses.
 * recorder is non-null only while recording, and timerTask reposts itself each second only then;
 * startOver clears both recorder and player and resets the clock. Any recording or playback
 * failure logs the stack trace and opens a non-cancelable error dialog that also sets
 * RESULT_CANCELED. The space key toggles playback, and the home item or a back press returns
 * RESULT_CANCELED.
 */
package com.ralletra.birthday.videomaker.birthdaysong.AppUI;

import app.scar.SwitchRunnable;

import app.shared.FileUtils;
import app.shared.FinishOnClickListener;
import app.shared.InputWatcher;
import app.shared.Utils;

import app.ui.RawMusicClickListener;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ralletra.birthday.videomaker.birthdaysong.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintWriter;
import java.util.Locale;

public class ActivityRawMusic extends AppCompatActivity {
    /**
     * Always "record", so onCreateOptionsMenu clears the menu.
     */
    public final String mode = "record";
    /**
     * Created in onCreate before startOver, which needs it to remove timerTask callbacks.
     */
    public Handler handler;
    public int timeInputState;

    public TextView timeView;
    public TextView titleView;
    public ImageButton recordButton;
    public MediaPlayer mediaPlayer;
    public final RawMusicClickListener playClickListener = new RawMusicClickListener(this, 0);
    public final RawMusicClickListener recordClickListener = new RawMusicClickListener(this, 1);
    public final RawMusicClickListener stopClickListener = new RawMusicClickListener(this, 2);

    public final InputWatcher textWatcher = new InputWatcher(this, 1);

    /**
     * Posted once, 100 ms after onCreate finishes setting up.
     */
    public final SwitchRunnable delayedTask = new SwitchRunnable(this, 10);

    public int titleInputState;

    /** The clip is recorded into this temp file; recorder is set only while recording. */
    public File tempFile;
    public MediaRecorder recorder;
    /**
     * Uptime in milliseconds at the last reset or recording start. updateTimer measures from it.
     */
    public long recordStart;
    public final Runnable timerTask = this::updateTimer;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        mediaPlayer = null;
        handler = new Handler();
        setContentView(R.layout.activity_raw_music);
        timeView = findViewById(R.id.record_timer);
        timeView.addTextChangedListener(textWatcher);
        titleView = findViewById(R.id.file_name);
        titleView.addTextChangedListener(textWatcher);
        recordButton = findViewById(R.id.record_button);
        recordButton.setOnClickListener(recordClickListener);
        ImageButton stopButton = findViewById(R.id.stop_button);
        stopButton.setOnClickListener(stopClickListener);
        ImageButton playButton = findViewById(R.id.play_button);
        playButton.setOnClickListener(playClickListener);
        recordButton.setImageResource(android.R.drawable.ic_media_play);
        recordButton.setContentDescription(getResources().getText(R.string.record_button_label));

        View view = findViewById(R.id.main_layout);
        Utils.failIfViewPresent(view);
        FileUtils.tempDirectory.mkdirs();
        // Needs handler, timeView and titleView already set, since startOver uses all three. It
        // shows 0:00 and an empty file name.
        startOver(new File(FileUtils.tempDirectory, Utils.concatStrings("temp", "")));
        handler.postDelayed(delayedTask, 100L);
    }

    /** Drops the player and any recording in progress; the next recording goes to file. */
    public final void startOver(File file) {
        // Removing the pending tick first, and nulling recorder below, keeps updateTimer from
        // rescheduling itself.
        handler.removeCallbacks(timerTask);
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        tempFile = file;
        recordStart = SystemClock.uptimeMillis();
        updateTimer();
        titleView.setText("");
    }

    /** play_button: records from the microphone into the temp file, the timer running. */
    public final void startRecording() {
        if (recorder != null) {
            return;
        }
        // Releases any player still open on the previous clip before the same file is overwritten,
        // and resets the timer to 0:00.
        startOver(tempFile);
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(tempFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception exception) {
            mediaRecorder.release();
            showErrorDialog(exception, R.string.record_error_recording);
            return;
        }
        recorder = mediaRecorder;
        // Reset again after prepare and start so the clock counts from the moment recording began.
        // The first tick follows one second later.
        recordStart = SystemClock.uptimeMillis();
        handler.postDelayed(timerTask, 1000L);
    }

    /** stop_button: ends the recording, shows the file and readies the player for the clip. */
    public final void stopRecording() {
        MediaRecorder mediaRecorder = recorder;
        if (mediaRecorder == null) {
            return;
        }
        // Cleared before updateTimer so the final reading, which stays on screen, is not
        // rescheduled.
        recorder = null;
        handler.removeCallbacks(timerTask);
        updateTimer();
        try {
            // stop throws when no valid audio was captured, for example when stopped right after
            // starting. The error dialog then shows and no player is made.
            mediaRecorder.stop();
            titleView.setText(tempFile.getAbsolutePath());
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(tempFile.getAbsolutePath());
            player.prepare();
            mediaPlayer = player;
        } catch (Exception exception) {
            showErrorDialog(exception, R.string.record_error_playing_recording);
        } finally {
            // Released whether or not stop and player setup succeeded.
            mediaRecorder.release();
        }
    }

    public final void updateTimer() {
        // Integer division gives whole seconds: 125,400 ms elapsed is 125 s, shown as 2:05.
        long seconds = (SystemClock.uptimeMillis() - recordStart) / 1000;
        timeView.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
        if (recorder != null) {
            handler.postDelayed(timerTask, 1000L);
        }
    }

    /**
     * Does nothing until a recording has been stopped successfully, since only then is mediaPlayer
     * set. Each call flips between playing and paused.
     */
    public final synchronized void togglePlayback() {
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                } else {
                    mediaPlayer.start();
                }
            } catch (Exception exception) {
                showErrorDialog(exception, R.string.record_error_playing_recording);
            }
        }
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        if (!TextUtils.isEmpty(mode) && mode.equals("record")) {
            menu.clear();
        } else {
            MenuInflater menuInflater = getMenuInflater();
            menuInflater.inflate(R.menu.export, menu);
            menu.removeItem(R.id.menu_export);
        }
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Space toggles playback and consumes the event. All other keys fall through to the
        // default handling.
        if (keyCode != KeyEvent.KEYCODE_SPACE) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        togglePlayback();
        return true;
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {

            onBackPressed();

        } else if (itemId == R.id.menu_reset) {
            // Reset deletes any existing temp file and calls startOver on that same path,
            // consuming the event.
            FileUtils.tempDirectory.mkdirs();
            File file = new File(FileUtils.tempDirectory, Utils.concatStrings("temp", ""));
            if (file.exists()) {
                FileUtils.deleteFile(file);
            }
            if (file.getAbsolutePath() != null) {
                startOver(file);
                return true;
            }
            showErrorDialog(new Exception(), R.string.record_error_no_sdcard_message);
        }
        return super.onOptionsItemSelected(menuItem);
    }


    @Override
    public final void onDestroy() {
        MediaPlayer player = mediaPlayer;
        if (player != null && player.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer = null;
        super.onDestroy();
    }

    public final void showErrorDialog(Exception exception, int messageId) {
        CharSequence text = getResources().getText(messageId);
        // Both the message and the full stack trace go to the log under an empty tag.
        Log.e("", "Error: " + text);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        exception.printStackTrace(new PrintWriter(byteArrayOutputStream, true));
        Log.e("", byteArrayOutputStream.toString());
        CharSequence title = getResources().getText(R.string.error);
        // The caller sees the screen as cancelled once an error appears.
        setResult(RESULT_CANCELED, new Intent());
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder.setTitle(title);
        builder.setMessage(text);
        FinishOnClickListener finishOnClickListener = new FinishOnClickListener(this, 1);
        builder.setPositiveButton(R.string.ok, finishOnClickListener);
        // Not cancelable, so the dialog closes only through the OK button and its
        // FinishOnClickListener.
        builder.setCancelable(false);
        builder.create().show();
    }


    @Override
    public final void onBackPressed() {
        // The caller receives RESULT_CANCELED whenever the screen is left by back or by the home
        // item.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }


}

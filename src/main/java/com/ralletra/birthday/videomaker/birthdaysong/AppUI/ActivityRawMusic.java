package com.ralletra.birthday.videomaker.birthdaysong.AppUI;

import app.scar.SwitchRunnable;

import app.shared.FileUtils;
import app.shared.FinishOnClickListener;
import app.shared.InputWatcher;
import app.shared.Utils;

import app.ui.RawMusicClickListener;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralletra.birthday.videomaker.birthdaysong.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintWriter;

/**
 * Screen for recording and playing an audio clip. Its mode is fixed to "record".
 */
public class ActivityRawMusic extends AppCompatActivity {
    /**
     * mode is a final constant equal to "record", so onCreateOptionsMenu always takes the clearing
     * branch.
     */
    public final String mode = "record";
    public Handler handler;
    public int pendingCount;

    public TextView timeView;
    public TextView titleView;
    public ImageButton playButton;
    public MediaPlayer mediaPlayer;
    /**
     * One listener class serves three buttons, and the case number picks the action. Case 1 is
     * attached to record_button, 2 to stop_button and 0 to play_button.
     */
    public final RawMusicClickListener playClickListener = new RawMusicClickListener(this, 0);
    public final RawMusicClickListener recordClickListener = new RawMusicClickListener(this, 1);
    public final RawMusicClickListener stopClickListener = new RawMusicClickListener(this, 2);

    /**
     * A single watcher instance observes both the timer and the file-name text views.
     */
    public final InputWatcher textWatcher = new InputWatcher(this, 1);

    public final SwitchRunnable delayedTask = new SwitchRunnable(this, 10);

    public int retryCount;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The player starts as null so that onDestroy and togglePlayback skip player work until a
        // player exists.
        mediaPlayer = null;
        handler = new Handler();
        setContentView(R.layout.activity_raw_music);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        timeView = findViewById(R.id.record_timer);
        timeView.addTextChangedListener(textWatcher);
        titleView = findViewById(R.id.file_name);
        titleView.addTextChangedListener(textWatcher);
        playButton = findViewById(R.id.record_button);
        playButton.setOnClickListener(recordClickListener);
        ImageButton stopButton = findViewById(R.id.stop_button);
        stopButton.setOnClickListener(stopClickListener);
        ImageButton playButton2 = findViewById(R.id.play_button);
        playButton2.setOnClickListener(playClickListener);
        // record_button shows the platform play icon. Its content description uses the record
        // label for accessibility.
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setContentDescription(getResources().getText(R.string.record_button_label));

        View view = findViewById(R.id.main_layout);
        Utils.failIfViewPresent(view);
        throw null;
    }

    public final synchronized void togglePlayback() {
        if (mediaPlayer != null) {
            try {
                throw null;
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
        // 62 is KeyEvent.KEYCODE_SPACE. Space toggles playback and consumes the event. All other
        // keys fall through to the default handling.
        if (keyCode != 62) {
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
            // The temp directory is created first so the temp file has a parent directory.
            FileUtils.tempDirectory.mkdirs();
            File file = new File(FileUtils.tempDirectory, Utils.concatStrings("temp", ""));
            if (file.exists()) {
                FileUtils.deleteFile(file);
            }
            if (file.getAbsolutePath() != null) {
                throw null;
            }
            showErrorDialog(new Exception(), R.string.record_error_no_sdcard_message);
        }
        return super.onOptionsItemSelected(menuItem);
    }


    @Override
    public final void onDestroy() {
        // Only a player that is currently playing is stopped. The reference is cleared either way
        // before the superclass teardown.
        MediaPlayer player = mediaPlayer;
        if (player != null && player.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer = null;
        super.onDestroy();
    }

    /**
     * Logs the message and the full stack trace, marks the result as cancelled, and shows an error
     * dialog whose OK button uses FinishOnClickListener case 1.
     */
    public final void showErrorDialog(Exception exception, int messageId) {
        CharSequence text = getResources().getText(messageId);
        Log.e("", "Error: " + text);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The stack trace is collected in memory first so it reaches the log as one string.
        exception.printStackTrace(new PrintWriter(byteArrayOutputStream, true));
        Log.e("", byteArrayOutputStream.toString());
        CharSequence text2 = getResources().getText(R.string.error);
        // 0 is Activity.RESULT_CANCELED, so the caller sees the screen as cancelled once an error
        // appears.
        setResult(0, new Intent());
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder.setTitle(text2);
        builder.setMessage(text);
        FinishOnClickListener finishOnClickListener = new FinishOnClickListener(this, 1);
        builder.setPositiveButton(R.string.ok, finishOnClickListener);
        builder.setCancelable(false);
        builder.create().show();
    }


    @Override
    public final void onBackPressed() {
        // A normal back press also reports RESULT_CANCELED to the caller.
        setResult(0);
        super.onBackPressed();
    }


}

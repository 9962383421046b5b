/*
 * Lets the user pick a song, see its levels as a waveform, mark a start and end, play that range
 * and save it. onCreate wires the views, posts two repeating 100 ms tasks and starts LoadMusicTask
 * to fill the list. onSongListReady then decodes the chosen path on a background thread while
 * SeekTestThread prepares the MediaPlayer, and loaded() hands the result to the WaveformView on
 * the main thread. startPos and endPos are shared by every handler, and most methods end in
 * updateDisplay, which clamps them, follows playback and places the markers. onDestroy clears
 * keepLoading, which the decode callback and loaded() both read.
 */
package com.ralletra.birthday.videomaker.birthdaysong.AddMusic;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.AudioFile;
import app.iterators.ErrorRunnable;
import app.music.ActivityUpdateTask;
import app.music.AudioSaveThread;
import app.music.DialogCancelListener;
import app.music.LoadMusicTask;
import app.music.PlaybackCompletionListener;
import app.music.SeekTestThread;
import app.music.SongInfo;
import app.music.SongListAdapter;
import app.music.TransportClickListener;
import app.render.ObjectWrapper;
import app.scar.SwitchRunnable;
import app.shared.FinishOnClickListener;
import app.shared.InputWatcher;
import app.shared.MusicListClickListener;

import com.ralletra.birthday.videomaker.birthdaysong.R;

import constants.AppConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Lists the device's MP3s, shows the chosen one as a waveform with start and end markers, plays
 * the range and saves it as the editor's music. Positions are WaveformView offsets.
 */
public class MusicListActivity extends AppCompatActivity {
    public boolean startVisible;
    public View startMarker;
    public boolean endVisible;
    public View endMarker;
    public int startPos;
    /**
     * -1 marks the start time shown as stale; loaded() and refreshViews set it so the text is
     * refreshed.
     */
    public int lastDisplayedStartPos;
    public int endPos;
    public int lastDisplayedEndPos;
    public Handler handler;
    public Runnable timerRunnable;
    public ArrayList songs = new ArrayList();
    public String selectedPath;
    public SongInfo selectedSong;
    public SongListAdapter adapter;
    public RecyclerView recyclerView;
    public AudioFile audioFile;
    public ProgressDialog progressDialog;
    /**
     * ANDed into the decode progress callback's return value; when false, loaded() discards
     * whatever was decoded.
     */
    public boolean keepLoading;
    public boolean isPlaying;
    public MediaPlayer mediaPlayer;
    /**
     * playStartMs and playEndMs are the current play range in milliseconds, taken from offsetToMs;
     * updateDisplay pauses once the player reaches playEndMs.
     */
    public int playEndMs;
    public int playStartMs;
    public boolean canSeekAccurately;
    public File sourceFile;
    public long lastProgressTime;
    public boolean running;
    public TextView startTimeText;
    public TextView endTimeText;
    /**
     * refreshViews copies startOffset or endOffset into startPos or endPos for whichever time
     * field has focus.
     */
    public int startOffset;
    public int endOffset;
    public WaveformView waveformView;
    public int firstInputState;
    public int secondInputState;
    public Runnable focusCheck;
    private ImageButton playButton;
    /**
     * updateDisplay posts this 50 ms ahead while playing, removing it first so at most one copy is
     * pending.
     */
    private final Runnable tick = new ActivityUpdateTask(this, 3);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_list);
        // Main-looper handler: the decode thread posts loaded() through it, and onDestroy clears
        // everything queued on it.
        handler = new Handler(Looper.getMainLooper());
        recyclerView = findViewById(R.id.music_list);
        waveformView = findViewById(R.id.music_waveform);
        // Marker positions and visibility depend on the view's width, so every layout change
        // recomputes them.
        waveformView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> updateDisplay());
        startMarker = findViewById(R.id.music_start_marker);
        endMarker = findViewById(R.id.music_end_marker);
        startTimeText = findViewById(R.id.music_start_time);
        endTimeText = findViewById(R.id.music_end_time);
        // The same watcher instance listens to both time fields.
        InputWatcher watcher = new InputWatcher(this, 2);
        startTimeText.addTextChangedListener(watcher);
        endTimeText.addTextChangedListener(watcher);
        playButton = findViewById(R.id.music_play);
        playButton.setOnClickListener(new TransportClickListener(this, 1));
        findViewById(R.id.music_ffwd).setOnClickListener(new TransportClickListener(this, 0));
        findViewById(R.id.music_rew).setOnClickListener(new TransportClickListener(this, 2));
        findViewById(R.id.music_save).setOnClickListener(new TransportClickListener(this, 3));
        findViewById(R.id.music_back).setOnClickListener(new TransportClickListener(this, 4));
        findViewById(R.id.music_mark).setOnClickListener(new MusicListClickListener(this, 1));
        // Starts with the start marker selected, so Mark moves the start first; with no song yet,
        // max is 0 and the markers stay hidden.
        focusMarker(startMarker);
        // Both loops repost themselves every 100 ms until onDestroy removes them.
        focusCheck = new SwitchRunnable(this, 3);
        timerRunnable = new ActivityUpdateTask(this, 2);
        handler.postDelayed(focusCheck, 100);
        handler.postDelayed(timerRunnable, 100);
        new LoadMusicTask(this).execute();
    }

    @Override
    protected void onDestroy() {
        // With keepLoading false, a decode that finishes later only dismisses its dialog in
        // loaded(), and its progress callback starts returning false.
        running = false;
        keepLoading = false;
        // A null token removes every pending runnable and message, including both 100 ms loops and
        // the playback tick.
        handler.removeCallbacksAndMessages(null);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        releasePlayer();
        super.onDestroy();
    }

    /**
     * Nulling the field makes onPlay return early and handlePause skip the pause call.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Loads selectedPath: the seek test prepares the player while the file is decoded for the
     * waveform with the progress dialog, which cancelling stops.
     */
    public static void onSongListReady(MusicListActivity activity) {
        // The previous song is paused and its player released. mediaPlayer stays null, so Play
        // does nothing, until SeekTestThread prepares a new one.
        if (activity.isPlaying) {
            activity.handlePause();
        }
        activity.releasePlayer();
        // With no audio, maxOffset is 0, so updateDisplay clamps both positions to 0 and hides the
        // markers while loading.
        activity.audioFile = null;
        activity.waveformView.setAudioFile(null);
        activity.updateDisplay();
        String path = activity.selectedPath;
        activity.sourceFile = new File(path);
        activity.keepLoading = true;
        activity.running = true;
        ProgressDialog dialog = activity.progressDialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setTitle(R.string.music_loading);
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new DialogCancelListener(activity));
        dialog.show();
        new SeekTestThread(activity).start();
        ObjectWrapper progress = new ObjectWrapper(activity, 0);
        new Thread(() -> {
            AudioFile file = null;
            try {
                // The callback goes false when updateProgress returns false or keepLoading is
                // cleared; because of &&, the flag is read only after updateProgress returned
                // true.
                file = AudioFile.create(path, fraction -> progress.updateProgress(fraction) && activity.keepLoading);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Copied into an effectively final local so the posted lambda can capture it.
            AudioFile loaded = file;
            activity.handler.post(() -> activity.loaded(dialog, loaded));
        }).start();
    }

    private void loaded(ProgressDialog dialog, AudioFile file) {
        // The dialog is dismissed even when loading was cancelled or the activity destroyed.
        dialog.dismiss();
        if (!keepLoading) {
            return;
        }
        if (file == null) {
            // A null result reports RESULT_CANCELED and shows a dialog that cannot be dismissed by
            // back, only by its OK button.
            setResult(RESULT_CANCELED);
            new AlertDialog.Builder(this, R.style.AlertDialogTheme).setTitle(R.string.error)
                    .setMessage(R.string.music_read_error).setCancelable(false)
                    .setPositiveButton(R.string.ok, new FinishOnClickListener(this, 2)).show();
            return;
        }
        audioFile = file;
        waveformView.setAudioFile(file);
        // A new song starts fully selected: offset 0 to the number of levels.
        startPos = 0;
        endPos = waveformView.maxOffset();
        // -1 never equals a real offset, so both time texts count as stale.
        lastDisplayedStartPos = lastDisplayedEndPos = -1;
        updateDisplay();
    }

    /**
     * Two decimals in Locale.US, so the separator is always a point; 3.5 seconds gives "3.50".
     */
    public String formatTime(int pos) {
        return String.format(Locale.US, "%.2f", waveformView.offsetToSeconds(pos));
    }

    /**
     * Keeps the range inside the song, follows playback (stopping at playEndMs) and places the
     * markers, which show once the waveform is laid out with a song.
     */
    public void updateDisplay() {
        // Keeps 0 <= startPos <= endPos <= max. With max 500, start 600 and end 100 become 500 and
        // 500; with no song both become 0.
        int max = waveformView.maxOffset();
        startPos = Math.max(0, Math.min(startPos, max));
        endPos = Math.max(startPos, Math.min(endPos, max));
        int playback = -1;
        if (isPlaying) {
            int now = mediaPlayer.getCurrentPosition();
            // handlePause redraws through updateDisplay itself, so this pass returns instead of
            // drawing a second time.
            if (now >= playEndMs) {
                handlePause();
                return;
            }
            playback = waveformView.msToOffset(now);
            // Removing before posting keeps only one tick pending, even when the 100 ms timer also
            // calls this method.
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, 50);
        }
        waveformView.setMarks(startPos, endPos, playback);
        playButton.setImageResource(isPlaying ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        // Markers can show only with a song and a laid-out width; their translation is computed
        // either way.
        boolean shown = max > 0 && waveformView.getWidth() > 0;
        startMarker.setTranslationX(waveformView.offsetToX(startPos));
        // Shifted left by its own width so the end marker's right edge sits on the end offset,
        // while the start marker's left edge sits on the start.
        endMarker.setTranslationX(waveformView.offsetToX(endPos) - endMarker.getWidth());
        if (!shown) {
            startVisible = endVisible = false;
            startMarker.setAlpha(0f);
            endMarker.setAlpha(0f);
        } else {
            // A task is posted only while the matching flag is false; the hidden branch resets
            // both flags, so they are posted again once the markers can show.
            if (!startVisible) {
                handler.post(new ActivityUpdateTask(this, 0));
            }
            if (!endVisible) {
                handler.post(new ActivityUpdateTask(this, 1));
            }
        }
    }

    /**
     * Only the given marker is selected and drawn at double width; handleControlClick moves
     * whichever marker is selected.
     */
    public void focusMarker(View marker) {
        startMarker.setSelected(marker == startMarker);
        endMarker.setSelected(marker == endMarker);
        startMarker.setScaleX(marker == startMarker ? 2f : 1f);
        endMarker.setScaleX(marker == endMarker ? 2f : 1f);
        updateDisplay();
    }

    /**
     * Plays from startPosition to the end marker, or pauses when playing. Does nothing until the
     * seek test has prepared the player.
     */
    public void onPlay(int startPosition) {
        // Acts as a toggle: a press while playing pauses instead.
        if (isPlaying) {
            handlePause();
            return;
        }
        if (mediaPlayer == null) {
            return;
        }
        try {
            playStartMs = waveformView.offsetToMs(startPosition);
            playEndMs = waveformView.offsetToMs(endPos);
            // The completion listener is set on every play, so it also covers a player newly
            // prepared for another song.
            mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
            mediaPlayer.seekTo(playStartMs);
            mediaPlayer.start();
            isPlaying = true;
        } catch (RuntimeException e) {
            handler.post(new ErrorRunnable(6));
        }
        // When playback started, this call begins the 50 ms tick loop.
        updateDisplay();
    }

    /**
     * Writes the marked range to the music file; SaveCompleteRunnable hands it to the editor.
     */
    public void onSave() {
        // Nothing is saved before a song has decoded.
        if (audioFile == null) {
            return;
        }
        if (isPlaying) {
            handlePause();
        }
        File out = AppConstants.musicFile;
        // The parent folder is created first so the save thread can write the file.
        out.getParentFile().mkdirs();
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(R.string.music_saving);
        progressDialog.setIndeterminate(true);
        // The user cannot cancel this dialog; it blocks the screen while the save thread runs.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The range is passed in milliseconds, converted from the marker offsets.
        new AudioSaveThread(this, out.getAbsolutePath(), waveformView.offsetToMs(startPos),
                waveformView.offsetToMs(endPos), 0).start();
    }

    public void handlePause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        // isPlaying is cleared even when the player is null or already stopped, as after
        // completion, so the state always resets.
        isPlaying = false;
        updateDisplay();
    }

    /**
     * Applies typed times (InputWatcher): the typed field is reformatted once it loses focus.
     */
    public void refreshViews() {
        // Only a field that has focus is applied. updateDisplay then clamps the typed value, so an
        // end time past the song becomes the song's end.
        if (startTimeText.hasFocus()) {
            startPos = startOffset;
            firstInputState = 1;
            lastDisplayedStartPos = -1;
        }
        if (endTimeText.hasFocus()) {
            endPos = endOffset;
            secondInputState = 1;
            lastDisplayedEndPos = -1;
        }
        updateDisplay();
    }

    /**
     * The Mark button: while playing, moves the selected marker to the playing position.
     */
    public void handleControlClick() {
        // Without playback there is no current position to copy.
        if (!isPlaying) {
            return;
        }
        int pos = waveformView.msToOffset(mediaPlayer.getCurrentPosition());
        // The end marker moves only when it is selected; in every other case the start marker
        // moves.
        if (endMarker.isSelected()) {
            endPos = pos;
        } else {
            startPos = pos;
        }
        updateDisplay();
    }
}

/*
 * Robolectric tests of the music screen, MusicListActivity. song adds an audio row to the shadow
 * MediaStore, feeds byte samples for it to the shadow extractor and registers its duration with
 * ShadowMediaPlayer. until polls the main looper while background threads work. The tests cover
 * which song is picked and listed, typed range times turning into waveform offsets and marker
 * positions, play and skip buttons, saving the range as the editor's music, and the no-MP3,
 * unreadable-song and failed-write cases.
 */
package com.ralletra.birthday.videomaker.birthdaysong;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.music.LoadMusicTask;
import app.ui.SessionHolder;

import com.ralletra.birthday.videomaker.birthdaysong.AddMusic.MusicListActivity;
import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityVideoEditor;

import constants.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Music: the device's MP3s, the range marked on the waveform and saved as the editor's music. */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    // 8192 Hz mono: 8 waveform offsets a second; the shadow codecs pass the "MP3" bytes through as PCM.
    static final int RATE = 8192;

    /**
     * Inserts a row and reads back the _data path the provider assigned, which is where samples
     * and duration get registered; with seconds of 0 no track is fed, so the song cannot be read.
     */
    static String song(String title, String name, String mime, int seconds) throws Exception {
        ContentValues row = new ContentValues();
        row.put("title", title);
        row.put("_display_name", name);
        row.put("mime_type", mime);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Cursor c = resolver.query(resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row), new String[]{"_data"}, null, null, null);
        c.moveToFirst();
        String path = c.getString(0);
        c.close();
        if (seconds > 0) {
            feed(path, mime, seconds);
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
        return path;
    }

    static void feed(String path, String mime, int seconds) {
        // Two bytes per sample at one channel: 5 s makes 5 × 8192 × 2 = 81920 bytes, filled with i
        // cut to a byte.
        byte[] pcm = new byte[seconds * RATE * 2];
        for (int i = 0; i < pcm.length; i++) {
            pcm[i] = (byte) i;
        }
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), MediaFormat.createAudioFormat(mime, RATE, 1), pcm);
    }

    static void until(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of 20 ms on both the looper clock and the real clock, about 6 s; real
        // sleeping lets background decoding threads advance. The final assert fails if the
        // condition never became true.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    static MusicListActivity open(Intent intent) throws Exception {
        MusicListActivity music = Robolectric.buildActivity(MusicListActivity.class, intent).setup().get();
        // The screen is ready once the audio is decoded, a player exists and the waveform has a
        // laid-out width.
        until(() -> music.audioFile != null && music.mediaPlayer != null && music.waveformView.getWidth() > 0);
        return music;
    }

    static void type(TextView field, String seconds) {
        field.requestFocus();
        field.setText(seconds);
        // The 300 ms idle runs whatever the screen posts after the text changes, before the test
        // reads positions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void songsListedRangeTypedAndSavedForTheEditor() throws Exception {
        String second = song("B", "b.mp3", "audio/mpeg", 5), first = song("A", "a.mp3", "audio/mpeg", 5);
        ActivityController<ActivityVideoEditor> editor = Robolectric.buildActivity(ActivityVideoEditor.class).setup();
        editor.get().findViewById(R.id.btnMusic).performClick();
        MusicListActivity music = open(shadowOf(editor.get()).getNextStartedActivity());
        editor.pause();

        RecyclerView list = music.findViewById(R.id.music_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // Song B is inserted first, yet A is the one selected at start and listed first.
        assertEquals(first, music.selectedPath);
        CheckBox firstBox = list.getChildAt(0).findViewById(R.id.checkbox), secondBox = list.getChildAt(1).findViewById(R.id.checkbox);
        assertTrue(firstBox.isChecked());
        secondBox.performClick();
        assertEquals(second, music.selectedPath);
        until(() -> music.audioFile != null && music.mediaPlayer != null);
        assertTrue(secondBox.isChecked());
        assertFalse(firstBox.isChecked());
        // 5 s at 8 waveform offsets per second gives 40 offsets.
        assertEquals(40, music.waveformView.maxOffset());

        type(music.startTimeText, "1");
        type(music.endTimeText, "4");
        // 1 s × 8 = 8 and 4 s × 8 = 32; the start marker sits at 1/5 of the width, and the end
        // marker's right edge at 4/5.
        assertEquals(8, music.startPos);
        assertEquals(32, music.endPos);
        assertEquals(music.waveformView.getWidth() / 5f, music.startMarker.getTranslationX(), 1);
        assertEquals(music.waveformView.getWidth() * 4 / 5f - music.endMarker.getWidth(), music.endMarker.getTranslationX(), 1);
        // The typed "1" is written back with two decimals.
        assertEquals("1.00", music.startTimeText.getText().toString());

        File saved = AppConstants.musicFile;
        // The saved file gets a readable 3 s track, so the save's read-back finds one.
        feed(saved.getPath(), "audio/mp4a-latm", 3);
        click(music, R.id.music_save);
        until(music::isFinishing);
        // The 1 s to 4 s range is 3 s of 16-bit mono, 3 × 8192 × 2 = 49152 bytes.
        assertEquals(3 * RATE * 2, saved.length());
        assertEquals(Activity.RESULT_OK, shadowOf(music).getResultCode());
        assertEquals(Uri.fromFile(saved), shadowOf(music).getResultIntent().getData());
        assertEquals(saved.getPath(), SessionHolder.musicPath);
        // The editor picks up the saved file as its media uri only when it resumes.
        editor.resume();
        assertEquals(Uri.fromFile(saved), SessionHolder.mediaUri);
    }

    @Test
    public void playSkipsWithinTheRangeAndUnreadableSaveStays() throws Exception {
        song("A", "a.mp3", "audio/mpeg", 10);
        MusicListActivity music = open(new Intent(RuntimeEnvironment.getApplication(), MusicListActivity.class));
        type(music.startTimeText, "1");
        type(music.endTimeText, "8");
        click(music, R.id.music_play);
        assertTrue(music.isPlaying);
        // From 1000 ms each press moves 5000 ms as far as allowed: 6000, then 11000 stops at the 8
        // s end, then 3000, then −2000 stops at 1000.
        int[] expected = {6000, 8000, 3000, 1000};
        int[] buttons = {R.id.music_ffwd, R.id.music_ffwd, R.id.music_rew, R.id.music_rew};
        for (int i = 0; i < 4; i++) {
            click(music, buttons[i]);
            assertEquals(expected[i], music.mediaPlayer.getCurrentPosition());
            if (i == 0) {
                // Mark at 6000 ms moves the start to 6 × 8 = 48 offsets.
                click(music, R.id.music_mark);
                assertEquals(48, music.startPos);
            }
        }
        click(music, R.id.music_play);
        assertFalse(music.isPlaying);
        click(music, R.id.music_ffwd);
        // With playback stopped, fast-forward selects the end marker.
        assertTrue(music.endMarker.isSelected());

        // The written file has no track the extractor can read back: the error is logged, the screen stays.
        click(music, R.id.music_save);
        String error = music.getString(R.string.write_error);
        // No read-back track is registered for the saved file here, so the save logs write_error
        // under the WriteError tag.
        until(() -> ShadowLog.getLogsForTag("WriteError").stream().anyMatch(l -> l.msg.equals(error)));
        assertFalse(music.isFinishing());
    }

    @Test
    public void noMp3ShowsTheToast() throws Exception {
        // Only a WAV exists, so there is no MP3 to list and the toast appears.
        song("A", "a.wav", "audio/x-wav", 5);
        Robolectric.buildActivity(MusicListActivity.class).setup();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No Music found in device\nPlease add music in sdCard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSongListingClosesItsQuery() {
        MatrixCursor rows = new MatrixCursor(new String[]{"_id", "title", "_data", "_display_name", "duration"});
        rows.addRow(new Object[]{1, "A", "/a.mp3", "a.mp3", 5000});
        // A fake MediaStore provider returns a one-row cursor, letting the test check that the
        // listing closes it.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) { return rows; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String selection, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        MusicListActivity music = Robolectric.buildActivity(MusicListActivity.class).get();
        // doInBackground runs directly on the test thread, so its effects are visible right away.
        new LoadMusicTask(music).doInBackground(new Void[0]);
        assertEquals("/a.mp3", music.selectedPath);
        assertTrue(rows.isClosed());
    }

    @Test
    public void unreadableSongShowsTheErrorAndOkCloses() throws Exception {
        // A duration of 0 with no track makes the song unreadable; OK on the error dialog finishes
        // the screen with RESULT_CANCELED.
        song("A", "a.mp3", "audio/mpeg", 0);
        MusicListActivity music = Robolectric.buildActivity(MusicListActivity.class).setup().get();
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(music.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(music).getResultCode());
    }
}

/*
 * Robolectric tests drive the video editor from the shared static selections in AppConstants and
 * SessionHolder. open writes three PNGs, starts the editor and idles the main looper; row lays out
 * a RecyclerView so its items exist before they are clicked. The tests then follow session state,
 * position and the project that each control rebuilds, and check that the music player follows
 * seeks, transition changes and the movie looping.
 */
package com.ralletra.birthday.videomaker.birthdaysong;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import app.data.ItemGroup;
import app.ui.MusicPlayer;
import app.ui.SessionHolder;
import com.ralletra.birthday.videomaker.birthdaysong.AddMusic.MusicListActivity;
import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityVideoEditor;
import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityVideoProgress;
import constants.AppConstants;
import editor.EditorProject;
import editor.EditorSession;
import media.BitmapResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/** The video editor: it plays the 3 chosen photos and its filter, transition, level, play, seek and Save controls. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    static void idle(int ms) {
        // Advances the main looper's clock by ms, running every task posted or due within that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Three photos 20, 30 and 40 px wide are chosen; the editor opens on them. */
    static ActivityController<ActivityVideoEditor> open(String music) throws Exception {
        // Every media source reports a 60000 ms duration with no preparation delay, so even an
        // empty file plays.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        PreviewTest.videoFolder();
        // These statics outlive a single test, so they are reset first: no earlier images, level
        // 2, transition 0 and no saved music file.
        AppConstants.selectedImages.clear();
        AppConstants.selectedLevel = 2;
        AppConstants.transferId = 0;
        AppConstants.musicFile.delete();
        SessionHolder.musicPath = music;
        for (int i = 0; i < 3; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Photo i is (20 + 10i) × 20 px, giving widths 20, 30 and 40, which the first test
                // checks on the loaded segments.
                Bitmap.createBitmap(20 + 10 * i, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ItemGroup photo = new ItemGroup();
            photo.path = file.getPath();
            AppConstants.selectedImages.add(photo);
        }
        // setup takes the activity through create, start and resume; the following 100 ms lets
        // posted loading work finish.
        ActivityController<ActivityVideoEditor> editor = Robolectric.buildActivity(ActivityVideoEditor.class).setup();
        idle(100);
        return editor;
    }

    static View row(ActivityVideoEditor editor, int list, int i) {
        RecyclerView view = editor.findViewById(list);
        // A RecyclerView creates no children until it is measured and laid out, so without this
        // getChildAt would return null; 2000 px wide leaves room for every row to be bound.
        view.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 2000, 200);
        return view.getChildAt(i);
    }

    static int icon(ActivityVideoEditor editor) {
        // Reads the resource id the play/pause drawable was created from, which tells the pause
        // icon apart from the resume icon.
        return shadowOf(((ImageView) editor.findViewById(R.id.playPause)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void editorPlaysThePhotosAndItsControlsWork() throws Exception {
        ActivityVideoEditor editor = open(null).get();
        EditorSession session = SessionHolder.editorSession;
        EditorProject first = SessionHolder.project;
        List<BitmapResource> segments = (List<BitmapResource>) first.tasks;
        assertEquals(3, segments.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(20 + 10 * i, segments.get(i).bitmap.getWidth());
        }
        // The movie lasts (level + 1) s per photo: level 2 gives 3 × 3000 = 9000 ms, level 4 below
        // gives 15000, level 0 gives 3000.
        assertEquals(9000, first.getDuration());
        // State 3 goes with the pause icon and state 4 with the resume icon in the play/pause
        // checks below.
        assertEquals(3, session.state);

        SeekBar level = editor.findViewById(R.id.levelSeekBar);
        level.setProgress(4);
        // setProgress alone does not report a stop, so the listener's stop callback is called by
        // hand to apply the level.
        shadowOf(level).getOnSeekBarChangeListener().onStopTrackingTouch(level);
        assertEquals(15000, SessionHolder.project.getDuration());
        assertEquals(editor.getColor(R.color.selectede), editor.levelText4.getCurrentTextColor());
        assertEquals(editor.getColor(R.color.un), editor.levelText2.getCurrentTextColor());

        idle(2000);
        // After 2 s of playback the shared progress bar has advanced at least to 10.
        assertTrue(ActivityVideoEditor.progressBar.getProgress() >= 10);
        row(editor, R.id.transferView, 1).performClick();
        assertEquals(1, SessionHolder.project.transition);
        // A new transition builds a new project on the same base, keeps playing (state 3) and
        // restarts from position 0.
        assertSame(first.base, SessionHolder.project.base);
        assertNotSame(first, SessionHolder.project);
        assertEquals(3, session.state);
        assertEquals(0, session.position);

        row(editor, R.id.filterView, 2).performClick();
        assertEquals(View.VISIBLE, row(editor, R.id.filterView, 2).findViewById(R.id.new_tool_tick).getVisibility());
        assertEquals(View.GONE, row(editor, R.id.filterView, 0).findViewById(R.id.new_tool_tick).getVisibility());
        // Filter row 2 gets the tick, row 0 loses it, and project.filter becomes 2.
        assertEquals(2, SessionHolder.project.filter);
        level.setProgress(0);
        shadowOf(level).getOnSeekBarChangeListener().onStopTrackingTouch(level);
        assertEquals(3000, SessionHolder.project.getDuration());
        // Rebuilding the project for a new level keeps both the chosen filter and the chosen
        // transition.
        assertEquals(2, SessionHolder.project.filter);
        assertEquals(1, SessionHolder.project.transition);

        editor.findViewById(R.id.playPause).performClick();
        assertEquals(4, MusicPlayer.player.state);
        assertEquals(4, session.state);
        assertEquals(R.drawable.icon_resume, icon(editor));
        editor.findViewById(R.id.playPause).performClick();
        assertEquals(3, session.state);
        assertEquals(R.drawable.icon_pause, icon(editor));

        SeekBar music = editor.findViewById(R.id.musicSeekBar);
        SeekBar.OnSeekBarChangeListener seek = shadowOf(music).getOnSeekBarChangeListener();
        seek.onStartTrackingTouch(music);
        // Starting a drag pauses playback (state 4); stopping it seeks to the bar's 2000 ms,
        // resumes, and shows "00:02".
        assertEquals(4, session.state);
        music.setProgress(2000);
        seek.onStopTrackingTouch(music);
        assertEquals(2000, session.position);
        assertEquals(3, session.state);
        assertEquals("00:02", String.valueOf(editor.currentTimeText.getText()));

        editor.findViewById(R.id.btnSave).performClick();
        // Save launches the progress screen.
        assertEquals(ActivityVideoProgress.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedClipIsTheOnePlayerAndFollowsTheMovie() throws Exception {
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.m4a");
        // An empty file is enough as music because the media info provider above gives it 60 s.
        new FileOutputStream(clip).close();
        ActivityVideoEditor editor = open(clip.getPath()).get();
        EditorSession session = SessionHolder.editorSession;
        MediaPlayer song = session.strategy;
        assertTrue(song.isPlaying());

        SeekBar music = editor.findViewById(R.id.musicSeekBar);
        SeekBar.OnSeekBarChangeListener seek = shadowOf(music).getOnSeekBarChangeListener();
        seek.onStartTrackingTouch(music);
        // Starting a drag pauses the song; after the stop, idle(0) runs the posted restart, which
        // resumes at 5000 ms.
        assertFalse(song.isPlaying());
        music.setProgress(5000);
        seek.onStopTrackingTouch(music);
        idle(0);
        assertTrue(song.isPlaying());
        assertEquals(5000, song.getCurrentPosition());

        row(editor, R.id.transferView, 2).performClick();
        // Changing the transition ends the old player and stores a new one in session.strategy,
        // which starts at 0.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(song).getState());
        song = session.strategy;
        idle(0);
        assertTrue(song.isPlaying());
        assertEquals(0, song.getCurrentPosition());

        // 9100 ms passes the 9000 ms movie length at level 2, so the movie wraps to its start and
        // the song follows, both under 1000 ms.
        idle(9100);
        assertEquals(3, session.state);
        assertTrue(session.position < 1000);
        assertTrue(song.getCurrentPosition() < 1000);

        editor.findViewById(R.id.btnMusic).performClick();
        assertEquals(MusicListActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }
}

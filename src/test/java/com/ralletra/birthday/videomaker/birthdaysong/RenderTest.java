/*
 * Renders the video editor's movie through the progress screen and checks the output. render
 * clicks Save, pauses the editor, builds the progress screen from the started intent, joins the
 * thread named "GLMovieRecorder", and returns the preview intent started on the application (null
 * if none). ShadowMediaExtractor tracks registered by song() supply the music bytes the muxer
 * copies, so read() can compare file contents. Other tests cover an unwritable folder, a session
 * that cannot start, and a standalone GLRenderer.
 */
package com.ralletra.birthday.videomaker.birthdaysong;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaFormat;

import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityVideoEditor;
import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityVideoPreview;
import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityVideoProgress;
import app.render.GLRenderer;
import app.render.GLTextureMovieRender;
import app.ui.SessionHolder;
import constants.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/** The render: Save renders the editor's movie into the video folder with its music, then opens the preview. */
@RunWith(RobolectricTestRunner.class)
public class RenderTest {
    /**
     * The last progress screen built by render, kept so a test can check that it finishes.
     */
    static ActivityVideoProgress progress;

    /** Save in the editor; the editor pauses, the render screen runs to its end. Returns the preview intent. */
    static Intent render(ActivityController<ActivityVideoEditor> editor) throws Exception {
        editor.get().findViewById(R.id.btnSave).performClick();
        Intent save = shadowOf(editor.get()).getNextStartedActivity();
        editor.pause();
        progress = Robolectric.buildActivity(ActivityVideoProgress.class, save).setup().get();
        // Each thread named "GLMovieRecorder" is joined for up to 60 s, so the render has ended
        // before the result is read.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("GLMovieRecorder")) {
                thread.join(60000);
            }
        }
        EditorTest.idle(100);
        // The preview is started on the application, so it is read from the application's shadow;
        // null means no preview was opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void saveRendersTheVideoAndOpensThePreview() throws Exception {
        Intent preview = render(EditorTest.open(null));
        // The progress label must reach 100% and the file sit in the video folder, registered with
        // the media scanner.
        assertEquals("Creating video 100%", ActivityVideoProgress.progressText.getText().toString());
        assertEquals(ActivityVideoPreview.class.getName(), preview.getComponent().getClassName());
        File video = new File(preview.getStringExtra("Video_Path"));
        assertTrue(video.exists());
        assertEquals(AppConstants.videoDirectory, video.getParentFile());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(video.getPath()));
        // Under Robolectric the muxer writes raw samples and the encoder gets no frames: no music, no bytes.
        assertEquals(0, video.length());
    }

    @Test
    public void theChosenClipElseTheSavedSongIsCopiedIntoTheVideo() throws Exception {
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.m4a");
        // An empty file is enough; the audio data comes from the extractor track song() registers
        // for this path.
        new FileOutputStream(clip).close();
        song(clip, "CLIP");
        assertEquals("CLIP", read(render(EditorTest.open(clip.getPath()))));

        // With no clip chosen, the saved music file is used instead.
        ActivityController<ActivityVideoEditor> editor = EditorTest.open(null);
        AppConstants.musicFile.createNewFile();
        song(AppConstants.musicFile, "SAVED");
        assertEquals("SAVED", read(render(editor)));
    }

    @Test
    public void aVideoThatCannotBeWrittenOpensNoPreview() throws Exception {
        ActivityController<ActivityVideoEditor> editor = EditorTest.open(null);
        // The video folder becomes a plain file, so no video can be written inside it.
        AppConstants.videoDirectory = new File(RuntimeEnvironment.getApplication().getCacheDir(), "full");
        AppConstants.videoDirectory.createNewFile();
        assertNull(render(editor));
        assertEquals("Video could not be created", ShadowToast.getTextOfLatestToast());
        assertTrue(progress.isFinishing());
    }

    @Test
    public void aRenderThatCannotStartClosesItsScreen() {
        // A null session and editor make the progress screen fail at setup: it toasts and
        // finishes.
        SessionHolder.session = null;
        SessionHolder.context = RuntimeEnvironment.getApplication();
        SessionHolder.editor = null;
        ActivityVideoProgress screen = Robolectric.buildActivity(ActivityVideoProgress.class).setup().get();
        assertEquals("Video could not be created", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRendererOnItsOwnSurfaceDrawsAndReleasesWithNoProject() {
        // A renderer built alone, with no surface objects and no project, must still draw a frame,
        // request the next one and release.
        GLRenderer renderer = new GLRenderer(new GLTextureMovieRender());
        renderer.onSurfaceCreated(null, null);
        renderer.renderFrame(40);
        assertTrue(renderer.frameRequested);
        renderer.releaseResources();
    }

    /**
     * Registers an AAC track, 44100 Hz stereo, whose sample data is the string's bytes.
     */
    static void song(File file, String samples) {
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getPath()),
                MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 2), samples.getBytes());
    }

    /**
     * Reads the whole rendered file back as a string to compare with those bytes.
     */
    static String read(Intent preview) throws Exception {
        return new String(Files.readAllBytes(new File(preview.getStringExtra("Video_Path")).toPath()));
    }
}

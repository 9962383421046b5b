/*
 * Runs the video preview screen on a 3-byte file placed in a fresh video folder. videoFolder
 * clears FileProvider's static root cache and points the public Movies folder under this test's
 * storage root, so the provider resolves to the current test's files. The tests check playback and
 * the thumbnail toggle, the shared provider Uri and its bytes, package-targeted sharing, the back
 * paths to the menu with CLEAR_TOP, and the logged review failure.
 */
package com.ralletra.birthday.videomaker.birthdaysong;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import androidx.core.content.FileProvider;
import com.ralletra.birthday.videomaker.birthdaysong.AppUI.*;
import constants.AppConstants;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import review.ReviewErrorException;

/** Preview and share: the preview plays the video, shares it through the provider, goes back to the menu. */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
    /**
     * The preview built in open() before each test.
     */
    private ActivityVideoPreview p;

    // The host makes new folders per test (public ones off the storage root) but keeps statics.
    static File videoFolder() throws Exception {
        // FileProvider keeps its parsed path roots in the static map "sCache"; clearing it by
        // reflection makes the provider rebuild them for this test's folders rather than reuse an
        // earlier test's.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Public directories are made to resolve under the external storage root, so Movies lies
        // in this test's storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        AppConstants.videoDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Birthday VideoMaker");
        AppConstants.videoDirectory.mkdirs();
        // Keeps the music file's name but moves it into the new folder; an earlier musicFile value
        // is required.
        AppConstants.musicFile = new File(AppConstants.videoDirectory, AppConstants.musicFile.getName());
        return AppConstants.videoDirectory;
    }

    @Before
    public void open() throws Exception {
        File video = new File(videoFolder(), "party.mp4");
        // Three bytes, so a full read through the provider must return exactly 3.
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        p = Robolectric.buildActivity(ActivityVideoPreview.class,
                new Intent().putExtra("Video_Path", video.getPath())).setup().get();
    }

    @Test
    public void thumbnailTapPlaysAndCompletionShowsItAgain() {
        // The buffering dialog is up right after setup; tapping the thumbnail hides it, starts
        // playback and hides the thumbnail.
        Dialog buffering = ShadowDialog.getLatestDialog();
        assertTrue(buffering.isShowing());
        assertEquals(View.VISIBLE, p.thumbnailView.getVisibility());
        p.thumbnailView.performClick();
        assertFalse(buffering.isShowing());
        assertTrue(p.videoView.isPlaying());
        assertEquals(View.GONE, p.thumbnailView.getVisibility());
        // Completion is fired through the shadow's listener; the view must stop playing and show
        // the thumbnail again.
        shadowOf(p.videoView).getOnCompletionListener().onCompletion(new MediaPlayer());
        assertFalse(p.videoView.isPlaying());
        assertEquals(View.VISIBLE, p.thumbnailView.getVisibility());
    }

    @Test
    public void shareSendsAProviderUriOfTheVideoToAnInstalledApp() throws Exception {
        p.findViewById(R.id.cl_share).performClick();
        Intent chooser = shadowOf(p).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a SEND intent whose stream Uri uses the app's provider authority.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(p.getString(R.string.provider_authority), uri.getAuthority());
        // Reading through the resolver proves the provider maps that Uri to the 3-byte video.
        try (InputStream in = p.getContentResolver().openInputStream(uri)) {
            assertEquals(3, in.readAllBytes().length);
        }

        // With the target package not installed, the button starts nothing and shows a toast.
        p.findViewById(R.id.ic_whatsapp).performClick();
        assertNull(shadowOf(p).getNextStartedActivity());
        assertEquals("Please Install Whatsapp", ShadowToast.getTextOfLatestToast());
        PackageInfo fb = new PackageInfo();
        fb.packageName = "com.facebook.katana";
        // Once its package is installed, this button sends the same Uri addressed to that package.
        shadowOf(p.getPackageManager()).installPackage(fb);
        p.findViewById(R.id.cl_facebook).performClick();
        send = shadowOf(p).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(fb.packageName, send.getPackage());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void backAndHeaderBackReturnToTheMenu() {
        p.onBackPressed();
        p.findViewById(R.id.iv_header_back).performClick();
        // The back key and the header arrow each started one menu intent; the loop takes the two
        // in order and requires CLEAR_TOP on both.
        for (int i = 0; i < 2; i++) {
            Intent menu = shadowOf(p).getNextStartedActivity();
            assertEquals(ActivityMenu.class.getName(), menu.getComponent().getClassName());
            assertTrue((menu.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        }
    }

    @Test
    public void reviewRequestFailsWithStatusMinusOne() {
        // Idling lets the review request's callback run; its failure is logged under
        // "ReviewComplete" with status -1.
        shadowOf(Looper.getMainLooper()).idle();
        Throwable failure = ShadowLog.getLogsForTag("ReviewComplete").get(0).throwable;
        assertEquals(-1, ((ReviewErrorException) failure).getStatusCode());
    }
}

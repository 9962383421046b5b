/*
 * Robolectric tests of the main menu and the screens it opens: privacy policy, my videos, share,
 * the media-permission gate in front of the image picker, and the two-press back exit. next
 * consumes the next started intent and checks its target, so each check sees only the launch just
 * triggered. The my-videos test fills the shared video folder and reloads the screen by pausing
 * and resuming it.
 */
package com.ralletra.birthday.videomaker.birthdaysong;

import static android.Manifest.permission.READ_MEDIA_AUDIO;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ralletra.birthday.videomaker.birthdaysong.AppUI.*;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

/** The menu's buttons and two-press exit, my videos, and the privacy policy. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private static Intent next(Activity a, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls see
        // consecutive launches.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void menuButtonsOpenTheirScreensAndPrivacyBackCloses() {
        ActivityMenu m = Robolectric.setupActivity(ActivityMenu.class);
        m.findViewById(R.id.bt_right_menu).performClick();
        Activity p = Robolectric.buildActivity(ActivityPrivacyPolicy.class, next(m, ActivityPrivacyPolicy.class)).setup().get();
        p.findViewById(R.id.back).performClick();
        assertTrue(p.isFinishing());

        m.findViewById(R.id.bt_my_video).performClick();
        next(m, ActivityMyVideo.class);
        // Share opens a chooser wrapping an ACTION_SEND whose text ends with "?id=" followed by
        // the package name.
        m.findViewById(R.id.shareBtn).performClick();
        Intent chooser = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + m.getPackageName()));
    }

    @Test
    public void newVideoAsksForMediaPermissionsAndOpensThePickerOnlyWhenAllAreGranted() {
        ActivityMenu m = Robolectric.setupActivity(ActivityMenu.class);
        m.findViewById(R.id.bt_new_video).performClick();
        ShadowActivity.PermissionsRequest req = shadowOf(m).getLastRequestedPermission();
        assertEquals(100, req.requestCode);
        assertArrayEquals(new String[]{READ_MEDIA_IMAGES, READ_MEDIA_AUDIO}, req.requestedPermissions);
        // Robolectric records the permission request as a started activity with this action;
        // taking it here keeps the later null checks meaningful.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(m).getNextStartedActivity().getAction());

        // 0 is PERMISSION_GRANTED and −1 PERMISSION_DENIED, so one refusal shows the
        // enable-permission toast and opens nothing.
        m.onRequestPermissionsResult(100, req.requestedPermissions, new int[]{0, -1});
        assertNull(shadowOf(m).getNextStartedActivity());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(m.getString(R.string.enable_permission), ShadowToast.getTextOfLatestToast());

        // With both granted the picker opens once and nothing else is started.
        m.onRequestPermissionsResult(100, req.requestedPermissions, new int[]{0, 0});
        next(m, ActivityImageSelection.class);
        assertNull(shadowOf(m).getNextStartedActivity());

        // When both permissions are already held, the button goes straight to the picker.
        shadowOf(m.getApplication()).grantPermissions(READ_MEDIA_IMAGES, READ_MEDIA_AUDIO);
        m.findViewById(R.id.bt_new_video).performClick();
        next(m, ActivityImageSelection.class);
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        ActivityMenu m = Robolectric.setupActivity(ActivityMenu.class);
        m.onBackPressed();
        assertEquals("Please BACK again to exit", ShadowToast.getTextOfLatestToast());
        // 2001 ms passes the two-second window, so the next back only starts a new window and does
        // not finish; a back 1500 ms after that falls inside the window and does finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
        m.onBackPressed();
        assertFalse(m.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        m.onBackPressed();
        assertTrue(m.isFinishing());
    }

    @Test
    public void myVideosListsTheMp4FilesAndATapOpensThePreview() throws Exception {
        File dir = PreviewTest.videoFolder();
        // A non-mp4 file must not be listed; with no mp4 yet the empty view shows.
        new File(dir, "notes.txt").createNewFile();
        ActivityController<ActivityMyVideo> c = Robolectric.buildActivity(ActivityMyVideo.class).setup();
        ActivityMyVideo a = c.get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.emptyView).getVisibility());

        new File(dir, "a.mp4").createNewFile();
        new File(dir, "b.mp4").createNewFile();
        // Pausing and resuming the screen rescans the folder, which now holds a.mp4 and b.mp4.
        c.pause().resume();
        RecyclerView list = a.findViewById(R.id.videoList);
        // Measure specs of 0 are UNSPECIFIED; the layout at 480 × 800 then creates the rows, two
        // for the two mp4 files.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(View.GONE, a.findViewById(R.id.emptyView).getVisibility());
        assertEquals(2, list.getChildCount());
        TextView row = (TextView) list.getChildAt(1);
        row.performClick();
        String path = next(a, ActivityVideoPreview.class).getStringExtra("Video_Path");
        // The preview receives the absolute path of the file named by the tapped row's text.
        assertEquals(new File(dir, row.getText().toString()).getAbsolutePath(), path);

        a.findViewById(R.id.imgBack).performClick();
        assertTrue(a.isFinishing());
    }
}

/*
 * Drives the photo picker and the chosen-photo grid under Robolectric, against a MediaStore seeded
 * with small PNG files. setUp resets the static selection state in AppConstants and inserts four
 * images, each row backed by a real file at the path the resolver reports, so both the list and
 * the image loading find readable data. The tests tap RecyclerView rows after idling the main
 * looper, then read the counter text and the paths stored in AppConstants.selectedPhotos. They
 * cover the picker-to-grid handoff, the editor round trip through AppConstants.resultUri, the
 * minimum and cap rules, and the reset and back dialogs.
 */
package com.ralletra.birthday.videomaker.birthdaysong;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.data.ItemGroup;

import com.ralletra.birthday.videomaker.birthdaysong.AppUI.*;

import constants.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Photo picking: pick photos from the device's MediaStore, then the grid of the chosen photos. */
@RunWith(RobolectricTestRunner.class)
public class PhotosTest {
    /**
     * The application's resolver; every insert and path lookup in these tests goes through it.
     */
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    /**
     * Content URIs in insertion order; index i matches the row named "p<i>.png", because the name
     * is built from the list size before the add.
     */
    private final List<Uri> uris = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // These statics carry over between tests, so each test starts with an empty selection, no
        // editor result and a cap of 5 photos.
        AppConstants.selectedPhotos.clear();
        AppConstants.resultUri = null;
        AppConstants.maxPhotos = 5;
        // Four rows, so the picker's grid starts with 4 items.
        for (int i = 0; i < 4; i++) insertImage();
    }

    /**
     * Inserts a MediaStore row, then writes an 8x8 PNG to the file path the row reports, so
     * anything that decodes from that path gets a real image.
     */
    private void insertImage() throws Exception {
        ContentValues v = new ContentValues();
        v.put(MediaStore.Images.Media.DISPLAY_NAME, "p" + uris.size() + ".png");
        v.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        File file = new File(path(uri));
        // The storage folder for the reported path may not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        uris.add(uri);
    }

    /**
     * Returns the "_data" file path of a row; the tests compare it with ItemGroup.path, where the
     * app stores selected photos.
     */
    private String path(Uri uri) {
        try (Cursor c = resolver.query(uri, new String[]{"_data"}, null, null, null)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    /**
     * Advances the main looper clock by 100 ms and runs what is due, so posted adapter updates and
     * short delays complete.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Clicks the rows at the given adapter positions in order, idling before each one so the list
     * has laid out rows after the previous click; each position must have a laid-out row, or
     * findViewHolderForAdapterPosition gives null.
     */
    private static void tap(android.app.Activity a, int listId, int... positions) {
        for (int p : positions) {
            idle();
            ((RecyclerView) a.findViewById(listId)).findViewHolderForAdapterPosition(p).itemView.performClick();
        }
        idle();
    }

    private static String count(ActivityImageSelection a) {
        return ((TextView) a.findViewById(R.id.selectedCount)).getText().toString();
    }

    private static String title(int i) {
        return ((ItemGroup) AppConstants.selectedPhotos.get(i)).path;
    }

    /**
     * setup() runs create, start and resume; the idle then lets the picker's posted loading finish
     * before rows are read.
     */
    private ActivityImageSelection openPicker() {
        ActivityImageSelection a = Robolectric.buildActivity(ActivityImageSelection.class).setup().get();
        idle();
        return a;
    }

    @Test
    public void pickingThreeOfFourAndDoneOpensTheGridWithThem() throws Exception {
        ActivityImageSelection a = openPicker();
        RecyclerView images = a.findViewById(R.id.imageGrid);
        assertEquals(4, images.getAdapter().getItemCount());
        List<Object> chosen = new ArrayList<>();
        // The tags are captured in tap order 3, 0, 2 and later compared with the selected paths,
        // which requires each row's tag to be its file path and the selection to keep tap order.
        for (int p : new int[]{3, 0, 2}) chosen.add(images.findViewHolderForAdapterPosition(p).itemView.getTag());
        tap(a, R.id.imageGrid, 3, 0, 2);
        assertEquals("3", count(a));
        a.findViewById(R.id.btnDone).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityShowSelectedPhotos.class.getName(), next.getComponent().getClassName());

        // The grid is built from the exact intent the picker started, as the platform would.
        ActivityShowSelectedPhotos grid = Robolectric.buildActivity(ActivityShowSelectedPhotos.class, next).setup().get();
        RecyclerView photos = grid.findViewById(R.id.listPhotos);
        assertEquals(3, photos.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) assertEquals(chosen.get(i), title(i));
        idle();
        ImageView first = (ImageView) photos.findViewHolderForAdapterPosition(0).itemView;
        // Thumbnails load asynchronously, so this polls up to 100 times with 20 ms sleeps (about 2
        // s), idling each time to deliver the result.
        for (int i = 0; i < 100 && first.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull(first.getDrawable());
    }

    @Test
    public void gridDoneOpensTheEditorAndAnEditReplacesOnlyTheTappedPhoto() {
        // Seeds the selection directly with the first three file paths, bypassing the picker.
        for (int i = 0; i < 3; i++) {
            ItemGroup item = new ItemGroup();
            item.path = path(uris.get(i));
            AppConstants.selectedPhotos.add(item);
        }
        ActivityController<ActivityShowSelectedPhotos> c = Robolectric.buildActivity(ActivityShowSelectedPhotos.class).setup();
        ActivityShowSelectedPhotos grid = c.get();
        tap(grid, R.id.listPhotos, 1);
        assertEquals(1, ActivityShowSelectedPhotos.selectedIndex);
        Intent edit = shadowOf(grid).getNextStartedActivity();
        assertEquals(ActivityPicEditor.class.getName(), edit.getComponent().getClassName());
        assertEquals(path(uris.get(1)), edit.getStringExtra("imagePath"));

        AppConstants.resultUri = uris.get(3); // what the photo editor's save leaves
        // Going through stop and back to resume is when the grid reads resultUri; entry 1 must
        // then hold the file path of uri 3, not the Uri itself.
        c.pause().stop().restart().start().resume();
        assertEquals(path(uris.get(3)), title(1));
        // The next photo opened and closed unsaved keeps its image.
        tap(grid, R.id.listPhotos, 2);
        assertEquals(path(uris.get(2)), shadowOf(grid).getNextStartedActivity().getStringExtra("imagePath"));
        // A second round trip with no new save: entry 2 must keep its path and entry 1 its edited
        // path, so the earlier result is not applied again.
        c.pause().stop().restart().start().resume();
        idle();
        assertEquals(path(uris.get(2)), title(2));
        assertEquals(path(uris.get(3)), title(1));

        grid.findViewById(R.id.txtDone).performClick();
        Intent next = shadowOf(grid).getNextStartedActivity();
        assertEquals(ActivityVideoEditor.class.getName(), next.getComponent().getClassName());
        grid.findViewById(R.id.ivBack).performClick();
        assertTrue(grid.isFinishing());
    }

    @Test
    public void doneNeedsThreePhotosAndTheCapHolds() throws Exception {
        ActivityImageSelection a = openPicker();
        // Two picks are one short of the minimum: Done shows a toast, starts nothing and keeps the
        // picker open.
        tap(a, R.id.imageGrid, 0, 1);
        a.findViewById(R.id.btnDone).performClick();
        assertEquals("select atleast 3 image to create video", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());

        // Two more rows make six; the new picker still sees the two earlier picks in the static
        // selection, so 2 + 4 taps is capped at 5.
        insertImage();
        insertImage();
        a = openPicker();
        tap(a, R.id.imageGrid, 2, 3, 4, 5);
        assertEquals("5", count(a));
        assertEquals(5, AppConstants.selectedPhotos.size());
        // Tapping a row in the chosen-photos strip removes it: 5 becomes 4 in both the counter and
        // the static list.
        tap(a, R.id.selectedList, 0);
        assertEquals("4", count(a));
        assertEquals(4, AppConstants.selectedPhotos.size());
    }

    @Test
    public void resetAndBackClearTheChoice() {
        ActivityImageSelection a = openPicker();
        tap(a, R.id.imageGrid, 0, 1);
        // Reset opens a confirm dialog; cancel keeps both picks, and the reset button clears them.
        a.findViewById(R.id.btnReset).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btnCancel).performClick();
        assertFalse(d.isShowing());
        assertEquals("2", count(a));
        a.findViewById(R.id.btnReset).performClick();
        d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.reset).performClick();
        assertFalse(d.isShowing());
        assertEquals("0", count(a));
        assertTrue(AppConstants.selectedPhotos.isEmpty());

        // With one pick, back asks first; the positive button clears the choice and starts the
        // menu.
        tap(a, R.id.imageGrid, 3);
        a.findViewById(R.id.btnBack).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(a.isFinishing());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(ask.isShowing());
        assertEquals("0", count(a));
        assertTrue(AppConstants.selectedPhotos.isEmpty());
        assertEquals(ActivityMenu.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // With nothing chosen, back leaves at once.
        a.findViewById(R.id.btnBack).performClick();
        assertTrue(a.isFinishing());
    }
}

/*
 * Runs the photo editor opened from a one-photo grid, saves, and checks that the saved file, and
 * the Uri left in AppConstants.resultUri, replace the grid entry. edit() taps the grid row, builds
 * the editor from the started intent, reports OpenGL ES 2.0 before creation so GPUImage can run,
 * and waits for the photo to load before returning. The test then polls until the save sets
 * resultUri and resumes the grid to apply it.
 */
package com.ralletra.birthday.videomaker.birthdaysong;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.data.ItemGroup;

import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityPicEditor;
import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityShowSelectedPhotos;

import constants.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The photo editor: a photo tapped in the grid opens the editor; Save writes it and the grid shows the saved image. */
@RunWith(RobolectricTestRunner.class)
public class PicEditorTest {
    private ActivityPicEditor edit(ActivityShowSelectedPhotos grid, int position) throws Exception {
        // Idling first lets the grid lay out its rows so the view holder lookup finds one.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) grid.findViewById(R.id.listPhotos)).findViewHolderForAdapterPosition(position).itemView.performClick();
        // The activity is built but not yet created, so the device GL version can be set before
        // onCreate reads it.
        ActivityController<ActivityPicEditor> built = Robolectric.buildActivity(ActivityPicEditor.class, shadowOf(grid).getNextStartedActivity());
        ConfigurationInfo gles2 = new ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000; // GPUImage needs OpenGL ES 2.0
        shadowOf((ActivityManager) built.get().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        ActivityPicEditor editor = built.setup().get();
        CountDownLatch loaded = new CountDownLatch(1); // GPUImage loads the photo on the serial executor
        // SERIAL_EXECUTOR runs tasks one at a time in submission order, so this countdown runs
        // only after the queued photo load; the wait gives up after 10 seconds.
        AsyncTask.SERIAL_EXECUTOR.execute(loaded::countDown);
        assertTrue(loaded.await(10, TimeUnit.SECONDS));
        // Delivers the load's results posted back to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    @Test
    public void savedPhotoReplacesTheOneInTheGrid() throws Exception {
        // A 40x30 PNG in the cache dir stands in for a user photo.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The selection is static and carries over, so it is reset to this one photo.
        AppConstants.selectedPhotos.clear();
        ItemGroup item = new ItemGroup();
        item.path = photo.getPath();
        AppConstants.selectedPhotos.add(item);
        ActivityController<ActivityShowSelectedPhotos> grid = Robolectric.buildActivity(ActivityShowSelectedPhotos.class).setup();
        ActivityPicEditor editor = edit(grid.get(), 0);
        assertEquals(photo.getPath(), editor.getIntent().getStringExtra("imagePath"));
        editor.findViewById(R.id.btnSave).performClick();
        // Saving finishes off the main thread; this polls up to 250 times at 20 ms (about 5 s),
        // idling each time, until resultUri is set.
        for (int i = 0; i < 250 && AppConstants.resultUri == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(editor.isFinishing());
        // The written image sits under "Birthday VideoMaker" on external storage, named by the
        // editor's imageName.
        File saved = new File(Environment.getExternalStorageDirectory(), "Birthday VideoMaker/" + editor.imageName);
        assertTrue(saved.length() > 0);

        Uri result = AppConstants.resultUri;
        // A pause and resume is enough for the grid to read resultUri.
        grid.pause().resume();
        String edited = ((ItemGroup) AppConstants.selectedPhotos.get(0)).path;
        // The Uri's "_data" path must equal the grid's new entry, and that file must hold bytes.
        try (Cursor c = editor.getContentResolver().query(result, new String[]{"_data"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(c.getString(0), edited);
            assertTrue(new File(edited).length() > 0);
        }
    }
}

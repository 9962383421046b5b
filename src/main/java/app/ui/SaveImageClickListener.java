/*
 * Saves the edited picture from ActivityPicEditor. Action 0 names the image after the current time
 * in milliseconds and looks that name up in MediaStore for an existing Uri. It renders the
 * GPUImageView into a bitmap and starts a SaveImageTask on the thread pool. It also writes the
 * bitmap as PNG into a folder in external storage and asks the media scanner to index that file.
 * Any other action finishes the editor.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityPicEditor;

import app.delegate2.TaggedDelegate;

import imaging.SaveImageTask;

import java.io.File;
import java.io.FileOutputStream;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public final class SaveImageClickListener implements View.OnClickListener {
    public final ActivityPicEditor editor;
    public final int actionType;

    public SaveImageClickListener(ActivityPicEditor editor, int action) {
        this.actionType = action;
        this.editor = editor;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0:

                // A millisecond timestamp gives each click a new name, unless two clicks land in
                // the same millisecond.
                String imageName = System.currentTimeMillis() + ".jpg";
                ActivityPicEditor activityPicEditor = this.editor;
                activityPicEditor.imageName = imageName;
                Context context = activityPicEditor.getBaseContext();

                Uri uri = null;
                ContentResolver resolver = context.getContentResolver();
                Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                String[] projection = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME};
                // Matches rows whose display name equals imageName; the ? placeholder keeps the
                // name out of the SQL text.
                String selection = MediaStore.Images.Media.DISPLAY_NAME + " = ?";
                String[] selectionArgs = new String[]{activityPicEditor.imageName};

                Cursor cursor = null;
                try {
                    cursor = resolver.query(collection, projection, selection, selectionArgs, null);
                    // Only the first matching row is used; when nothing matches, uri stays null.
                    if (cursor != null && cursor.moveToFirst()) {
                        long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                        uri = ContentUris.withAppendedId(collection, id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) cursor.close();
                }

                // The bitmap takes the view's current size; a view not yet laid out has zero width
                // or height, and createBitmap then throws IllegalArgumentException.
                Bitmap createdBitmap = Bitmap.createBitmap(activityPicEditor.gpuImageView.getWidth(), activityPicEditor.gpuImageView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(createdBitmap);
                // Draws what the view currently displays onto the bitmap, which is kept on the
                // editor as savedBitmap for the file write below.
                activityPicEditor.gpuImageView.draw(canvas);
                activityPicEditor.savedBitmap = createdBitmap;

                // String.valueOf turns a null uri into the text null instead of throwing.
                String imageUrl = String.valueOf(uri);
                GPUImageView gpuImageView = activityPicEditor.gpuImageView;
                String fileName = activityPicEditor.imageName;

                // Runs on the shared thread pool; the file write below continues on the calling
                // thread without waiting for it.
                new SaveImageTask(gpuImageView, imageUrl, fileName, new TaggedDelegate(this, 10)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);

                // mkdirs also creates missing parent folders. Its result is not checked, so a
                // failed create shows up as an exception when the stream opens.
                File file = new File(Environment.getExternalStorageDirectory(), "Birthday VideoMaker");
                if (!file.exists()) {
                    file.mkdirs();
                }
                String[] strArr = new String[1];
                File imageFile = new File(file, activityPicEditor.imageName);
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(imageFile);
                    // PNG is lossless, so the quality value 100 has no effect on the output.
                    activityPicEditor.savedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    Context applicationContext = activityPicEditor.getApplicationContext();
                    strArr[0] = imageFile.toString();
                    // Scans the path with a null MIME type, so the scanner infers the type itself;
                    // MediaScanCompletedListener is called when the scan is done.
                    MediaScannerConnection.scanFile(applicationContext, strArr, null, new MediaScanCompletedListener());
                } catch (Exception e2) {
                    Log.e("Error", e2.toString());
                } finally {
                    // A failed write still closes the stream; a second close does nothing.
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (Exception e3) {
                            Log.e("Error", e3.toString());
                        }
                    }
                }
                break;
            default:
                // Any action other than 0 just closes the editor without saving.
                this.editor.finish();
                break;

        }
    }
}

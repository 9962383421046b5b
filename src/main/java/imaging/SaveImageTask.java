/*
 * Writes a bitmap as a JPEG through the ContentResolver on a background thread and hands the
 * resulting uri to a delegate on the main thread. The bitmap is taken from the delegate's
 * SaveImageClickListener editor when the task is built, not when it runs. With no usable imageUrl
 * a new MediaStore image row is inserted and written; otherwise the given uri is overwritten. Any
 * failure yields null, and the delegate is then never called.
 */
package imaging;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import app.delegate2.TaggedDelegate;
import app.ui.SaveImageClickListener;

import java.io.OutputStream;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * Saves the photo editor's capture (ActivityPicEditor.savedBitmap, made by SaveImageClickListener) as a
 * JPEG in the device's pictures: over the image at imageUrl when it names one, otherwise as a new
 * image called fileName. The delegate gets the image's uri.
 */
public class SaveImageTask extends AsyncTask<Void, Void, Object> {
    private final ContentResolver resolver;
    private final Bitmap bitmap;
    private final String imageUrl;
    private final String fileName;
    private final TaggedDelegate delegate;

    public SaveImageTask(GPUImageView view, String imageUrl, String fileName, TaggedDelegate delegate) {
        this.resolver = view.getContext().getContentResolver();
        // delegate.target must be a SaveImageClickListener, or the cast throws here in the
        // constructor; the bitmap is whatever savedBitmap holds at this moment.
        this.bitmap = ((SaveImageClickListener) delegate.target).editor.savedBitmap;
        this.imageUrl = imageUrl;
        this.fileName = fileName;
        this.delegate = delegate;
    }

    @Override
    public Object doInBackground(Void[] params) {
        try {
            Uri uri;
            // Both a null reference and the literal text "null" count as no target, so either one
            // creates a new image named fileName.
            if (imageUrl == null || "null".equals(imageUrl)) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                uri = Uri.parse(imageUrl);
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                // Quality 95 on the 0–100 JPEG scale; the try-with-resources closes the stream
                // even if compress throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
            return uri;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Object uri) {
        // onPostExecute runs on the main thread, so the delegate receives the uri there and only
        // on success.
        if (uri != null) {
            delegate.onUriReceived((Uri) uri);
        }
    }
}

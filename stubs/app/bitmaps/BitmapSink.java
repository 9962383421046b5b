// Stand-in for the image loader's bitmap pool interface.
package app.bitmaps;

import android.graphics.Bitmap;

public interface BitmapSink {
    Bitmap getBitmap(int width, int height, Bitmap.Config config);

    Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config);

    void release(Bitmap bitmap);

    void clearAll();

    void trim(int level);
}

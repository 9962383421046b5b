/*
 * Two hooks: clear, and onBitmap, which receives a bitmap together with its sink.
 */
package app.media;

import android.graphics.Bitmap;

import app.bitmaps.BitmapSink;

public interface BitmapProvider {
    void clear();

    void onBitmap(BitmapSink sink, Bitmap bitmap);
}

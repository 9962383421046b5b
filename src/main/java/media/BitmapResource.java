package media;

import android.graphics.Bitmap;
import android.graphics.RectF;

import gl.TextureInfo;

/**
 * A photo segment: the bitmap, the part of it shown (bounds), a display scale, how long it stays
 * on screen, and its texture in the current GL context (cache), uploaded when first drawn.
 */
public class BitmapResource extends ResourceReleaser {
    public Bitmap bitmap;
    public RectF bounds = new RectF();
    public float scale = 1f;
    public int duration;
    public Object cache;

    public synchronized TextureInfo texture() {
        if (cache == null && bitmap != null && !bitmap.isRecycled()) {
            cache = TextureInfo.of(bitmap);
        }
        return (TextureInfo) cache;
    }

    @Override
    public synchronized void free() {
        if (cache != null) {
            ((TextureInfo) cache).destroy();
            cache = null;
        }
    }
}

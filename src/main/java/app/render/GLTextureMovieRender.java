/*
 * Schedules frames on a GLTextureView's render thread instead of the caller's thread, unless
 * renderDirect is set. Both overrides mark the thread dirty and call notifyAll under a lock shared
 * through the view class. requestRender also sets resizeRequested, so the next frame drawn
 * releases resources.
 */
package app.render;

import app.iterators.EncoderCallbacks;

import android.util.Log;

import com.hw.photomovie.render.GLTextureView;

public final class GLTextureMovieRender extends GLRenderer {
    public GLTextureView textureView;

    @Override
    public final void renderFrame(int frameTime) {
        this.frameTime = frameTime;
        if (this.renderDirect) {
            onDrawFrame(null);
        } else if (this.surfaceCreated) {
            RenderThread renderThread = this.textureView.c;
            EncoderCallbacks encoderCallbacks = GLTextureView.m;
            synchronized (encoderCallbacks) {
                renderThread.dirty = true;
                encoderCallbacks.notifyAll();
            }
        } else {
            // No render thread can draw before the surface exists, so the frame is dropped.
            Log.e("GLTextureMovieRender", "Surface not created!");
        }
    }

    @Override
    public final void requestRender() {
        resizeRequested.set(true);
        // Without a surface only the flag is set; the first frame drawn later acts on it.
        if (this.surfaceCreated) {
            RenderThread renderThread = this.textureView.c;
            EncoderCallbacks lock = GLTextureView.m;
            synchronized (lock) {
                renderThread.dirty = true;
                lock.notifyAll();
            }
        }
    }
}

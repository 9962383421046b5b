// Stand-in for the photo-movie GL texture view: a plain texture view with its render thread and the threads' shared lock; it draws nothing.
package com.hw.photomovie.render;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import app.iterators.EncoderCallbacks;
import app.render.RenderThread;

public class GLTextureView extends TextureView {
    public static final EncoderCallbacks m = new EncoderCallbacks(0);
    public RenderThread c;

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

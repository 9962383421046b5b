/*
 * Holds a GL texture name with its size in pixels: of uploads a Bitmap's pixels into a fresh
 * texture, generate creates and binds the texture with linear filtering and edge clamping, and
 * destroy deletes it and zeroes the id.
 */
package gl;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

/**
 * A GL texture and its size in pixels. Needs a current GL context.
 */
public class TextureInfo {
    public int width;
    public int height;
    public int textureId;

    public static TextureInfo of(Bitmap bitmap) {
        TextureInfo texture = new TextureInfo();
        texture.generate(bitmap.getWidth(), bitmap.getHeight());
        // No texture is named here; the upload goes to whatever generate left bound, so nothing
        // may bind another texture in between.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        return texture;
    }

    // Makes the texture object and leaves it bound.
    void generate(int width, int height) {
        this.width = width;
        this.height = height;
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        textureId = ids[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // LINEAR minification uses no mipmaps, and together with CLAMP_TO_EDGE below this lets
        // GLES 2.0 sample textures whose sides are not powers of two, such as bitmap sizes.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }

    public void destroy() {
        GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
        // Zeroing leaves the object marking no texture; GL ignores name 0 if destroy is called
        // again.
        textureId = 0;
    }
}

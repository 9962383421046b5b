/*
 * Builds an RGBA texture of a given size plus a framebuffer whose colour attachment is that
 * texture, so GL draws aimed at framebufferId land in the texture; destroy deletes the framebuffer
 * before the texture itself.
 */
package gl;

import android.opengl.GLES20;

/**
 * A texture with a framebuffer drawing into it. Its rows run bottom-up, as GL draws them.
 */
public class FrameBufferTexture extends TextureInfo {
    public int framebufferId;

    public void create(int width, int height) {
        generate(width, height);
        // A null data pointer only allocates width × height storage without filling it. This call
        // reaches the new texture because generate leaves it bound.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        int[] ids = new int[2];
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, ids, 1);
        GLES20.glGenFramebuffers(1, ids, 0);
        framebufferId = ids[0];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureId, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, ids[1]);
    }

    @Override
    public void destroy() {
        GLES20.glDeleteFramebuffers(1, new int[]{framebufferId}, 0);
        framebufferId = 0;
        super.destroy();
    }
}

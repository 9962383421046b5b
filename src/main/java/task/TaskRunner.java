package task;

import android.opengl.GLES20;

import editor.EditorProject;
import gl.EffectFilter;
import gl.FrameBufferTexture;

/**
 * The effect pass: draws a frame through the project's colour filter into another target. Filters
 * (MovieFilterView): 0 none, 1 grey, 2 sepia, 3 invert, 4 vivid.
 */
public class TaskRunner {
    // Rows r', g', b' of each filter as (r, g, b, offset), as android.graphics.ColorMatrix gives them.
    private static final float[][] FILTERS = {
            {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0},
            {.213f, .715f, .072f, 0, .213f, .715f, .072f, 0, .213f, .715f, .072f, 0},
            {.213f, .715f, .072f, 0, .192f, .644f, .065f, 0, .149f, .501f, .050f, 0},
            {-1, 0, 0, 1, 0, -1, 0, 1, 0, 0, -1, 1},
            {1.630f, -.572f, -.058f, 0, -.170f, 1.228f, -.058f, 0, -.170f, -.572f, 1.742f, 0}};
    private final EffectFilter pass = new EffectFilter();

    public void stop() {
        pass.reset();
    }

    public void process(EditorProject project, int frameTime, FrameBufferTexture source, FrameBufferTexture target) {
        if (target.width <= 0 || target.height <= 0) {
            return;
        }
        float[] rows = FILTERS[project == null ? 0 : Math.floorMod(project.filter, FILTERS.length)];
        float[] color = new float[16];
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 4; column++) {
                color[column * 4 + row] = rows[row * 4 + column];
            }
        }
        color[15] = 1f;
        pass.color = color;
        int[] bound = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, bound, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, target.framebufferId);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        pass.setSize(target.width, target.height);
        pass.srcRect.set(0, 0, source.width, source.height);
        pass.dstRect.set(0, 0, target.width, target.height);
        pass.drawTexture(source, pass.srcRect, pass.dstRect);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, bound[0]);
    }
}

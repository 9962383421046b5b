/*
 * Applies the project's colour filter while drawing one framebuffer texture into another.
 * colorMatrix builds an Android 4×5 ColorMatrix for a filter number; process turns it into a 4×4
 * GL matrix, sets it on the shared EffectFilter pass, draws the whole source into the whole
 * target, and then restores the framebuffer that was bound before.
 */
package task;

import android.graphics.ColorMatrix;
import android.opengl.GLES20;

import editor.EditorProject;
import gl.EffectFilter;
import gl.FrameBufferTexture;

/**
 * The effect pass: draws a frame through the project's colour filter into another target.
 */
public class TaskRunner {
    /**
     * One pass is reused for every frame; process overwrites its colour, size and rectangles on
     * each call.
     */
    private final EffectFilter pass = new EffectFilter();

    // Filters (MovieFilterView): 0 none, 1 grey, 2 sepia, 3 invert, 4 vivid.
    public static ColorMatrix colorMatrix(int filter) {
        // Any filter number not handled below, including 0, keeps the identity matrix and leaves
        // colours unchanged.
        ColorMatrix matrix = new ColorMatrix();
        if (filter == 1 || filter == 2 || filter == 4) {
            matrix.setSaturation(filter == 4 ? 1.8f : 0f);
        }
        if (filter == 2) {
            // Sepia is grey first, then channels scaled by 1, 0.9 and 0.7, so a grey value of 200
            // comes out as 200, 180, 140.
            ColorMatrix tint = new ColorMatrix();
            tint.setScale(1f, 0.9f, 0.7f, 1f);
            matrix.postConcat(tint);
        } else if (filter == 3) {
            // Each channel becomes 255 − value with alpha kept, so red 255,0,0 turns into
            // 0,255,255.
            matrix.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
        }
        return matrix;
    }

    public void stop() {
        pass.reset();
    }

    public void process(EditorProject project, int frameTime, FrameBufferTexture source, FrameBufferTexture target) {
        // A target with zero or negative size is skipped before any GL state is touched.
        if (target.width <= 0 || target.height <= 0) {
            return;
        }
        // A null project draws with filter 0, which is the identity.
        float[] rows = colorMatrix(project == null ? 0 : project.filter).getArray();
        float[] color = new float[16];
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                // ColorMatrix is row-major with 5 columns; GL wants column-major 4×4, so entry
                // (row, column) goes to column*4+row.
                color[column * 4 + row] = rows[row * 5 + column];
            }
            // The fifth column holds offsets on a 0–255 scale; dividing by 255 moves them to GL's
            // 0–1 colour range. For invert, row 0 gives color[0] = −1 and color[12] = 1, so red
            // becomes 1 − red.
            color[12 + row] = rows[row * 5 + 4] / 255f;
        }
        // Only color[15] is set in the alpha row and column, so alpha passes through unchanged and
        // the ColorMatrix alpha row is dropped.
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

/*
 * Draws one frame of a project. drawFrame finds the segment that contains frameTime by summing
 * segment durations and draws it fitted to size through filter. During the segment's last fade
 * milliseconds, it also draws the next segment according to project.transition. setProject hands
 * the segments of a replaced project to setPendingTasks, which subclasses implement along with
 * renderFrame and requestRender. filter must be set before drawing.
 */
package app.render;

import android.graphics.Rect;
import android.graphics.RectF;

import com.google.android.gms.internal.measurement.T1_2;

import editor.EditorProject;
import gl.EffectFilter;
import gl.TextureInfo;
import media.BitmapResource;
import media.ResourceReleaser;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Draws the project at a time: the segment on screen, fitted to size, blended into the next one
 * during the last TRANSITION_MS by the project's transition. Drawing needs the GL thread and
 * filter (an EffectFilter).
 */
public abstract class BaseRenderer {
    public int frameTime;
    public ResourceReleaser resource;
    public ResourceReleaser holderReleaser;
    public EffectFilter filter;
    public EditorProject project;
    public T1_2 handler;
    public Rect size = new Rect();
    public ResourceReleaser movieSource;
    public ResourceReleaser surfaceRenderer;
    public AtomicBoolean renderRequested = new AtomicBoolean();
    public boolean isReleased;

    public abstract void renderFrame(int frameTime);

    public abstract void requestRender();

    // Takes the segments a project no longer uses, to be freed.
    public abstract void setPendingTasks(LinkedList tasks);

    public void updateBounds(int left, int top, int right, int bottom) {
        size.set(left, top, right, bottom);
    }

    public void setProject(EditorProject project) {
        EditorProject old = this.project;
        this.project = project;
        // Only a different previous project is handed over; setting the same project again keeps
        // its segments.
        if (old != null && old != project) {
            setPendingTasks(old.tasks);
        }
    }

    public void stopRendering() {
        // Passing null hands the current project's segments over to be freed.
        setProject(null);
    }

    public void finishRelease() {
        resource = null;
        movieSource = null;
        surfaceRenderer = null;
    }

    public void drawFrame(int frameTime) {
        EffectFilter effectFilter = filter;
        EditorProject project = this.project;
        if (project == null) {
            return;
        }
        List<BitmapResource> segments = project.tasks;
        int start = 0;
        // Segment ends accumulate, e.g. durations 3000 and 2000 put frameTime 4000 in the second
        // segment.
        for (int i = 0; i < segments.size(); i++) {
            BitmapResource current = segments.get(i);
            int end = start + current.duration;
            // The last segment also covers any frameTime past the total length.
            if (frameTime < end || i == segments.size() - 1) {
                int kind = project.transition;
                // The fade is capped at half the segment, so a short segment is still shown alone
                // for at least its first half.
                float fade = Math.min(EditorProject.TRANSITION_MS, current.duration / 2);
                // q rises from 0 to 1 over the fade, e.g. a fade of 1000 with 250 ms left gives
                // 0.75; the last segment never blends.
                float q = i == segments.size() - 1 || fade <= 0 ? 0f : Math.max(0f, 1f - (end - frameTime) / fade);
                float width = size.width();
                // Transition 1 slides the current segment left by q widths while the next one
                // enters from the right.
                drawFitted(effectFilter, current, 1f, kind == 1 ? -q * width : 0f, 1f);
                if (q > 0f) {
                    // In other transitions the next segment fades in with alpha q, and transition
                    // 2 also scales it up from 0 to full size.
                    drawFitted(effectFilter, segments.get(i + 1), kind == 1 ? 1f : q, kind == 1 ? (1f - q) * width : 0f, kind == 2 ? q : 1f);
                }
                return;
            }
            start = end;
        }
    }

    // Fits the segment inside size, scaled by zoom around the centre and moved right by dx.
    private void drawFitted(EffectFilter effectFilter, BitmapResource segment, float alpha, float dx, float zoom) {
        RectF bounds = segment.bounds;
        // Fits the segment inside size, e.g. size 1080x1920 and bounds 2000x1000 give scale 0.54,
        // which makes a 1080x540 image centred at top 690.
        float scale = Math.min(size.width() / bounds.width(), size.height() / bounds.height()) * segment.scale * zoom;
        float width = bounds.width() * scale;
        float height = bounds.height() * scale;
        float left = (size.width() - width) / 2 + dx;
        float top = (size.height() - height) / 2;
        TextureInfo texture;
        if (width <= 0f || height <= 0f || (texture = segment.texture()) == null) {
            return;
        }
        RectF src = effectFilter.srcRect, dst = effectFilter.dstRect;
        src.set(bounds);
        dst.set(left, top, left + width, top + height);
        EffectFilter.computeCoords(texture, src, dst);
        effectFilter.alpha = alpha;
        effectFilter.drawTexture(texture, src, dst);
        // Alpha is reset so that later draws through the shared filter are opaque.
        effectFilter.alpha = 1f;
    }
}

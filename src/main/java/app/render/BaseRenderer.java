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
 * during the last TRANSITION_MS by the project's transition. resource, when a bitmap, is drawn
 * full-size behind it. Drawing needs the GL thread and filter (an EffectFilter).
 */
public class BaseRenderer {
    public int frameTime;
    public ResourceReleaser resource;
    public ResourceReleaser holderReleaser;
    public Object filter;
    public EditorProject project;
    public T1_2 handler;
    public Rect size = new Rect();
    public ResourceReleaser movieSource;
    public ResourceReleaser surfaceRenderer;
    public AtomicBoolean renderRequested = new AtomicBoolean();
    public boolean isReleased;

    public void renderFrame(int frameTime) {
        this.frameTime = frameTime;
        drawFrame(frameTime);
    }

    public void requestRender() {
        renderRequested.set(true);
    }

    // Frees the segments a project no longer uses.
    public void setPendingTasks(LinkedList tasks) {
        for (ResourceReleaser releaser : (List<ResourceReleaser>) tasks) {
            releaser.release();
        }
    }

    public void updateBounds(int left, int top, int right, int bottom) {
        size.set(left, top, right, bottom);
    }

    public void setProject(EditorProject project) {
        EditorProject old = this.project;
        this.project = project;
        if (old != null && old != project) {
            setPendingTasks(new LinkedList((List) old.tasks));
        }
    }

    public void stopRendering() {
        setProject(null);
    }

    public void finishRelease() {
        resource = null;
        movieSource = null;
        surfaceRenderer = null;
    }

    public void drawFrame(int frameTime) {
        EffectFilter effectFilter = (EffectFilter) filter;
        if (resource instanceof BitmapResource) {
            draw(effectFilter, (BitmapResource) resource, 1f, new RectF(size));
        }
        EditorProject project = this.project;
        if (project == null) {
            return;
        }
        List<BitmapResource> segments = (List<BitmapResource>) project.tasks;
        int start = 0;
        for (int i = 0; i < segments.size(); i++) {
            BitmapResource current = segments.get(i);
            int end = start + current.duration;
            if (frameTime < end || i == segments.size() - 1) {
                int kind = Math.floorMod(project.transition, EditorProject.TRANSITIONS);
                float fade = Math.min(EditorProject.TRANSITION_MS, current.duration / 2);
                float q = i == segments.size() - 1 || fade <= 0 ? 0f : Math.max(0f, 1f - (end - frameTime) / fade);
                float width = size.width();
                drawFitted(effectFilter, current, 1f, kind == 1 ? -q * width : 0f, 1f);
                if (q > 0f) {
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
        float scale = Math.min(size.width() / bounds.width(), size.height() / bounds.height()) * segment.scale * zoom;
        float width = bounds.width() * scale;
        float height = bounds.height() * scale;
        float left = (size.width() - width) / 2 + dx;
        float top = (size.height() - height) / 2;
        if (width > 0f && height > 0f) {
            draw(effectFilter, segment, alpha, new RectF(left, top, left + width, top + height));
        }
    }

    private void draw(EffectFilter effectFilter, BitmapResource segment, float alpha, RectF dst) {
        TextureInfo texture = segment.texture();
        if (texture == null) {
            return;
        }
        RectF src = effectFilter.srcRect;
        src.set(segment.bounds);
        effectFilter.dstRect.set(dst);
        EffectFilter.computeCoords(texture, src, effectFilter.dstRect);
        effectFilter.alpha = alpha;
        effectFilter.drawTexture(texture, src, effectFilter.dstRect);
        effectFilter.alpha = 1f;
    }
}

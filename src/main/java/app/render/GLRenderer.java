/*
 * Draws movie frames with OpenGL ES 2.0 and can send each frame through an effect pass. When an
 * effect is set, the base drawing goes into the offscreen renderTarget, the effect is given
 * renderTarget and tempTarget, and tempTarget is then drawn over the whole view into whatever
 * framebuffer was bound before. onSurfaceCreated frees GL-side state and builds a fresh filter,
 * and onSurfaceChanged sets the projection and resizes the buffers. Other threads hand work in
 * through setPendingTasks and the volatile flags, and drawFrame drains that work on the GL thread.
 * A set resizeRequested makes the next onDrawFrame draw one last frame and then release
 * everything.
 */
package app.render;

import editor.EditorCallback;
import editor.EditorProject;
import editor.EditorSession;
import gl.EffectFilter;
import gl.FrameBufferTexture;
import gl.TextureInfo;
import media.BitmapResource;
import media.ResourceReleaser;
import app.scar.SwitchRunnable;
import app.shared.Utils;
import task.TaskRunner;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.measurement.T1_2;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLRenderer extends BaseRenderer implements GLSurfaceView.Renderer {
    /**
     * Held while the effect processes the two targets in drawFrame.
     */
    public Object bufferLock;
    public FrameBufferTexture renderTarget;
    /**
     * Always false here; the subclass reads it to decide whether to draw on the caller's thread.
     */
    public boolean renderDirect;
    public volatile boolean surfaceCreated;
    /**
     * Releasers handed over by setPendingTasks under this object's monitor; drawFrame takes and
     * clears the list under the same monitor.
     */
    public volatile List pendingTasks;
    public volatile boolean frameRequested;
    public Object frameLock;
    /**
     * Posted once to the main looper by drawFrame and then cleared, so each callback fires at most
     * once.
     */
    public volatile EditorCallback pendingCallback;
    public TaskRunner effect;
    public FrameBufferTexture tempTarget;
    /**
     * Set by the subclass's requestRender and cleared by onDrawFrame or onSurfaceCreated.
     */
    public AtomicBoolean resizeRequested;

    public GLRenderer(GLTextureMovieRender other) {
        frameLock = new Object();
        this.bufferLock = new Object();
        this.effect = other.effect;
        ResourceReleaser source = other.resource;
        if (source instanceof BitmapResource) {
            // Each renderer gets its own copy of the bitmap resource
            BitmapResource original = (BitmapResource) source;
            // The copy shares the Bitmap object but gets its own RectF for bounds, so changing one
            // renderer's bounds leaves the source untouched; a resource of any other type is not
            // carried over.
            BitmapResource copy = new BitmapResource();
            Bitmap bitmap = original.bitmap;
            RectF bounds = original.bounds;
            float scale = original.scale;
            copy.bitmap = bitmap;
            copy.bounds = new RectF(bounds);
            copy.scale = scale;
            synchronized (copy) {
                // A fresh cache makes the copy rebuild its own cached data rather than reuse the
                // source's.
                copy.cache = null;
            }
            this.resource = copy;
        }
        this.renderDirect = false;
        this.resizeRequested = new AtomicBoolean(false);
    }

    @Override
    public void renderFrame(int frameTime) {
        this.frameTime = frameTime;
        // This renderer has no render thread of its own: the caller's thread, which holds the GL
        // context, draws the frame whether or not a surface was created.
        onDrawFrame(null);
    }

    /**
     * Does nothing here; the subclass overrides it to flag resizeRequested and wake its render
     * thread.
     */
    @Override
    public void requestRender() {
    }

    @Override
    public final synchronized void setPendingTasks(LinkedList linkedList) {
        this.pendingTasks = linkedList;
    }

    @Override
    public final void updateBounds(int left, int top, int right, int bottom) {
        super.updateBounds(left, top, right, bottom);
        TextureInfo renderTarget = this.renderTarget;
        // With no buffers yet there is nothing to resize; drawFrame creates them lazily at the
        // current size.
        if (renderTarget == null) {
            return;
        }
        // Buffers are rebuilt only on a real size change, e.g. a 1280x720 target with bounds
        // 0,0,1920,1080 gives 1920 != 1280, so both are recreated at 1920x1080.
        if (!(renderTarget.width == right - left && renderTarget.height == bottom - top)) {
            createBuffers(right - left, bottom - top);
        }
    }

    public final void createBuffers(int width, int height) {
        FrameBufferTexture renderTarget = this.renderTarget;
        // Old GL objects are destroyed before new ones are made, and both targets always end up
        // the same size.
        if (renderTarget != null) {
            renderTarget.destroy();
        }
        FrameBufferTexture tempTarget = this.tempTarget;
        if (tempTarget != null) {
            tempTarget.destroy();
        }
        this.renderTarget = new FrameBufferTexture();
        this.renderTarget.create(width, height);
        this.tempTarget = new FrameBufferTexture();
        this.tempTarget.create(width, height);
    }

    public final void initGl() {
        // Opaque black, used by every glClear in onDrawFrame.
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        this.filter = new EffectFilter();
        ResourceReleaser holderReleaser = this.holderReleaser;
        if (holderReleaser != null) {
            holderReleaser.release();
        }
    }

    public final void releaseResources() {
        EditorProject editorProject = this.project;
        // Order matters: project tasks, the bitmap resource, the framebuffers, the effect, then
        // the filter; the filter must already exist, i.e. initGl has run.
        releaseTasks(editorProject == null ? null : editorProject.tasks);
        ResourceReleaser resource = this.resource;
        if (resource != null) {
            resource.free();
        }
        releaseBuffers();
        TaskRunner effect = this.effect;
        if (effect != null) {
            effect.stop();
        }
        this.filter.reset();
        T1_2 handler = this.handler;
        if (handler != null) {
            ((EditorSession) handler.d).owner.callback = null;
            ((Handler) handler.c).post(new SwitchRunnable(handler, 15));
        }
    }

    /**
     * Each releaser is flagged released before it is freed. A null list (no project) frees none.
     */
    public final void releaseTasks(List list) {
        if (list != null) {
            for (ResourceReleaser releaser : (List<ResourceReleaser>) list) {
                releaser.released = true;
                releaser.free();
            }
        }
        // The filter is reset even when the list is null.
        EffectFilter filter = this.filter;
        if (filter != null) {
            filter.reset();
        }
    }

    public final void releaseBuffers() {
        FrameBufferTexture renderTarget = this.renderTarget;
        if (renderTarget != null) {
            renderTarget.destroy();
            // Nulling the fields makes the next effect frame in drawFrame create fresh buffers.
            this.renderTarget = null;
        }
        FrameBufferTexture tempTarget = this.tempTarget;
        if (tempTarget != null) {
            tempTarget.destroy();
            this.tempTarget = null;
        }
    }

    public final void setViewport(int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        EffectFilter effectFilter = this.filter;
        GLES20.glViewport(0, 0, width, height);
        EffectFilter.checkError();
        Matrix.setIdentityM(effectFilter.modelMatrix, effectFilter.matrixOffset);
        // Orthographic projection over the surface in pixels; the translate and flip below turn it
        // into top-left origin coordinates, so with height 720 a point at y=0 lands at 720 (top)
        // and y=720 at 0 (bottom).
        Matrix.orthoM(effectFilter.projectionMatrix, 0, 0.0f, (float) width, 0.0f, (float) height, -1.0f, 1.0f);
        Utils.throwIfNotNull(effectFilter.stack.get(effectFilter.stack.size() - 1));
        Matrix.translateM(effectFilter.modelMatrix, effectFilter.matrixOffset, 0.0f, (float) height, 0.0f);
        Matrix.scaleM(effectFilter.modelMatrix, effectFilter.matrixOffset, 1.0f, -1.0f, 1.0f);
        // Goes through updateBounds so the offscreen buffers follow the new surface size.
        updateBounds(0, 0, width, height);
    }

    @Override
    public final void onDrawFrame(GL10 gLUnused) {
        if (this.resizeRequested.get()) {
            // The flag is cleared before drawing, so a request that arrives during this frame
            // stays set for the next one.
            this.resizeRequested.set(false);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            drawFrame(this.frameTime);
            releaseResources();
            return;
        }
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        drawFrame(this.frameTime);
    }

    @Override
    public final void onSurfaceChanged(GL10 gLUnused, int width, int height) {
        setViewport(width, height);
    }

    @Override
    public final void onSurfaceCreated(GL10 gLUnused, EGLConfig eGLConfig) {
        // A new GL context leaves old textures and framebuffers invalid, so they are released and
        // the filter is rebuilt; clearing resizeRequested keeps a stale request from releasing
        // this fresh state.
        this.surfaceCreated = true;
        this.resizeRequested.set(false);
        TaskRunner effect = this.effect;
        if (effect != null) {
            effect.stop();
        }
        ResourceReleaser resource = this.resource;
        if (resource != null) {
            resource.free();
        }
        releaseBuffers();
        initGl();
    }

    @Override
    public final void drawFrame(int frameTime) {
        synchronized (this.frameLock) {
            this.frameRequested = true;
            if (this.pendingCallback != null) {
                final EditorCallback editorCallback = this.pendingCallback;
                this.pendingCallback = null;
                // The callback runs on the main thread, not the GL thread.
                new Handler(Looper.getMainLooper()).post(new SwitchRunnable(editorCallback, 20));
            }
        }
        // Tasks handed over from other threads are freed here, on the GL thread. They are taken
        // under the lock that setPendingTasks holds, so a list handed over meanwhile is not lost.
        List tasks;
        synchronized (this) {
            tasks = this.pendingTasks;
            this.pendingTasks = null;
        }
        if (tasks != null) {
            releaseTasks(tasks);
        }
        if (this.effect == null) {
            // With no effect the frame goes straight into the currently bound framebuffer.
            super.drawFrame(frameTime);
            return;
        }
        if (this.renderTarget == null || this.tempTarget == null) {
            createBuffers(size.width(), size.height());
        }
        // Render the frame into the offscreen target, then restore the previous framebuffer
        int[] boundFramebuffer = new int[1];
        // The previous binding is saved so the final composite goes to the caller's framebuffer,
        // not the offscreen target.
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, boundFramebuffer, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.renderTarget.framebufferId);
        super.drawFrame(frameTime);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, boundFramebuffer[0]);
        // The array buffer is unbound after the base draw; the filter binds its own vertex buffer
        // below.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        EffectFilter.checkError();
        synchronized (this.bufferLock) {
            TaskRunner effect = this.effect;
            if (effect != null) {
                effect.process(this.project, frameTime, this.renderTarget, this.tempTarget);
            }
        }
        EffectFilter effectFilter = this.filter;
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, effectFilter.vertexBuffer);
        EffectFilter.checkError();
        TextureInfo output = this.tempTarget;
        int width = size.width();
        int height = size.height();
        // A zero-sized view skips the composite. Otherwise the whole effect output is stretched
        // over the view, e.g. a 1280x720 tempTarget into a 1920x1080 view gives src 0,0,1280,720
        // and dst 0,0,1920,1080.
        if (width > 0 && height > 0) {
            RectF rectF = effectFilter.srcRect;
            rectF.set(0.0f, 0.0f, (float) output.width, (float) output.height);
            RectF dstRect = effectFilter.dstRect;
            dstRect.set(0.0f, 0.0f, (float) width, (float) height);
            EffectFilter.computeCoords(output, rectF, dstRect);
            effectFilter.drawTexture(output, rectF, dstRect);
        }
    }

    public GLRenderer() {
    }
}

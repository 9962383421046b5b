/*
 * Implements many unrelated callback interfaces in one class. The variant chosen at construction
 * decides which data type setExtractorSource and setRetrieverSource accept and how resolveSource
 * compares module versions. It creates SHA-256 digest holders and plain bitmaps, rewraps
 * registered components, maps integer codes to EventCode values and posts an error runnable to the
 * current activity. Many other callbacks are empty, return constants or throw
 * IllegalStateException.
 */
package app.iterators;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.core.util.Preconditions;
import androidx.fragment.app.FragmentManager;

import app.appset.ContextHelper;
import app.bitmaps.BitmapSink;
import app.callbacks.ActivityCallback;
import app.codes.MeasurementFlag;
import app.colors.ColorLists;
import app.common.CornerSize;
import app.common.ShapeModel;
import app.components.ComponentCreator;
import app.components.ComponentSpec;
import app.enums.EventCode;
import app.keys.DigestHolder;
import app.keys.SourceResolution;
import app.lifecycle.LifecycleHook;
import app.lifecycle.LifecycleSource;
import app.lifecycle.NodeSet;
import app.lifecycle.StartListener;
import app.listeners.ErrorListener;
import app.media.BitmapProvider;
import app.media.BufferDataSource;
import app.media.SourceInitializer;
import app.modules.ModulePolicy;
import app.modules.ModuleVersions;
import app.player.PrepareListener;
import app.pools.ObjectFactory;
import app.pools.PoolHook;
import app.render.RenderCallback;
import app.res.styleable.StyleableIds;
import app.state.StateInfo;
import app.tasks.TaskHandler;
import app.ui.NamedFactory;
import app.ui.SessionHolder;

import com.google.android.gms.internal.measurement.v4;
import com.google.android.gms.internal.measurement.x4;
import com.google.android.gms.internal.measurement.y4;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.google.firebase.components.ComponentRegistrar;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class MediaCallbacks implements FlagSource, OnCompleteListener, PrepareListener, BitmapSink, ObjectFactory, ErrorListener, ActivityCallback, BitmapProvider, SourceInitializer, RenderCallback, LifecycleSource, NodeSet, LifecycleHook, PoolHook, TaskHandler, ComponentCreator, MeasurementFlag, ModulePolicy {
    /**
     * 12 selects ByteBuffer media sources and 28 the remote-first resolveSource; 18 and 21 come
     * from the extra constructors and behave like any other value.
     */
    public final int variant;
    public static MediaCallbacks instance;

    public MediaCallbacks(int variant) {
        this.variant = variant;
    }

    /**
     * Only checks that every inset is zero or more, throwing IllegalArgumentException otherwise,
     * and fixes the variant at 21.
     */
    public MediaCallbacks(ColorStateList textColor, ColorStateList backgroundColor, ColorStateList strokeColor, int strokeWidth, ShapeModel itemShape, Rect insets) {
        this.variant = 21;
        Preconditions.checkArgumentNonnegative(insets.left);
        Preconditions.checkArgumentNonnegative(insets.top);
        Preconditions.checkArgumentNonnegative(insets.right);
        Preconditions.checkArgumentNonnegative(insets.bottom);
    }

    public MediaCallbacks(ContextHelper c, FragmentManager fragmentManager) {
        this.variant = 18;
    }

    /**
     * A styleResId of 0 is rejected with IllegalArgumentException before any attribute is read.
     * Rect takes left, top, right, bottom, so attribute indices 0, 2, 1 and 3 fill them in that
     * order, and missing dimensions default to 0.
     */
    public static MediaCallbacks fromStyle(Context context, int styleResId) {
        Preconditions.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray array = context.obtainStyledAttributes(styleResId, StyleableIds.calendarItemAttrIds);
        int left = array.getDimensionPixelOffset(0, 0);
        int top = array.getDimensionPixelOffset(2, 0);
        int right = array.getDimensionPixelOffset(1, 0);
        int bottom = array.getDimensionPixelOffset(3, 0);
        Rect insets = new Rect(left, top, right, bottom);
        ColorStateList textColor = ColorLists.getColorStateList(context, array, 4);
        ColorStateList backgroundColor = ColorLists.getColorStateList(context, array, 9);
        ColorStateList strokeColor = ColorLists.getColorStateList(context, array, 7);
        int strokeWidth = array.getDimensionPixelSize(8, 0);
        ShapeModel itemShape = ShapeModel.builder(context, array.getResourceId(5, 0), array.getResourceId(6, 0), new CornerSize(0)).build();
        // Recycled only after every value has been read, because a recycled TypedArray must not be
        // used again.
        array.recycle();
        return new MediaCallbacks(textColor, backgroundColor, strokeColor, strokeWidth, itemShape, insets);
    }

    @Override
    public void attach(Activity activity) {
    }

    @Override
    public StateInfo getState() {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public void setMultiplier(float f) {

    }

    @Override
    public void clear() {
    }

    public void onComplete(Task task) {
    }

    /**
     * Returns a new list in the registrar's order. Each component with a name is rebuilt with the
     * same name, interfaces, dependencies, mode, kind and events, but with its factory replaced by
     * a NamedFactory wrapping the original; unnamed components are added unchanged.
     */
    public List wrapComponents(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        Iterator it = componentRegistrar.getComponents().iterator();
        while (it.hasNext()) {
            ComponentSpec component = (ComponentSpec) it.next();
            String str = component.name;
            if (str != null) {
                NamedFactory factory = new NamedFactory(str, 5, component);
                int kind = component.kind;
                Set events = component.events;
                Set interfaces = component.interfaces;
                Set dependencies = component.dependencies;
                int mode = component.mode;
                component = new ComponentSpec(str, interfaces, dependencies, mode, kind, factory, events);
            }
            arrayList.add(component);
        }
        return arrayList;
    }

    @Override
    public void trim(int i) {
    }

    @Override
    public void setExtractorSource(MediaExtractor extractor, Object obj) throws IOException {
        // Variant 12 expects a ByteBuffer, read through BufferDataSource, and every other variant
        // expects a ParcelFileDescriptor; passing the other type throws ClassCastException.
        switch (this.variant) {
            case 12:
                extractor.setDataSource(new BufferDataSource((ByteBuffer) obj));
                return;
            default:
                extractor.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
                return;
        }
    }

    @Override
    public void setRetrieverSource(MediaMetadataRetriever retriever, Object obj) {
        // Same type rule as setExtractorSource: variant 12 takes a ByteBuffer, the others a
        // ParcelFileDescriptor.
        switch (this.variant) {
            case 12:
                retriever.setDataSource(new BufferDataSource((ByteBuffer) obj));
                return;
            default:
                retriever.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
                return;
        }
    }

    @Override
    public void onValue(Object obj) {
    }

    @Override
    public void addListener(StartListener listener) {
        // Calls onStart at once and keeps no reference, so every listener is treated as already
        // started and removeListener has nothing to undo.
        listener.onStart();
    }

    @Override
    public void onError(int what, int extra) {
        ((Activity) SessionHolder.currentActivity).runOnUiThread(new ErrorRunnable(2));
    }

    @Override
    public EventCode fromCode(Object obj) {
        // The Integer code maps through forNumber, and an unknown number yields UNRECOGNIZED
        // instead of null.
        EventCode code = EventCode.forNumber((Integer) obj);
        if (code == null) {
            return EventCode.UNRECOGNIZED;
        }
        return code;
    }

    @Override
    public Object getFlagValue() {
        ((x4) ((y4) v4.c.get())).getClass();
        Boolean flag = (Boolean) x4.h.a();
        // getClass() makes a null stored value fail here with NullPointerException.
        flag.getClass();
        return flag;
    }

    @Override
    public boolean isEmpty() {
        // Reports empty for every call, consistent with addListener storing nothing.
        return true;
    }

    @Override
    public Object createComponent(ComponentLookup lookup) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(lookup);
    }

    @Override
    public Object create() {
        try {
            // Each call gets its own MessageDigest, because a digest keeps state between updates
            // and cannot be shared by concurrent users. SHA-256 is required on every Java
            // platform, so the RuntimeException is not expected in practice.
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e2) {
            throw new RuntimeException(e2);
        }
    }

    @Override
    public Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        // Allocates a fresh bitmap on every call; nothing is reused from earlier releases.
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void onBitmap(BitmapSink res, Bitmap bitmap) {
    }

    @Override
    public float getAspectRatio() {
        return 1.0f;
    }

    @Override
    public void removeListener(StartListener listener) {
    }

    @Override
    public boolean canApply(float f) {
        return false;
    }

    @Override
    public void release(Bitmap bitmap) {
        // recycle frees the pixel memory, so the caller must not draw or read the bitmap after
        // releasing it.
        bitmap.recycle();
    }

    @Override
    public Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public boolean tryApply(float f) {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public void onPrepareFailed() {
        Log.i("onPrepare", "onPrepare error");
    }

    @Override
    public void clearAll() {
    }

    @Override
    public float getOffset() {
        return 0.0f;
    }

    @Override
    public SourceResolution resolveSource(Context context, String module, ModuleVersions resources) {
        switch (this.variant) {
            // Asks for the remote version first with forceStaging true and picks 1 as soon as it
            // is nonzero. Only then is the local version read, picking -1 if it is nonzero and
            // otherwise leaving selection at its initial value. For example, remote 0 and local 4
            // give -1 with remoteVersion 0.
            case 28: {
                SourceResolution sourceResolution = new SourceResolution();
                sourceResolution.remoteVersion = resources.getRemoteVersion(context, module, true);
                if (sourceResolution.remoteVersion != 0) {
                    sourceResolution.selection = 1;
                } else {
                    sourceResolution.localVersion = resources.getLocalVersion(context, module);
                    if (sourceResolution.localVersion != 0) {
                        sourceResolution.selection = -1;
                    }
                }
                return sourceResolution;
            }
            default: {
                SourceResolution sourceResolution = new SourceResolution();
                sourceResolution.localVersion = resources.getLocalVersion(context, module);
                // A local version lets the remote query skip forced staging; without one, the
                // remote is queried with forceStaging true.
                if (sourceResolution.localVersion != 0) {
                    sourceResolution.remoteVersion = resources.getRemoteVersion(context, module, false);
                } else {
                    sourceResolution.remoteVersion = resources.getRemoteVersion(context, module, true);
                }
                // Both versions at 0 give 0, local at least as new gives -1, otherwise 1; for
                // example, local 2 and remote 3 give 1.
                if (sourceResolution.localVersion == 0 && sourceResolution.remoteVersion == 0) {
                    sourceResolution.selection = 0;
                } else if (sourceResolution.localVersion >= sourceResolution.remoteVersion) {
                    sourceResolution.selection = -1;
                } else {
                    sourceResolution.selection = 1;
                }
                return sourceResolution;
            }
        }
    }
}

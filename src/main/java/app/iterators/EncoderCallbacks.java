/*
 * Bundles many unrelated callback interfaces in one class, and the variant set at construction is
 * consulted only by onPrepareFailed and onError. It sends an app-set-ID request over a Binder
 * transaction and writes GIF buffers to files. It points media readers at asset file descriptors,
 * compares local and remote module versions and maps integer codes to EventCode values. Several
 * other callbacks are empty or return constants.
 */
package app.iterators;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import app.appset.AppSetClient;
import app.appset.AppSetIdCallbackStub;
import app.appset.AppSetIdClientImpl;
import app.appset.AppSetServiceProxy;
import app.client.BaseClient;
import app.codes.MeasurementFlag;
import app.encode.CacheKey;
import app.encode.DataEncoder;
import app.encode.EncodeOptions;
import app.encode.FileEncoder;
import app.enums.EventCode;
import app.gif.GifHandle;
import app.holders.LockedHolder;
import app.holders.ResourceHolder;
import app.io.BufferFiles;
import app.keys.DiskStore;
import app.keys.SourceResolution;
import app.lifecycle.LifecycleHook;
import app.listeners.ErrorListener;
import app.loaders.DecodeOptions;
import app.loaders.LoaderFactory;
import app.loaders.ModelUrl;
import app.loaders.ResourceDecoder;
import app.loaders.WrappingLoader;
import app.media.SourceInitializer;
import app.modules.ModulePolicy;
import app.modules.ModuleVersionLookup;
import app.modules.ModuleVersions;
import app.player.PrepareListener;
import app.pools.ObjectFactory;
import app.ranges.RangeEndpoint;
import app.render.RenderThread;
import app.ui.SessionHolder;

import com.google.android.gms.appset.zza;
import com.google.android.gms.internal.measurement.v4;
import com.google.android.gms.internal.measurement.x4;
import com.google.android.gms.internal.measurement.y4;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class EncoderCallbacks implements FlagSource, PrepareListener, DataEncoder, ObjectFactory, DiskStore, ErrorListener, LoaderFactory, SourceInitializer, FileEncoder, LifecycleHook, MeasurementFlag, ModuleVersions, ModulePolicy, com.google.android.gms.common.api.internal.i_2 {
    /**
     * Set by each constructor: 8 and 29 come from the two special-purpose constructors, any other
     * value from the int constructor.
     */
    public final int variant;

    public EncoderCallbacks(int variant) {
        this.variant = variant;
    }

    /**
     * getClass() on each endpoint throws NullPointerException when it is null, so a null endpoint
     * fails construction.
     */
    public EncoderCallbacks(RangeEndpoint start, RangeEndpoint end) {
        this.variant = 8;
        start.getClass();
        end.getClass();
        if (!(0.0f <= 0.0f)) {
            throw new IllegalArgumentException();
        }
    }

    public EncoderCallbacks(AppSetIdClientImpl appSetIdClientImpl) {
        this.variant = 29;
    }

    private final void noteValue(float f) {
    }

    private final void noteOffset(float f) {
    }

    /**
     * Casts its arguments to an AppSetClient and a TaskCompletionSource and calls the remote
     * service synchronously; the AppSetIdCallbackStub holding the completion source is sent along
     * as a binder for the service to report back on.
     */
    @Override
    public void m(Object obj, Object obj2) {
        try {
            BaseClient client = (AppSetClient) obj;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
            AppSetServiceProxy proxy = (AppSetServiceProxy) client.getService();
            Parcelable parcelable = new zza(null, null);
            AppSetIdCallbackStub callback = new AppSetIdCallbackStub(taskCompletionSource);
            Parcel parcel = Parcel.obtain();
            // The interface token must be written first so the receiving side can check the target
            // interface, and the 1 before the parcelable marks it as present in the usual AIDL
            // layout.
            parcel.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, 0);
            parcel.writeStrongBinder(callback);
            Parcel reply = Parcel.obtain();
            try {
                proxy.remote.transact(1, parcel, reply, 0);
                // readException rethrows any exception the remote side wrote into the reply, so a
                // remote failure surfaces here instead of being ignored.
                reply.readException();
            } finally {
                parcel.recycle();
                reply.recycle();
            }
        } catch (Throwable th) {
            // rethrow$ lets checked exceptions such as RemoteException pass through unchanged
            // although this method declares none.
            throw rethrow$(th);
        }
    }

    @Override
    public void updateKey(byte[] bArr, Object obj, MessageDigest messageDigest) {
    }

    @Override
    public void onPrepareFailed() {
        switch (this.variant) {
            case 1:
                Log.i("onPrepare", "onPrepare error");
                return;
            default:
                Log.i("onPrepare", "onPrepare error");
                return;
        }
    }

    @Override
    public ResourceDecoder build(DecodeOptions decodeOptions) {
        return new WrappingLoader(decodeOptions.getLoader(ModelUrl.class, InputStream.class), 1);
    }

    @Override
    public void onError(int what, int extra) {
        // Variant 1 posts ErrorRunnable(1) and every other variant posts ErrorRunnable(3) to the
        // UI thread of SessionHolder.currentActivity, which must hold an Activity or the cast
        // fails.
        switch (this.variant) {
            case 1:
                ((Activity) SessionHolder.currentActivity).runOnUiThread(new ErrorRunnable(1));
                return;
            default:
                ((Activity) SessionHolder.currentActivity).runOnUiThread(new ErrorRunnable(3));
                return;
        }
    }

    @Override
    public int getEncodeStrategy(EncodeOptions encodeOptions) {
        return 1;
    }

    @Override
    public int getRemoteVersion(Context context, String module, boolean forceStaging) {
        return ModuleVersionLookup.getRemoteVersion(context, module, forceStaging);
    }

    @Override
    public File getFile(CacheKey key) {
        // Returns null for every key, and putFile ignores its writer, so lookups through this
        // store always miss.
        return null;
    }

    @Override
    public EventCode fromCode(Object obj) {
        // The argument must be an Integer; a number forNumber does not know becomes UNRECOGNIZED,
        // so this never returns null.
        EventCode code = EventCode.forNumber((Integer) obj);
        if (code == null) {
            return EventCode.UNRECOGNIZED;
        }
        return code;
    }

    @Override
    public void putFile(CacheKey key, CacheWriter writer) {
    }

    /**
     * Synchronized on this object so notifyAll is allowed and wakes threads waiting on it; exited
     * is set before the notify so a woken waiter that rechecks it sees the new value.
     */
    public synchronized void exitThread(RenderThread thread) {
        Log.i("GLThread", "exiting tid=" + thread.getId());
        thread.exited = true;
        notifyAll();
    }

    @Override
    public void setMultiplier(float f) {
    }

    @Override
    public int getLocalVersion(Context context, String module) {
        return ModuleVersionLookup.getLocalVersion(context, module);
    }

    @Override
    public Object getFlagValue() {
        ((x4) ((y4) v4.c.get())).getClass();
        Boolean flag = (Boolean) x4.i.a();
        // getClass() throws NullPointerException if the stored value is null, so a null flag fails
        // here instead of reaching callers.
        flag.getClass();
        return flag;
    }

    @Override
    public SourceResolution resolveSource(Context context, String module, ModuleVersions resources) {
        // Queries the local version and the remote one with forceStaging true, then picks 0 when
        // both are 0, -1 when local is at least as new, else 1; for example, local 3 and remote 5
        // give 1, and local 5 and remote 5 give -1.
        SourceResolution sourceResolution = new SourceResolution();
        sourceResolution.localVersion = resources.getLocalVersion(context, module);
        sourceResolution.remoteVersion = resources.getRemoteVersion(context, module, true);
        if (sourceResolution.localVersion == 0 && sourceResolution.remoteVersion == 0) {
            sourceResolution.selection = 0;
        } else if (sourceResolution.localVersion >= sourceResolution.remoteVersion) {
            sourceResolution.selection = -1;
        } else {
            sourceResolution.selection = 1;
        }
        return sourceResolution;
    }

    @Override
    public Object create() {
        return new LockedHolder();
    }

    @Override
    public boolean encode(Object resource, File file, EncodeOptions encodeOptions) {
        GifHandle gif = (GifHandle) ((ResourceHolder) resource).get();
        try {
            // asReadOnlyBuffer gives a view with its own position and limit, so writing the file
            // neither moves the decoder buffer's position nor permits changes to its bytes.
            ByteBuffer asReadOnlyBuffer = gif.state.frameLoader.decoder.buffer.asReadOnlyBuffer();
            BufferFiles.write(asReadOnlyBuffer, file);
            return true;
        } catch (IOException e) {
            // A failure returns false whether or not it is logged.
            if (!Log.isLoggable("GifEncoder", Log.WARN)) {
                return false;
            }
            Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            return false;
        }
    }

    @Override
    public void setRetrieverSource(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        // Passing the start offset and length limits reading to the asset's own slice, since an
        // asset descriptor can point into a larger file.
        mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public void setExtractorSource(MediaExtractor mediaExtractor, Object obj) throws IOException {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        mediaExtractor.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    /**
     * The cast to T is erased, so any Throwable is thrown as is without being declared; the
     * RuntimeException return type only lets callers write throw rethrow$(th).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

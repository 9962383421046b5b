/*
 * Wraps one value whose class depends on the role the wrapper plays: a file or descriptor to open,
 * a concurrent map, a lock, a media session, a list of frames, a request to send over a binder, a
 * task continuation target, a progress-reporting activity, or a view collector. Each method casts
 * value to the class it expects, so a wrapper must only be used through the interface it was built
 * for. type is consulted only by openChannel and the int constructor. Checked exceptions from the
 * binder call are rethrown unchecked through sneakyThrow.
 */
package app.render;

import animator.ListStrategy;
import animator.Strategy;
import animator.TypedStrategy;
import app.appset.ContextHelper;
import app.client.BaseClient;
import client.RequestData;
import data.DataBuilder;
import device.DeviceInfo;
import enums.EnumIndex;
import frames.Frame;
import io.ChannelOpener;
import logging.SdkLogger;
import media.Session;
import media.SessionHolder;
import messaging.MessageCallback;
import model.FrameSource;
import output.OutputModes;
import progress.PredicateDouble;
import registry.ViewRegistry;
import service.ServiceClient;
import service.ServiceProxy;
import state.OutputModeSwitch;
import state.ViewStates;
import tracking.TrackedView;
import visibility.ViewCollector;
import visibility.ViewVisitor;
import walker.ViewWalker;

import android.app.UiModeManager;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.view.View;

import com.ralletra.birthday.videomaker.birthdaysong.AddMusic.MusicListActivity;
import com.google.android.gms.internal.measurement.G_2;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.internal.measurement.T1_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ObjectWrapper implements CallbackTarget, SessionHolder, ChannelOpener, ViewCollector, FrameSource,
        com.google.android.gms.common.api.internal.i_2, Continuation, PredicateDouble {

    public static ObjectWrapper instance;
    public final int type;
    /**
     * The value's class is fixed by the constructor and the role; see the casts in each method.
     */
    public final Object value;

    public ObjectWrapper(Object value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public JSONObject collectDeviceInfo(View rootView) {
        boolean noOutputDevice = false;
        JSONObject state = ViewStates.create(0, 0, 0, 0);
        UiModeManager uiModeManager = DeviceInfo.uiModeManager;
        int currentModeType;
        int outputMode;
        // Every mode but UI_MODE_TYPE_TELEVISION, or no manager, falls back to 2.
        if (uiModeManager != null && (currentModeType = uiModeManager.getCurrentModeType()) != Configuration.UI_MODE_TYPE_NORMAL && currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            outputMode = OutputModes.television;
        } else {
            outputMode = 2;
        }
        // noOutputDevice becomes true only when the mapping gives 1.
        switch (OutputModeSwitch.mapping[EnumIndex.ordinalOf(outputMode)]) {
            case 1:
                noOutputDevice = true;
                break;
            default:
                break;
        }
        try {
            state.put("noOutputDevice", noOutputDevice);
        } catch (JSONException e) {
            SdkLogger.error("Error with setting output device status", e);
        }
        return state;
    }

    @Override
    public void addVisibleViews(final View rootView, final JSONObject jSONObject, final ViewVisitor visitor, final boolean recursive, final boolean forced) {
        int i2;
        final ArrayList arrayList = new ArrayList<>();
        final ViewRegistry registry = ViewRegistry.instance;
        if (registry != null) {
            // The view is unmodifiable, so the loop cannot change the registry; with no registry
            // nothing is walked.
            final Collection unmodifiableCollection = Collections.unmodifiableCollection(registry.entries);
            // Root views are deduplicated by identity, not equals, so each window root is walked
            // once.
            final IdentityHashMap<View, View> key = new IdentityHashMap<View, View>(unmodifiableCollection.size() * 2 + 3);
        nextEntry:
            for (final TrackedView trackedView : (Collection<TrackedView>) unmodifiableCollection) {
                final View view = (View) trackedView.viewReference.get();
                // An entry whose view is no longer held is skipped.
                if (view != null) {
                    if (!view.isAttachedToWindow() || !view.isShown()) {
                        continue;
                    }
                    // Skip views that sit inside a fully transparent ancestor
                    for (View parent = view; parent != null; parent = (View) ((parent.getParent() instanceof View) ? parent.getParent() : null)) {
                        if (parent.getAlpha() == 0.0f) {
                            continue nextEntry;
                        }
                    }
                    final View rootView2 = view.getRootView();
                    if (rootView2 == null) {
                        continue;
                    }
                    if (key.containsKey(rootView2)) {
                        continue;
                    }
                    key.put(rootView2, rootView2);
                    // Keep root views ordered by elevation
                    final float z4 = rootView2.getZ();
                    // Insertion keeps ascending Z and places equal Z after earlier roots. Example:
                    // roots at Z 0 and 4 and a new root at 2 give i2=2, then 1 because 4 > 2, then
                    // stop because 0 is not greater, so the list becomes 0, 2, 4.
                    for (i2 = arrayList.size(); i2 > 0 && ((View) arrayList.get(i2 - 1)).getZ() > z4; --i2) {}
                    arrayList.add(i2, rootView2);
                }
            }
        }
        for (View view : (ArrayList<View>) arrayList) {
            ((ViewWalker) visitor).walk(view, (ViewCollector) this.value, jSONObject, forced);
        }
    }

    public FileChannel openChannel()
            throws IOException {
        switch (type) {
            default:
                ParcelFileDescriptor descriptor = (ParcelFileDescriptor) value;
                // getStatSize returns -1 when the descriptor is not a plain file; the descriptor
                // is closed before the throw so it is not leaked.
                if (descriptor.getStatSize() == -1L) {
                    descriptor.close();
                    throw new IllegalArgumentException("Not a file: " + descriptor);
                }
                // The auto-close stream closes the descriptor when it is closed, and closing the
                // returned channel closes that stream.
                ParcelFileDescriptor.AutoCloseInputStream autoCloseIn = new ParcelFileDescriptor.AutoCloseInputStream(descriptor);

                return autoCloseIn.getChannel();
            case 9:
                // Type 9 wraps a java.io.File instead of a descriptor.
                FileInputStream fis = new FileInputStream((File) value);
                return fis.getChannel();
        }
    }

    public Object lookup(String key) {
        // The map comes from the type-12 constructor; a missing key gives null and a null key
        // throws NullPointerException.
        return ((ConcurrentHashMap) this.value).get(key);
    }

    public void awaitLock() {
        // Taking and dropping the monitor blocks until any thread holding the lock on value
        // releases it.
        synchronized (value) {
            return;
        }
    }

    @Override
    public void releaseSession() {
        Session session = (Session) this.value;
        session.stop();
        // The session is stopped first, then its listener is detached so no later callbacks reach
        // it.
        session.controller.listener = null;
    }

    @Override
    public Strategy createStrategy() {
        List valuesList = (List) value;
        // The first frame decides the strategy, so an empty list throws IndexOutOfBoundsException.
        if (((Frame) valuesList.get(0)).isConstant()) {
            return new TypedStrategy(1, valuesList);
        } else {
            return new ListStrategy(valuesList);
        }
    }

    @Override
    public List asList() {
        return (List) value;
    }

    @Override
    public boolean hasSingleItem() {
        List list = (List) value;
        // True only for exactly one constant frame; an empty list gives false.
        return list.size() == 1 && ((Frame) list.get(0)).isConstant();
    }

    @Override
    public void m(Object client, Object tcs) {
        try {
            BaseClient serviceClient = (ServiceClient) client;
            TaskCompletionSource source = (TaskCompletionSource) tcs;
            G_2 impl = (ServiceProxy) serviceClient.getService();
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(impl.e);
            RequestData request = (RequestData) value;
            if (request == null) {
                // A leading 0 or 1 tells the receiver whether a request object follows.
                data.writeInt(0);
            } else {
                data.writeInt(1);
                request.writeToParcel(data, 0);
            }
            try {
                // One-way call, no reply parcel
                impl.d.transact(1, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                // The parcel goes back to the pool whether or not the transaction throws.
                data.recycle();
            }
            // The task succeeds with null as soon as the one-way call is sent, without waiting for
            // the remote side.
            source.setResult(null);
        } catch (Throwable thrown) {
            // Any failure, checked or not, reaches the caller unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object then(Task task) {
        if (!task.isSuccessful()) {
            if (!task.isCanceled()) {
                Exception exception = task.getException();
                if (exception instanceof ApiException) {
                    int errorCode = ((ApiException) exception).getStatusCode();
                    // These status codes fall back to asking the helper again; 43000 and 15 become
                    // failed tasks with a message. Any other code, a cancelled task or a
                    // successful task is returned as is.
                    if (errorCode == 43001 || errorCode == 43002 || errorCode == 43003 || errorCode == 17) {
                        return ((ContextHelper) ((T1_2) value).d).getAppSetIdInfo();
                    } else if (errorCode == 43000) {
                        return Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                    } else if (errorCode == 15) {
                        return Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                    }
                }
            }
        }
        return task;
    }

    public ObjectWrapper(DataBuilder builder) {
        type = 3;
        // The builder's values are copied, so later changes to the builder do not show through
        // this read-only map.
        value = Collections.unmodifiableMap(new HashMap<>(builder.values));
    }

    @Override
    public boolean updateProgress(double progress) {
        long currentTimeMillis = System.currentTimeMillis();
        MusicListActivity activity = (MusicListActivity) value;
        // Updates are throttled to one per 100 ms; e.g. max 1000 and progress 0.42 set the dialog
        // to 420.
        if (currentTimeMillis - activity.lastProgressTime > 100) {
            activity.progressDialog.setProgress((int) (activity.progressDialog.getMax() * progress));
            activity.lastProgressTime = currentTimeMillis;
        }
        // The caller keeps going only while the activity reports running.
        return activity.running;
    }

    public ObjectWrapper(int type) {
        this.type = type;
        switch (type) {
            case 12:
                // Type 12 backs lookup; every other type gets a plain Object that serves as the
                // monitor for awaitLock.
                value = new ConcurrentHashMap();
                return;
            default:
                value = new Object();
                new Handler(Looper.getMainLooper(), new MessageCallback(this, 1));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

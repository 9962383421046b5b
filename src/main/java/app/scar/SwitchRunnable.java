/*
 * A single Runnable type that performs one of twenty-nine numbered small jobs, or a default one,
 * chosen by the int kind and applied to the Object target. run casts target to whatever type the
 * selected case expects. Callers must therefore pair each kind with a target of that type, or run
 * throws ClassCastException. The constructors fix kind and usually target: the two- and
 * three-argument forms take both, the PendingHolder form uses 29, and the Reporter form uses 4.
 * Some cases repost work or loop, so one instance may run many times.
 */
package app.scar;

import app.ads.BannerAdLoader;
import app.ads.InterstitialAdLoader;
import app.ads.RewardedAdLoader;
import app.adrequest.AdDialog;
import constants.AppConstants;
import app.audio.DownloadsPath;
import app.audio.SeekController;
import app.render.ObjectWrapper;
import app.client.RemoteClient;
import app.editor.DownloadAudioTask;
import app.editor.EditorTask;
import app.fetch.TaskSource;
import app.iterators.ActivityTracker;
import app.iterators.AnalyticsLogger;
import app.iterators.AppConfig;
import app.iterators.AppMeasurementCore;
import app.iterators.BaseScarAdapter;
import app.iterators.ClientInfo;
import app.iterators.ComponentInitializer;
import app.iterators.ConfigFlag;
import app.iterators.ConfigFlags;
import app.iterators.ConnectorTask;
import app.iterators.DatabaseHelper;
import app.iterators.DelayedTask;
import app.iterators.EncodeJob;
import app.iterators.EngagementTracker;
import app.iterators.EventRecorder;
import app.iterators.FeatureFlags;
import app.iterators.ReferenceCleaner;
import app.iterators.Reporter;
import app.iterators.RequestData;
import app.iterators.Scheduler;
import app.iterators.ServiceClient;
import app.iterators.ServiceConnector;
import app.iterators.StateListener;
import app.iterators.StatusTracker;
import app.iterators.TriggerTask;
import app.iterators.Uploader;
import app.iterators.WorkerTask;
import app.media.ProgressTask;
import app.pending.PendingHolder;
import app.playback.PlaybackController;
import app.refs.ReferenceHolder;
import app.refs.ServiceBinder;
import app.render.TextureHolder;
import app.results.ResultHolder;
import app.tasks.ActionTask;
import app.ui.SessionHolder;
import app.ui.TaskCallback;
import app.values.ValueHolder;
import com.ralletra.birthday.videomaker.birthdaysong.AddMusic.MusicListActivity;
import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityLauncher;
import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityMenu;
import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityRawMusic;
import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityVideoEditor;
import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.j_2;
import com.google.android.gms.common.api.internal.m_2;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.T1_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.Date;
import java.util.concurrent.ScheduledExecutorService;

import android.database.sqlite.SQLiteDatabase;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.customview.widget.ViewDragHelper;

/**
 * Runs one of several small tasks on its target, chosen by kind.
 */
public final class SwitchRunnable implements Runnable {

    public final int kind;
    public Object target;

    /**
     * Leaves target null; because target is public, it must be assigned before any case that casts
     * it runs.
     */
    public SwitchRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 11: {
                // Copies the shared AppConstants.progress into the static editor progress bar only
                // while SessionHolder.instance is set. The repost below happens regardless, so
                // this keeps running every 500 ms until it is removed from that handler.
                if (SessionHolder.instance != null)
                    ActivityVideoEditor.progressBar.setProgress(AppConstants.progress);

                // polls again every half second
                ((Handler) ((SessionHolder) target).owner).postDelayed(this, 500);
                break;
            }
            case 8: {
                // Hides the launcher's ad view and shows its main content view.
                ActivityLauncher activity = ((ActivityLauncher) target);
                activity.adView.setVisibility(View.GONE);
                activity.contentView.setVisibility(View.VISIBLE);
                break;
            }
            case 27: {
                AdDialog display = ((AdDialog) ((BaseScarAdapter) target).dialog);
                display.show();
                break;
            }
            case 5: {
                // Handles the app going to the background. It checks the tracker's thread, marks
                // the session backgrounded, records engagement time, logs the timestamp and may
                // queue an upload.
                T1_2 holder = ((DelayedTask) target).holder;
                ((ActivityTracker) holder.d).checkThread();

                ActivityTracker activityAppTracker = (ActivityTracker) holder.d;
                activityAppTracker.getLogger().verbose.log("Application going to the background");
                activityAppTracker.getSessionState().backgrounded.set(true);
                activityAppTracker.checkThread();
                activityAppTracker.wasInBackground = true;
                AppConfig config = (AppConfig) activityAppTracker.host;
                // When the flags report restricted, engagement is neither recorded nor cancelled.
                if (!config.flags.isRestricted()) {
                    // The flag only changes the order: when set, engagement is recorded before the
                    // timer task is cancelled, otherwise after. Both branches do both steps with
                    // the same elapsed time.
                    boolean recordFirst = config.flags.isEnabled(null, ConfigFlags.RECORD_BEFORE_CANCEL);
                    long elapsed = ((DelayedTask) target).elapsedMillis;
                    EngagementTracker engagement = activityAppTracker.engagementTracker;
                    if (recordFirst) {
                        engagement.recordEngagement(elapsed, false, false);
                        engagement.task.cancel();
                    } else {
                        engagement.task.cancel();
                        engagement.recordEngagement(elapsed, false, false);
                    }
                }
                AnalyticsLogger logger = activityAppTracker.getLogger();
                Long timestamp = ((DelayedTask) target).timestamp;
                logger.debug.log(timestamp, "Application backgrounded at: timestamp_millis");
                FeatureFlags flags = config.flags;
                ConfigFlag uploadFlag = ConfigFlags.BACKGROUND_UPLOAD;
                // The upload flag is checked here on the tracker's config and again below on the
                // recorder's host config, and both checks must pass.
                if (flags.isEnabled(null, uploadFlag)) {
                    EventRecorder recorder = activityAppTracker.getEventStore();
                    recorder.checkThread();
                    recorder.checkInitialized();
                    AppConfig recorderConfig = (AppConfig) recorder.host;
                    if (recorderConfig.flags.isEnabled(null, uploadFlag)) {
                        ServiceClient client = recorderConfig.serviceClient();
                        client.checkThread();
                        client.checkInitialized();
                        // Queues the request when the client is local, or when it is remote with
                        // service version 242600 or higher. A remote client below that queues
                        // nothing.
                        if (!client.isRemote() || client.utils().serviceVersion() >= 242600) {
                            ServiceClient current = recorderConfig.serviceClient();
                            current.checkThread();
                            current.checkInitialized();
                            RequestData data = current.buildRequest(true);
                            current.enqueue(new ConnectorTask(current, data, 2));
                        }
                    }
                }
                break;
            }
            case 25: {
                com.google.android.gms.common.api.internal.v_2 listener =
                        (com.google.android.gms.common.api.internal.v_2) target;
                listener.i.b(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
                break;
            }
            case 6: {
                // Builds the measurement core's components in a fixed order on its worker thread
                // and marks it ready. It then prunes the database and stale trigger URIs, seeds
                // the start timestamp and runs pending work.
                AppMeasurementCore core = ((AppMeasurementCore) target);
                core.getWorker().checkThread();
                core.stateListener = new StateListener(core);
                DatabaseHelper dbHelper = new DatabaseHelper(core);
                dbHelper.initialize();
                core.database = dbHelper;
                FeatureFlags flags = core.getFlags();
                ClientInfo client = core.client;
                // If the client is null this throws after the state listener and database are
                // already attached, so the core is left partly built.
                Preconditions.checkNotNull(client);
                flags.client = client;
                ServiceConnector connector = new ServiceConnector(core);
                connector.initialize();
                core.connector = connector;
                Scheduler scheduler = new Scheduler(core);
                scheduler.setup();
                core.scheduler = scheduler;

                Uploader uploader = new Uploader(core, 1);
                uploader.initialize();
                core.uploader = uploader;
                ComponentInitializer initializer = new ComponentInitializer(core);
                initializer.initialize();
                core.initializer = initializer;

                core.reporter = new Reporter(core);

                /* We must have missed an initialization component */
                if (core.totalA != core.totalB) {
                    core.getLogger().warning.log(core.totalA, "Not all upload components initialized", core.totalB);
                }

                // ready is set even when the two counts differ; the mismatch is only logged.
                core.ready = true;
                core.getWorker().checkThread();
                DatabaseHelper database = core.database;
                AppMeasurementCore.requireInitialized(database);
                database.pruneStale();
                DatabaseHelper helper = core.database;
                AppMeasurementCore.requireInitialized(helper);
                helper.checkThread();
                helper.checkInitialized();
                if (helper.hasDatabase()) {
                    ConfigFlag maxAge = ConfigFlags.TRIGGER_URI_MAX_AGE;
                    // A max age of 0 turns trigger URI pruning off.
                    if (((Long) maxAge.getValue(null)).longValue() != 0L) {
                        SQLiteDatabase sqLiteDatabase = helper.getDatabase();
                        // Because abs is applied, rows are deleted when they are too far from now
                        // in either direction. For example, with a max age of 1000, a row 1500 ms
                        // old and one 1500 ms ahead are both removed, while a row 900 ms old
                        // stays. Both bound values arrive as strings, and the SQL casts the limit
                        // to integer.
                        int deleted = sqLiteDatabase.delete("trigger_uris",
                                "abs(timestamp_millis - ?) > cast(? as integer)",
                                new String[]{String.valueOf(System.currentTimeMillis()),
                                        String.valueOf(maxAge.getValue(null))});
                        if (deleted > 0) {
                            AnalyticsLogger logger = helper.getLogger();
                            logger.info.log(deleted, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // Only a zero value, meaning not yet seeded, is replaced, so an existing timestamp
                // survives a restart of this setup.
                if (core.connector.lastTimestamp.get() == 0L) {
                    core.connector.lastTimestamp.set(System.currentTimeMillis());
                }
                core.runPending();
                break;
            }
            case 4: {
                Reporter reporter = (Reporter) target;
                // Reached through the Reporter constructor, which fixes kind 4.
                reporter.core.runPending();
                break;
            }
            case 7: {
                AppConfig config = ((AppConfig) target);
                StatusTracker controller = config.statusTracker;
                AppConfig.requireComponent(controller);
                controller.checkThread();

                AnalyticsLogger logger;
                /** If the app is eligible, then register this trigger
                 * otherwise we cannot do anything
                 */
                if (controller.getState() == 1L) {
                    EventRecorder recorder = config.eventRecorder;
                    AppConfig.requireComponent(recorder);
                    WorkerTask worker = new WorkerTask(3);
                    worker.target = recorder;
                    new Thread(worker).start();
                } else {
                    logger = config.logger;
                    AppConfig.requireComponent(logger);
                    logger.warning.log("registerTrigger called but app not eligible");
                }
                break;
            }
            case 23: {
                m_2 manager = (m_2) target;
                manager.g();
                break;
            }
            case 2: {
                // Cases 2, 0 and 1 are where ScarAdapterFactory's banner, interstitial and
                // rewarded loads of the first family end up.
                BannerAdLoader loader = ((BannerAdLoader) target);
                loader.load(null);
                break;
            }
            case 0: {
                ((InterstitialAdLoader) target).load(new ValueHolder(1));
                break;
            }
            case 1: {
                ((RewardedAdLoader) target).load(new ResultHolder(1));
                break;
            }
            case 28: {
                // Programmatically clicks the view reached through d_3.i, then calls
                // jumpDrawablesToCurrentState so its drawable state changes without animating.
                View stockView = ((TextInputLayout) target).d_3.i;
                stockView.performClick();
                stockView.jumpDrawablesToCurrentState();
                break;
            }
            case 15:
                ((EditorTask) ((T1_2) target).d).release();
                break;
            case 3: {
                MusicListActivity activity = ((MusicListActivity) target);
                // For each time field, a nonzero input state with the field unfocused clears the
                // text and resets the state to 0. The activity's focusCheck is then reposted every
                // 100 ms, so the check repeats until it is removed from the handler.
                if (activity.firstInputState != 0 && !activity.startTimeText.hasFocus()) {
                    activity.startTimeText.setText("");
                    activity.firstInputState = 0;
                }
                if (activity.secondInputState != 0 && !activity.endTimeText.hasFocus()) {
                    activity.endTimeText.setText("");
                    activity.secondInputState = 0;
                }
                activity.handler.postDelayed(activity.focusCheck, 100L);
                break;
            }
            case 10: {
                ActivityRawMusic activity = (ActivityRawMusic) target;
                // Same focus check as case 3, applied to the raw music screen's time and title
                // fields and its delayedTask.
                if (activity.timeInputState != 0 && !activity.timeView.hasFocus()) {
                    activity.timeView.setText("");
                    activity.timeInputState = 0;
                }
                if (activity.titleInputState != 0 && !activity.titleView.hasFocus()) {
                    activity.titleView.setText("");
                    activity.titleInputState = 0;
                }
                activity.handler.postDelayed(activity.delayedTask, 100L);
                break;
            }
            // Clears mExitPending on the menu activity.
            case 9:
                ((ActivityMenu) target).mExitPending = false;
                break;
            case 24: {
                RemoteClient client = ((m_2) ((ObjectWrapper) target).value).d_3;
                // The disconnect reason is the client's class name followed by the signed-out
                // message.
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                break;
            }
            case 13: {
                ReferenceCleaner cleaner = (ReferenceCleaner) target;
                // This case never returns to the switch; the thread stays here, blocking on the
                // queue and clearing each dequeued holder, until it is interrupted.
                while (true) {
                    try {
                        while (true) {
                            cleaner.clear((ReferenceHolder) ((ReferenceQueue) cleaner.queue).remove());
                        }
                    } catch (InterruptedException e) {
                        // Restores the interrupt status before leaving, so code further up the
                        // thread can still see that an interrupt happened.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 20: {
                // Seeks the editor's strategy to the position and mode stored on the task.
                DownloadAudioTask task = ((DownloadAudioTask) target);
                ((EditorTask) task.editor).strategy.seekTo(task.position, task.mode);
                break;
            }
            case 14: {
                SessionHolder gesture = (SessionHolder) target;
                // posted is cleared before any settling resumes.
                gesture.posted = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) gesture.owner;
                ViewDragHelper dragHelper;
                // While the drag helper is still settling, continues toward targetState. Once it
                // has stopped, the state is applied through C only if L is 2.
                if ((dragHelper = behavior.M) != null && dragHelper.continueSettling(true)) {
                    gesture.continueSettling(gesture.targetState);
                } else if (behavior.L == 2) {
                    behavior.C(gesture.targetState);
                }
                break;
            }
            case 12: {
                SeekController controller = ((SeekController) target);

                // Does nothing unless the controller is ready.
                boolean ready = controller.isReady();
                if (ready) {
                    DownloadsPath data = controller.config.get();

                    long now = System.currentTimeMillis();

                    boolean beforeExpiry = false;
                    // Date.before is strict, so a stored expiry equal to now counts as expired and
                    // takes the refresh path.
                    if (new Date(now).before(data.expiry)) {
                        beforeExpiry = true;
                    }
                    if (beforeExpiry) {
                        controller.resume();
                    } else {
                        TaskSource source = (TaskSource) controller.builder;

                        Task t0 = source.getFirstTask();
                        Task t1 = source.getSecondTask();
                        // whenAllComplete finishes when both tasks finish, whether they succeed or
                        // fail, so ActionTask runs in either case.
                        Task t2 = Tasks.whenAllComplete(t0, t1);
                        ActionTask actionTask = new ActionTask(controller, t0, t1, 1);

                        ScheduledExecutorService executor = controller.executor;
                        Task t3 = t2.continueWithTask(executor, actionTask);
                        // Wrapping t3 the same way lets TaskCallback kind 4 run even when t3
                        // fails; both steps run on the controller's executor.
                        Task allComplete = Tasks.whenAllComplete(t3);

                        TaskCallback callback = new TaskCallback(controller, 4, t3);
                        allComplete.continueWith(executor, callback);
                    }
                }
                break;
            }
            case 17:
                ((PlaybackController) target).stopMedia();
                break;
            case 21: {
                com.bumptech.glide.l_2 manager = ((com.bumptech.glide.l_2) target);
                manager.d.y(manager);
                break;
            }
            case 18: {
                ProgressTask task = (ProgressTask) target;
                // The state is 3 while startBehavior runs and becomes 4 only after it returns; if
                // it throws, the task stays at 3.
                task.state = 3;
                ProgressTask.startBehavior(task, task.targetHelper);
                task.state = 4;
                break;
            }
            case 19: {
                EncodeJob job = (EncodeJob) target;
                boolean success = false;
                try {
                    job.encoder.encode(job.output);

                    // success stays false when encode throws IOException, and the main-thread task
                    // receives that outcome.
                    success = true;

                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The result goes to the main looper as a TriggerTask holding this runnable and
                // the success flag. If output is null, no result is posted at all.
                if (job.output != null) {
                    new Handler(Looper.getMainLooper()).post(new TriggerTask(1, this, success));
                }
                break;
            }
            case 16: {
                // glDeleteTextures acts on the GL context current on the calling thread, so this
                // must run where the texture's context is current. textureId is then stored as -1.
                int[] textures = new int[1];

                TextureHolder textureHolder = (TextureHolder) target;
                textures[0] = textureHolder.textureId;
                GLES20.glDeleteTextures(1, textures, 0);
                textureHolder.textureId = -1;
                break;
            }
            case 22: {
                MediaView media = (MediaView) target;
                // Rebuilds the media view's API: it clears the children and drops the component
                // API, creates a new media API through the dynamic loader using the stored
                // constructor context, then attaches and initializes it.
                media.removeAllViews();
                media.mAdComponentViewApi = null;
                media.mMediaViewApi = DynamicLoaderFactory.makeLoader(media.mConstructorParams.getContext())
                        .createMediaViewApi();
                media.attachAdComponentViewApi(media.mMediaViewApi);
                media.mMediaViewApi.initialize(media.mConstructorParams, media);
                break;
            }
            case 26:
                throw null;
            // Kind 29 from the PendingHolder constructor, and any kind without a case, land here,
            // so the target must be a WebView.
            default:
                ((WebView) target).destroy();
        }
    }

    public SwitchRunnable(Object target, int kind, Object executor) {
        this.kind = kind;
        this.target = target;
    }

    public SwitchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind 29, so when run, the holder's pendingValue is destroyed as a WebView.
     */
    public SwitchRunnable(PendingHolder task) {
        this.kind = 29;
        this.target = task.pendingValue;
    }

    public SwitchRunnable(j_2 callback, ServiceBinder task) {
        this.kind = 26;
        this.target = task;
    }

    /**
     * Fixes kind 4, so run calls runPending on the reporter's core.
     */
    public SwitchRunnable(Reporter target, boolean invalidReferrer) {
        this.kind = 4;
        this.target = target;
    }
}

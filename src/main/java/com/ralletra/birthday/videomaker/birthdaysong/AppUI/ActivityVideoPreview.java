/*
 * Shows a finished video whose path arrives in the "Video_Path" intent extra, plays it in a
 * VideoView with a media controller, and offers buttons that hand the file to other apps. onCreate
 * reads the path, wires the share buttons to onClick, starts an in-app review request and opens a
 * buffering dialog before attaching the video, leaving playback events to the prepared and
 * completion listeners. Each share path turns videoFile or videoPath into a content URI through
 * the FileProvider authority from resources rather than passing a file path. The back key and the
 * header back button both return to ActivityMenu with CLEAR_TOP.
 */
package com.ralletra.birthday.videomaker.birthdaysong.AppUI;

import app.ui.ActivityClickListener;
import ui.ReviewCompleteListener;
import app.ui.VideoCompletionListener;
import app.ui.VideoPreparedListener;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.ralletra.birthday.videomaker.birthdaysong.R;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.T1_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import review.ReviewClient;
import review.ReviewErrorException;
import review.ReviewFlow;

import reviewmodel.ReviewErrorMessages;

import reviewservice.AdExtrasProvider;
import reviewservice.ReviewService;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.appset.ContextHelper;

public class ActivityVideoPreview extends AppCompatActivity implements View.OnClickListener{

    public static final int START_POSITION = 0;

    /**
     * Self-reference used as the Context for FileProvider URIs, resource strings and intents in
     * the click handlers.
     */
    public ActivityVideoPreview activity;
    public File videoFile;
    public String videoPath;
    public ImageView thumbnailView;
    public MediaController mediaController;
    public VideoView videoView;
    public ProgressDialog bufferingDialog;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privew_video);
        activity = ActivityVideoPreview.this;

        // The starting intent must carry extras with a "Video_Path" string; the file at that path
        // is what every share action sends.
        videoPath = getIntent().getExtras().getString("Video_Path");

        videoFile = new File(videoPath);

        videoView = findViewById(R.id.video_view);
        thumbnailView = findViewById(R.id.iv_thumbnail);

        findViewById(R.id.cl_facebook).setOnClickListener(this);
        findViewById(R.id.cl_instagram).setOnClickListener(this);
        findViewById(R.id.ic_whatsapp).setOnClickListener(this);
        findViewById(R.id.cl_more).setOnClickListener(this);
        findViewById(R.id.cl_share).setOnClickListener(this);

        thumbnailView.setVisibility(View.VISIBLE);



        // request the in-app review flow
        Context applicationContext = getApplicationContext();
        // Falls back to the activity itself when no application context is available.
        Context context = applicationContext == null ? this : applicationContext;
        ReviewClient reviewClient = new ReviewClient(context);
        ContextHelper reviewHelper = new ContextHelper(reviewClient);
        // The client is read back from the helper's value field; the same helper is handed to the
        // completion listener at the end of the request.
        ReviewClient client = (ReviewClient) reviewHelper.value;
        AdExtrasProvider logger = ReviewClient.logger;
        logger.info("requestInAppReview (%s)", client.packageName);
        Task task;
        // With no service the request is not sent at all; a task that has already failed stands in
        // for the review result.
        if (client.service == null) {
            // the Play Store is missing, so the request fails right away
            Object[] args = new Object[0];
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", AdExtrasProvider.format(logger.tag, "Play Store app is either not installed or not the official version", args));
            }
            Locale locale = Locale.getDefault();
            Integer errorCode = -1;
            HashMap messages = ReviewErrorMessages.messages;
            Integer errorKey = -1;
            // With the key -1 present in the map, the text reads "Review Error(-1): " followed by
            // the mapped message and its reference name; otherwise the part after the colon is
            // empty.
            String message = String.format(locale, "Review Error(%d): %s", errorCode,
                    !messages.containsKey(errorKey) ? ""
                    : (String) messages.get(errorKey)
                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                    + (String) ReviewErrorMessages.names.get(errorKey) + ")");
            Status status = new Status(-1, message);
            // Because this branch also yields a task, the listener added below runs for both the
            // failed and the real request.
            task = Tasks.forException(new ReviewErrorException(status));
        } else {
            TaskCompletionSource source = new TaskCompletionSource();
            ReviewService service = client.service;
            ReviewFlow requestFlow = new ReviewFlow(client, source, source, 0);
            // The task is recorded in pendingTasks and gets its completion listener under the
            // service lock, so both happen together before the request is posted.
            synchronized (service.lock) {
                service.pendingTasks.add(source);
                source.getTask().addOnCompleteListener(new T1_2(service, 18, source));
            }
            synchronized (service.lock) {
                // getAndIncrement returns the old count: the first request sees 0 and logs
                // nothing, a later one sees 1 or more and logs that the service is already
                // connected.
                if (service.bindCount.getAndIncrement() > 0) {
                    AdExtrasProvider serviceLogger = service.logger;
                    Object[] args = new Object[0];
                    if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                        Log.d("PlayCore", AdExtrasProvider.format(serviceLogger.tag, "Already connected to the service.", args));
                    }
                }
            }
            ReviewFlow postedFlow = new ReviewFlow(service, source, requestFlow, 1);
            // The request runs later on the service's handler, so the task is normally still
            // pending when onCreate continues.
            service.getHandler().post(postedFlow);
            task = source.getTask();
        }
        task.addOnCompleteListener(new ReviewCompleteListener(this, 0, reviewHelper));



        // Null on a fresh activity, so one controller is created and then anchored to the video
        // view below.
        if (mediaController == null) {
            // create an object of media controller class
            mediaController = new MediaController(ActivityVideoPreview.this);
        }

        // The dialog cannot be cancelled by the user and this method never dismisses it.
        bufferingDialog = new ProgressDialog(this);
        bufferingDialog.setMessage("Buffering...");
        bufferingDialog.setIndeterminate(false);
        bufferingDialog.setCancelable(false);
        bufferingDialog.show();

        thumbnailView.setOnClickListener(new ActivityClickListener(this,6));
        // Failures while attaching the controller or setting the path are only printed, so focus
        // and the listeners below are still set up.
        try {
            mediaController.setAnchorView(videoView);
            videoView.setMediaController(mediaController);
            videoView.setVideoPath(videoPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        videoView.requestFocus();



        // Registered after setVideoPath; preparation and end of playback are handled by these
        // listener objects.
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
    }



    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    public void onClick(View v) {

        // Each share button id maps to one branch; any other view falls through to the empty
        // default.
        switch (v.getId()) {



            case R.id.cl_facebook:
                share("com.facebook.katana", "Facebook");





                break;
            case R.id.cl_instagram:
                share("com.instagram.android","Instagram");

                break;
            case R.id.cl_share:
                // Generic chooser with a fixed video/mp4 type and no target package, so any app
                // accepting that type can be picked.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("video/mp4");
                Uri readUri = FileProvider.getUriForFile(activity, activity.getString(R.string.provider_authority), videoFile);
                shareIntent.putExtra(Intent.EXTRA_STREAM, readUri);
                startActivity(Intent.createChooser(shareIntent, "Share Video"));
                break;

            case R.id.ic_whatsapp:

                share("com.whatsapp","Whatsapp");

                break;
            case R.id.cl_more:

                // Does nothing when no path was received.
                if (videoPath != null){
                    Intent shareIntent1;
                    String appName = activity.getString(R.string.app_name);
                    String appUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();
                    File shareFile = new File(videoPath);
                    // The extension is the text after the last dot: "party.mp4" gives "mp4" and a
                    // video MIME type; a name with no dot gives index -1 + 1 = 0, so the whole
                    // name is looked up and the type may be null.
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(shareFile.getName().substring(shareFile.getName().lastIndexOf(".") + 1));
                    Intent videoIntent = new Intent(Intent.ACTION_SEND);
                    videoIntent.setType(mimeType);
                    videoIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getString(R.string.provider_authority), shareFile));
                    videoIntent.putExtra(Intent.EXTRA_SUBJECT, appName);
                    videoIntent.putExtra(Intent.EXTRA_TEXT, appUrl);
                    // Lists every activity that can receive this send intent; the loop below
                    // searches it for one target package prefix.
                    List<ResolveInfo> resInfos = getPackageManager().queryIntentActivities(videoIntent, 0);
                    Iterator iterator = resInfos.iterator();
                    ResolveInfo ri;
                    // look for the YouTube app; open its store page when it is missing
                    do {
                        if (!iterator.hasNext()) {
                            shareIntent1 = new Intent(Intent.ACTION_VIEW);
                            shareIntent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            shareIntent1.setData(Uri.parse("market://details?id=com.google.android.youtube"));
                            if (activity.getPackageManager().queryIntentActivities(shareIntent1, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                                startActivity(shareIntent1);
                            }

                            return;
                        }

                        ri = (ResolveInfo) iterator.next();
                    } while (!ri.activityInfo.packageName.startsWith("com.google.android.youtube"));

                    ActivityInfo ai = ri.activityInfo;
                    ComponentName component = new ComponentName(ai.applicationInfo.packageName, ai.name);
                    // The intent is aimed at the exact matched component, so no chooser is shown.
                    videoIntent.addCategory("android.intent.category.LAUNCHER");
                    videoIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    videoIntent.setComponent(component);
                    startActivity(videoIntent);
                }

                break;
            default:
                break;
        }

    }


    @Override
    public final void onBackPressed() {
        // If ActivityMenu is already in the task, CLEAR_TOP finishes the activities above it, this
        // one included.
        Intent intent = new Intent(activity, ActivityMenu.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    public void onclickItems(View v) {
        // Only the header back button is handled; it behaves like the back key.
        switch (v.getId()) {
            case R.id.iv_header_back:
                Intent intent = new Intent(activity, ActivityMenu.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            default:
                break;
        }

    }

    /**
     * packageName is the target package and appName is the label shown when that package is not
     * installed. A missing app gets a toast and no intent.
     */
    public final void share(String packageName,String appName){
        // Sends the video together with a text line naming the app and its store link.
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The app name is joined to "Try it Now " with no separator between them.
        String shareBody =  getString(R.string.app_name)+
                "Try it Now " + "https://play.google.com/store/apps/details?id=" + getPackageName();
        intent.putExtra(Intent.EXTRA_TEXT, shareBody);

        intent.setType("video/mp4");
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getString(R.string.provider_authority), videoFile));
        try {
            // A package lookup that throws NameNotFoundException means the target app is not
            // installed.
            getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(getApplicationContext(), "Please Install "+appName, Toast.LENGTH_LONG).show();
            return;
        }
        // setPackage limits the chooser to activities of that one package.
        intent.setPackage(packageName);
        startActivity(Intent.createChooser(intent, "Share Video"));

    }




}

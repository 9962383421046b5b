package app.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.render.GLTextureMovieRender;
import app.scar.SwitchRunnable;

import com.google.android.gms.common.Feature;

import constants.AppConstants;

import editor.EditorProject;
import editor.EditorSession;

import java.io.File;

/**
 * Three roles under one name. Statics: the open editor's movie session, project, renderer and
 * music. Instances: an API call (features, callback, autoResolve, methodKey), or a poll/settle
 * task whose owner is the Handler (SwitchRunnable 11) or the behaviour (SwitchRunnable 14).
 */
public final class SessionHolder {
    public static EditorSession session;
    public static EditorSession editorSession;
    public static EditorProject project;
    public static EditorState editorState;
    public static GLTextureMovieRender movieRender;
    public static Context context;
    public static Object editor;
    public static Object currentActivity;
    public static Object instance;
    public static String musicPath;
    public static Object musicUri;
    public static Uri mediaUri;

    public Object features;
    public Object callback;
    public boolean autoResolve;
    public int methodKey;
    public Object owner;
    public boolean posted;
    public int targetState;

    /** kind is what the holder is for (3: an API call); nothing else depends on it. */
    public SessionHolder(int kind) {
    }

    public SessionHolder(SessionHolder builder, Feature[] features, boolean autoResolve, int methodKey) {
        this.callback = builder.callback;
        this.features = features;
        this.autoResolve = autoResolve;
        this.methodKey = methodKey;
    }

    /** A new, not yet existing .mp4 in the video folder. */
    public static File getOutputFile() {
        AppConstants.videoDirectory.mkdirs();
        return new File(AppConstants.videoDirectory, "Birthday_" + System.currentTimeMillis() + ".mp4");
    }

    /** No music was chosen for the session: the saved song is used when there is one. */
    public static void handleMissingUri() {
        if (AppConstants.musicFile.exists()) {
            mediaUri = Uri.fromFile(AppConstants.musicFile);
            editorSession.setDataSource(context, mediaUri);
        }
    }

    /** Settles towards state on the next main-loop turn (SwitchRunnable 14), once per post. */
    public void continueSettling(int state) {
        targetState = state;
        if (!posted) {
            posted = true;
            new Handler(Looper.getMainLooper()).post(new SwitchRunnable(this, 14));
        }
    }
}

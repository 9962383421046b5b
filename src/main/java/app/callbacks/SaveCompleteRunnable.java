/*
 * Stores the saved file as the session's music in SessionHolder's static musicPath and musicUri.
 * It then returns RESULT_OK with the file's Uri as data to the caller of the thread's
 * MusicListActivity, and finishes that activity.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.music.AudioSaveThread;
import app.ui.SessionHolder;

import com.ralletra.birthday.videomaker.birthdaysong.AddMusic.MusicListActivity;

import java.io.File;

/**
 * Hands the saved range to the editor as its music and closes the music screen.
 */
public final class SaveCompleteRunnable implements Runnable {
    private final AudioSaveThread thread;
    private final File file;

    public SaveCompleteRunnable(AudioSaveThread thread, File file) {
        this.thread = thread;
        this.file = file;
    }

    @Override
    public void run() {
        MusicListActivity activity = thread.activity;
        Uri uri = Uri.fromFile(file);
        SessionHolder.musicPath = file.getAbsolutePath();
        SessionHolder.musicUri = uri;
        // The result has to be set before finish for it to reach the caller.
        activity.setResult(Activity.RESULT_OK, new Intent().setData(uri));
        activity.finish();
    }
}

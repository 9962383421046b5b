package app.iterators;

import android.content.Context;
import android.widget.Toast;

import app.ui.SessionHolder;

import com.ralletra.birthday.videomaker.birthdaysong.AppTroopApplication;
import com.ralletra.birthday.videomaker.birthdaysong.R;

/**
 * Tells the user on the UI thread that playback failed: code 6 is the music screen's player,
 * codes 1, 2 and 3 the video preview and render callbacks.
 */
public final class ErrorRunnable implements Runnable {
    private final int code;

    public ErrorRunnable(int code) {
        this.code = code;
    }

    @Override
    public void run() {
        Object current = SessionHolder.currentActivity;
        Context context = current instanceof Context ? (Context) current : AppTroopApplication.instance;
        Toast.makeText(context, code == 6 ? R.string.music_play_error : R.string.music_media_error, Toast.LENGTH_LONG).show();
    }
}

/*
 * Records in AudioSeekState.completedAt the wall-clock time at which the test clip finished.
 * SeekTestThread polls that field to measure the clip.
 */
package app.music;

import android.media.MediaPlayer;
import android.util.Log;

public final class SeekTestCompletionListener implements MediaPlayer.OnCompletionListener {
    public SeekTestCompletionListener() {
    }

    @Override
    public final synchronized void onCompletion(MediaPlayer mp) {
        Log.i("Ringdroid", "Got callback");
        AudioSeekState.completedAt = System.currentTimeMillis();
    }
}

/*
 * Performs the save on its own thread. It writes the chosen range of the activity's audio to a
 * file and reopens the written file. On success it posts a completion runnable to the activity's
 * handler; on any exception it dismisses the progress dialog and posts an error log message.
 */
package app.music;

import app.audio.AudioFile;
import app.callbacks.SaveCompleteRunnable;
import app.measurement.ConstantTruePredicate;

import com.ralletra.birthday.videomaker.birthdaysong.AddMusic.MusicListActivity;
import com.ralletra.birthday.videomaker.birthdaysong.R;

import java.io.File;

/**
 * Writes the selected range of the loaded audio to outputPath off the UI thread.
 */
public final class AudioSaveThread extends Thread {
    public final MusicListActivity activity;
    public final int endMs;
    public final int fadeMs;
    public final String outputPath;
    public final int startMs;
    public final CharSequence title;

    public AudioSaveThread(MusicListActivity activity, String outputPath, int startMs, int endMs, int fadeMs) {
        this.activity = activity;
        this.outputPath = outputPath;
        this.startMs = startMs;
        this.endMs = endMs;
        this.title = "temp";
        this.fadeMs = fadeMs;
    }

    @Override
    public final void run() {
        MusicListActivity activity = this.activity;
        File outFile = new File(this.outputPath);
        try {
            // The third argument is a length, not an end position: startMs 2000 and endMs 7000
            // pass 5000.
            activity.audioFile.writeFile(outFile, this.startMs, this.endMs - this.startMs);
            AudioFile.create(this.outputPath, new ConstantTruePredicate());
            activity.progressDialog.dismiss();
            activity.handler.post(new SaveCompleteRunnable(this, outFile));
        } catch (Exception e) {
            activity.progressDialog.dismiss();
            // Only an exception whose message is exactly "No space left on device" picks the
            // no-space string. Any other exception, including one with a null message, gets the
            // generic write error.
            String errorMessage = "No space left on device".equals(e.getMessage()) ? activity.getResources().getString(R.string.no_space_error) : activity.getResources().getString(R.string.write_error);
            // Type 1 makes LogMessageTask log at error level under the "WriteError" tag.
            activity.handler.post(new LogMessageTask(errorMessage, 1));
        }
    }
}

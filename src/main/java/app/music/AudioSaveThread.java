package app.music;

import app.audio.AudioFile;
import app.callbacks.SaveCompleteRunnable;
import app.measurement.ConstantTruePredicate;

import com.ralletra.birthday.videomaker.birthdaysong.AddMusic.MusicListActivity;
import com.ralletra.birthday.videomaker.birthdaysong.R;

import java.io.File;

/**
 * Writes the selected range of the loaded audio to sourcePath off the UI thread.
 */
public final class AudioSaveThread extends Thread {
    public final MusicListActivity activity;
    public final int endMs;
    public final int fadeMs;
    public final String sourcePath;
    public final int startMs;
    public final CharSequence title;

    public AudioSaveThread(MusicListActivity activity2, String sourcePath2, int startMs2, int endMs2, int fadeMs2) {
        this.activity = activity2;
        this.sourcePath = sourcePath2;
        this.startMs = startMs2;
        this.endMs = endMs2;
        this.title = "temp";
        this.fadeMs = fadeMs2;
    }

    @Override
    public final void run() {
        MusicListActivity activity2 = this.activity;
        File outFile = new File(this.sourcePath);
        try {
            // The third argument is a length: start 3000 and end 8000 write 5000.
            activity2.audioFile.writeFile(outFile, this.startMs, this.endMs - this.startMs);
            // Reloads the written file, so a file that fails to parse goes to the error path.
            AudioFile.create(this.sourcePath, new ConstantTruePredicate());
            // The dialog is dismissed on both paths before any result is posted.
            activity2.progressDialog.dismiss();
            activity2.handler.post(new SaveCompleteRunnable(this, outFile));
        } catch (Exception e) {
            activity2.progressDialog.dismiss();
            // Only this exact exception message selects the no-space string; any other failure
            // gets the general error string.
            String errorMessage = "No space left on device".equals(e.getMessage()) ? activity2.getResources().getString(R.string.no_space_error) : activity2.getResources().getString(R.string.write_error);
            activity2.handler.post(new LogMessageTask(errorMessage, 1));
        }
    }
}

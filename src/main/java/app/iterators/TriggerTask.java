package app.iterators;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.util.Log;
import android.widget.Toast;

import app.scar.SwitchRunnable;
import app.ui.MediaScanCompletedListener;
import app.ui.OutputHolder;
import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityVideoPreview;
import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityVideoProgress;

/**
 * Runs on the main thread when a render job (the EncodeJob of source) has ended: a finished video
 * is handed to the media scanner and opened in the preview; a failed one is deleted and the render
 * screen closes, back to the editor.
 */
public final class TriggerTask implements Runnable {
    public final SwitchRunnable source;
    public final boolean success;

    public TriggerTask(int kind, SwitchRunnable source, boolean success) {
        this.source = source;
        this.success = success;
    }

    @Override
    public void run() {
        OutputHolder output = ((EncodeJob) source.target).output;
        Context context = output.result.context;
        String path = output.file.getAbsolutePath();
        Log.d("GLMovieRecorder", (success ? "saved " : "failed ") + path + " in " + (System.currentTimeMillis() - output.duration) + " ms");
        if (!success) {
            output.file.delete();
            Toast.makeText(context, "Video could not be created", Toast.LENGTH_SHORT).show();
            ((Activity) ActivityVideoProgress.progressView.getContext()).finish();
            return;
        }
        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"video/mp4"}, new MediaScanCompletedListener());
        context.startActivity(new Intent(context, ActivityVideoPreview.class)
                .putExtra("Video_Path", path)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}

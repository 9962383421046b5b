/*
 * Updates the progress screen's label and bar from a progress value scaled by 100. For example,
 * 4200 becomes 42, which shows as "Creating video 42%" with a bar fraction of 0.42.
 */
package app.ui;

import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityVideoProgress;

import java.util.Locale;

public final class ProgressRunnable implements Runnable {
    public final int progress;

    public ProgressRunnable(int progress) {
        this.progress = progress;
    }

    public final void run() {
        int percent = progress / 100;
        ActivityVideoProgress.progressText.setText(String.format(Locale.getDefault(), "Creating video %02d%%", percent));
        ActivityVideoProgress.progressView.setProgressInternal(percent / 100.0f);
    }
}

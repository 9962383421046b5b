package app.music;

import com.ralletra.birthday.videomaker.birthdaysong.AddMusic.MusicListActivity;

/**
 * UI update posted to the activity's handler; type selects the action.
 */
public final class ActivityUpdateTask implements Runnable {
    public final int type;
    public final MusicListActivity activity;

    public ActivityUpdateTask(MusicListActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MusicListActivity activity1 = this.activity;
        switch (type) {
            case 0:
                activity1.startVisible = true;
                activity1.startMarker.setAlpha(1.0f);
                return;
            case 1:
                activity1.endVisible = true;
                activity1.endMarker.setAlpha(1.0f);
                return;
            case 2:
                // Rewrites the text only when the value changed and the field is not focused, so
                // the user's typing is not overwritten.
                if (!(activity1.startPos == activity1.lastDisplayedStartPos || activity1.startText.hasFocus())) {
                    activity1.startText.setText(activity1.formatTime(activity1.startPos));
                    activity1.lastDisplayedStartPos = activity1.startPos;
                }
                if (!(activity1.endPos == activity1.lastDisplayedEndPos || activity1.endText.hasFocus())) {
                    activity1.endText.setText(activity1.formatTime(activity1.endPos));
                    activity1.lastDisplayedEndPos = activity1.endPos;
                }
                // Reposts the timer every 100 ms, so this case keeps running until it is removed
                // from the handler.
                activity1.handler.postDelayed(activity1.timerRunnable, 100);
                return;
            default:
                activity1.updateDisplay();
                return;
        }
    }
}

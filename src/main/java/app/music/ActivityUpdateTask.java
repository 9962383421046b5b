/*
 * Runs one of four UI updates on a MusicListActivity, picked by the type given at construction.
 * Type 0 shows the start marker, 1 shows the end marker, 2 refreshes the time fields, and any
 * other type performs a full display update.
 */
package app.music;

import com.ralletra.birthday.videomaker.birthdaysong.AddMusic.MusicListActivity;

public final class ActivityUpdateTask implements Runnable {
    public final int type;
    public final MusicListActivity activity;

    public ActivityUpdateTask(MusicListActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MusicListActivity activity = this.activity;
        switch (type) {
            case 0:
                activity.startVisible = true;
                activity.startMarker.setAlpha(1.0f);
                return;
            case 1:
                activity.endVisible = true;
                activity.endMarker.setAlpha(1.0f);
                return;
            case 2:
                // A field is rewritten only when its position changed since it was last shown and
                // it does not have focus, so text the user is typing is not replaced. For example,
                // startPos 1200 with lastDisplayedStartPos 1200 skips the update.
                if (!(activity.startPos == activity.lastDisplayedStartPos || activity.startTimeText.hasFocus())) {
                    activity.startTimeText.setText(activity.formatTime(activity.startPos));
                    activity.lastDisplayedStartPos = activity.startPos;
                }
                if (!(activity.endPos == activity.lastDisplayedEndPos || activity.endTimeText.hasFocus())) {
                    activity.endTimeText.setText(activity.formatTime(activity.endPos));
                    activity.lastDisplayedEndPos = activity.endPos;
                }
                // Schedules the activity's timer runnable again after 100 ms.
                activity.handler.postDelayed(activity.timerRunnable, 100);
                return;
            default:
                activity.updateDisplay();
                return;
        }
    }
}

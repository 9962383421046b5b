package app.shared;

import android.view.View;

import com.ralletra.birthday.videomaker.birthdaysong.AddMusic.MusicListActivity;

/**
 * Utility class for click listener on {@link MusicListActivity} widgets.
 */

public final class MusicListClickListener implements View.OnClickListener {

    public final int type;
    public final MusicListActivity activity;


    /**
     * type selects the onClick branch. Only type 1 does work, calling handleControlClick on the
     * given activity.
     */
    public MusicListClickListener(MusicListActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                // this control has no handler and fails with a NullPointerException
                throw null;
            case 1:
                activity.handleControlClick();
                break;
            default:
                // this control has no handler and fails with a NullPointerException
                throw null;
        }
    }
}

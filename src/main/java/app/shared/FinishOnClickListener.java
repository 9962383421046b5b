package app.shared;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.ralletra.birthday.videomaker.birthdaysong.AddMusic.MusicListActivity;
import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityRawMusic;

/**
 * Utility class to finish the activity that opens dialog.
 */
public final class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final AppCompatActivity activity;

    /**
     * type picks the activity's class. 1 is ActivityRawMusic, and any other value is
     * MusicListActivity. A mismatched pair throws ClassCastException on click.
     */
    public FinishOnClickListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0://Applied from class- MusicListActivity
                ((MusicListActivity) activity).finish();
                break;
            case 1://Applied from class- ActivityRawMusic
                ((ActivityRawMusic) activity).finish();
                break;
            default://Applied from class- MusicListActivity
                ((MusicListActivity) activity).finish();
        }
    }
}

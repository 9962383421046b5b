/*
 * Clears the activity's keepLoading flag when the dialog this listener is attached to is
 * cancelled, so code reading that flag sees loading as no longer wanted.
 */
package app.music;

import android.content.DialogInterface;

import com.ralletra.birthday.videomaker.birthdaysong.AddMusic.MusicListActivity;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final MusicListActivity activity;

    public DialogCancelListener(MusicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.activity.keepLoading = false;
    }
}

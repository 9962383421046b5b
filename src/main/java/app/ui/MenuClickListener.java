/*
 * One listener class serves several menu buttons, and each instance is fixed to its kind when it
 * is built. onClick dispatches on that kind, and every value other than 0, 1 and 2 falls to the
 * share branch.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityMenu;
import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityMyVideo;
import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityPrivacyPolicy;

/**
 * The menu's four buttons: 0 new video (permission check first), 1 my videos, 2 privacy policy,
 * 3 share the app's store page.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final ActivityMenu activity;
    public final int kind;

    public MenuClickListener(ActivityMenu activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                activity.checkPermissionsAndOpen();
                break;
            case 1:
                activity.startActivity(new Intent(activity, ActivityMyVideo.class));
                break;
            case 2:
                activity.startActivity(new Intent(activity, ActivityPrivacyPolicy.class));
                break;
            default:
                // The link is built from getPackageName, so it follows whichever app id is
                // installed.
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                // The chooser lets the user pick the sharing app each time.
                activity.startActivity(Intent.createChooser(share, "Share via"));
                break;
        }
    }
}

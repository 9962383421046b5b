/*
 * Click handler for the selected-photos screen: kind 0 acts as back, and any other kind publishes
 * the selected photos to AppConstants and moves on. Depending on checkForEditResult, the screen
 * either returns RESULT_OK to its caller or opens the video editor.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityShowSelectedPhotos;
import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityVideoEditor;
import com.safedk.android.utils.Logger;

import constants.AppConstants;

        public final class ShowPhotosClickListener implements View.OnClickListener {

    public final int kind;
    public final ActivityShowSelectedPhotos photos;

    public ShowPhotosClickListener(ActivityShowSelectedPhotos photos, int kind) {
        this.kind = kind;
        this.photos = photos;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                photos.onBackPressed();
                break;
            default:
                // The shared selection is set before either branch, so whichever screen comes next
                // reads the current photos.
                AppConstants.selectedImages = ActivityShowSelectedPhotos.selectedPhotos;
                if (photos.checkForEditResult) {
                    // When the screen was opened to return an edit result, it hands back to its
                    // caller instead of opening a new editor.
                    photos.setResult(Activity.RESULT_OK);
                    photos.finish();
                } else {
                    startActivityWithLog(photos,  new Intent(photos, ActivityVideoEditor.class));
                }
                break;
        }
    }

    /**
     * Logs the call first, then starts the intent. A null intent is logged but otherwise ignored.
     */
    public static void startActivityWithLog(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}

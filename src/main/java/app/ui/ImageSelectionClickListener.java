/*
 * Handles the buttons on the image selection screen. Action 0 checks that at least three images
 * are picked and publishes the list through AppConstants.selectedImageList. It then either returns
 * a result to the caller or opens ActivityShowSelectedPhotos. Action 1 acts as Back, and any other
 * action opens a reset dialog whose buttons are wired to DialogDismissClickListener.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityImageSelection;
import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityShowSelectedPhotos;
import com.ralletra.birthday.videomaker.birthdaysong.R;
import com.safedk.android.utils.Logger;

import constants.AppConstants;

import java.util.ArrayList;

public final class ImageSelectionClickListener implements View.OnClickListener {
    public final ActivityImageSelection activity;
    /**
     * 0 means continue, 1 means back, and any other value means reset.
     */
    public final int actionType;

    public ImageSelectionClickListener(ActivityImageSelection activity, int action) {
        this.activity = activity;
        this.actionType = action;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0:
                ArrayList selectedImages = ActivityImageSelection.selectedImages;
                
                // Fewer than 3 selected images blocks continuing.
                if (selectedImages.size() < 3) {
                    // For example, with 2 images selected only this toast appears; the list is not
                    // published and no screen changes.
                    Toast.makeText(ActivityImageSelection.context, "select atleast 3 image to create video", Toast.LENGTH_LONG).show();
                    break;
                }

                // Assigns the same list object, not a copy, so later changes to selectedImages
                // also show up in selectedImageList.
                AppConstants.selectedImageList = selectedImages;
                ActivityImageSelection imageSelection = this.activity;
                // When opened for a result, returns RESULT_OK to the caller instead of starting a
                // new screen.
                if (imageSelection.returnResult) {
                    imageSelection.setResult(Activity.RESULT_OK);
                    imageSelection.finish();
                    break;
                }

                // The photos screen is started without finishing this one, so Back returns here.
                Intent progressIntent = new Intent(ActivityImageSelection.context, ActivityShowSelectedPhotos.class);
                safeStartActivity(imageSelection, progressIntent);
                break;
            case 1:
                this.activity.onBackPressed();
                break;
            default:
                showResetDialog();
                break;
        }
    }

    private void showResetDialog() {
        // The dialog is built on the static context of ActivityImageSelection rather than on the
        // activity field.
        final Dialog dialog = new Dialog(ActivityImageSelection.context);
        dialog.setContentView(R.layout.dialog_reset);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        // Copies the window's current attributes, then sets full width and content height, so the
        // dialog spans the screen horizontally while staying centered.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);

        View view = dialog.findViewById(R.id.reset);
        // Reset uses action 0, which clears the selection before dismissing; Cancel uses action 1,
        // which only dismisses.
        view.setOnClickListener(new DialogDismissClickListener(dialog, 0));

        view = dialog.findViewById(R.id.btnCancel);
        view.setOnClickListener(new DialogDismissClickListener(dialog, 1));
        dialog.show();
    }

    /**
     * Starts the intent only when it is not null, after logging a fixed message.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if(intent != null) 
            context.startActivity(intent);
	}
}

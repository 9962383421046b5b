/*
 * Click listener for a dialog's buttons: every action dismisses the dialog, and action 0 first
 * empties the shared image selection.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityImageSelection;

import constants.AppConstants;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final int actionType;
    public final Dialog dialog;

    public DialogDismissClickListener(Dialog dialog, int action) {
        this.actionType = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionType) {
            case 0:
                // Clears the selected list, resets the count label to 0 and empties
                // AppConstants.imageList. It then refreshes both adapters so the grids redraw from
                // the emptied data; apart from imageList, all of these are static fields of
                // ActivityImageSelection.
                ActivityImageSelection.selectedImages.clear();
                ActivityImageSelection.selectedCountText.setText("0");
                AppConstants.imageList.clear();
                ActivityImageSelection.selectedImagesAdapter.notifyDataSetChanged();
                ActivityImageSelection.imagesAdapter.notifyDataSetChanged();
                this.dialog.dismiss();
                break;
            // Actions 1, 2 and any other value only dismiss the dialog.
            case 1:
                this.dialog.dismiss();
                break;
            case 2:
                this.dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
                break;
        }
    }
}

/*
 * Click listener with two actions. Action 0 puts a ColorPickerView's wheel back to its initial
 * color and closes the font color dialog. Any other action clears the selected images, dismisses
 * an AlertDialog and opens the main menu.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityFont;
import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityImageSelection;
import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityMenu;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;

import top.defaults.colorpicker.ColorPickerView;

public final class PickerClickListener implements View.OnClickListener {
    public final int actionType;
    public final AppCompatActivity activity;
    /**
     * Typed as KeyEvent.Callback so it can hold either the ColorPickerView used by action 0 or the
     * AlertDialog used by other actions, since both View and Dialog implement it.
     */
    public final KeyEvent.Callback target;

    public PickerClickListener(AppCompatActivity activity, KeyEvent.Callback target, int action) {
        this.actionType = action;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0:
                ColorPickerView colorPicker = (ColorPickerView) target;
                int initialColor = colorPicker.initialColor;
                colorPicker.colorWheelView.setColor(initialColor, true);
                // For action 0 the activity must be an ActivityFont; for other actions it must be
                // an ActivityImageSelection.
                ActivityFont activityFont = (ActivityFont) this.activity;
                activityFont.colorDialog.dismiss();
                break;
            default:
                AlertDialog alertDialog = (AlertDialog) this.target;
                ArrayList selectedImages = ActivityImageSelection.selectedImages;
                
                // Unlike the reset dialog's action 0, this leaves AppConstants.imageList and
                // imagesAdapter untouched; only the selected list, the count label and the
                // selected adapter change.
                selectedImages.clear();
                ActivityImageSelection.selectedCountText.setText("0");
                ActivityImageSelection.selectedImagesAdapter.notifyDataSetChanged();

                alertDialog.dismiss();
                ActivityImageSelection imageSelection = (ActivityImageSelection) this.activity;
                Intent menuIntent = new Intent(imageSelection, ActivityMenu.class);
                // The image screen is not finished after the menu is started, so it stays on the
                // back stack.
                safeStartActivity(imageSelection, menuIntent);
                break;
        }
    }

    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if(intent != null) 
            context.startActivity(intent);
	}
}

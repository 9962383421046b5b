/*
 * Passes color picker changes to the font screen. Each change stores the color on ActivityFont as
 * selectedColor, shows its hex text in a label and paints a preview swatch.
 */
package app.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import colorpick.ColorChangeListener;

import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityFont;

public final class FontColorListener implements ColorChangeListener {
    public final ActivityFont activity;
    public final TextView colorLabel;
    public final LinearLayout colorPreview;

    public FontColorListener(ActivityFont activity, TextView colorLabel, LinearLayout colorPreview) {
        this.activity = activity;
        this.colorLabel = colorLabel;
        this.colorPreview = colorPreview;
    }

    @Override
    public void onColorChanged(int colorCode, boolean fromUser, boolean shouldPropagate) {
        ActivityFont activity = this.activity;
        activity.selectedColor = colorCode;
        String hexColor = ActivityFont.toHexColor(colorCode);
        this.colorLabel.setText(hexColor);
        this.colorPreview.setBackgroundColor(colorCode);
    }
}

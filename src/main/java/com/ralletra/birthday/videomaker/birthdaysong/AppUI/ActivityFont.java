/*
 * Shows a preview text and a colour button. Each press inflates a new colour dialog, subscribes a
 * FontColorListener to its picker with the hex label and swatch, and hands Reset and Apply to
 * listener objects. The newest dialog is kept in colorDialog, and toHexColor formats a colour as #
 * with eight upper-case hex digits, alpha first.
 */
package com.ralletra.birthday.videomaker.birthdaysong.AppUI;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.ActivityClickListener;
import app.ui.FontColorListener;
import app.ui.PickerClickListener;

import com.ralletra.birthday.videomaker.birthdaysong.R;

import top.defaults.colorpicker.ColorPickerView;

/**
 * Text colour: the colour button opens a dialog with a colour picker; the picked colour shows as
 * hex and a swatch, Apply colours the preview text, Reset puts the picker back and closes.
 */
public class ActivityFont extends AppCompatActivity {
    public TextView previewText;
    /**
     * Opaque black: alpha FF with zero red, green and blue.
     */
    public int selectedColor = 0xFF000000;
    public Dialog colorDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font);
        previewText = findViewById(R.id.previewText);
        // Every press builds a new view, picker and dialog, so nothing picked in an earlier dialog
        // carries over to the new picker.
        findViewById(R.id.btnColor).setOnClickListener(v -> {
            View view = getLayoutInflater().inflate(R.layout.dialog_font_color, null);
            ColorPickerView picker = view.findViewById(R.id.colorPicker);
            picker.subscribe(new FontColorListener(this, view.findViewById(R.id.colorHex), view.findViewById(R.id.colorPreview)));
            view.findViewById(R.id.btnReset).setOnClickListener(new PickerClickListener(this, picker, 0));
            view.findViewById(R.id.btnApply).setOnClickListener(new ActivityClickListener(this, 0));
            // Overwritten on each press; only the latest dialog is reachable from the field.
            colorDialog = new AlertDialog.Builder(this).setView(view).create();
            colorDialog.show();
        });
    }

    public static String toHexColor(int color) {
        // %X prints the int's bits as unsigned hex, so 0xFFFF0000 gives "#FFFF0000", and 0x00FF00
        // is padded to "#0000FF00".
        return String.format("#%08X", color);
    }
}

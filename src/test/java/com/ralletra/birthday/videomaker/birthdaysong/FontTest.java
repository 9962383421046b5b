/*
 * A Robolectric test of ActivityFont's colour dialog. pickRed opens the dialog and touches the
 * picker to select pure red; the test checks that the hex label shows it and Apply colours the
 * preview, then that Reset sets the label back to opaque black and closes the dialog without
 * changing the colour already applied.
 */
package com.ralletra.birthday.videomaker.birthdaysong;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityFont;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import top.defaults.colorpicker.ColorPickerView;

/** Text colour: a picked colour shows as hex, Apply colours the preview text, Reset restores the picker. */
@RunWith(RobolectricTestRunner.class)
public class FontTest {
    private ActivityFont font;

    /**
     * Opens the dialog, checks that it is showing and selects red; the hex label is returned so
     * callers can read the picked value.
     */
    private TextView pickRed() {
        font.findViewById(R.id.btnColor).performClick();
        // Running the queued main-looper tasks is what makes the dialog show before isShowing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(font.colorDialog.isShowing());
        ColorPickerView picker = font.colorDialog.findViewById(R.id.colorPicker);
        // Right of the centre: hue 0, full saturation.
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                picker.getWidth() + 10, picker.getHeight() / 2f, 0));
        return font.colorDialog.findViewById(R.id.colorHex);
    }

    @Test
    public void pickedColourShowsAsHexAndApplyColoursThePreview() {
        font = Robolectric.setupActivity(ActivityFont.class);
        TextView hex = pickRed();
        // Pure red shown as ARGB hex with full alpha.
        assertEquals("#FFFF0000", hex.getText().toString());
        font.colorDialog.findViewById(R.id.btnApply).performClick();
        assertFalse(font.colorDialog.isShowing());
        assertEquals(Color.RED, font.previewText.getCurrentTextColor());

        // A second pick reopens the dialog; Reset puts the label back to opaque black and closes
        // it, yet the preview keeps the red applied earlier.
        hex = pickRed();
        font.colorDialog.findViewById(R.id.btnReset).performClick();
        assertEquals("#FF000000", hex.getText().toString());
        assertFalse(font.colorDialog.isShowing());
        assertEquals(Color.RED, font.previewText.getCurrentTextColor());
    }
}

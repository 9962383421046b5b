// Stand-in for the material text field's clear-text icon: refreshing redraws the field's state.
package app.input;

import android.widget.EditText;

public class InputFieldHolder {
    public EditText editText;

    public void refresh() {
        editText.refreshDrawableState();
    }
}

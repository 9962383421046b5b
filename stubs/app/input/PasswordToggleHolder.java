// Stand-in for the material text field's password toggle: refreshing redraws the field's state.
package app.input;

import android.widget.EditText;

public class PasswordToggleHolder {
    public EditText textView;

    public void refresh() {
        textView.refreshDrawableState();
    }
}

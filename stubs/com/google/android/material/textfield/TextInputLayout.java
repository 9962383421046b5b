// Stand-in for the material text input layout: only its end-icon holder.
package com.google.android.material.textfield;

import android.view.View;

public class TextInputLayout {
    public EndIconHolder d_3;

    public static class EndIconHolder {
        public View i;
    }
}

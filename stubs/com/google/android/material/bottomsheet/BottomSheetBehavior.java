// Stand-in for the material bottom sheet behaviour: its drag helper and state, which the settle step sets.
package com.google.android.material.bottomsheet;

import androidx.customview.widget.ViewDragHelper;

public class BottomSheetBehavior {
    public ViewDragHelper M;
    public int L;

    public void C(int state) {
        L = state;
    }
}

// Stand-in for a material date picker fragment; its call has nothing to do here.
package com.google.android.material.datepicker;

public class q_2 {
    public void S() {
    }
}

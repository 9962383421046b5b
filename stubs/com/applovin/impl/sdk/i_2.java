// Stand-in for an AppLovin SDK internal activity/consent task; it does nothing.
package com.applovin.impl.sdk;

import android.app.Activity;

public class i_2 {
    public static void d(i_2 task, Activity activity) {
    }

    public static void a(i_2 task, String value) {
    }
}

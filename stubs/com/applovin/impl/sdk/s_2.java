// Stand-in for the AppLovin SDK's ad-topics collector; it collects nothing.
package com.applovin.impl.sdk;

import android.adservices.topics.GetTopicsRequest;

import java.util.List;

public class s_2 {
    public static void d(s_2 collector, GetTopicsRequest request) {
    }

    public static void e(s_2 collector, List topics) {
    }

    public static void c(s_2 collector, String error) {
    }
}

// Stand-in for the AppLovin SDK ad service; it loads nothing.
package com.applovin.impl.sdk;

import com.applovin.impl.p9;

public class AppLovinAdServiceImpl {
    public static void c(AppLovinAdServiceImpl service, p9 task) {
    }
}

// Stand-in for an AppLovin SDK internal initialiser; it does nothing.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

public class j_2 {
    public static void o(j_2 task, AppLovinSdkInitializationConfiguration configuration) {
    }
}

// Stand-in for the AppLovin SDK entry point: no network; initialisation reports success at once.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static AppLovinSdk instance;
    private static final AppLovinSdkConfiguration CONFIGURATION = new AppLovinSdkConfiguration() {
    };

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public void setMediationProvider(String provider) {
    }

    /**
     * Calls the listener at once on the calling thread, unlike the real SDK, which initialises
     * asynchronously.
     */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        listener.onSdkInitialized(CONFIGURATION);
    }
}

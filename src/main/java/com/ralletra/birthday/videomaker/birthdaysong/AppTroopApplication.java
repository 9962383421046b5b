/*
 * Keeps the running Application in a static field, set in onCreate before any activity is created.
 */
package com.ralletra.birthday.videomaker.birthdaysong;

import android.app.Application;

public class AppTroopApplication extends Application {
    public static AppTroopApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}

// Stand-in for the remote config service: no server, answers only the values set in it (none by default).
package com.ralletra.birthday.videomaker.birthdaysong.AppUI;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;

/**
 * Remote config without a server: answers the values put in it ("" and false for keys it lacks).
 * With none set, no ad id or ad flag is on.
 */
public class RemoteConfigSource {
    public static final HashMap<String, String> values = new HashMap<>();

    /** Nothing is fetched; the task completes at once, with false for "nothing new activated". */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        String value = getString(key);
        return value.equalsIgnoreCase("true") || value.equals("1");
    }
}

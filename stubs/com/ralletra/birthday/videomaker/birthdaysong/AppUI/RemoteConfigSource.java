// Stand-in for the remote config service: no server, answers only the values set in it (none by default; "" and false for others).
package com.ralletra.birthday.videomaker.birthdaysong.AppUI;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;

public class RemoteConfigSource {
    public static final HashMap<String, String> values = new HashMap<>();

    /** Nothing is fetched; the task completes at once, with false for "nothing new activated". */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        return values.getOrDefault(key, "");
    }

    public boolean getBoolean(String key) {
        String value = getString(key);
        return value.equalsIgnoreCase("true") || value.equals("1");
    }
}

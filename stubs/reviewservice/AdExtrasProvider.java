// Stand-in for the in-app review library's logger (tag "PlayCore").
package reviewservice;

import android.util.Log;

import java.util.Locale;

/**
 * Logs info lines under the fixed tag PlayCore, prefixed by tag.
 */
public class AdExtrasProvider {
    public final String tag;

    public AdExtrasProvider(String tag) {
        this.tag = tag;
    }

    public void info(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, format, args));
        }
    }

    public static String format(String tag, String format, Object[] args) {
        return tag + " : " + String.format(Locale.US, format, args);
    }
}

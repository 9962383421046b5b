// Stand-in for the in-app review library's error codes: message and constant name per code.
package reviewmodel;

import java.util.HashMap;
import java.util.Map;

public class ReviewErrorMessages {
    public static final HashMap messages = new HashMap();
    public static final Map names = new HashMap();

    static {
        add(-1, "PLAY_STORE_NOT_FOUND", "The Play Store app is either not installed or not the official version.");
        add(-2, "INVALID_REQUEST", "The request is not valid.");
        add(-100, "INTERNAL_ERROR", "An unknown error occurred in the review service.");
    }

    private static void add(int code, String name, String message) {
        messages.put(code, message);
        names.put(code, name);
    }
}

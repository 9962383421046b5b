/*
 * Gives an implementation the Activity it works with, through attach.
 */
package app.callbacks;

import android.app.Activity;

public interface ActivityCallback {
    void attach(Activity activity);
}

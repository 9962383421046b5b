// Stand-in for the measurement SDK's logger.
package logging;

import android.util.Log;

public class SdkLogger {
    public static void error(String message, Throwable error) {
        Log.e("SdkLogger", message, error);
    }
}

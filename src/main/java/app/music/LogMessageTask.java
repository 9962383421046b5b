/*
 * Logs its message when run: type 0 at info level under the tag "Ringdroid", and any other type at
 * error level under "WriteError".
 */
package app.music;

import android.util.Log;

public final class LogMessageTask implements Runnable {
    public final int type;
    public final String message;

    public LogMessageTask(String message, int type) {
        this.type = type;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                Log.i("Ringdroid", message);
                return;
            default:
                Log.e("WriteError", message);
                return;
        }
    }
}

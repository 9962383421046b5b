// Stand-in for the analytics SDK's error event logger.
package logging;

import android.os.Bundle;

public interface Loggable {
    void logErrorEvent(String origin, String eventName, Bundle params);
}

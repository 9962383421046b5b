// Stand-in for the SDK's device info: no UI mode manager is set up here.
package device;

import android.app.UiModeManager;

public class DeviceInfo {
    public static UiModeManager uiModeManager;
}

// Stand-in for Play services availability: 0 when the services package is installed at the version asked, 1 missing, 2 too old.
package app.common;

import android.content.Context;
import android.content.pm.PackageManager;

public class ApiAvailability {
    public int checkAvailability(Context context, int minVersion) {
        try {
            long version = context.getPackageManager().getPackageInfo("com.google.android.gms", 0).getLongVersionCode();
            return version >= minVersion ? 0 : 2;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}

// Stand-in for the dynamic-module loader's version source.
package app.modules;

import android.content.Context;

public interface ModuleVersions {
    int getLocalVersion(Context context, String module);

    int getRemoteVersion(Context context, String module, boolean forceStaging);
}

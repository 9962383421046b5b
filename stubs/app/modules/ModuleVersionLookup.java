// Stand-in for the dynamic-module loader: local versions come from bundled module descriptors; there is no Play services module provider here, so no remote version.
package app.modules;

import android.content.Context;

public class ModuleVersionLookup {
    public static int getRemoteVersion(Context context, String module, boolean forceStaging) {
        return 0;
    }

    public static int getLocalVersion(Context context, String module) {
        try {
            return context.getClassLoader().loadClass("com.google.android.gms.dynamite.descriptors." + module + ".ModuleDescriptor")
                    .getDeclaredField("MODULE_VERSION").getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }
}

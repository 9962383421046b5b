// Stand-in for the dynamic-module loader's version policy.
package app.modules;

import android.content.Context;

import app.keys.SourceResolution;

public interface ModulePolicy {
    SourceResolution resolveSource(Context context, String module, ModuleVersions versions);
}

// Stand-in for the Audience Network loader factory: its media views never have media to show.
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;

public class DynamicLoaderFactory {
    public static DynamicLoader makeLoader(Context context) {
        return () -> (params, view) -> {
        };
    }
}

// Stand-in for the Audience Network implementation loader.
package com.facebook.ads.internal.dynamicloading;

import com.facebook.ads.MediaViewApi;

public interface DynamicLoader {
    MediaViewApi createMediaViewApi();
}

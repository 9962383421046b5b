// Stand-in for the Audience Network view constructor arguments.
package com.facebook.ads;

import android.content.Context;

public interface ConstructorParams {
    Context getContext();
}

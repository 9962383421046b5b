// Stand-in for the Google Mobile Ads full-screen callback base.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
}

// Stand-in for the Google Mobile Ads banner listener base.
package com.google.android.gms.ads;

public abstract class AdListener {
}

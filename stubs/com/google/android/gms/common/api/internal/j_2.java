// Stand-in for a Play services API-manager callback, only passed along.
package com.google.android.gms.common.api.internal;

public class j_2 {
}

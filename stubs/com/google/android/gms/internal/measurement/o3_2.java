// Stand-in for a measurement SDK flag set: each flag answers its default (there is no flag server).
package com.google.android.gms.internal.measurement;

public class o3_2 {
    public static final FlagValue a = new FlagValue(0L);
}

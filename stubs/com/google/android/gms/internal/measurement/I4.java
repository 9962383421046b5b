// Stand-in for a measurement SDK flag set: each flag answers its default (there is no flag server).
package com.google.android.gms.internal.measurement;

public class I4 {
    public static final FlagValue b = new FlagValue(false);
    public static final FlagValue d = new FlagValue(false);
}

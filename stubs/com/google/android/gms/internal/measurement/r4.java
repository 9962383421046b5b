// Stand-in for a measurement SDK flag set: each flag answers its default (there is no flag server).
package com.google.android.gms.internal.measurement;

public class r4 {
    public static final FlagValue f = new FlagValue("");
    public static final FlagValue b = new FlagValue(0L);
    public static final FlagValue c = new FlagValue(0.0);
}

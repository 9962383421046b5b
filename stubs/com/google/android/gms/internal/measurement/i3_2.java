// Stand-in for a measurement SDK flag set: each flag answers its default (there is no flag server).
package com.google.android.gms.internal.measurement;

public class i3_2 {
    public static final FlagValue B = new FlagValue(0L);
    public static final FlagValue s = new FlagValue(0L);
    public static final FlagValue d = new FlagValue(0L);
    public static final FlagValue K = new FlagValue(0L);
    public static final FlagValue n = new FlagValue(0L);
    public static final FlagValue I = new FlagValue("");
    public static final FlagValue E = new FlagValue("");
    public static final FlagValue i = new FlagValue(0L);
    public static final FlagValue c0 = new FlagValue("");
    public static final FlagValue H = new FlagValue("");
    public static final FlagValue x = new FlagValue(false);
    public static final FlagValue k = new FlagValue(0L);
}

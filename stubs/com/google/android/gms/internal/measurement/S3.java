// Stand-in for a measurement SDK flag set: each flag answers its default (there is no flag server).
package com.google.android.gms.internal.measurement;

public class S3 {
    public static final FlagValue a = new FlagValue(false);
}

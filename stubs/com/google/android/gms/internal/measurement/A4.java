// Stand-in for a measurement SDK flag group: its supplier hands out the group's flag set.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public class A4 {
    public static final Supplier c = C4::new;
}

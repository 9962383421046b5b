// Stand-in for a measurement SDK flag group: its supplier hands out the group's flag set.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public class n3_2 {
    public static final Supplier c = p3_2::new;
}

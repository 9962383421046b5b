// Stand-in for a measurement SDK flag group: its supplier hands out the group's flag set.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public class m3_2 {
    public static final Supplier c = o3_2::new;
}

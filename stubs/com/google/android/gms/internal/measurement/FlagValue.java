// Stand-in for a measurement SDK flag: answers the default it was declared with (there is no flag server).
package com.google.android.gms.internal.measurement;

public final class FlagValue {
    private final Object value;

    FlagValue(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}

// Stand-in for the measurement SDK's flag-set interface that x4 implements.
package com.google.android.gms.internal.measurement;

public interface y4 {
}

// Stand-in for the measurement SDK's service callback handed to the service runnables.
package com.google.android.gms.internal.measurement;

public class d0_2 {
}

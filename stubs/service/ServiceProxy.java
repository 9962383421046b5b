// Stand-in for the measurement service's binder proxy.
package service;

import com.google.android.gms.internal.measurement.G_2;

public class ServiceProxy extends G_2 {
}

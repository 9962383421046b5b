// Stand-in for the analytics SDK's call that hands app settings to a service callback; d0_2 has no delivery method here.
package app.iterators;

import com.google.android.gms.internal.measurement.d0_2;

public class ServiceCallRunnable implements Runnable {
    public ServiceCallRunnable(ServiceConnector connector, ConsentSettings settings, d0_2 callback) {
    }

    @Override
    public void run() {
    }
}

/*
 * Runs one of two measurement tasks for AppMeasurementDynamiteService on behalf of a callback,
 * chosen by the action number given at construction.
 */
package app.iterators;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceTaskRunnable implements Runnable {
    public final int action;
    public final com.google.android.gms.internal.measurement.d0_2 callback;
    public final AppMeasurementDynamiteService service;

    public ServiceTaskRunnable(AppMeasurementDynamiteService service, com.google.android.gms.internal.measurement.d0_2 callback, int i) {
        this.action = i;
        this.callback = callback;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (this.action) {
            // Action 0 requires the worker thread and an initialized connector, reads the consent
            // settings with false, and hands them and the callback to a ServiceCallRunnable run on
            // the service.
            case 0:
                ServiceConnector connector = this.service.a.getServiceConnector();
                connector.checkOnWorkerThread();
                connector.checkInitialized();
                ConsentSettings settings = connector.getConsentSettings(false);
                connector.runOnService(new ServiceCallRunnable(connector, settings, this.callback));
                return;
            // Any other action reports to the callback whether collection is enabled; a null
            // collectionEnabled counts as false.
            default:
                AppMeasurementDynamiteService appMeasurementDynamiteService = this.service;
                MeasurementUtils utils = appMeasurementDynamiteService.a.utils;
                AppConfig.requireComponent(utils);
                AppConfig config = appMeasurementDynamiteService.a;
                boolean valid = config.collectionEnabled != null && config.collectionEnabled;
                utils.sendBoolean(this.callback, valid);
                return;
        }
    }
}

// Stand-in for the analytics SDK's service connection: the service runs in-process, so calls run at once and stamp the time.
package app.iterators;

import android.app.Application;

public class ServiceConnector extends ComponentInitializer {
    public final TimestampStore lastTimestamp = new TimestampStore();
    private ConsentSettings settings;

    public ServiceConnector(AppMeasurementCore core) {
        super(core);
    }

    public void checkOnWorkerThread() {
        core.getWorker().checkOnWorkerThread();
    }

    /** The settings of this process's app, with no consent set; refresh builds them anew. */
    public synchronized ConsentSettings getConsentSettings(boolean refresh) {
        if (settings == null || refresh) {
            settings = new ConsentSettings(Application.getProcessName(), "");
        }
        return settings;
    }

    public void runOnService(Runnable call) {
        lastTimestamp.set(System.currentTimeMillis());
        call.run();
    }
}

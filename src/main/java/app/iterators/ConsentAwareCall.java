/*
 * Runs one of three app-measurement lookups on demand, with owner and argument types depending on
 * type: an instance id fetch, a database select by app id, or a consent-gated instance id read.
 */
package app.iterators;

import java.util.concurrent.Callable;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Callable that runs one of several measurement lookups, chosen by its type.
 */
public final class ConsentAwareCall implements Callable {
    public final int type;

    public final Object arg;

    public final Object owner;

    /**
     * Creates a new call.
     */
    public ConsentAwareCall(Object owner, int type, Object arg) {
        this.type = type;
        this.arg = arg;
        this.owner = owner;
    }

    /**
     * Runs the lookup selected by the type.
     */
    @Override
    public Object call() {
        // Owner must be an AppHolder for 0 and 1 but an AppMeasurementCore for any other type; a
        // mismatch throws ClassCastException.
        switch (this.type) {
            case 0: {
                AppHolder owner = (AppHolder) this.owner;
                AppMeasurementCore appMeasurementCore = owner.core;
                appMeasurementCore.ensureReady();
                return new AppInstanceId(appMeasurementCore.fetchForApp(((ConsentSettings) this.arg).appId));
            }

            case 1: {
                AppHolder owner = (AppHolder) this.owner;
                AppMeasurementCore appMeasurementCore = owner.core;
                appMeasurementCore.ensureReady();
                DatabaseHelper databaseHelper = appMeasurementCore.database;
                AppMeasurementCore.requireInitialized(databaseHelper);
                // Here arg is a plain String app id, unlike the other cases, which expect
                // ConsentSettings.
                return databaseHelper.selectForApp((String) this.arg);
            }
            default: {
                ConsentSettings arg = (ConsentSettings) this.arg;

                String appId = arg.appId;
                // A null or empty app id is rejected with an exception before any consent check.
                Preconditions.checkNotEmpty(appId);
                AppMeasurementCore core = (AppMeasurementCore) this.owner;
                ConsentState consentState = core.getConsentState(appId);
                ConsentType consentType = ConsentType.ANALYTICS_STORAGE;

                // Both the stored consent state and the request's own consent string must grant
                // analytics storage; if either denies it, the call logs and returns null.
                if (consentState.isGranted(consentType) && ConsentState.parse(100, arg.consentString).isGranted(consentType)) {
                    return core.loadAppRecord(arg).getInstanceId();
                } else {
                    core.getLogger().verbose.log("Analytics storage consent denied. Returning null app instance id");
                    return null;
                }
            }
        }
    }
}

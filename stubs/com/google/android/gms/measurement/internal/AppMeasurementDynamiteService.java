// Stand-in for the measurement SDK's dynamite service: holds the measurement config its runnables read.
package com.google.android.gms.measurement.internal;

import app.iterators.AppConfig;

public class AppMeasurementDynamiteService {
    public AppConfig a;
}

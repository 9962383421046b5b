// Stand-in for Firebase's analytics connector registrar: this build has no analytics, so it builds no connector.
package com.google.firebase.analytics.connector.internal;

import app.iterators.ComponentLookup;

public class AnalyticsConnectorRegistrar {
    public static Object _lambda$getComponents$0(ComponentLookup lookup) {
        return null;
    }
}

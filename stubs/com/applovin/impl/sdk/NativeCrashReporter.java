// Stand-in for the AppLovin SDK crash reporter; it reports nothing.
package com.applovin.impl.sdk;

public class NativeCrashReporter {
    public static void a(NativeCrashReporter reporter, e.b_2 report) {
    }
}

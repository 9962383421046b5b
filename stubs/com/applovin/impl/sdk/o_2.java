// Stand-in for an AppLovin SDK internal timer task; it does nothing.
package com.applovin.impl.sdk;

public class o_2 {
    public static void b(o_2 task, Long value) {
    }
}

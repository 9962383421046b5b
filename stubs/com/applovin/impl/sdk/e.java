// Stand-in for an AppLovin SDK internal holder and its nested report type.
package com.applovin.impl.sdk;

public class e {
    public static class b_2 {
    }
}

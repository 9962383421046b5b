// Stand-in for an AppLovin SDK internal bid-token task; no token is collected.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinBidTokenCollectionListener;

public class l_2 {
    public static void a(l_2 task, AppLovinBidTokenCollectionListener listener) {
    }
}

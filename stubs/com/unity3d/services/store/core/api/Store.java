// Stand-in for the Unity Ads store bridge; there is no store to report to.
package com.unity3d.services.store.core.api;

public class Store {
    public static void a(Integer operationId, String result) {
    }
}

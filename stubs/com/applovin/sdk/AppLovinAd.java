// Stand-in for the AppLovin SDK ad handle.
package com.applovin.sdk;

public interface AppLovinAd {
}

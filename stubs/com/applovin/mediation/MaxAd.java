// Stand-in for the AppLovin MAX ad handle passed to listener callbacks.
package com.applovin.mediation;

public interface MaxAd {
}

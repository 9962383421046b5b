// Stand-in for the AppLovin MAX error passed to listener callbacks.
package com.applovin.mediation;

public interface MaxError {
}

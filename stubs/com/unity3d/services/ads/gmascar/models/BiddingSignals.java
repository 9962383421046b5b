// Stand-in for the Unity Ads SCAR bidding signals.
package com.unity3d.services.ads.gmascar.models;

public class BiddingSignals {
}

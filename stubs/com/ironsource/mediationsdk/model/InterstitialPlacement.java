// Stand-in for IronSource's interstitial placement (not served): the placement's name.
package com.ironsource.mediationsdk.model;

public class InterstitialPlacement {
    private final String placementName;

    public InterstitialPlacement(String placementName) {
        this.placementName = placementName;
    }
}

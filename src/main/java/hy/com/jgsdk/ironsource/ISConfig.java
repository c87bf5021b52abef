package hy.com.jgsdk.ironsource;

import java.io.Serializable;

/**
 * The config that ISUtil.Init reads with Gson: the app key, and whether to start the ad units
 * (interstitial, rewarded video, banner) and the offerwall.
 */
public class ISConfig implements Serializable {
    public String getKey() {
        return key;
    }

    public boolean isAdUnit() {
        return adUnit;
    }

    public boolean isOffer() {
        return offer;
    }

    private String key;
    private boolean adUnit;
    private boolean offer;
}

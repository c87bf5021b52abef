// Stand-in for Adjust's SDK (an attribution service; not run here). It keeps the config it was
// started with and the third-party sharing it was sent; a config without an app token is refused.
package com.adjust.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Adjust {
    public static AdjustConfig config;
    public static final List<AdjustThirdPartySharing> thirdPartySharing = new ArrayList<>();

    public static void onCreate(AdjustConfig adjustConfig) {
        if (adjustConfig.appToken == null || adjustConfig.appToken.isEmpty()) {
            Log.e("Adjust", "Missing app token: Adjust not started");
            return;
        }
        config = adjustConfig;
    }

    public static void trackThirdPartySharing(AdjustThirdPartySharing sharing) {
        thirdPartySharing.add(sharing);
    }
}

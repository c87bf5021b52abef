// Stand-in for Adjust's third-party sharing setting (an attribution service; not run here).
package com.adjust.sdk;

import java.util.HashMap;
import java.util.Map;

public class AdjustThirdPartySharing {
    /** Null leaves sharing as it was. */
    public final Boolean isEnabled;
    /** Partner name to its options. */
    public final Map<String, Map<String, String>> granularOptions = new HashMap<>();

    public AdjustThirdPartySharing(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void addGranularOption(String partnerName, String key, String value) {
        granularOptions.computeIfAbsent(partnerName, name -> new HashMap<>()).put(key, value);
    }
}

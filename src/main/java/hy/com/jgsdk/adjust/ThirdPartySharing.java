/*
 * A Serializable holder for a sharing flag and a nested option map. The flag is a Boolean object,
 * so it can be null as well as true or false, and each outer key maps to its own string-to-string
 * map.
 */
package hy.com.jgsdk.adjust;

import java.io.Serializable;
import java.util.Map;

public class ThirdPartySharing implements Serializable {
    private Boolean isEnabled;
    private Map<String,Map<String,String>> granularOptions;

    public Boolean getEnabled() {
        return isEnabled;
    }

    public void setEnabled(Boolean enabled) {
        isEnabled = enabled;
    }

    public Map<String, Map<String, String>> getGranularOptions() {
        return granularOptions;
    }

    public void setGranularOptions(Map<String, Map<String, String>> granularOptions) {
        this.granularOptions = granularOptions;
    }
}

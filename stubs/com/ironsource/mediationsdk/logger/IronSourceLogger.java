// Stand-in for IronSource's logger tags (not served).
package com.ironsource.mediationsdk.logger;

public class IronSourceLogger {
    public enum IronSourceTag { API }
}

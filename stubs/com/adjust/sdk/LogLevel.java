// Stand-in for Adjust's log levels (an attribution service; not run here).
package com.adjust.sdk;

public enum LogLevel { VERBOSE, ASSERT }

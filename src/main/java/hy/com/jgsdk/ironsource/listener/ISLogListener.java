/*
 * Copies each ironSource SDK log line to Android's info log under the tag "is_" plus the SDK tag;
 * message m at level 3 prints as "m==3".
 */
package hy.com.jgsdk.ironsource.listener;

import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.LogListener;

public class ISLogListener implements LogListener {
    @Override
    public void onLog(IronSourceLogger.IronSourceTag tag, String message, int logLevel) {
        Log.i("is_"+tag,message+"=="+logLevel);
    }
}

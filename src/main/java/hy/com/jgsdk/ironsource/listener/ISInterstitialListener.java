/*
 * Adapts ironSource interstitial callbacks to ISEvent, with each callback forwarded to one
 * matching ISEvent method. The load-failure and show-failure callbacks also write the SDK error to
 * Android's error log before passing on its numeric code. No state is kept here, so one instance
 * can be registered and reused.
 */
package hy.com.jgsdk.ironsource.listener;

import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import hy.com.jgsdk.ironsource.ISEvent;

public class ISInterstitialListener implements InterstitialListener {
    @Override
    public void onInterstitialAdReady() {
        ISEvent.Instance().intersAdReady();
    }

    /**
     * Only getErrorCode reaches ISEvent; the error's message text survives only in the log line
     * above.
     */
    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
        Log.e("icor_inters_load_error",error.toString());
        ISEvent.Instance().intersLoadFailed(error.getErrorCode());
    }

    @Override
    public void onInterstitialAdOpened() {
        ISEvent.Instance().intersOpend();
    }

    @Override
    public void onInterstitialAdClosed() {
        ISEvent.Instance().intersClose();
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
        ISEvent.Instance().intersShowSucceeded();
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
        Log.e("icor_inters_error",error.toString());
        ISEvent.Instance().intersShowFailed(error.getErrorCode());
    }

    @Override
    public void onInterstitialAdClicked() {
        ISEvent.Instance().intersClicked();
    }
}

/*
 * Relays ironSource rewarded-video callbacks to ISEvent, with one ISEvent method per callback and
 * no state kept. Availability changes and show failures are also written to Android's info log. Of
 * the two callbacks that receive a Placement, only the reward callback passes it on; the click
 * callback drops it.
 */
package hy.com.jgsdk.ironsource.listener;

import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import hy.com.jgsdk.ironsource.ISEvent;

public class ISVideoListener implements RewardedVideoListener {
    @Override
    public void onRewardedVideoAdOpened() {
        ISEvent.Instance().videoOpen();
    }

    @Override
    public void onRewardedVideoAdClosed() {
        ISEvent.Instance().videoClose();
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean isAvailable) {
        Log.i("iron_source_VideoChange","视频广告状态"+isAvailable);
        ISEvent.Instance().videoChanged(isAvailable);
    }

    @Override
    public void onRewardedVideoAdStarted() {
        ISEvent.Instance().videoStart();
    }

    @Override
    public void onRewardedVideoAdEnded() {
        ISEvent.Instance().videoEnd();
    }

    /**
     * The SDK's Placement object goes to videoPlayOk unchanged, so ISEvent decides what reward it
     * describes.
     */
    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        ISEvent.Instance().videoPlayOk(placement);
    }

    /**
     * This failure is logged at info level, unlike the error-level logging in the interstitial and
     * banner listeners, and only the numeric code reaches ISEvent.
     */
    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError error) {
        Log.i("iron_source_VideoFailed","视频广告状态"+error.toString());
        ISEvent.Instance().videoShowFailed(error.getErrorCode());
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
        ISEvent.Instance().videoClick();
    }
}

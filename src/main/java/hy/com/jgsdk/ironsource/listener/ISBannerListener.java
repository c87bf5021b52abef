/*
 * Receives banner callbacks from the ironSource mediation SDK and forwards each one to the shared
 * ISEvent instance. A load failure also resets banner state held in ISUtil. That reset is posted
 * to ISUtil's handler, while the failure event is forwarded at once on the calling thread, so code
 * reacting to bannerLoadFailed may still see the old banner state.
 */
package hy.com.jgsdk.ironsource.listener;

import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

import hy.com.jgsdk.ironsource.ISEvent;
import hy.com.jgsdk.ironsource.ISUtil;

public class ISBannerListener implements BannerListener {
    @Override
    public void onBannerAdLoaded() {
        ISEvent.Instance().bannerLoadSuc();
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError error) {
        Log.e("icor_banner_error",error.toString());
        // The reset runs inside the posted task, locked on the ISUtil instance so it doesn't
        // interleave with other code synchronizing on that object. It empties bannerContainer,
        // drops the banner reference and clears isLoadBanner so the flag no longer reports a
        // loaded banner.
        ISUtil.Instance().uiHander.post(new Runnable() {
            @Override
            public void run() {
                synchronized(ISUtil.Instance()){
                    ISUtil.Instance().bannerContainer.removeAllViews();
                    if(ISUtil.Instance().banner!=null){
                        ISUtil.Instance().banner=null;
                    }
                    ISUtil.Instance().isLoadBanner=false;
                }

            }
        });
        ISEvent.Instance().bannerLoadFailed(error.getErrorCode());
    }

    @Override
    public void onBannerAdClicked() {
        ISEvent.Instance().bannerClick();
    }

    @Override
    public void onBannerAdScreenPresented() {
        ISEvent.Instance().bannerPresented();
    }

    @Override
    public void onBannerAdScreenDismissed() {
        ISEvent.Instance().bannerDismissed();
    }

    @Override
    public void onBannerAdLeftApplication() {
        ISEvent.Instance().bannerLeftApplication();
    }
}

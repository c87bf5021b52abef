// Stand-in for IronSource's mediation SDK (an ad network; not served, and no ad server here). It
// keeps what its callers set and answers through the registered listeners on the main thread: an
// ad unit started by init fills every request with a blank ad; other requests fail or are ignored.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.LogListener;
import com.ironsource.mediationsdk.model.InterstitialPlacement;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER }

    public static final String DEFAULT_REWARDED_VIDEO = "DefaultRewardedVideo";
    public static final String DEFAULT_INTERSTITIAL = "DefaultInterstitial";
    public static final String DEFAULT_OFFERWALL = "DefaultOfferwall";

    public static RewardedVideoListener rewardedVideoListener;
    public static InterstitialListener interstitialListener;
    public static OfferwallListener offerwallListener;
    public static LogListener logListener;

    public static final Set<AD_UNIT> started = EnumSet.noneOf(AD_UNIT.class);
    public static String userId;
    public static String dynamicUserId;
    public static Boolean consent;
    public static final Map<String, List<String>> metaData = new HashMap<>();
    public static boolean adaptersDebug;
    public static boolean trackNetworkState;
    public static boolean resumed;
    /** Placements whose cap is reached. */
    public static final Set<String> capped = new HashSet<>();
    public static boolean interstitialReady;
    public static String offerwallPlacement;
    /** Offerwall credits not yet received by the app, and all credits earned. */
    public static int offerwallCredits;
    public static int offerwallTotalCredits;

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    public static void setLogListener(LogListener listener) {
        logListener = listener;
    }

    /** Starts the ad units named, or all of them when none is named. */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        if (appKey == null || appKey.isEmpty()) {
            log("init: no app key, no ad unit started");
            return;
        }
        List<AD_UNIT> units = Arrays.asList(adUnits.length == 0 ? AD_UNIT.values() : adUnits);
        started.addAll(units);
        log("init: started " + units);
        if (units.contains(AD_UNIT.REWARDED_VIDEO)) {
            // Availability is reported at once with no ad loaded, unlike IronSource, which reports
            // it only when a video has loaded from its network.
            post(() -> rewardedVideoListener.onRewardedVideoAvailabilityChanged(true));
        }
        if (units.contains(AD_UNIT.OFFERWALL)) {
            post(() -> offerwallListener.onOfferwallAvailable(true));
        }
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static boolean setDynamicUserId(String id) {
        if (id == null || id.isEmpty()) {
            return false;
        }
        dynamicUserId = id;
        return true;
    }

    public static void setConsent(boolean isConsent) {
        consent = isConsent;
    }

    public static void setMetaData(String key, String value) {
        metaData.put(key, Collections.singletonList(value));
    }

    public static void setMetaData(String key, List<String> values) {
        metaData.put(key, values);
    }

    public static void setAdaptersDebug(boolean enable) {
        adaptersDebug = enable;
    }

    public static void onResume(Activity activity) {
        resumed = true;
    }

    public static void onPause(Activity activity) {
        resumed = false;
    }

    public static void shouldTrackNetworkState(Context context, boolean track) {
        trackNetworkState = track;
    }

    public static boolean isRewardedVideoAvailable() {
        // True whenever the unit is started, since no ad is ever fetched; IronSource answers true
        // only while a video is loaded.
        return started.contains(AD_UNIT.REWARDED_VIDEO);
    }

    public static void showRewardedVideo() {
        showRewardedVideo(DEFAULT_REWARDED_VIDEO);
    }

    public static void showRewardedVideo(String placementName) {
        if (!isRewardedVideoAvailable()) {
            post(() -> rewardedVideoListener.onRewardedVideoAdShowFailed(noAd("rewarded video")));
            return;
        }
        Placement placement = new Placement(placementName.isEmpty() ? DEFAULT_REWARDED_VIDEO : placementName);
        // All five callbacks run back to back in one task and no video is shown, whereas
        // IronSource calls them as a real video plays and ends.
        post(() -> {
            rewardedVideoListener.onRewardedVideoAdOpened();
            rewardedVideoListener.onRewardedVideoAdStarted();
            rewardedVideoListener.onRewardedVideoAdEnded();
            rewardedVideoListener.onRewardedVideoAdRewarded(placement);
            rewardedVideoListener.onRewardedVideoAdClosed();
        });
    }

    public static Placement getRewardedVideoPlacementInfo(String placementName) {
        return DEFAULT_REWARDED_VIDEO.equals(placementName) ? new Placement(placementName) : null;
    }

    public static boolean isRewardedVideoPlacementCapped(String placementName) {
        return capped.contains(placementName);
    }

    /** Ignored before the interstitial unit is started: a failure would be loaded again at once. */
    public static void loadInterstitial() {
        if (!started.contains(AD_UNIT.INTERSTITIAL)) {
            log("loadInterstitial: interstitial not started, ignored");
            return;
        }
        // Ready is reported one main-thread turn later with no ad requested; IronSource reports
        // ready only after an ad loads from its network.
        post(() -> {
            interstitialReady = true;
            interstitialListener.onInterstitialAdReady();
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static InterstitialPlacement getInterstitialPlacementInfo(String placementName) {
        return DEFAULT_INTERSTITIAL.equals(placementName) ? new InterstitialPlacement(placementName) : null;
    }

    public static boolean isInterstitialPlacementCapped(String placementName) {
        return capped.contains(placementName);
    }

    public static void showInterstitial(String placementName) {
        if (!interstitialReady) {
            post(() -> interstitialListener.onInterstitialAdShowFailed(noAd("interstitial")));
            return;
        }
        interstitialReady = false;
        post(() -> {
            interstitialListener.onInterstitialAdOpened();
            interstitialListener.onInterstitialAdShowSucceeded();
            interstitialListener.onInterstitialAdClosed();
        });
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        loadBanner(banner, null);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
        banner.placementName = placementName;
        post(() -> {
            if (!started.contains(AD_UNIT.BANNER)) {
                banner.listener.onBannerAdLoadFailed(new IronSourceError(IronSourceError.ERROR_NOT_STARTED, "banner not started"));
                return;
            }
            // A gray view of the asked size is added in place of a loaded ad; with SMART the
            // MATCH_PARENT width makes it fill the layout.
            View ad = new View(banner.getContext());
            ad.setBackgroundColor(Color.GRAY);
            banner.addView(ad, new FrameLayout.LayoutParams(banner.size.width, banner.size.height));
            banner.listener.onBannerAdLoaded();
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.removeAllViews();
    }

    public static boolean isBannerPlacementCapped(String placementName) {
        return capped.contains(placementName);
    }

    public static void showOfferwall() {
        showOfferwall(DEFAULT_OFFERWALL);
    }

    public static void showOfferwall(String placementName) {
        if (!started.contains(AD_UNIT.OFFERWALL)) {
            post(() -> offerwallListener.onOfferwallShowFailed(noAd("offerwall")));
            return;
        }
        offerwallPlacement = placementName;
        // Opened and closed fire back to back with no offerwall page shown; IronSource calls
        // closed only when the user leaves the page.
        post(() -> {
            offerwallListener.onOfferwallOpened();
            offerwallListener.onOfferwallClosed();
        });
    }

    /** Reports the credits not yet received; they count as received when the listener says so. */
    public static void getOfferwallCredits() {
        // No server is asked: the counts come from the static fields, which start at zero, while
        // IronSource fetches the user's credits from its server.
        post(() -> {
            if (!started.contains(AD_UNIT.OFFERWALL)) {
                offerwallListener.onGetOfferwallCreditsFailed(noAd("offerwall"));
            } else if (offerwallListener.onOfferwallAdCredited(offerwallCredits, offerwallTotalCredits, false)) {
                offerwallCredits = 0;
            }
        });
    }

    private static IronSourceError noAd(String unit) {
        return new IronSourceError(IronSourceError.ERROR_NO_AD_READY, "no " + unit + " ready to show");
    }

    private static void log(String message) {
        if (logListener != null) {
            logListener.onLog(IronSourceLogger.IronSourceTag.API, message, 1);
        }
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}

/*
 * Exercises ISUtil's IronSource bridge: init per config, user settings, rewarded video,
 * interstitial, banner and offerwall. It checks both IronSource's recorded state and the messages
 * the Unity object JGIron receives. setUp resets ISUtil and ISEvent, clears started units, capped
 * placements and interstitial readiness, and turns client-side callbacks off. The start helper
 * clears init messages after returning them, so later assertions see only what their own calls
 * send. Banner changes are checked only after idle() drains the main looper.
 */
package hy.com.jgsdk.ironsource;

import static hy.com.jgsdk.UnityHost.idle;
import static hy.com.jgsdk.UnityHost.received;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSource.AD_UNIT;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.unity3d.player.UnityPlayer;

import hy.com.jgsdk.UnityHost;
import hy.com.jgsdk.ironsource.listener.ISBannerListener;
import hy.com.jgsdk.ironsource.listener.ISInterstitialListener;
import hy.com.jgsdk.ironsource.listener.ISVideoListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ISUtilTest {
    /**
     * The four configs cover each combination of adUnit and offer; a flag left out stays false,
     * because ISConfig uses primitive booleans.
     */
    private static final String ALL = "{\"key\":\"app-key\",\"adUnit\":true,\"offer\":true}";
    private static final String AD_UNITS = "{\"key\":\"app-key\",\"adUnit\":true}";
    private static final String OFFER = "{\"key\":\"app-key\",\"offer\":true}";
    private static final String NEITHER = "{\"key\":\"app-key\"}";

    @Before
    public void setUp() throws Exception {
        UnityHost.start(ISUtil.class, ISEvent.class);
        IronSource.started.clear();
        IronSource.capped.clear();
        IronSource.interstitialReady = false;
        // Turned off so the test can see Init turn it on; it is expected to be on whenever offer
        // is set.
        SupersonicConfig.getConfigObj().clientSideCallbacks = false;
    }

    /** Inits on platform 1 and gives what Unity received from it; later checks see only what follows. */
    private List<String> start(String config) {
        // Platform 1, so results are sent on to Unity.
        ISUtil.Instance().Init(config, 1);
        List<String> fromInit = received("JGIron");
        // Clearing here is what keeps init messages out of later received() calls.
        UnityPlayer.messages.clear();
        return fromInit;
    }

    private View loadedAd() {
        idle();
        // The loaded ad is the banner's first child; idle runs first so the load has happened.
        return ISUtil.Instance().banner.getChildAt(0);
    }

    @Test
    public void initStartsWhatEachConfigNames() throws Exception {
        // For the units it started, Init is expected to report video availability, offerwall
        // availability and interstitial readiness, in that order.
        assertEquals(asList("videoChanged:true", "offerAvailable:true", "intersAdReady:"), start(ALL));
        assertEquals(EnumSet.allOf(AD_UNIT.class), IronSource.started);
        assertTrue(SupersonicConfig.getConfigObj().clientSideCallbacks);

        setUp();
        // AD_UNITS starts the three ad units but not the offerwall, and leaves client-side
        // callbacks off.
        assertEquals(asList("videoChanged:true", "intersAdReady:"), start(AD_UNITS));
        assertEquals(EnumSet.of(AD_UNIT.INTERSTITIAL, AD_UNIT.REWARDED_VIDEO, AD_UNIT.BANNER), IronSource.started);
        assertFalse(SupersonicConfig.getConfigObj().clientSideCallbacks);

        setUp();
        assertEquals(asList("offerAvailable:true"), start(OFFER));
        assertEquals(EnumSet.of(AD_UNIT.OFFERWALL), IronSource.started);
        assertTrue(SupersonicConfig.getConfigObj().clientSideCallbacks);
        // With the banner unit not started, loadBanner is expected to leave no banner and clear
        // isLoadBanner.
        ISUtil.Instance().loadBanner("BANNER", 1, "");
        idle();
        assertFalse(ISUtil.Instance().isLoadBanner);
        assertNull(ISUtil.Instance().banner);

        setUp();
        // A config naming neither flag is expected to start all four units, like ALL, yet sends no
        // interstitial readiness message.
        assertEquals(asList("videoChanged:true", "offerAvailable:true"), start(NEITHER));
        assertEquals(EnumSet.allOf(AD_UNIT.class), IronSource.started);
        ISUtil.Instance().loadBanner("BANNER", 1, "");
        assertEquals(asList("bannerLoadSuc:"), received("JGIron"));
    }

    @Test
    public void initActsOnceAndOnlyPlatformOneReachesUnity() throws Exception {
        // A null config is expected to change nothing, and only the first valid Init takes effect,
        // so OFFER wins over the later ALL.
        ISUtil.Instance().Init(null, 1);
        ISUtil.Instance().Init(OFFER, 1);
        ISUtil.Instance().Init(ALL, 1);
        assertEquals(EnumSet.of(AD_UNIT.OFFERWALL), IronSource.started);

        setUp();
        // Platform 2 still starts every unit but sends nothing to Unity.
        ISUtil.Instance().Init(ALL, 2);
        assertEquals(EnumSet.allOf(AD_UNIT.class), IronSource.started);
        assertTrue(received("JGIron").isEmpty());

        setUp();
        // With no Init the platform is unset, so a listener call sends nothing.
        new ISVideoListener().onRewardedVideoAdOpened();
        assertTrue(received("JGIron").isEmpty());
    }

    @Test
    public void settingsAndLifecycleReachTheSdk() {
        start(ALL);
        ISUtil is = ISUtil.Instance();
        is.setUserId("user-1");
        is.setConsent(true);
        is.setMetaData("is_child_directed", "false");
        // A String array is expected to be stored as a list of its values in order.
        is.setMetaData("do_not_sell", new String[]{"true", "ccpa"});
        is.setAdaptersDebug(true);
        is.shouldTrackNetworkState(true);
        // setDynamicUserId passes back a result that is expected to be true here.
        assertTrue(is.setDynamicUserId("dynamic-1"));
        // validate is expected to write to the IntegrationHelper log, checked further down.
        is.validate();
        is.onResume();
        assertTrue(IronSource.resumed);
        is.onPause();
        assertFalse(IronSource.resumed);

        assertEquals("user-1", IronSource.userId);
        assertEquals(Boolean.TRUE, IronSource.consent);
        assertEquals(Collections.singletonList("false"), IronSource.metaData.get("is_child_directed"));
        assertEquals(asList("true", "ccpa"), IronSource.metaData.get("do_not_sell"));
        assertTrue(IronSource.adaptersDebug);
        assertTrue(IronSource.trackNetworkState);
        assertEquals("dynamic-1", IronSource.dynamicUserId);
        assertFalse(ShadowLog.getLogsForTag("IntegrationHelper").isEmpty());
        // A null array throws NullPointerException, so callers need to pass at least an empty
        // array.
        assertThrows(NullPointerException.class, () -> is.setMetaData("key", (String[]) null));
    }

    @Test
    public void rewardedVideoShowsAndEachCallbackReachesUnity() {
        start(AD_UNITS);
        ISUtil is = ISUtil.Instance();
        assertTrue(is.checkVideoState());
        // An empty placement falls back to DefaultRewardedVideo, as the reward payload shows; a
        // show sends open, start, end, reward and close, in that order.
        is.showVideo("");
        assertEquals(asList("videoOpen:", "videoStart:", "videoEnd:",
                "videoPlayOk:{\"placementName\":\"DefaultRewardedVideo\"}", "videoClose:"), received("JGIron"));
        UnityPlayer.messages.clear();
        is.showVideo("Home");
        // Index 3 is the reward message in that five-message sequence.
        assertEquals("videoPlayOk:{\"placementName\":\"Home\"}", received("JGIron").get(3));

        assertEquals("{\"placementName\":\"DefaultRewardedVideo\"}", is.getVideoPlacementInfo("DefaultRewardedVideo"));
        // An unknown placement gives an empty string rather than null or an exception.
        assertEquals("", is.getVideoPlacementInfo("Unknown"));
        IronSource.capped.add("Home");
        assertTrue(is.isRewardedVideoCapped("Home"));
        assertFalse(is.isRewardedVideoCapped("DefaultRewardedVideo"));

        UnityPlayer.messages.clear();
        new ISVideoListener().onRewardedVideoAdClicked(new Placement("Home"));
        new ISVideoListener().onRewardedVideoAvailabilityChanged(false);
        IronSource.started.remove(AD_UNIT.REWARDED_VIDEO);
        // With the rewarded unit no longer started, a show with a null placement fails with code
        // 602.
        is.showVideo(null);
        assertEquals(asList("videoClick:", "videoChanged:false", "videoShowFailed:602"), received("JGIron"));
    }

    @Test
    public void interstitialLoadsAgainAfterCloseAndFailures() {
        assertTrue(start(AD_UNITS).contains("intersAdReady:"));
        ISUtil is = ISUtil.Instance();
        assertTrue(is.checkIntersReady());
        assertEquals("{\"placementName\":\"DefaultInterstitial\"}", is.getInterInfo("DefaultInterstitial"));
        assertEquals("", is.getInterInfo("Other"));
        IronSource.capped.add("Level");
        assertTrue(is.isIntersCapped("Level"));
        // Capping is reported but does not stop showInters. The close is followed by a fresh
        // intersAdReady, which shows the interstitial is loaded again.
        is.showInters("Level");
        assertEquals(asList("intersOpend:", "intersShowSucceeded:", "intersClose:", "intersAdReady:"), received("JGIron"));

        UnityPlayer.messages.clear();
        // When the ad is not ready, the show fails with 602 and a reload follows that reports
        // ready again.
        IronSource.interstitialReady = false;
        is.showInters("Level");
        assertEquals(asList("intersShowFailed:602", "intersAdReady:"), received("JGIron"));

        UnityPlayer.messages.clear();
        new ISInterstitialListener().onInterstitialAdLoadFailed(new IronSourceError(601, "no fill"));
        new ISInterstitialListener().onInterstitialAdClicked();
        is.loadInters();
        // Three calls yield four messages: two ready reports are expected after the load failure
        // and the click.
        assertEquals(asList("intersLoadFailed:601", "intersClicked:", "intersAdReady:", "intersAdReady:"), received("JGIron"));
    }

    @Test
    public void bannerLoadsInEachSizeOneAtATime() throws Exception {
        ISUtil is = ISUtil.Instance();
        // Runs before start(), so no banner container exists yet.
        is.isLoadBanner = true;
        is.destroyBanner();
        idle();
        assertFalse("cleared even with no container yet", is.isLoadBanner);

        start(AD_UNITS);
        is = ISUtil.Instance();
        // Example mapping: BANNER 320x50, LARGE 320x90, RECTANGLE 300x250, SMART full width by 50,
        // and an unknown name falls back to 320x50.
        String[] names = {"BANNER", "LARGE", "RECTANGLE", "SMART", "OTHER"};
        int[][] sizes = {{320, 50}, {320, 90}, {300, 250}, {FrameLayout.LayoutParams.MATCH_PARENT, 50}, {320, 50}};
        for (int i = 0; i < names.length; i++) {
            is.loadBanner(names[i], 1, "");
            View ad = loadedAd();
            assertEquals(names[i], sizes[i][0], ad.getLayoutParams().width);
            assertEquals(names[i], sizes[i][1], ad.getLayoutParams().height);
            // Each banner is destroyed before the next load and the container is checked empty, so
            // only one banner exists at a time.
            is.destroyBanner();
            idle();
            assertNull(is.banner);
            assertEquals(0, is.bannerContainer.getChildCount());
        }

        // A custom 200x40 banner at position 2 with placement Shop is expected to sit at the
        // bottom and be visible.
        is.loadCustomBanner(200, 40, 2, "Shop");
        assertEquals(200, loadedAd().getLayoutParams().width);
        IronSourceBannerLayout banner = is.banner;
        assertEquals("Shop", banner.placementName);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // A load while a banner is shown is ignored: the same banner stays and the container keeps
        // one child.
        is.loadBanner("LARGE", 1, "");
        idle();
        assertSame(banner, is.banner);
        assertEquals(1, is.bannerContainer.getChildCount());
        is.hideBanner();
        idle();
        assertEquals(View.GONE, is.bannerContainer.getVisibility());
        is.displayBanner();
        idle();
        assertEquals(View.VISIBLE, is.bannerContainer.getVisibility());
        // Destroying after a hide is expected to make the container visible again, so the next
        // banner is not hidden.
        is.hideBanner();
        is.destroyBanner();
        idle();
        assertEquals(View.VISIBLE, is.bannerContainer.getVisibility());

        // A width of 0 falls back to 320, position 1 puts the banner at the top, and a null
        // placement is accepted.
        is.loadCustomBanner(0, 40, 1, null);
        assertEquals(320, loadedAd().getLayoutParams().width);
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) is.banner.getLayoutParams()).gravity);
        is.destroyBanner();
        idle();
        // With the banner unit stopped, the load fails with code 601 and leaves no banner and no
        // isLoadBanner flag.
        IronSource.started.remove(AD_UNIT.BANNER);
        is.loadBanner("BANNER", 1, "");
        idle();
        assertNull(is.banner);
        assertFalse(is.isLoadBanner);
        assertEquals(0, is.bannerContainer.getChildCount());

        new ISBannerListener().onBannerAdClicked();
        new ISBannerListener().onBannerAdScreenPresented();
        new ISBannerListener().onBannerAdScreenDismissed();
        new ISBannerListener().onBannerAdLeftApplication();
        // Seven successes: the five loop sizes, the 200-wide custom banner and the 0-width one;
        // the ignored LARGE load adds nothing.
        assertEquals(asList("bannerLoadSuc:", "bannerLoadSuc:", "bannerLoadSuc:", "bannerLoadSuc:", "bannerLoadSuc:",
                "bannerLoadSuc:", "bannerLoadSuc:", "bannerLoadFailed:601", "bannerClick:", "bannerPresented:",
                "bannerDismissed:", "bannerLeftApplication:"), received("JGIron"));
    }

    @Test
    public void offerwallShowsAndCreditsReachUnity() {
        start(OFFER);
        ISUtil is = ISUtil.Instance();
        // With no placement, show uses IronSource.DEFAULT_OFFERWALL; each show sends opened and
        // then close.
        is.showOffer();
        assertEquals(IronSource.DEFAULT_OFFERWALL, IronSource.offerwallPlacement);
        is.showOffer("Shop");
        assertEquals("Shop", IronSource.offerwallPlacement);
        // Example: 5 new credits out of 20 in total.
        IronSource.offerwallCredits = 5;
        IronSource.offerwallTotalCredits = 20;
        is.getOfferCredits();
        idle();
        // A second query is expected to report 0 new credits with the same total of 20, so credits
        // are counted once.
        is.getOfferCredits();
        idle();
        // With nothing started, both the show and the credits query fail with 602.
        IronSource.started.clear();
        is.showOffer();
        is.getOfferCredits();
        assertEquals(asList("offerOpened:", "offerClose:", "offerOpened:", "offerClose:",
                "offerCredited:{\"credits\":5,\"totalCredits\":20,\"totalCreditsFlag\":false}",
                "offerCredited:{\"credits\":0,\"totalCredits\":20,\"totalCreditsFlag\":false}",
                "offerShowFailed:602", "offerCreditsFailed:602"), received("JGIron"));
    }

    @Test
    public void sdkLogLinesReachAndroidsLog() {
        // A config without a key is expected to start nothing and send nothing to Unity.
        assertTrue(start("{\"adUnit\":true}").isEmpty());
        assertTrue(IronSource.started.isEmpty());
        // SDK log lines are written to Android's log under the is_API tag with the suffix seen
        // below; the last two are the refused init and the ignored interstitial load.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("is_API");
        assertEquals("init: no app key, no ad unit started==1", logs.get(logs.size() - 2).msg);
        assertEquals("loadInterstitial: interstitial not started, ignored==1", logs.get(logs.size() - 1).msg);
    }
}

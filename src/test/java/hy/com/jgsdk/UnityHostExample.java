/*
 * All calls run on Robolectric's main looper. The idle calls drain work posted to it, so results
 * from Init and from purchase checks are in UnityPlayer.messages before they are printed.
 */
package hy.com.jgsdk;

import com.unity3d.player.UnityPlayer;

import hy.com.jgsdk.adjust.JGAdJustUtil;
import hy.com.jgsdk.firebase.FirebMsgUtil;
import hy.com.jgsdk.firebase.FirebaseUtil;
import hy.com.jgsdk.firebase.analytics.AnalyticsUtil;
import hy.com.jgsdk.firebase.crashlytics.CrashlyticsUtil;
import hy.com.jgsdk.firebase.remoteconfig.RemoteConfigUtil;
import hy.com.jgsdk.ironsource.ISUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Does Unity's part: inits each util with a sample config, calls a few of its jobs and prints
 * every message Unity received. Run with: mvn test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() throws Exception {
        // No classes are passed, so no singleton is reset and any instance left in the same JVM is
        // reused.
        UnityHost.start();

        // Platform 1 lets IronSource results reach Unity, and adUnit plus offer true start every
        // ad unit and the offerwall.
        ISUtil.Instance().Init("{\"key\":\"app-key\",\"adUnit\":true,\"offer\":true}", 1);
        UnityHost.idle();
        ISUtil.Instance().showVideo("");
        ISUtil.Instance().showInters("DefaultInterstitial");
        ISUtil.Instance().loadBanner("BANNER", 2, "");
        ISUtil.Instance().getOfferCredits();

        FirebaseUtil.Instance().Init(1);
        AnalyticsUtil.Instance().Init(1);
        // A null bundle is accepted for events that have no parameters.
        AnalyticsUtil.Instance().addEvent("level_start", null);
        CrashlyticsUtil.Instance().Init(1);
        CrashlyticsUtil.Instance().addLog("level 1 started");
        FirebMsgUtil.Instance().Init(1);
        RemoteConfigUtil.Instance().Init(1);
        RemoteConfigUtil.Instance().fetchAndActivate();

        // env 1 selects the sandbox, and purChase true starts AdjustPurchase before the
        // verifyPurchase below.
        JGAdJustUtil.Instance().Init("{\"token\":\"app-token\",\"env\":1,\"purChase\":true}", 1);
        JGAdJustUtil.Instance().verifyPurchase("gems", "purchase-token", "");
        UnityHost.idle();

        // Each message is an array of object, method and payload, read the same way as in
        // UnityHost.received.
        for (String[] message : UnityPlayer.messages) {
            System.out.println("Unity received " + message[0] + "." + message[1] + "(" + message[2] + ")");
        }
    }
}

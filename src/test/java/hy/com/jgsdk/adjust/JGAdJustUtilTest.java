/*
 * Checks that JGAdJustUtil maps each JSON config field onto Adjust's config, that third-party
 * sharing reaches Adjust intact, and that verification results reach the Unity object JGAdjust as
 * JSON. setUp resets both singletons and the static configs held by Adjust and AdjustPurchase.
 * Each test, and each setUp call made inside a test, therefore starts with nothing started and no
 * platform set.
 */
package hy.com.jgsdk.adjust;

import static hy.com.jgsdk.UnityHost.received;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustThirdPartySharing;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.purchase.ADJPVerificationInfo;
import com.adjust.sdk.purchase.ADJPVerificationState;
import com.adjust.sdk.purchase.AdjustPurchase;

import hy.com.jgsdk.UnityHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class JGAdJustUtilTest {
    /**
     * Every field is set away from its default, so each assertion can tell a mapped value from an
     * untouched one.
     */
    private static final String CONFIG = "{\"token\":\"app-token\",\"logState\":true,\"sendInBackground\":true,"
            + "\"eventBufferingEnabled\":true,\"trackerToken\":\"tracker\",\"preinstallTracking\":true,\"delayStart\":1.5,"
            + "\"needsCost\":true,\"env\":1,\"info1\":11,\"info2\":12,\"info3\":13,\"info4\":14,\"secretId\":7,"
            + "\"logs\":[1,2],\"purChase\":true}";

    @Before
    public void setUp() throws Exception {
        // Resetting JGAdJustEvent also clears the platform, so a verification sent before Init is
        // dropped.
        UnityHost.start(JGAdJustUtil.class, JGAdJustEvent.class);
        // Cleared because Adjust.onCreate keeps the previous config when it refuses a token, and a
        // stale config would hide a refused start.
        Adjust.config = null;
        AdjustPurchase.config = null;
    }

    @Test
    public void initStartsAdjustWithEverySetting() throws Exception {
        JGAdJustUtil.Instance().Init(CONFIG, 1);
        AdjustConfig config = Adjust.config;
        assertEquals("app-token", config.appToken);
        assertEquals(AdjustConfig.ENVIRONMENT_SANDBOX, config.environment);
        assertEquals(LogLevel.VERBOSE, config.logLevel);
        assertTrue(config.sendInBackground);
        assertTrue(config.eventBufferingEnabled);
        assertEquals("tracker", config.defaultTracker);
        assertTrue(config.preinstallTrackingEnabled);
        assertEquals(1.5, config.delayStart, 0);
        assertTrue(config.needsCost);
        assertArrayEquals(new long[]{7, 11, 12, 13, 14}, config.appSecret);
        assertEquals("app-token", AdjustPurchase.config.appToken);
        assertEquals(AdjustConfig.ENVIRONMENT_SANDBOX, AdjustPurchase.config.environment);

        // Resets state mid-test so the second Init is checked on its own.
        setUp();
        // A minimal config: env 0 gives production, a missing logState gives ASSERT, and a missing
        // purChase leaves AdjustPurchase without a config.
        JGAdJustUtil.Instance().Init("{\"token\":\"app-token\",\"env\":0}", 1);
        assertEquals(AdjustConfig.ENVIRONMENT_PRODUCTION, Adjust.config.environment);
        assertEquals(LogLevel.ASSERT, Adjust.config.logLevel);
        assertNull(AdjustPurchase.config);
    }

    @Test
    public void thirdPartySharingReachesAdjust() {
        JGAdJustUtil.Instance().trackThirdPartySharing(
                "{\"isEnabled\":false,\"granularOptions\":{\"partner\":{\"install\":\"1\",\"events\":\"0\"}}}");
        // Reads the latest entry, because setUp never clears the static list of tracked sharings.
        AdjustThirdPartySharing sharing = Adjust.thirdPartySharing.get(Adjust.thirdPartySharing.size() - 1);
        assertEquals(Boolean.FALSE, sharing.isEnabled);
        assertEquals("1", sharing.granularOptions.get("partner").get("install"));
        assertEquals("0", sharing.granularOptions.get("partner").get("events"));

        // An empty object gives a null enabled flag and no granular options, so the loop adds
        // nothing.
        JGAdJustUtil.Instance().trackThirdPartySharing("{}");
        sharing = Adjust.thirdPartySharing.get(Adjust.thirdPartySharing.size() - 1);
        assertNull(sharing.isEnabled);
        assertEquals(Collections.emptyMap(), sharing.granularOptions);
    }

    @Test
    public void purchaseVerificationReachesUnity() {
        // This call precedes Init, so the platform is still unset and it is expected to send
        // nothing; the expected list starts with the post-Init call.
        JGAdJustUtil.Instance().verifyPurchase("gems", "purchase-token", "");
        JGAdJustUtil.Instance().Init(CONFIG, 1);
        JGAdJustUtil.Instance().verifyPurchase("gems", "purchase-token", "");
        JGAdJustUtil.Instance().verifyPurchase("", "purchase-token", "");
        // Calling the callback directly checks the state mapping without AdjustPurchase: passed
        // gives 0 and unknown gives 2.
        VerifyPurchaseCallBack callBack = new VerifyPurchaseCallBack();
        callBack.onVerificationFinished(new ADJPVerificationInfo(ADJPVerificationState.ADJPVerificationStatePassed, 200, "paid"));
        callBack.onVerificationFinished(new ADJPVerificationInfo(ADJPVerificationState.ADJPVerificationStateUnknown, 500, "?"));
        // A null state is expected to leave verificationState at its -1 default in the JSON.
        callBack.onVerificationFinished(new ADJPVerificationInfo(null, 0, "unmapped"));
        // received drains the main looper before it collects, so anything posted there is counted,
        // in call order.
        assertEquals(asList(
                "verifyOk:{\"message\":\"Purchase not paid: gems\",\"statusCode\":406,\"verificationState\":1}",
                "verifyOk:{\"message\":\"Purchase not verified: no config, sku or token\",\"statusCode\":0,\"verificationState\":3}",
                "verifyOk:{\"message\":\"paid\",\"statusCode\":200,\"verificationState\":0}",
                "verifyOk:{\"message\":\"?\",\"statusCode\":500,\"verificationState\":2}",
                "verifyOk:{\"message\":\"unmapped\",\"statusCode\":0,\"verificationState\":-1}"), received("JGAdjust"));
    }
}

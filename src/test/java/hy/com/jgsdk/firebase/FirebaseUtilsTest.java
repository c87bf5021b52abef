/*
 * Drives the Firebase bridge utilities and checks what the Firebase SDK objects record and what
 * the Unity object Firebase receives. Only FirebaseEvent is reset before each test. The other
 * utils and the FirebaseMessaging, FirebaseAnalytics and FirebaseCrashlytics instances keep state
 * across tests. Assertions therefore read the last entries or compare sizes taken before and after
 * a call.
 */
package hy.com.jgsdk.firebase;

import static hy.com.jgsdk.UnityHost.idle;
import static hy.com.jgsdk.UnityHost.received;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.util.Pair;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonSyntaxException;

import hy.com.jgsdk.UnityHost;
import hy.com.jgsdk.firebase.analytics.AnalyticsUtil;
import hy.com.jgsdk.firebase.crashlytics.CrashlyticsUtil;
import hy.com.jgsdk.firebase.listener.MessagingListener;
import hy.com.jgsdk.firebase.listener.RemoteListener;
import hy.com.jgsdk.firebase.remoteconfig.RemoteConfigUtil;
import hy.com.jgsdk.ironsource.ISUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FirebaseUtilsTest {
    @Before
    public void setUp() throws Exception {
        UnityHost.start(FirebaseEvent.class);
    }

    @Test
    public void eachBridgeTestReturnsWhatItLogs() {
        // Each Test bridge returns the text it logs. get(0) below is the first call's entry, since
        // Robolectric clears ShadowLog between tests.
        assertEquals("测试通过：a", FirebaseUtil.Instance().Test("a"));
        assertEquals("测试通过：b", FirebMsgUtil.Instance().Test("b"));
        assertEquals("测试通过：c", AnalyticsUtil.Instance().Test("c"));
        assertEquals("测试通过：d", CrashlyticsUtil.Instance().Test("d"));
        assertEquals("IronSource测试返回：e", ISUtil.Instance().test("e"));
        assertEquals("测试通过：a", ShadowLog.getLogsForTag("gp-firebase").get(0).msg);
        assertEquals("IronSource测试：e", ShadowLog.getLogsForTag("iron_source").get(0).msg);
    }

    @Test
    public void messagingTokenReachesUnityOnlyOnPlatformOne() {
        // Gets the token value that the expected messages are built from.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        // Called before any Init, while FirebaseEvent's platform is still unset.
        new MessagingListener().onComplete(Tasks.forResult(token));
        FirebMsgUtil.Instance().Init(1);
        idle();
        CrashlyticsUtil.Instance().Init(2);
        new MessagingListener().onComplete(Tasks.forResult(token));
        FirebaseUtil.Instance().Init(1);
        new MessagingListener().onComplete(Tasks.forException(new Exception("offline")));
        // Exactly two token messages are expected from this mix of Init calls on platforms 1 and
        // 2, direct listener calls and a failed task.
        assertEquals(asList("messagingToken:" + token, "messagingToken:" + token), received("Firebase"));
    }

    @Test
    public void topicsAndMessagesReachMessaging() {
        // An empty topic is expected not to be subscribed; idle lets the subscribe tasks finish
        // before the set is read.
        FirebMsgUtil.Instance().subscribeToTopic("news");
        FirebMsgUtil.Instance().subscribeToTopic("");
        idle();
        assertTrue(FirebaseMessaging.getInstance().topics.contains("news"));
        assertFalse(FirebaseMessaging.getInstance().topics.contains(""));
        // Sizes are compared because the queue keeps messages from earlier tests; sendMessage is
        // expected to add exactly one.
        int queued = FirebaseMessaging.getInstance().queued.size();
        FirebMsgUtil.Instance().sendMessage();
        assertEquals(queued + 1, FirebaseMessaging.getInstance().queued.size());
    }

    @Test
    public void remoteConfigActivatesOnceThenReportsNothingNew() {
        RemoteConfigUtil.Instance().Init(1);
        RemoteConfigUtil.Instance().fetchAndActivate();
        // Letting the first fetch finish first means the second finds nothing new and reports
        // false.
        idle();
        RemoteConfigUtil.Instance().fetchAndActivate();
        // A failed task is expected to report false rather than send nothing.
        new RemoteListener().onComplete(Tasks.forException(new Exception("offline")));
        assertEquals(asList("remotefetchAndActivate:true", "remotefetchAndActivate:false",
                "remotefetchAndActivate:false"), received("Firebase"));
    }

    @Test
    public void analyticsRecordsEventsWithDefaultsWhileCollecting() {
        AnalyticsUtil analytics = AnalyticsUtil.Instance();
        analytics.Init(1);
        Bundle defaults = new Bundle();
        defaults.putString("channel", "gp");
        // Defaults are expected to be merged into each later event's bundle, as the channel check
        // on level_up shows.
        analytics.setDefaultParam(defaults);
        Bundle params = new Bundle();
        params.putInt("level", 3);
        analytics.addEvent("level_up", params);
        analytics.setUserProperty("vip", "1");
        analytics.setUserId("user-1");
        // With collection off, the dropped event must not be recorded, which is why kept directly
        // follows level_up at the end of the list.
        analytics.setAnalyticsState(false);
        analytics.addEvent("dropped", null);
        analytics.setAnalyticsState(true);
        analytics.addEvent("kept", null);

        FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(null);
        // Events are read from the end because the list keeps entries from earlier tests.
        List<Pair<String, Bundle>> events = firebase.events;
        Pair<String, Bundle> levelUp = events.get(events.size() - 2);
        assertEquals("level_up", levelUp.first);
        assertEquals(3, levelUp.second.getInt("level"));
        assertEquals("gp", levelUp.second.getString("channel"));
        assertEquals("kept", events.get(events.size() - 1).first);
        assertEquals("1", firebase.userProperties.get("vip"));
        assertEquals("user-1", firebase.userId);
    }

    @Test
    public void crashlyticsKeepsKeysLogsAndUser() {
        CrashlyticsUtil crashlytics = CrashlyticsUtil.Instance();
        FirebaseCrashlytics firebase = FirebaseCrashlytics.getInstance();
        // Gson reads untyped JSON numbers as Double, so 3 is stored as the text 3.0.
        crashlytics.addCustomKey("{\"lives\":3,\"stage\":\"boss\"}");
        assertEquals("3.0", firebase.customKeys.get("lives"));
        assertEquals("boss", firebase.customKeys.get("stage"));
        int keys = firebase.customKeys.size();
        // An empty string is expected to add no keys, while malformed JSON below throws Gson's
        // JsonSyntaxException.
        crashlytics.addCustomKey("");
        assertEquals(keys, firebase.customKeys.size());
        assertThrows(JsonSyntaxException.class, () -> crashlytics.addCustomKey("{lives"));
        crashlytics.addLog("entered boss stage");
        assertEquals("entered boss stage", firebase.logs.get(firebase.logs.size() - 1));
        crashlytics.setUserId("user-2");
        assertEquals("user-2", firebase.userId);
        // TestCrash is expected to throw a RuntimeException.
        assertThrows(RuntimeException.class, crashlytics::TestCrash);
    }
}

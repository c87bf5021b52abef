/*
 * A lazily created singleton that drives Firebase Cloud Messaging. Init records the platform in
 * the shared FirebaseEvent and then asks for the registration token. When the token arrives,
 * MessagingListener hands it to FirebaseEvent.messagingToken, which forwards it to Unity only when
 * the platform is 1. subscribeToTopic is asynchronous, and SubscribeListener receives its
 * completion.
 */
package hy.com.jgsdk.firebase;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import hy.com.jgsdk.firebase.listener.MessagingListener;
import hy.com.jgsdk.firebase.listener.SubscribeListener;

public class FirebMsgUtil {
    private static FirebMsgUtil _instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static FirebMsgUtil Instance() {
        if (_instance == null) {
            _instance = new FirebMsgUtil();
        }
        return _instance;
    }

    public String Test(String test) {
        Log.i("gp-remote_config", "测试通过：" + test);
        return "测试通过：" + test;
    }

    public void Init(int platform) {
        // The platform must be stored before the token request, so the listener's forwarding check
        // sees the new value.
        FirebaseEvent.Instance().Init(platform);

        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new MessagingListener());
    }


    public void subscribeToTopic(String topic) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnCompleteListener(new SubscribeListener());
    }

    public void sendMessage() {
        RemoteMessage remoteMessage = new RemoteMessage.Builder("")
                .setMessageId("")
                .setMessageType("")
                .addData("", "")
                .build();
        FirebaseMessaging.getInstance().send(remoteMessage);
    }

}

/*
 * Starts a Firebase Remote Config fetch-and-activate and reports the outcome to Unity. Init only
 * records the platform on the shared FirebaseEvent singleton.
 */
package hy.com.jgsdk.firebase.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import hy.com.jgsdk.firebase.FirebaseEvent;
import hy.com.jgsdk.firebase.listener.RemoteListener;

public class RemoteConfigUtil {
    private static RemoteConfigUtil _instance;

    public static RemoteConfigUtil Instance() {
        if (_instance == null) {
            _instance = new RemoteConfigUtil();
        }
        return _instance;
    }

    public void Init(int platform) {
        FirebaseEvent.Instance().Init(platform);
    }

    /**
     * Async. The result reaches Unity through RemoteListener and
     * FirebaseEvent.remotefetchAndActivate.
     */
    public void fetchAndActivate() {
        // Each call starts a new fetch with a new listener; the tests expect true the first time
        // and false once nothing new is activated.
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(new RemoteListener());
    }
}

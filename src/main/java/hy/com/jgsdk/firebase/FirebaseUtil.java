/*
 * A singleton whose Init only records the platform in the shared FirebaseEvent. Test logs its
 * input behind a fixed prefix and returns the same text, and getActivity returns Unity's current
 * activity.
 */
package hy.com.jgsdk.firebase;

import android.app.Activity;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class FirebaseUtil {
    private static FirebaseUtil _instance;

    public static FirebaseUtil Instance() {
        if (_instance == null) {
            _instance = new FirebaseUtil();
        }
        return _instance;
    }

    public String Test(String test) {
        Log.i("gp-firebase", "测试通过：" + test);
        return "测试通过：" + test;
    }

    public void Init(int platform) {
        FirebaseEvent.Instance().Init(platform);
    }

    private Activity getActivity() {
        return UnityPlayer.currentActivity;
    }


}

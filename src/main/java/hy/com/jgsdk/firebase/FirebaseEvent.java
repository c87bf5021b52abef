/*
 * A shared singleton that passes Firebase results to the Unity object "Firebase" through
 * UnitySendMessage. It does this only while _platform is 1, and values are sent as strings.
 */
package hy.com.jgsdk.firebase;

import com.unity3d.player.UnityPlayer;

public class FirebaseEvent {

    private static FirebaseEvent _instance;
    private int _connectsType = 0;

    /**
     * Starts at 1, so results are forwarded to Unity even if Init is never called.
     */
    private int _platform = 1;


    public static FirebaseEvent Instance() {
        if (_instance == null) {
            _instance = new FirebaseEvent();
        }
        return _instance;
    }

    public void Init(int platform) {
        _platform = platform;
    }

    public void remotefetchAndActivate(boolean res) {
        if (_platform == 1) {
            UnityPlayer.UnitySendMessage("Firebase", "remotefetchAndActivate", "" + res);
        }
    }


    public void messagingToken(String token) {
        if (_platform == 1) {
            // String concatenation turns a null token into the text "null" instead of throwing.
            UnityPlayer.UnitySendMessage("Firebase", "messagingToken", "" + token);
        }
    }
}

/*
 * Forwards purchase verification results to the Unity object as Gson JSON, but only once Init has
 * stored platform 1; before Init, or with any other platform, verifyOk drops the result.
 */
package hy.com.jgsdk.adjust;

import com.google.gson.Gson;
import com.unity3d.player.UnityPlayer;

/**
 * Relays Adjust results to the Unity object "JGAdjust".
 */
public class JGAdJustEvent {
	private static JGAdJustEvent _instance;
	public static JGAdJustEvent Instance() {
		if (_instance == null) {
			_instance = new JGAdJustEvent();
		}
		return _instance;
	}
	
	private int _platform;
	public void Init(int platform) {
		_platform = platform;
	}
	
	public void verifyOk(VerificationInfo info) {
		if(_platform == 1) {
			Gson gson = new Gson();
			UnityPlayer.UnitySendMessage("JGAdjust", "verifyOk", gson.toJson(info));
		}
	}
}

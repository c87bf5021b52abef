/*
 * Forwards ad callbacks to the Unity game object "JGIron" through UnitySendMessage, using the
 * event name as the Unity method name. Each event is sent only when _platform is 1; otherwise it
 * is dropped. The payload is one of three forms: an empty string, a number or boolean as text, or
 * a JSON object built with Gson. The interstitial close, load-failure and show-failure handlers
 * also request a new interstitial from IronSource whether or not the event was sent. ISUtil.Init
 * sets the platform value before IronSource is initialised.
 */
package hy.com.jgsdk.ironsource;

import android.util.Log;

import com.google.gson.Gson;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.model.Placement;
import com.unity3d.player.UnityPlayer;

public class ISEvent {
	private static ISEvent _instance;
	/**
	 * Created lazily on first call, with no locking, so all callers share one instance and one
	 * _platform value.
	 */
	public static ISEvent Instance() {
		if (_instance == null) {
			_instance = new ISEvent();
		}
		return _instance;
	}
	
	/**
	 * Defaults to 0, so every forward below is dropped until Init passes 1.
	 */
	private int _platform;
	public void Init(int platform) {
		_platform = platform;
	}
	
	public void videoChanged(boolean isAvailable) {
		if(_platform == 1) {
			Log.i("is_videoShowFailed", "视频广告状态：" + isAvailable);
			// String concatenation turns the flag into "true" or "false" for the Unity side to
			// parse.
			UnityPlayer.UnitySendMessage("JGIron", "videoChanged", "" + isAvailable);
		}
	}
	
	public void videoPlayOk(Placement placement) {
		if(_platform == 1) {
			Gson gson = new Gson();
			// Gson builds the JSON from the Placement object's fields by reflection.
			UnityPlayer.UnitySendMessage("JGIron", "videoPlayOk", gson.toJson(placement));
		}
	}
	
	public void videoOpen() {
		if(_platform == 1) {
			UnityPlayer.UnitySendMessage("JGIron", "videoOpen", "");
		}
	}
	
	public void videoShowFailed(int value) {
		if(_platform == 1) {
			Log.i("is_videoShowFailed", "视频广告错误：" + value);
			UnityPlayer.UnitySendMessage("JGIron", "videoShowFailed", "" + value);
		}
	}
	
	public void videoClick() {
		if(_platform == 1) {
			UnityPlayer.UnitySendMessage("JGIron", "videoClick", "");
		}
	}

	public void videoStart() {
		if(_platform == 1) {
			UnityPlayer.UnitySendMessage("JGIron", "videoStart", "");
		}
	}

	public void videoEnd() {
		if(_platform == 1) {
			UnityPlayer.UnitySendMessage("JGIron", "videoEnd", "");
		}
	}

	public void videoClose() {
		if(_platform == 1) {
			UnityPlayer.UnitySendMessage("JGIron", "videoClose", "");
		}
	}
	
	public void intersAdReady() {
		if(_platform == 1) {
			UnityPlayer.UnitySendMessage("JGIron", "intersAdReady", "");
		}
	}
	
	public void intersClose() {
		if(_platform == 1) {
			UnityPlayer.UnitySendMessage("JGIron", "intersClose", "");
		}
		// Runs outside the platform check, so a replacement interstitial is requested after every
		// close even when nothing is sent to Unity.
		IronSource.loadInterstitial();
	}
	
	public void intersLoadFailed(int value) {
		if(_platform == 1) {
			UnityPlayer.UnitySendMessage("JGIron", "intersLoadFailed", "" + value);
		}
		// A failed load immediately requests another, so each failure callback starts a new load
		// attempt.
		IronSource.loadInterstitial();
	}
	
	public void intersOpend() {
		if(_platform == 1) {
			UnityPlayer.UnitySendMessage("JGIron", "intersOpend", "");
		}
	}
	
	public void intersShowSucceeded() {
		if(_platform == 1) {
			UnityPlayer.UnitySendMessage("JGIron", "intersShowSucceeded", "");
		}
	}
	
	public void intersShowFailed(int value) {
		if(_platform == 1) {
			UnityPlayer.UnitySendMessage("JGIron", "intersShowFailed", "" + value);
		}
		// After a failed show, a fresh interstitial is requested so the next show has one to use.
		IronSource.loadInterstitial();
	}
	
	public void intersClicked() {
		if(_platform == 1) {
			UnityPlayer.UnitySendMessage("JGIron", "intersClicked", "");
		}
	}
	
	public void bannerLoadSuc() {
		if(_platform == 1) {
			UnityPlayer.UnitySendMessage("JGIron", "bannerLoadSuc", "");
		}
	}
	
	public void bannerLoadFailed(int errorCode) {
		if(_platform == 1) {
			UnityPlayer.UnitySendMessage("JGIron", "bannerLoadFailed", "" + errorCode);
		}
	}
	
	public void bannerClick() {
		if(_platform == 1) {
			UnityPlayer.UnitySendMessage("JGIron", "bannerClick", "");
		}
	}
	
	public void bannerPresented() {
		if(_platform == 1) {
			UnityPlayer.UnitySendMessage("JGIron", "bannerPresented", "");
		}
	}
	
	public void bannerDismissed() {
		if(_platform == 1) {
			UnityPlayer.UnitySendMessage("JGIron", "bannerDismissed", "");
		}
	}
	
	public void bannerLeftApplication() {
		if(_platform == 1) {
			UnityPlayer.UnitySendMessage("JGIron", "bannerLeftApplication", "");
		}
	}
	
	public void offerAvailable(boolean available) {
		if(_platform == 1) {
			UnityPlayer.UnitySendMessage("JGIron", "offerAvailable", "" + available);
		}
	}
	
	public void offerOpened() {
		if(_platform == 1) {
			UnityPlayer.UnitySendMessage("JGIron", "offerOpened", "");
		}
	}
	
	public void offerShowFailed(int arg) {
		if(_platform == 1) {
			UnityPlayer.UnitySendMessage("JGIron", "offerShowFailed", "" + arg);
		}
	}
	
	public void offerCredited(JGCreditedDetail credinfo) {
		if(_platform == 1) {
			Gson gson = new Gson();
			// The JSON keys follow JGCreditedDetail's field names, for example
			// {"credits":5,"totalCredits":20,"totalCreditsFlag":false}.
			UnityPlayer.UnitySendMessage("JGIron", "offerCredited", gson.toJson(credinfo));
		}
	}
	
	public void offerCreditsFailed(int arg) {
		if(_platform == 1) {
			UnityPlayer.UnitySendMessage("JGIron", "offerCreditsFailed", "" + arg);
		}
	}
	
	public void offerClose() {
		if(_platform == 1) {
			UnityPlayer.UnitySendMessage("JGIron", "offerClose", "");
		}
	}
}

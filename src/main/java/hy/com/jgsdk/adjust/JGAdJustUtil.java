/*
 * Parses a JSON config with Gson and starts Adjust from it, and also starts AdjustPurchase when
 * the config asks for it. It forwards third-party sharing choices and launches purchase checks
 * whose results go to Unity through JGAdJustEvent. Init must come before verifyPurchase, because
 * Init sets the platform that JGAdJustEvent checks before it sends anything. The Activity is read
 * from UnityPlayer.currentActivity at each call.
 */
package hy.com.jgsdk.adjust;

import android.app.Activity;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustThirdPartySharing;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.purchase.ADJPConfig;
import com.adjust.sdk.purchase.AdjustPurchase;
import com.google.gson.Gson;
import com.unity3d.player.UnityPlayer;

import java.util.Map;

public class JGAdJustUtil {
	private static JGAdJustUtil _instance;
	public static JGAdJustUtil Instance() {
		if (_instance == null) {
			_instance = new JGAdJustUtil();
		}
		return _instance;
	}
	
	/**
	 * Starts Adjust from a JGAdustConfig in JSON. env 1 is the sandbox, any other value production.
	 */
	public void Init(String configJson, int platform) {
		// Stored before parsing, so the platform is kept even when the JSON below throws; a null
		// configJson makes Gson return null and the next line then fails.
		JGAdJustEvent.Instance().Init(platform);
		
		Gson gson = new Gson();
		JGAdustConfig cfg = gson.fromJson(configJson, JGAdustConfig.class);
		// Example: env 1 gives the sandbox; env 0 or 2 gives production.
		String environment = cfg.getEnv() == 1 ? AdjustConfig.ENVIRONMENT_SANDBOX : AdjustConfig.ENVIRONMENT_PRODUCTION;
		
		AdjustConfig config = new AdjustConfig(getActivity(), cfg.getToken(), environment);
		// Logs stay at ASSERT unless logState is true.
		config.setLogLevel(cfg.isLogState() ? LogLevel.VERBOSE : LogLevel.ASSERT);
		config.setSendInBackground(cfg.isSendInBackground());
		config.setEventBufferingEnabled(cfg.isEventBufferingEnabled());
		config.setDefaultTracker(cfg.getTrackerToken());
		config.setPreinstallTrackingEnabled(cfg.isPreinstallTracking());
		config.setDelayStart(cfg.getDelayStart());
		config.setNeedsCost(cfg.isNeedsCost());
		// The secret is passed as secretId first, then info1 to info4, which the test reads back
		// as 7, 11, 12, 13, 14.
		config.setAppSecret(cfg.getSecretId(), cfg.getInfo1(), cfg.getInfo2(), cfg.getInfo3(), cfg.getInfo4());
		Adjust.onCreate(config);
		
		// Purchase checks reuse the app token and environment; without purChase true,
		// AdjustPurchase gets no config here.
		if (cfg.isPurChase()) {
			AdjustPurchase.init(new ADJPConfig(cfg.getToken(), environment));
		}
	}
	
	/**
	 * Sends a ThirdPartySharing in JSON; a missing isEnabled stays unset.
	 */
	public void trackThirdPartySharing(String json) {
		Gson gson = new Gson();
		ThirdPartySharing tps = gson.fromJson(json, ThirdPartySharing.class);
		AdjustThirdPartySharing sharing = new AdjustThirdPartySharing(tps.getEnabled());
		if (tps.getGranularOptions() != null) {
			// Options are flattened into one addGranularOption call per key, so partner
			// {install:1, events:0} makes two calls.
			for (Map.Entry<String, Map<String, String>> partner : tps.getGranularOptions().entrySet()) {
				for (Map.Entry<String, String> option : partner.getValue().entrySet()) {
					sharing.addGranularOption(partner.getKey(), option.getKey(), option.getValue());
				}
			}
		}
		Adjust.trackThirdPartySharing(sharing);
	}
	
	/**
	 * The result reaches Unity on JGAdjust.verifyOk through VerifyPurchaseCallBack.
	 */
	public void verifyPurchase(String sku, String token, String developerPayload) {
		// Each call gets its own callback object.
		AdjustPurchase.verifyPurchase(sku, token, developerPayload, new VerifyPurchaseCallBack());
	}
	
	public Activity getActivity() {
		return UnityPlayer.currentActivity;
	}
}

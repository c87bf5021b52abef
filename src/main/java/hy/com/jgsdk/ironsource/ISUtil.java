/*
 * Gives Unity a single entry point to the IronSource SDK for setup, rewarded video, interstitials,
 * offerwall and banners. Init must be called first: it sets the ISEvent platform, registers the
 * listeners, and chooses which ad units to initialise from a JSON config. The video, interstitial
 * and offerwall methods pass straight through to IronSource. Banner methods post their work to a
 * main-thread Handler and lock on the singleton. They share banner, bannerContainer and
 * isLoadBanner, and a new banner can be loaded only after destroyBanner clears that flag.
 */
package hy.com.jgsdk.ironsource;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.model.InterstitialPlacement;
import com.ironsource.mediationsdk.model.Placement;
import com.unity3d.player.UnityPlayer;

import hy.com.jgsdk.ironsource.listener.ISBannerListener;
import hy.com.jgsdk.ironsource.listener.ISInterstitialListener;
import hy.com.jgsdk.ironsource.listener.ISLogListener;
import hy.com.jgsdk.ironsource.listener.ISOfferwallListener;
import hy.com.jgsdk.ironsource.listener.ISVideoListener;

import java.util.ArrayList;
import java.util.List;

public class ISUtil {
	/**=================================================单利部分=======================================================*/
	private static ISUtil _instance;
	/**
	 * Created lazily without locking; the same instance is also the lock that the banner methods
	 * synchronise on.
	 */
	public static ISUtil Instance() {
		if (_instance == null) {
			_instance = new ISUtil();
		}
		return _instance;
	}
	
	/**=================================================测试=======================================================*/
	public String test(String str) {
		// Logs the argument and returns it with a prefix, so a caller can confirm that the native
		// bridge answers.
		Log.i("iron_source", "IronSource测试：" + str);
		return "IronSource测试返回：" + str;
	}
	
	/**=================================================初始化部分=======================================================*/
	/**
	 * 是否加载广告
	 */
	public boolean isLoadBanner = false;
	
	/**
	 * 是否已初始化
	 */
	private boolean isInit = false;
	
	/**
	 * 是否已按支持Banner的方式初始化
	 */
	private boolean isInitBannerCalled = false;
	
	/**
	 * 初始化
	 * @param configJson
	 * @param platform
	 */
	public void Init(String configJson, int platform) {
		// Only the first call with a config has effect. Later calls with another config or platform are ignored.
		if(isInit) {
			return;
		}
		
		// The ISEvent platform is set and the listeners are registered before IronSource.init, so
		// callbacks fired during initialisation are already routed; a call whose config yields
		// null still registers listeners again.
		Log.i("iron_source_Init", "初始化广告");
		
		ISEvent.Instance().Init(platform);
		
		IronSource.setRewardedVideoListener(new ISVideoListener());
		IronSource.setInterstitialListener(new ISInterstitialListener());
		IronSource.setOfferwallListener(new ISOfferwallListener());
		IronSource.setLogListener(new ISLogListener());
		
		Gson gson = new Gson();
		// Gson returns null for a null input string, which skips the block below and leaves isInit
		// false.
		ISConfig cfg = gson.fromJson(configJson, ISConfig.class);
		
		Log.i("iron_source_Init", "初始化广告_1");
		
		if(cfg != null)
        {
        	// Set only once a config is read, so a call with an empty or malformed config can be retried.
        	isInit = true;
        	// The branch sets which units start: offer and ad units gives all four; ad units alone
        	// gives interstitial, video and banner; offer alone gives offerwall only; neither
        	// calls init with no unit list.
        	if (cfg.isAdUnit() && cfg.isOffer()) {
            	// Client-side offerwall callbacks are switched on in both branches that include
            	// OFFERWALL, before init runs.
            	SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
                IronSource.init(getActivity(), cfg.getKey(),
                			IronSource.AD_UNIT.OFFERWALL,
                            IronSource.AD_UNIT.INTERSTITIAL,
                            IronSource.AD_UNIT.REWARDED_VIDEO,
                            IronSource.AD_UNIT.BANNER);
                // This flag gates loadBanner and loadCustomBanner, and only the offer-only branch
                // leaves it false, so banner requests there do nothing.
                isInitBannerCalled = true;
                Log.i("iron_source_Init", "初始化广告_2");
            	// Loads the first interstitial; later loads come from ISEvent after a close or
            	// failure.
            	IronSource.loadInterstitial();
            } else if (cfg.isAdUnit()) {
                IronSource.init(getActivity(), cfg.getKey(),
            			IronSource.AD_UNIT.INTERSTITIAL,
                        IronSource.AD_UNIT.REWARDED_VIDEO,
                        IronSource.AD_UNIT.BANNER);
                isInitBannerCalled = true;
                Log.i("iron_source_Init", "初始化广告_3");
            	IronSource.loadInterstitial();
            } else if(cfg.isOffer()) {
            	SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
                IronSource.init(getActivity(), cfg.getKey(), IronSource.AD_UNIT.OFFERWALL);
            } else {
            	isInitBannerCalled = true;
            	IronSource.init(getActivity(), cfg.getKey());
            }
        }
		Log.i("iron_source_Init", "初始化广告完成");
	}
	
	public void setUserId(String id) {
		IronSource.setUserId(id);
	}
	
	public void setConsent(boolean isConsent) {
		IronSource.setConsent(isConsent);
	}
	
	public void setMetaData(String key, String value) {
		IronSource.setMetaData(key, value);
	}
	
	public void setMetaData(String key, String[] values) {
		// Copies the array into a List for the SDK call; a null array makes the for-each throw
		// NullPointerException.
		List<String> valueList = new ArrayList<String>();
		for(String value : values) {
			valueList.add(value);
		}
		IronSource.setMetaData(key, valueList);
	}
	
	public void validate() {
		IntegrationHelper.validateIntegration(getActivity());
	}
	
	public void setAdaptersDebug(boolean enable) {
		IronSource.setAdaptersDebug(enable);
	}

	/**
	 * 生命周期
	 */
	public void onResume() {
		// Uses the current Unity activity, which must exist when the lifecycle call is forwarded.
		IronSource.onResume(getActivity());
	}
	
	public void onPause() {
		IronSource.onPause(getActivity());
	}
	
	public void shouldTrackNetworkState(boolean track){
		IronSource.shouldTrackNetworkState(getActivity(), track);
	}

	/**=================================================视频部分=======================================================*/
	public boolean checkVideoState() {
		return IronSource.isRewardedVideoAvailable();
	}
	
	public void showVideo(String pName) {
		// A null or empty name shows the default placement; any other name is passed as the
		// placement.
		if(pName == null || pName.equals("")) {
			IronSource.showRewardedVideo();
		} else {
			IronSource.showRewardedVideo(pName);
		}
	}
	
	public String getVideoPlacementInfo(String pName) {
		Placement pm = IronSource.getRewardedVideoPlacementInfo(pName);
		// An empty string stands for "no placement info", so the Unity side can check for it
		// before parsing JSON.
		if(pm != null) {
			Gson g = new Gson();
			return g.toJson(pm);
		} else {
			return "";
		}
	}
	
	public boolean isRewardedVideoCapped(String pName) {
		return IronSource.isRewardedVideoPlacementCapped(pName);
	}
	
	public boolean setDynamicUserId(String id) {
		return IronSource.setDynamicUserId(id);
	}

	/**=================================================插屏部分=======================================================*/
	public boolean checkIntersReady() {
		return IronSource.isInterstitialReady();
	}
	
	public void loadInters() {
		IronSource.loadInterstitial();
	}
	
	public String getInterInfo(String pName) {
		// Same contract as getVideoPlacementInfo: JSON when the placement is known, an empty
		// string otherwise.
		InterstitialPlacement pm = IronSource.getInterstitialPlacementInfo(pName);
		if(pm != null) {
			Gson g = new Gson();
			return g.toJson(pm);
		} else {
			return "";
		}
	}
	
	public boolean isIntersCapped(String pName) {
		return IronSource.isInterstitialPlacementCapped(pName);
	}
	
	public void showInters(String pName) {
		Log.i("iron_source_showInters", "显示插屏调用");
		IronSource.showInterstitial(pName);
	}

	/**=================================================Banner部分=======================================================*/
	//banner view
	public IronSourceBannerLayout banner;
	//banner container
	public FrameLayout bannerContainer;
	
	/**
	 * View changes to the banner container must happen on the main thread, so every banner
	 * operation is posted here.
	 */
	public Handler uiHander = new Handler(Looper.getMainLooper());

	public void loadBanner(String description, int position, String pName) {
		// Both conditions must hold: init enabled banners, and no banner is loaded yet; a second
		// call is ignored until destroyBanner resets the flag.
		if (!isLoadBanner && isInitBannerCalled) {
			isLoadBanner = true;
			// A width and height of 0 make getBannerSize ignore custom dimensions and choose a
			// preset by description.
			loadAndShowBanner(description, 0, 0, position, pName);
		}
	}

	public void loadCustomBanner(final int width, final int height, final int position, String pName) {
		if (!isLoadBanner && isInitBannerCalled) {
			isLoadBanner = true;
			// Forces the "CUSTOM" description so getBannerSize uses width and height, falling back
			// to BANNER unless both are positive.
			loadAndShowBanner("CUSTOM", width, height, position, pName);
		}
	}

	public void destroyBanner() {
            // The outer lock covers only the post; the removal itself runs later on the main
            // thread under the inner lock.
            synchronized (_instance) {
                uiHander.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (_instance) {
                            try {
                                // If no container was ever created, this throws and the catch
                                // swallows it, and the flag below is still reset.
                                bannerContainer.removeAllViews();
                                if (banner != null) {
                                    IronSource.destroyBanner(banner);
                                    banner = null;
                                }
                                // The container is made visible again, so a banner loaded later
                                // shows even if hideBanner was called before.
                                bannerContainer.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                            	
                            }
                            // Placed outside the try, so the next loadBanner is allowed even when
                            // destroying the banner fails.
                            isLoadBanner = false;
                        }
                    }
                });
            }
	}

	public void displayBanner() {
            synchronized (_instance) {
                uiHander.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (_instance) {
                            try {
                                if (bannerContainer != null) {
                                    bannerContainer.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                            	
                            }
                        }
                    }
                });
            }
	}

	public void hideBanner() {
            synchronized (_instance) {
                uiHander.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (_instance) {
                            if (bannerContainer != null) {
                                // GONE hides the container and its banner without destroying them;
                                // displayBanner makes them visible again.
                                bannerContainer.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }
	}

	public boolean isBannerCapped(String pName) {
		return IronSource.isBannerPlacementCapped(pName);
	}

	/**=================================================积分墙部分=======================================================*/
	public void showOffer() {
		IronSource.showOfferwall();
	}
	
	public void showOffer(String pName) {
		IronSource.showOfferwall(pName);
	}
	
	public void getOfferCredits() {
		IronSource.getOfferwallCredits();
	}

	private void loadAndShowBanner(final String description, final int width, final int height, int position, final String pName) {
            // Everything runs on the main thread; it builds the container on first use and a new
            // banner view on each call.
            uiHander.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (_instance) {
                        //create banner container if first time
                        if (bannerContainer == null) {
                            bannerContainer = new FrameLayout(UnityPlayer.currentActivity);
                            bannerContainer.setBackgroundColor(Color.TRANSPARENT);

                            //set height and layout params
                            FrameLayout.LayoutParams bannerContainerLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                            // Full-screen transparent overlay added over Unity's content view; it
                            // is created once and reused for later banners.
                            UnityPlayer.currentActivity.addContentView(bannerContainer, bannerContainerLp);
                        }

                        //create banner from factory
                        banner = IronSource.createBanner(getActivity(), getBannerSize(description, width, height));

                        //set banner layout params
                        FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        // A position of 1 places the banner at the top; any other value places it
                        // at the bottom.
                        bannerParams.gravity = (position == 1) ? Gravity.TOP : Gravity.BOTTOM;
                        bannerContainer.addView(banner, bannerParams);

                        //set on banner hierarchy change listener
                        banner.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                            @Override
                            public void onChildViewAdded(View parent, View child) {
                                //hide banner until it is display in UiThread
                                if (banner != null) {
                                    // The ad view is hidden as soon as it is added, then shown
                                    // with requestLayout in a later main-thread pass, so it
                                    // appears only after the container has laid it out.
                                    banner.setVisibility(View.GONE);
                                }

                                uiHander.post(new Runnable() {
                                    @Override
                                    public void run() {
                                    	synchronized (_instance) {
	                                        if (banner != null) {
	                                            banner.setVisibility(View.VISIBLE);
	                                            banner.requestLayout();
	                                        }
                                    	}
                                    }
                                });
                            }

                            @Override
                            public void onChildViewRemoved(View parent, View child) {

                            }
                        });

                        //set banner listener
                        banner.setBannerListener(new ISBannerListener());

                        //load banner
                        if(pName != null && !pName.equals("")) {
                            IronSource.loadBanner(banner, pName);
                        } else {
                            IronSource.loadBanner(banner);
                        }
                    }
                }
            });
	}

	
	private ISBannerSize getBannerSize(String description, int width, int height) {
		// For example, ("CUSTOM", 320, 50) gives a 320x50 size, while ("CUSTOM", 0, 50) and any
		// unrecognised description fall through to BANNER.
		if (description.equals("CUSTOM") && width > 0 && height > 0) {
			return new ISBannerSize(width, height);
		}
		if (description.equals("SMART")) {
			return ISBannerSize.SMART;
		}
		if (description.equals("RECTANGLE")) {
			return ISBannerSize.RECTANGLE;
		}
		if (description.equals("LARGE")) {
			return ISBannerSize.LARGE;
		}
		return ISBannerSize.BANNER;
	}
	
	public Activity getActivity() {
		// Every SDK call above that needs an Activity takes Unity's current activity from here.
		return UnityPlayer.currentActivity;
	}
}

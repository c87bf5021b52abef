/*
 * A singleton over FirebaseAnalytics. Init records the platform and gets the analytics instance
 * for Unity's current activity, and every other public method except Test forwards straight to
 * that instance. Init must run first.
 */
package hy.com.jgsdk.firebase.analytics;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.player.UnityPlayer;

import hy.com.jgsdk.firebase.FirebaseEvent;

public class AnalyticsUtil {
    private static AnalyticsUtil _instance;

    public static AnalyticsUtil Instance() {
        if (_instance == null) {
            _instance = new AnalyticsUtil();
        }
        return _instance;
    }

    public String Test(String test) {
        Log.i("gp-analytics", "测试通过：" + test);
        return "测试通过：" + test;
    }

    /**
     * Stays null until Init runs, so calling addEvent, setDefaultParam or any other forwarding
     * method before Init throws a NullPointerException.
     */
    private FirebaseAnalytics firebaseAnalytics;


    public void Init(int platform) {
        FirebaseEvent.Instance().Init(platform);
        // Relies on UnityPlayer.currentActivity already being set when Init is called.
        firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
    }

    public void addEvent(String name, Bundle value) {
        firebaseAnalytics.logEvent(name, value);
    }

    public void setDefaultParam(Bundle value) {
        firebaseAnalytics.setDefaultEventParameters(value);
    }

    public void setUserProperty(String key, String value) {
        firebaseAnalytics.setUserProperty(key, value);
    }

    public void setUserId(String value) {
        firebaseAnalytics.setUserId(value);
    }

    /**
     * Passing false turns off analytics collection for the app.
     */
    public void setAnalyticsState(boolean value) {
        firebaseAnalytics.setAnalyticsCollectionEnabled(value);
    }

    private Activity getActivity() {
        return UnityPlayer.currentActivity;
    }


}

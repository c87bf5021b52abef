/*
 * A singleton over Firebase Crashlytics. Init only records the platform in FirebaseEvent.
 * addCustomKey turns a JSON object into Crashlytics custom keys, while addLog and setUserId
 * forward their argument. TestCrash throws on purpose so that a crash report can be produced.
 */
package hy.com.jgsdk.firebase.crashlytics;

import android.util.Log;

import com.google.firebase.crashlytics.CustomKeysAndValues;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import hy.com.jgsdk.firebase.FirebaseEvent;

import java.util.Map;

public class CrashlyticsUtil {

    private static CrashlyticsUtil _instance;

    public static CrashlyticsUtil Instance() {
        if (_instance == null) {
            _instance = new CrashlyticsUtil();
        }
        return _instance;
    }

    public String Test(String test) {
        Log.i("gp-remote_config", "测试通过：" + test);
        return "测试通过：" + test;
    }
    public void Init(int platform) {
        FirebaseEvent.Instance().Init(platform);
    }

    public void TestCrash(){
        // Not caught here, so the exception unwinds to the caller and crashes the app unless
        // something above catches it.
        throw new RuntimeException("Test Crash"); // Force a crash
    }
    public void addCustomKey(String value){
        CustomKeysAndValues.Builder builder = new CustomKeysAndValues.Builder();
        Gson gson=new Gson();
        // Gson reads JSON numbers held as Object into Double values. Malformed JSON throws
        // JsonSyntaxException, and null or empty input yields null.
        Map<String,Object> map = gson.fromJson(value,new TypeToken<Map<String, Object>>(){}.getType());
        // When the map is null, the loop is skipped and an empty key set is still passed to
        // Crashlytics.
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                // Every value is stored as text. For example, {"level":3,"vip":true} gives level
                // "3.0" and vip "true", and nested objects become their map string.
                builder.putString(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        FirebaseCrashlytics.getInstance().setCustomKeys(builder.build());
    }
    public void addLog(String value){
        FirebaseCrashlytics.getInstance().log(value);
    }
    public void setUserId(String value){
        FirebaseCrashlytics.getInstance().setUserId(value);
    }
}

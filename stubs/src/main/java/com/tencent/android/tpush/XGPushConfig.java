// Stand-in for Tencent push (TPNS) com.tencent.android.tpush.XGPushConfig: the device token and the push settings.
// The token is made on registration (XGPushManager.registerPush) and kept in the app's preferences; no vendor
// push is installed here, so the vendor ("other push") token is empty.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

public class XGPushConfig {
    static final String PREFS = "tpns_stand_in";
    static final String KEY_TOKEN = "token";

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getToken(Context context) {
        return prefs(context).getString(KEY_TOKEN, "");
    }

    public static String getOtherPushToken(Context context) {
        return "";
    }

    /**
     * In this stub each setter below only stores its value as text (true becomes "true") in
     * preferences, and nothing here reads it back; in TPNS these calls change how the push SDK
     * behaves.
     */
    private static void set(Context context, String key, Object value) {
        prefs(context).edit().putString(key, String.valueOf(value)).apply();
    }

    public static void enableDebug(Context context, boolean debug) {
        set(context, "debug", debug);
    }

    public static void enableAutoStart(Context context, boolean enable) {
        set(context, "autoStart", enable);
    }

    public static void enablePullUpOtherApp(Context context, boolean enable) {
        set(context, "pullUpOtherApp", enable);
    }

    public static void enableOtherPush(Context context, boolean enable) {
        set(context, "otherPush", enable);
    }

    public static void setMiPushAppId(Context context, String appId) {
        set(context, "miAppId", appId);
    }

    public static void setMiPushAppKey(Context context, String appKey) {
        set(context, "miAppKey", appKey);
    }

    public static void setMzPushAppId(Context context, String appId) {
        set(context, "mzAppId", appId);
    }

    public static void setMzPushAppKey(Context context, String appKey) {
        set(context, "mzAppKey", appKey);
    }

    public static void setOppoPushAppId(Context context, String appId) {
        set(context, "oppoAppId", appId);
    }

    public static void setOppoPushAppKey(Context context, String appKey) {
        set(context, "oppoAppKey", appKey);
    }
}

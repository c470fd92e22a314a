/*
 * Persists the home tab JSON in a named key-value store through a lazily created singleton and
 * falls back to a bundled asset when nothing has been saved; the same store also holds a run flag.
 */
package app.util;

import android.text.TextUtils;

import app.AppGlobals;

import velnelio.m55lp.xizjl.common.pickerutil.GetJsonDataUtil;

/**
 * 应用端存储首页tab的json
 */

public class ZalvoTiaOtherHttpManager {
    private static final String LOG_TAG = "ld";
    // 首页Tag静态本地持久化文件
    private final static String PREFS_NAME = "ZalvoTiaHomeTag";
    private final KeyValueStore prefs =
            new KeyValueStore(AppGlobals.appContext, PREFS_NAME);
    private static ZalvoTiaOtherHttpManager instance;

    private static boolean initialized = false;

    private boolean isRunTagSet() {
        return prefs.getBoolean("app_run_tag", false);
    }

    public static ZalvoTiaOtherHttpManager getInstance() {
        if (instance == null) {
            instance = new ZalvoTiaOtherHttpManager();
        }
        return instance;
    }

    private void setRunTag(boolean firstLaunching) {
        prefs.putBoolean2("app_run_tag", firstLaunching);
    }


    public String getHomeTabJson() {
        // The default asset is read on every call, even when a stored value exists, because it is
        // evaluated as an argument before the lookup.
        return prefs.getString("home_tab_json", GetJsonDataUtil.getJson(AppGlobals.appContext, "home_tab_defult.json"));
    }

    public void setHomeTabJson(String homeTagJson) {
        // Null or empty input is ignored, so this method can't clear a stored value.
        if (TextUtils.isEmpty(homeTagJson)) {
            return;
        }
        prefs.putString2("home_tab_json", homeTagJson);
    }

}

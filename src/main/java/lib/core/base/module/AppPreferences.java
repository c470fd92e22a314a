package lib.core.base.module;

import android.content.Context;
import android.content.SharedPreferences;

import app.AppGlobals;
import app.core.AppConfig;

/**
 * Small per-install flags of the live room and its web games: the "sweet hand" game guide
 * counters the game page reads and writes, the one-time emoji guide, and plain boolean flags.
 */
public final class AppPreferences {

    private static final String PREFS = "app_preferences";
    private static final String KEY_SWEET_HAND_IS_NEW = "sweet_hand_is_new";
    private static final String KEY_SWEET_HAND_EXPLAIN_NUM = "sweet_hand_explain_num";
    private static final String KEY_SWEET_HAND_TODAY_NUM = "sweet_hand_today_num";
    private static final String KEY_EMOJI_GUIDE_FLAG = "emoji_guide_flag";

    private static final AppPreferences INSTANCE = new AppPreferences();

    private AppPreferences() {
    }

    public static AppPreferences getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppGlobals.appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    /** 1 while the sweet-hand game is new to this user (the default), as the game page sets it. */
    public int getSweetHandIsNew() {
        return prefs().getInt(KEY_SWEET_HAND_IS_NEW, 1);
    }

    public void setSweetHandIsNew(int isNew) {
        prefs().edit().putInt(KEY_SWEET_HAND_IS_NEW, isNew).apply();
    }

    public int getSweetHandExplainNum() {
        return prefs().getInt(KEY_SWEET_HAND_EXPLAIN_NUM, 0);
    }

    public void setSweetHandExplainNum(int explainNum) {
        prefs().edit().putInt(KEY_SWEET_HAND_EXPLAIN_NUM, explainNum).apply();
    }

    public int getSweetHandTodayNum() {
        return prefs().getInt(KEY_SWEET_HAND_TODAY_NUM, 0);
    }

    public void setSweetHandTodayNum(int todayNum) {
        prefs().edit().putInt(KEY_SWEET_HAND_TODAY_NUM, todayNum).apply();
    }

    /** 1 until the emoji guide has been shown once (then the room sets 0). */
    public int getEmojiGuideFlag() {
        return prefs().getInt(KEY_EMOJI_GUIDE_FLAG, 1);
    }

    public void setEmojiGuideFlag(int flag) {
        prefs().edit().putInt(KEY_EMOJI_GUIDE_FLAG, flag).apply();
    }

    /** The server's violation notice text (appConf violation_alert_msg), with its [内容]/[类型] placeholders. */
    public String getViolationTipTemplate() {
        String msg = AppConfig.getInstance().getSystemViolationMsg();
        return msg == null ? "" : msg;
    }
}

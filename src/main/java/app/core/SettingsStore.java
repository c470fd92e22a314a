/*
 * Keeps the app's persistent switches, counters and strings in one named key-value store, with a
 * typed getter and setter per key. A single eagerly built instance is reached through getInstance,
 * so every caller reads and writes the same store. Each getter supplies its own fallback, which
 * defines behaviour before anything is saved; for example msg_notice reads as true and
 * showMagic_new as 0. A few entries hold ClickGuard.getToday() so that a reminder is shown or
 * suppressed only for the current day.
 */
package app.core;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

import app.AppGlobals;
import app.util.ClickGuard;
import app.util.KeyValueStore;

/**
 * Application settings store using KeyValueStore.
 */
public class SettingsStore {
    /**
     * Backing store for every accessor; created once in the constructor and never replaced.
     */
    private KeyValueStore prefs;
    /**
     * Name of the single store that holds every key used below.
     */
    private static final String PREFS_NAME = "config";
    private static final String KEY_IS_LOGIN = "is_login";
    private static final String KEY_CID = "cid";

    /**
     * Built during class initialization, which reads AppGlobals.appContext at that moment; later
     * changes to that field have no effect on this store.
     */
    private static final SettingsStore INSTANCE = new SettingsStore();

    private SettingsStore() {
        prefs = new KeyValueStore(AppGlobals.appContext, PREFS_NAME);
    }

    public static SettingsStore getInstance() {
        return INSTANCE;
    }

    public boolean isMsgNoticeOn() {
        return prefs.getBoolean("msg_notice", true);
    }

    /**
     * Passes back the boolean from putBoolean2, unlike the void setters that call putBoolean.
     */
    public boolean setMbPlayGuideShow(boolean show) {
        return prefs.putBoolean2("mbplay_guide_show", show);
    }

    public boolean isNotificationStatusOn() {
        return prefs.getBoolean("SP_Notification_Status", false);
    }

    public boolean setMsgNotice(boolean notice) {
        return prefs.putBoolean2("msg_notice", notice);
    }

    public boolean isMbPlayPkGuideShow() {
        return prefs.getBoolean("mbplay_pk_guide_show", true);
    }

    public void setNotificationStatus(boolean status) {
        prefs.putBoolean("SP_Notification_Status", status);
    }

    public long getRainLastTime() {
        return prefs.getLong("rain_last_time", 0L);
    }

    public void setMbPlayPkGuideShow(boolean show) {
        prefs.putBoolean("mbplay_pk_guide_show", show);
    }

    public boolean isReciveStranger() {
        return prefs.getBoolean("recive_stranger", true);
    }

    /**
     * Stores whole seconds, not milliseconds: 5,250 ms becomes 5, so anything compared with
     * getRainLastTime must be in seconds too.
     */
    public void saveRainLastTime() {
        prefs.putLong("rain_last_time", System.currentTimeMillis() / 1000);
    }

    public String getStringForKey(String key) {
        return prefs.getString(key, "");
    }

    public void setReciveStranger(boolean isRecive) {
        prefs.putBoolean("recive_stranger", isRecive);
    }

    public String getSaveServiceHelp() {
        return prefs.getString("saveServiceHelp", "");
    }

    public void putString(String key, String value) {
        prefs.putString(key, value);
    }

    /**
     * Falls back to null when no set has been saved, which addSayHiWord and removeSayHiWord test
     * for.
     */
    public Set<String> getSayHiWordSet() {
        return prefs.getStringSet("say_hi_word_set", null);
    }

    public void setSaveServiceHelp(String demo) {
        prefs.putString("saveServiceHelp", demo);
    }

    public int getShowMagicNew() {
        return prefs.getInt("showMagic_new", 0);
    }

    public void setShowMagicNew(int status) {
        prefs.putInt("showMagic_new", status);
    }

    public boolean isMsgTabTips() {
        return prefs.getBoolean("msg_tab_tips", true);
    }

    public boolean setMsgTabTips(boolean show) {
        return prefs.putBoolean2("msg_tab_tips", show);
    }

    public int getMbPlaySoundEffect() {
        return prefs.getInt("mbplay_sound_effect", 0);
    }

    public void setMbPlaySoundEffect(int effect) {
        prefs.putInt("mbplay_sound_effect", effect);
    }

    public String getStartReminder() {
        return prefs.getString("startreminder", "");
    }

    public void setSpStealthDueTime(long spStealthDueTime) {
        prefs.putLong("SP_Stealth_Due_Time", spStealthDueTime);
    }

    public long getStealthStateLong() {
        return prefs.getLong("SP_Stealth_State", 0L);
    }

    public void setSpStealthState(int spStealthState) {
        prefs.putInt("SP_Stealth_State", spStealthState);
    }

    /**
     * Reads the int written by setSpStealthState, 0 when unset.
     */
    public int getStealthState() {
        return prefs.getInt("SP_Stealth_State", 0);
    }

    public boolean setStrangerMsgNotice(boolean show) {
        return prefs.putBoolean2("stranger_msg_notice", show);
    }

    public boolean isStrangerMsgNotice() {
        return prefs.getBoolean("stranger_msg_notice", true);
    }

    /**
     * Only state 1 records today's value; any other state writes nothing, so it cannot undo a mark
     * made earlier the same day.
     */
    public void markSweetHandRemindToday(int state) {
        if (state == 1) {
            prefs.putString("sweet_hand_today_remind", ClickGuard.getToday());
        }
    }

    /**
     * Gives 1 only while the stored value equals ClickGuard.getToday(); once getToday returns
     * something else the old mark no longer matches and the state drops back to 0 without any
     * write.
     */
    public int getSweetHandRemindState() {
        int state = 0;
        String mSweetHandTip = prefs.getString("sweet_hand_today_remind", "");
        if (!TextUtils.isEmpty(mSweetHandTip) && TextUtils.equals(mSweetHandTip, ClickGuard.getToday())) {
            state = 1;
        }
        return state;
    }

    public void setTencentFriendApply(String apply) {
        prefs.putString("tencent_friendapply", apply);
    }

    public String getTencentFriendApply() {
        return prefs.getString("tencent_friendapply", "");
    }

    public void setTencentInteractive(String apply) {
        prefs.putString("tencent_interactive", apply);
    }

    public String getTencentInteractive() {
        return prefs.getString("tencent_interactive", "");
    }

    public void setStartReminder(String status) {
        prefs.putString("startreminder", status);
    }

    /**
     * Falls back to "none" rather than an empty string.
     */
    public String getThirdHitData() {
        return prefs.getString("ThirdHitData", "none");
    }

    public void setThirdHitData(String status) {
        prefs.putString("ThirdHitData", status);
    }

    /**
     * Same as getStringForKey except that an absent key gives "0" instead of "".
     */
    public String getStringOrZero(String key) {
        return prefs.getString(key, "0");
    }

    public void setLiveUserDurationStatus(int status) {
        prefs.putInt("live_user_duration_status", status);
    }

    public int getLiveUserDurationStatus() {
        return prefs.getInt("live_user_duration_status", 0);
    }

    public void setUserReturnAuthorStatus(Boolean status) {
        prefs.putBoolean("user_return_author_status_v4", status);
    }

    public Boolean getUserReturnAuthorStatus() {
        return prefs.getBoolean("user_return_author_status_v4", false);
    }

    public void setUserTodaySpendingLimitRemind(String value) {
        prefs.putString("user_today_spending_limit_remind", value);
    }

    /**
     * Inverse of getSweetHandRemindState: 0 only when the stored value equals
     * ClickGuard.getToday(), so setUserTodaySpendingLimitRemind must be given that same value to
     * silence the reminder for the day.
     */
    public int getUserTodaySpendingLimitState() {
        // 1 显示提醒 0  关闭提醒 默认打开
        int state = 1;
        String mLimitTip = prefs.getString("user_today_spending_limit_remind", "");
        if (!TextUtils.isEmpty(mLimitTip) && TextUtils.equals(mLimitTip, ClickGuard.getToday())) {
            state = 0;
        }
        return state;
    }

    public void setVoiceAnnouncementTime(String time) {
        prefs.putString("voice_annountment_time", time);
    }

    public String getVoiceAnnouncementTime() {
        return prefs.getString("voice_annountment_time", "");
    }

    public void setVoiceRoomAnnounceWarn(boolean status) {
        prefs.putBoolean("voice_room_announce_warn", status);
    }

    public boolean isVoiceRoomAnnounceWarn() {
        return prefs.getBoolean("voice_room_announce_warn", false);
    }

    public void putStringForKey(String key, String value) {
        prefs.putString(key, value);
    }

    public boolean isMbFirstDoutu() {
        return prefs.getBoolean("mb_is_first_doutu", true);
    }

    /**
     * A null set starts a new HashSet; since the result is a Set, adding a word already present
     * changes nothing, though the set is still written back.
     */
    public void addSayHiWord(String sayHi) {
        Set<String> sayHiWord = getSayHiWordSet();
        if (sayHiWord == null) {
            sayHiWord = new HashSet<>();
            sayHiWord.add(sayHi);
        } else {
            sayHiWord.add(sayHi);
        }
        prefs.putStringSet("say_hi_word_set", sayHiWord);
    }

    public boolean isLoggedIn() {
        return prefs.getBoolean(KEY_IS_LOGIN, false);
    }

    /**
     * Removes every key in the store, including the login flag and cid.
     */
    public void clearAll() {
        prefs.clear();
    }

    /**
     * The argument is a prefix: "v1" reads "v1_is_need_show_video_cover_dot". It falls back to
     * true, so the dot shows until clearVideoCoverDot writes false under the same composed key.
     */
    public boolean isNeedShowVideoCoverDot(String key) {
        return prefs.getBoolean(key + "_is_need_show_video_cover_dot", true);
    }

    /**
     * Does nothing when no set has been saved; removing a word that is not there still rewrites
     * the set.
     */
    public void removeSayHiWord(String sayHi) {
        Set<String> sayHiWord = getSayHiWordSet();
        if (sayHiWord != null) {
            sayHiWord.remove(sayHi);
            prefs.putStringSet("say_hi_word_set", sayHiWord);
        }
    }

    public boolean saveCameraEffectConfig(String value) {
        return prefs.putString2("camera_effect_config", value);
    }

    public int getSpADType() {
        return prefs.getInt("sp_AD_Type", 1);
    }

    public boolean saveFilterEffectConfig(String value) {
        return prefs.putString2("filter_effect_config", value);
    }

    public boolean isCanAddFriendStatus() {
        return prefs.getBoolean("can_add_friend_status", true);
    }

    public void setSpADType(int type) {
        prefs.putInt("sp_AD_Type", type);
    }

    public int getAddFriendType() {
        return prefs.getInt("add_friend_type", 1);
    }

    public boolean setCanAddFriendStatus(boolean status) {
        return prefs.putBoolean2("can_add_friend_status", status);
    }

    public String getAndroidId() {
        return prefs.getString("android_id", "");
    }

    /**
     * Returns true whatever the write does, whereas the other boolean setters pass through the
     * result of putBoolean2 or putString2.
     */
    public boolean setAddFriendType(int type) {
        prefs.putInt("add_friend_type", type); return true;
    }

    /**
     * Falls back to null rather than "", so an unset cid reads as null.
     */
    public String getCid() {
        return prefs.getString(KEY_CID, null);
    }

    public void setAndroidId(String androidId) {
        prefs.putString("android_id", androidId);
    }

    /**
     * Falls back to 1.0 when no level has been saved.
     */
    public float getMbPlayBtLevel() {
        return prefs.getFloat("mb_play_bt_level", 1.0F);
    }

    public void setCid(String cid) {
        prefs.putString(KEY_CID, cid);
    }

    public boolean isMsgShowAll() {
        return prefs.getBoolean("msg_show_all", true);
    }

    public void setMbPlayBtLevel(float level) {
        prefs.putFloat("mb_play_bt_level", level);
    }

    public String getDeviceAndroidId() {
        return prefs.getString("device_android_id", "");
    }

    public boolean setMsgShowAll(boolean show) {
        return prefs.putBoolean2("msg_show_all", show);
    }

    public String getDeviceImei() {
        return prefs.getString("device_imei", "");
    }


    public void setDeviceAndroidId(String androidId) {
        prefs.putString("device_android_id", androidId);
    }

    public String getDeviceImeiSources() {
        return prefs.getString("device_imei_souces", "");
    }

    public void setDeviceImei(String imei) {
        prefs.putString("device_imei", imei);
    }

    public String getDynamicRecordData() {
        return prefs.getString("dynamic_record_data", "");
    }

    public void setDeviceImeiSources(String sources) {
        prefs.putString("device_imei_souces", sources);
    }

    public String getDynamicRecordTime() {
        return prefs.getString("dynamic_record_time", "");
    }


    public void setDynamicRecordData(String json) {
        prefs.putString("dynamic_record_data", json);
    }

    /**
     * Falls back to null, not "", so an unsaved config reads differently from a saved empty one;
     * getFilterEffectConfig does the same.
     */
    public String getCameraEffectConfig() {
        return prefs.getString("camera_effect_config", null);
    }

    public void setDynamicRecordTime(String time) {
        prefs.putString("dynamic_record_time", time);
    }

    public String getFilterEffectConfig() {
        return prefs.getString("filter_effect_config", null);
    }

    public void setMbIsFirstDoutu(boolean isFirst) {
        prefs.putBoolean("mb_is_first_doutu", isFirst);
    }

    public boolean isFriendSettingTips() {
        return prefs.getBoolean("friend_setting_tips", true);
    }

    public boolean setFriendSettingTips(boolean show) {
        return prefs.putBoolean2("friend_setting_tips", show);
    }

    public boolean isFriendsMsgNotice() {
        return prefs.getBoolean("friends_msg_notice", true);
    }

    public boolean setFriendsMsgNotice(boolean show) {
        return prefs.putBoolean2("friends_msg_notice", show);
    }

    public boolean isGitHotFirstShow() {
        return prefs.getBoolean("git_hot_first_show", true);
    }

    public void setGitHotFirstShow(boolean isFirst) {
        prefs.putBoolean("git_hot_first_show", isFirst);
    }

    public boolean isFirstPkRule() {
        return prefs.getBoolean("first_pk_rule", true);
    }

    public void setFirstPkRule(boolean isFirst) {
        prefs.putBoolean("first_pk_rule", isFirst);
    }

    public String getHotWordData() {
        return prefs.getString("hot_word_data", "");
    }

    public void clearVideoCoverDot(String key) {
        prefs.putBoolean(key + "_is_need_show_video_cover_dot", false);
    }

    public void setHotWordData(String json) {
        prefs.putString("hot_word_data", json);
    }

    public int getActNewUserGift() {
        return prefs.getInt("is_act_new_user_gift", 0);
    }

    public void setActNewUserGift(int actNewUserGift) {
        prefs.putInt("is_act_new_user_gift", actNewUserGift);
    }

    public int getShowPropsPrompt() {
        return prefs.getInt("is_show_props_prompt", 0);
    }

    public void setLogin(boolean isLogin) {
        prefs.putBoolean(KEY_IS_LOGIN, isLogin);
    }

    public Boolean getLiveEnterRoomAddressStatus() {
        return prefs.getBoolean("live_enter_room_address_status_1", false);
    }

    public void setShowPropsPrompt(int showPropsPrompt) {
        prefs.putInt("is_show_props_prompt", showPropsPrompt);
    }

    public boolean isMbPlayGuideShow() {
        return prefs.getBoolean("mbplay_guide_show", true);
    }

    public void setLiveEnterRoomAddressStatus(Boolean status) {
        prefs.putBoolean("live_enter_room_address_status_1", status);
    }
}

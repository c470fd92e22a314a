/*
 * Keeps the app's persisted settings, switches, counters and cached server strings in one named
 * key-value store and gives each entry a typed getter and setter. One eagerly created instance
 * owns the store, so every caller reads and writes the same entries, and clear() removes all of
 * them at once. Several entries are scoped by key: some append the logged-in user's uid from
 * AppGlobals, some take a uid, URL or type from the caller, and some append ClickGuard.today() so
 * they start empty each new day. A few entries add rules on top of plain storage, such as an
 * accumulating counter, once-only flags and a state that locks at 2.
 */
package app.core;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import app.AppGlobals;
import app.util.ClickGuard;
import app.util.DeviceInfoHolder;
import app.util.KeyValueStore;
import app.util.LogUtil;

import velnelio.m55lp.xizjl.bean.SearchHistoryBean;
import velnelio.m55lp.xizjl.bean.UserBase;

/**
 * A key that was never written reads as the default passed to the store in its getter. The default
 * differs per entry: true for most room display switches, 1 for several emoji and show switches,
 * null for a few strings, and 0 or the empty string elsewhere. Changing a default changes what
 * every fresh install sees.
 */
public class AppConfig {
	 /**
	  * Every entry in this class lives under this one store name, so renaming it would make all
	  * settings read as their defaults.
	  */
	 private static final String PREFS_NAME = "app_config";
	 private KeyValueStore store = null;
	 /**
	  * Built while the class loads, so AppGlobals.appContext has to be set before anything first
	  * touches AppConfig, because the constructor hands that context to the store.
	  */
	 private static final AppConfig INSTANCE = new AppConfig();

	 public static AppConfig getInstance() {
		 return INSTANCE;
	}

	/**
	 * Private so the eager INSTANCE stays the only owner of the store.
	 */
	private AppConfig() {
		 store = new KeyValueStore(AppGlobals.appContext, PREFS_NAME);
	  }

	 public void setUpdateVersion(int data){
		 store.putInt("is_update_version",data);
	 }

	 public int getUpdateVersion(){
		 // Defaults to 1 when never written, unlike most int entries here, which default to 0.
		 return store.getInt("is_update_version",1);
	 }

	 public void setFlowerCount(int count){
		// With no user logged in nothing is written, neither the count nor the uid set, and
		// getFlowerCount then returns 0.
		if(AppGlobals.currentUser == null){
			return;
		}
		// The uid is appended with no separator, so uid 42 stores under flower_count42, and
		// getFlowerCount must build the same key to read it back.
		store.putInt("flower_count" + AppGlobals.currentUser.getUid(),count);
		// Records the uid in the flower_uids set after the count is written; addFlowerUid leaves
		// the set untouched when the uid is already there.
		addFlowerUid(String.valueOf(AppGlobals.currentUser.getUid()));
	 }

	 /**
	  * Writes the same way as saveBoolean; a value written under a free-form key here is read back
	  * through isFlagEnabled or isKeyEnabled.
	  */
	 public void putBoolean(String key, boolean value) {
		 store.putBoolean(key, value);
	 }

	 public void saveBoolean(String key, boolean value) {
		 store.putBoolean(key, value);
	 }

	 public Long getLastShowTime(){
		 // Returns 0 when no time was stored.
		 return store.getLong("last_show_time",0);
	 }

	 public void setLastShowTime(Long showTime){
		store.putLong("last_show_time",showTime);
	 }

	 public int getKeyBoardHeightInPx(){
		 // Kept under key_board_height_inpx, apart from the keyboard_height entry behind
		 // getKeyboardHeight; the two are never synchronized, so callers must read the key they
		 // write.
		 return  store.getInt("key_board_height_inpx",0);
	 }

	 public void setKeyBoardHeightInPx(int keyboardHeightInPx){
		 store.putInt("key_board_height_inpx",keyboardHeightInPx);
	 }

	 public void setMorningDewCount(int count){
		 // Dropped silently when no user is logged in; the count is per user, keyed as
		 // morning_dew_count followed by the uid.
		 if(AppGlobals.currentUser == null){
		 	return;
		 }
		store.putInt("morning_dew_count" + AppGlobals.currentUser.getUid(),count);
	 }

	 public int getMorningDewCount(){
		 if(AppGlobals.currentUser == null){
		 	// Returns 0 without reading the store when no user is logged in, the same value an
		 	// unset per-user entry gives.
		 	return 0;
		 }
		return store.getInt("morning_dew_count" + AppGlobals.currentUser.getUid(),0);
	 }

	 public int getFlowerCount(){
	 	if(AppGlobals.currentUser == null){
	 		return 0;
		}

		return store.getInt("flower_count" + AppGlobals.currentUser.getUid(),0);
	 }

	 // 0 resets the counter, any other value is added to it
	 public void setStockNewCount(int count){
		 if(AppGlobals.currentUser == null){
			 return;
		 }

		 // Example: with 3 stored, setStockNewCount(2) writes 5, setStockNewCount(-5) writes 0 and
		 // setStockNewCount(0) writes 0. The sum is plain int addition, so a total past
		 // Integer.MAX_VALUE wraps negative.
		 if(count == 0){
		 	store.putInt("stock_new_count" + AppGlobals.currentUser.getUid(),0);
		 } else {
			// The old value comes from getStockNewCount, which reads the same per-user key, so the
			// read and the write always address the same user's counter.
			store.putInt("stock_new_count" + AppGlobals.currentUser.getUid(),getStockNewCount() + count);
		 }
	 }

	 public int getStockNewCount(){
		 if(AppGlobals.currentUser == null){
			 return 0;
		 }
		return store.getInt("stock_new_count" + AppGlobals.currentUser.getUid(),0);
	 }

	 public void setTodayTime(String time){
		store.putString("today_time", time);
	 }

	 public String getTodayTime(){
		return store.getString("today_time", "");
	 }

	 public void setPriceTodayTime(String time){
		 store.putString("price_today_time", time);
	 }

	 public String getPriceTodayTime(){
		 return store.getString("price_today_time", "");
	 }

	 public void setLargeScreen(String largeScreen){
		 // Stored as a string rather than a boolean; an unset entry reads as the empty string.
		 store.putString("is_large_screen", largeScreen);
	 }

	 public String getLargeScreen(){
		return store.getString("is_large_screen", "");
	 }

	 public void setNearLive(long uid, boolean near_live){
		 // One entry per given uid, keyed near_live_ plus the uid; an unknown uid reads false.
		 store.putBoolean("near_live_" + uid, near_live);
	 }

	 public boolean isNearLive(long uid){
		return store.getBoolean("near_live_" + uid, false);
	  }

	 public void setVf(boolean vf){
		store.putBoolean("vf", vf);
	 }

	 public boolean isVf(){
		return store.getBoolean("vf",false);
	 }

	 public void setLogVf(boolean vf){
	 	store.putBoolean("log_vf", vf);
	 }

	 public boolean isLogVf(){
	 	return store.getBoolean("log_vf",false);
	 }

	 public boolean isShowWindow(){
		return store.getBoolean("is_show_window", true);
	 }

	 public void setShowWindow(boolean show){
		store.putBoolean("is_show_window", show);
	 }

	 public boolean isEnterRoomJinchang(){
		// Reads through enterRoomJinchangKey, the same constant setEnterRoomJinchang writes with;
		// the field is declared further down but, as a constant, it is set before any method runs.
		// Defaults to true.
		return store.getBoolean(enterRoomJinchangKey, true);
	  }

	  public boolean setSmDeviceId(String Id){
		// Returns the boolean reported by the store's putString2, unlike the void setters that go
		// through putString.
		return store.putString2("sm_device_id", Id);
	  }

	  public String getSmDeviceId(){
		return store.getString("sm_device_id", "");
	  }

	 public int getKeyboardHeight(){
		return store.getInt("keyboard_height", 0);
	 }

	 public void setKeyboardHeight(int keyboardHeight){
		store.putInt("keyboard_height", keyboardHeight);
	}

	 public boolean setSkipTimeCheck(boolean isSkip){
		// Returns the result of the store's putBoolean2, so a caller can react to the write's
		// outcome.
		return store.putBoolean2("skip_time_check", isSkip);
	 }

	 public boolean isSkipTimeCheck(){
		return store.getBoolean("skip_time_check", false);
	  }

	 public boolean isChildrenMode(){
		// Both accessors use the key is_childrenmodle exactly as spelled; correcting the spelling
		// in one place would detach the setter from the getter.
		return store.getBoolean("is_childrenmodle", false);
	 }

	public void setChildrenMode(boolean childrenModel) {
		store.putBoolean("is_childrenmodle", childrenModel);
	}

	public Long getChildrenStatistics(){
		// Returns 0 when no statistic has been stored.
		return store.getLong("children_statistics",0);
	}

	public void setChildrenStatistics(Long clickNumber){
		store.putLong("children_statistics",clickNumber);
	}

	 public boolean setTeenagersPassword(String password){
		 return store.putString2("teenagers_password", password);
	 }

	 public String getTeenagersPassword(){
		// Defaults to null, not the empty string, so a caller can tell an unset password from a
		// stored empty one and must check for null before using it.
		return store.getString("teenagers_password", null);
	 }

	 public void putStringValue(String key,String value) {
		store.putString(key,value);
	}

	public void putFloat(String key, float f) {
		store.putFloat(key, f);
	}

	public void clear(){
		// Removes every entry under app_config, including per-user, per-day and free-form keys
		// written through the generic setters, so afterwards every getter returns its default.
		store.clear();
	}

	public String getStringByKey(String key) {
		return store.getString(key,"");
	}

	 /**
	  * Key names for the room display switches. Some getters read these fields while their setters
	  * pass the same text as literals (GIFT, PRIZE, SOUND), so renaming a key means changing both
	  * the field and the literal.
	  */
	 private final String giftKey = "GIFT";

	private final String allKey = "ALL";

	 private final String prizeKey = "PRIZE";

	 private final String enterRoomKey = "ENTER_ROOM";
	 private final String soundKey = "SOUND";

	 private final String giftVibratorEffectKey = "GIFT_VIBRATOR_EFFECT";

	 private final String enterRoomJinchangKey = "ENTER_ROOM_JINCHANG";

	 private final String enterRoomJinfangKey = "ENTER_ROOM_JINFANG";

	private final String initEffectKey = "INIT_EFFECT";

	public int getDefaultIntValue(){
		 return 0;
	}

	public void setDefaultIntValue(int value) {
	}

	public int getIntValue(String key,int defValue){
		// Generic int read with a caller-chosen default; getInt below forwards here.
		return store.getInt(key,defValue);
	}

	public float getFloatOrDefault(String key, float defValue) {
		// Generic float read; getFloat is the same read with 0.0 as the default.
		return store.getFloat(key,defValue);
	}

	public void saveFloat(String key, float value) {
		store.putFloat(key,value);
	}

	public float getFloat(String key) {
		// Missing keys read as 0.0; use getFloatOrDefault when 0.0 is a valid stored value that
		// has to be told apart.
		return store.getFloat(key, 0.0F);
	}

	public boolean isEnterRoomJinfang(){
		// Defaults to true and shares enterRoomJinfangKey with setEnterRoomJinfang.
		return store.getBoolean(enterRoomJinfangKey,true);
	}

	public boolean isUseThird() {
		return store.getBoolean("useThird",false);
	}

	public void setUseThird(boolean useThird) {
		store.putBoolean("useThird",useThird);
	}

	public boolean isDisabled() {
		return false;
	}

	public void setDisabled(boolean disabled) {
	}

	public boolean isAll() {
		// Reads the ALL key that setAllEnabled writes; defaults to false.
		return store.getBoolean("ALL",false);
	}

	public boolean isFlagEnabled(String flag){
		 	// Behaves exactly like isKeyEnabled: the given key read as a boolean with false as the
		 	// default.
		 	return store.getBoolean(flag, false);
		}

	public boolean isKeyEnabled(String key){
		return store.getBoolean(key,false);
	}


	public boolean isEnterRoom() {
		// Both this getter and setEnterRoom use the literal ENTER_ROOM instead of the enterRoomKey
		// field; the value defaults to true.
		return store.getBoolean("ENTER_ROOM", true);
	}

	public void setEnterRoom(boolean enterRoom) {
		store.putBoolean("ENTER_ROOM", enterRoom);
	}

	public boolean isSound() {
		// Reads through soundKey while setSound writes the literal SOUND; both resolve to the same
		// entry, defaulting to true.
		return store.getBoolean(soundKey, true);
	}

	public void setSound(boolean sound) {
		store.putBoolean("SOUND", sound);
	}

	public boolean isGiftVibratorEffect() {
		// Defaults to true; getter and setter both use the literal key.
		return store.getBoolean("GIFT_VIBRATOR_EFFECT", true);
	}

	public void setGiftVibratorEffect(boolean giftVibratorEffect) {
		store.putBoolean("GIFT_VIBRATOR_EFFECT", giftVibratorEffect);
	}

	public boolean isGift() {
		// Defaults to true; read through giftKey and written by setGift under the same text.
		return store.getBoolean(giftKey, true);
	}

	public void setGift(boolean gift) {
		store.putBoolean("GIFT", gift);
	}

	public boolean isPrize() {
		// Defaults to true; read through prizeKey and written by setPrize under the same text.
		return store.getBoolean(prizeKey, true);
	}

	public void setPrize(boolean prize) {
		store.putBoolean("PRIZE", prize);
	}

	public void setEnterRoomJinchang(boolean isEnterRoomJinchang){
		store.putBoolean(enterRoomJinchangKey,isEnterRoomJinchang);
	}

	public void setEnterRoomJinfang(boolean isEnterRoomJinfang){
		store.putBoolean(enterRoomJinfangKey,isEnterRoomJinfang);
	}


	public Boolean isPrivacyProtocolAgree() {
		// Returns a boxed Boolean built from the store's boolean, defaulting to false until
		// agreement is stored.
		return store.getBoolean("privacy_protocl_agree", false);
	}

	public void setPrivacyProtocolAgree(boolean privacy_protocl_agree) {
		store.putBoolean("privacy_protocl_agree", privacy_protocl_agree);
	}

	public void setDumpOtherDomain(int othrDomain){
		store.putInt("dump_other_domain", othrDomain);
	}

	public int getDumpOtherDomain(){
		// Returns 0 until a value is stored.
		return store.getInt("dump_other_domain", 0);
	}

	public int getGrayAppModel(){
		return store.getInt("gray_app_model", 0);
	}

	public void setGrayAppModel(int model){
		store.putInt("gray_app_model",model);

	}

	//皮肤
	public String getSkinResourceVersion(){
		return store.getString("skin_resource_version", "");
	}

	//皮肤
	public void setSkinResourceVersion(String data){
		store.putString("skin_resource_version", data);
	}

	//特效
	public void setInitEffect(){
		// No method of this class writes false back to this flag; only clear(), or a generic
		// boolean setter given the same key name, resets it.
		store.putBoolean(initEffectKey, true);
	}

	//特效
	public boolean isInitEffect(){
		// Defaults to false, so the first reader after install sees the effect as not yet
		// initialized.
		return store.getBoolean(initEffectKey,false);
	}

	public void	setVersionGame(String versionGame){
		store.putString("version_game", versionGame);
	}

	public String	getVersionGame(){
		return store.getString("version_game", "");
	}

	public void setMineUpdateStatus(int updateStatus){
		// The stored value is the device info's imei with the status appended directly, so status
		// 2 is stored as that id followed by 2. getMineUpdateStatus returns the whole combined
		// string, so a caller must build the same concatenation to compare.
		StringBuilder value= new StringBuilder();
		value.append(DeviceInfoHolder.getInstance().deviceInfo.imei);
		value.append(updateStatus);

		store.putString("mine_update_status",value.toString());
	}

	public String getMineUpdateStatus(){
		return store.getString("mine_update_status","");
	}

	public void setMineSignLoadTime(String time){
		StringBuilder value= new StringBuilder();
		// Without a logged-in user nothing is written and the previous value stays. With one, the
		// uid is written directly followed by the time, for example uid 42 and time t give 42t.
		if(AppGlobals.currentUser != null)
		{
			value.append(AppGlobals.currentUser.getUid());
			value.append(time);
			store.putString("mine_sign_load_time",value.toString());
		}
	}

	public String getMineSignLoadTime(){
		// Returns the combined uid-and-time string exactly as stored, or empty when never written;
		// it does not check which user is logged in.
		return store.getString("mine_sign_load_time","");
	}

	public void setSevenDayUrl(String sevenDayUrl) {
		store.putString("seven_day_url", sevenDayUrl);
	}

	public String getSevenDayUrl() {
		return store.getString("seven_day_url", "");
	}

	public void setSystemViolationMsg(String msg) {
		store.putString("system_violation_msg", msg);
	}
	public String getSystemViolationMsg() {
		return store.getString("system_violation_msg", "");
	}
	public void setReportUrl(String reportUrl) {
		store.putString("report_url", reportUrl);
	}
	public String getReportUrl() {
		return store.getString("report_url","");
	}

	public void setLiveCarList(String liveCarList) {
		store.putString("live_car_list", liveCarList);
	}
	public String getLiveCarList() {
		return store.getString("live_car_list","");
	}

	public void setChAn(String chAn) {
		store.putString("ch_an", chAn);
	}
	public String getChAn() {
		return store.getString("ch_an","");
	}

	//Gift_List_Result
	public String getGiftListResult() {
		return store.getString("Gift_List_Result","");
	}

	//Gift_List_Result
	public void setGiftListResult(String result) {
		store.putString("Gift_List_Result",result);
	}

	//gift_download_status
	public void setGiftDownloadStatus(String result) {
		store.putString("gift_download_status",result);
	}

	//gift_download_status
	public String getGiftDownloadStatus() {
		return store.getString("gift_download_status","");
	}

	public void setSvgDownloadStatus(String result) {
		store.putString("svg_download_status",result);
	}

	public String getSvgDownloadStatus() {
		return store.getString("svg_download_status","");
	}

	public void setNobleSpecialStatus(int noble_special_status){
		store.putInt("is_noble_special_status", noble_special_status);
	}

	public int getNobleSpecialStatus(){
		return store.getInt("is_noble_special_status", 0);
	}

	public void setFirstPersonalDialog(boolean isFirstPersonalDialog) {
		store.putBoolean("is_first_personal_dialog", isFirstPersonalDialog);
	}
	public boolean isFirstPersonalDialog() {
		return store.getBoolean("is_first_personal_dialog", true);
	}
	public void setGiftExhibitionStatus(int gift_exhibition_status) {
		store.putInt("gift_exhibition_status", gift_exhibition_status);
	}
	public int getGiftExhibitionStatus() {
		return store.getInt("gift_exhibition_status",0);
	}


	public void setHotAllCategoryData(String hotAllCategoryData) {
		store.putString("hot_all_category_data", hotAllCategoryData);
	}
	public String getHotAllCategoryData() {
		// Defaults to null rather than empty, so callers must check for null before parsing the
		// cached data.
		return store.getString("hot_all_category_data",null);
	}

	public void setReminderUserLevel(int noticePhoneLevel) {
		store.putInt("reminder_user_level", noticePhoneLevel);
	}
	public int getReminderUserLevel() {
		return store.getInt("reminder_user_level",0);
	}


	public void setShortVideoUrl(String shortVideoUrl) {
		store.putString("short_video_url", shortVideoUrl);
	}
	public String getShortVideoUrl() {
		return store.getString("short_video_url","");
	}

	public void setSecondFloorUrl(String secondFloorUrl) {
		store.putString("second_floor_url", secondFloorUrl);
	}

	public String getSecondFloorUrl() {
		return store.getString("second_floor_url", "");
	}

	public void setSecondFloorBgUrl(String secondFloorBgUrl) {
		store.putString("second_floor_bg_url", secondFloorBgUrl);
	}
	public String getSecondFloorBgUrl() {
		return store.getString("second_floor_bg_url","");
	}

	public void setSecondFloorBackBgUrl(String secondFloorBackBgUrl) {
		store.putString("second_floor_back_bg_url", secondFloorBackBgUrl);
	}
	public String getSecondFloorBackBgUrl() {
		return store.getString("second_floor_back_bg_url","");
	}

	public void setSecondFloorLoadingUrl(String secondFloorLoadingUrl) {
		store.putString("second_floor_loading_url", secondFloorLoadingUrl);
	}
	public String getSecondFloorLoadingUrl() {
		return store.getString("second_floor_loading_url","");
	}

	public void setNewUserCheck(boolean isNewUserCheck) {
		store.putBoolean("is_new_user_check", isNewUserCheck);
	}
	public boolean isNewUserCheck() {
		return store.getBoolean("is_new_user_check", false);
	}

	public String getSEmojiResult(int uid) {
		// One entry per uid appended with no separator, read back with the same uid.
		return store.getString("s_emoji_result" + uid,"");
	}

	public void setSEmojiResult(int uid,String time) {
		store.putString("s_emoji_result" + uid,time);
	}

	public String getSEmojiTabResult(String sEmojiTabUrl) {
		// The tab URL itself is appended to the key, so each distinct URL string gets its own
		// entry.
		return store.getString("s_emoji_tab_result" + sEmojiTabUrl,"");
	}

	public void setSEmojiTabResult(String sEmojiTabUrl,String time) {
		store.putString("s_emoji_tab_result" + sEmojiTabUrl,time);
	}

	public String getThirdAppConfig() {
		return store.getString("third_app_config","");
	}

	public void setThirdAppConfig(String config) {
		store.putString("third_app_config",config);
	}

	// push_room_msg
	public void setPushRoomMsg(boolean pushRoomMsg) {
		store.putBoolean("push_room_msg", pushRoomMsg);
	}
	public Boolean isPushRoomMsg() {
		return store.getBoolean("push_room_msg", false);
	}

	public void setDoMainConfigApi(String val){
		store.putString("do_main_config_api",val);
	}

	public String getDoMainConfigApi(){
		return store.getString("do_main_config_api","");
	}

	// the set of shown splash ads is kept per day
	public void addSplashAdShowed(String redPoited) {
		// Reads today's set, adds the id and writes the whole set back. The key carries
		// ClickGuard.today(), so a new day starts with no set and the sets of earlier days stay in
		// the store.
		Set<String> splashAdShowed = getSplashAdShowed();
		if (splashAdShowed == null) {
			splashAdShowed = new HashSet<>();
		}
		splashAdShowed.add(redPoited);
		// Adding an id that is already in today's set leaves its contents unchanged but still
		// rewrites it.
		String today = ClickGuard.today();
		store.putStringSet("splash_ad_showed" + today, splashAdShowed);
	}
	public Set<String> getSplashAdShowed() {
		String today = ClickGuard.today();
		// Returns null, not an empty set, when nothing was recorded today, so callers must check
		// for null.
		return store.getStringSet("splash_ad_showed" + today, null);
	}

	public void setLivePushDownResVersion(String res_version) {
		store.putString("live_push_down_res_version",res_version);
	}

	public String getLivePushDownResVersion() {
		return store.getString("live_push_down_res_version","");
	}

	public void appendOpenGame(String gameInfo) {
		// Example: with 12| stored, appendOpenGame("34") writes 12|34|. Every entry ends with the
		// separator, and an id already present is appended again rather than skipped;
		// getHaveOpenGames removes the duplicates.
		String openGame = getHaveOpenGame();
		StringBuilder str=new StringBuilder(openGame);
		str.append(gameInfo).append("|");
		store.putString("have_open_game",str.toString());
	}

	public String getHaveOpenGame() {
		return store.getString("have_open_game","");
	}

	public void setYear2021RaceStatus(int year_2021race_status) {
		store.putInt("year_2021race_status",year_2021race_status);
	}
	public boolean isYear2021Race() {
		// True only when the stored status is exactly 1; 0, 2 or any other value reads as false.
		return (store.getInt("year_2021race_status",0)==1);
	}

	public void setYearPageantry2022Skin(int year_2022_race_status) {
		store.putInt("yearPageantry2022Skin",year_2022_race_status);
	}
	public boolean isYearPageantry2022Skin() {
		// Same rule as isYear2021Race: only a stored 1 counts as on.
		return (store.getInt("yearPageantry2022Skin",0)==1);
	}

	public String getQuickLoginSwitch() {
		// When unset, returns the fixed string given here instead of the empty string.
		return store.getString("quick_login_switch", "createbluephone");
	}
	public void setQuickLoginSwitch(String quickLoginSwitchData) {
		store.putString("quick_login_switch", quickLoginSwitchData);
	}

	public void setNewUserAct7(String newUserAct7) {
		store.putString("new_user_act_7", newUserAct7);
	}
	public String getNewUserAct7() {
		return store.getString("new_user_act_7", "");
	}

	public void setWebviewRefreshNewSwitch(int webviewRefreshNewSwitch) {
		store.putInt("webview_refersh_new_switch", webviewRefreshNewSwitch);
	}
	public int getWebviewRefreshNewSwitch() {
		// Both accessors use the key webview_refersh_new_switch as spelled; the default is 0.
		return store.getInt("webview_refersh_new_switch",0);
	}

	// only the value 1 is stored
	public void setFirstSweetHand(int firstSweetHand) {
		// Any value other than 1 is ignored, so once 1 is stored this setter cannot bring it back
		// to 0; only clear() or putIntValue on the same key can.
		if(firstSweetHand==1){
			store.putInt("first_sweet_hand", firstSweetHand);
		}
	}

	public int getFirstSweetHand() {
		return store.getInt("first_sweet_hand", 0);
	}

	// only the value 1 is stored
	public void setFirstSweetHandRank(int firstSweetHandRank) {
		// Same once-only rule as setFirstSweetHand, on its own key.
		if(firstSweetHandRank==1){
			store.putInt("first_sweet_hand_rank", firstSweetHandRank);
		}
	}

	public int getFirstSweetHandRank() {
		return store.getInt("first_sweet_hand_rank", 0);
	}

	// stores today's date; the getter returns 1 only on that same day
	public void setSweetHandTodayRemind(int firstSweetHand) {
		// Calling with 1 records ClickGuard.today(); any other value leaves the previously
		// recorded day in place.
		if(firstSweetHand==1){
			store.putString("sweet_hand_today_remind", ClickGuard.today());
		}
	}

	public int getSweetHandTodayRemind() {
		String todayTime = store.getString("sweet_hand_today_remind", "");
		// Returns 1 only while the stored day equals today's, so the reminder flag lapses on its
		// own the next day without any write; an empty entry reads 0.
		if (!TextUtils.isEmpty(todayTime) && TextUtils.equals(todayTime, ClickGuard.today()))
			return 1;
		else return 0;
	}

	public void setS1ActivityStatus(int s1ActivityStatus) {
		store.putInt("s1_activity_status", s1ActivityStatus);
	}

	public int getS1ActivityStatus() {
		return store.getInt("s1_activity_status", 0);
	}

	public void setActivity2021Status(int activity2021Status) {
		store.putInt("activity_2021_7_1_status", activity2021Status);
	}

	public int getActivity2021Status() {
		return store.getInt("activity_2021_7_1_status", 0);
	}

	public void setUserUseEmoji(int userUseEmoji) {
		store.putInt("user_use_emoji", userUseEmoji);
	}

	public int getUserUseEmoji() {
		// Defaults to 1; the three emoji entries after it follow the same pattern, each on its own
		// key.
		return store.getInt("user_use_emoji", 1);
	}

	public void setUserUseImEmoji(int userUseImEmoji) {
		store.putInt("user_use_im_emoji", userUseImEmoji);
	}

	public int getUserUseImEmoji() {
		return store.getInt("user_use_im_emoji", 1);
	}

	public void setUserClickEmoji(int userClickEmoji) {
		store.putInt("user_click_emoji", userClickEmoji);
	}

	public int getUserClickEmoji() {
		return store.getInt("user_click_emoji", 1);
	}

	public void setUserClickImEmoji(int userClickImEmoji) {
		store.putInt("user_click_im_emoji", userClickImEmoji);
	}

	public int getUserClickImEmoji() {
		return store.getInt("user_click_im_emoji", 1);
	}

	public void setActivity2022SinglePack(String activity2022SinglePack) {
		store.putString("activity_2022_single_pack", activity2022SinglePack);
	}

	public String getActivity2022SinglePack() {
		// When unset, returns the fixed string android instead of the empty string.
		return store.getString("activity_2022_single_pack", "android");
	}

	// recently_used_emojis_data
	public void setRecentlyUsedEmojisData(String recentlyUsedEmojisData) {
		// Logs the full value being stored before writing it.
		LogUtil.log("Emoji","recently_used_emojis_data:"+recentlyUsedEmojisData);
		store.putString("recently_used_emojis_data", recentlyUsedEmojisData);
	}

	public String getRecentlyUsedEmojisData() {
		// Reads the key twice, once for the log line and once for the returned value.
		LogUtil.log("Emoji","get:"+store.getString("recently_used_emojis_data", ""));
		return store.getString("recently_used_emojis_data", "");
	}

	// hot_emoji_response
	public void setHotEmojiResponse(String hotEmojiResponse) {
		store.putString("hot_emoji_response", hotEmojiResponse);
	}

	public String getHotEmojiResponse() {
		return store.getString("hot_emoji_response", "");
	}

	//global_toggle_click
	public void setGlobalToggleClick(int opened) {
		store.putInt("global_toggle_click", opened);
	}

	public int getGlobalToggleClick() {
		// Defaults to 1 when never written.
		return store.getInt("global_toggle_click", 1);
	}

	public void putBooleanValue(String key,boolean value) {
		store.putBoolean(key,value);
	}

	public void putIntValue(String key,int value) {
		store.putInt(key,value);
	}

	public ArrayList<SearchHistoryBean> getSearchHistory(String BLtype) {
		// Search history is stored and read by the store itself, one list per BLtype value.
		return store.getSearchHistory(BLtype);
	}

	public void setSearchHistory(String BLtype, ArrayList<SearchHistoryBean> list) {
		store.putSearchHistory(BLtype, list);
	}

	public String getConnectMicPayInfos(long uid) {
		// Defaults to null; one entry per uid appended to connectmicpay_infos with no separator.
		return store.getString("connectmicpay_infos" + uid, null);
	}

	public void setConnectMicPayInfos(long uid, String infos) {
		store.putString("connectmicpay_infos" + uid, infos);
	}

	public void setVideoList(String videoList) {
		store.putString("video_list", videoList);
	}

	public void setPushRoomRids(String pushRoomRids) {
		store.putString("push_room_rids", pushRoomRids);
	}

	public void setSplashVideoState(String roomUrl){
		String key = "splash_video_state" + roomUrl;
		// Always writes true for the given URL; there is no per-URL way here to set it back to
		// false, only clear().
		store.putBoolean(key, true);
	}

	public boolean isSplashVideoState(String roomUrl){
		String key = "splash_video_state" + roomUrl;
		// The URL is appended to the key as given, so a URL that differs by even one character
		// reads false.
		return store.getBoolean(key, false);
	}

	public String getPushRoomRids() {
		return store.getString("push_room_rids","");
	}

	public void setShowBrill(int showBright) {
		store.putInt("show_brill", showBright);
	}

	public boolean isShowBrill() {
		// True only when the stored value is exactly 1.
		return (store.getInt("show_brill", 0) == 1);
	}

	public boolean isFunPlayGame() {
		// Defaults to true when never written.
		return store.getBoolean("fun_play_game",true);
	}

	public void setFunPlayGame(boolean isFunPlayGame) {
		store.putBoolean("fun_play_game",isFunPlayGame);
	}

	public void setNyCatRuleContent(String ruleContent) {
		store.putString("NY_cat_rule_content", ruleContent);
	}
	public String getNyCatRuleContent() {
		return store.getString("NY_cat_rule_content","");
	}

	public void setNyCatRainStatus(int RainStatus) {
		store.putInt("NY_cat_rain_status", RainStatus);
	}
	public int getNyCatRainStatus() {
		return store.getInt("NY_cat_rain_status",0);
	}

	public void setNyCatActivityOpen(int nyCatActivityOpen) {
		store.putInt("NY_cat_activity_open", nyCatActivityOpen);
	}
	public boolean isNyCatActivityOpen() {
		// True only when the stored value is exactly 1; the setter accepts any int.
		return (store.getInt("NY_cat_activity_open",0) == 1);
	}

	public void setShowFool(int showFool) {
		store.putInt("is_show_fool", showFool);
	}
	public boolean isShowFool() {
		// True only for a stored 1, checked with the constant first.
		return 1 == store.getInt("is_show_fool",0);
	}

	/**
	 * Example: with 0 stored, set8YearsState(1) makes is8YearsState() true; set8YearsState(2) then
	 * makes it false, and any later call, even with 1, is ignored because the guard sees 2.
	 */
	public void set8YearsState(int showFool) {
		if(store.getInt("8_years_state",0)!=2){// once the state is 2 it is never overwritten
			store.putInt("8_years_state", showFool);
		}
	}
	public boolean is8YearsState() {
		// Only a stored 1 reads true, so both 0 and the locked state 2 read as false.
		return (store.getInt("8_years_state",0)==1);
	}

	public void setClipboardContent(String clipboardContent) {
		store.putString("clipboard_content", clipboardContent);
	}
	public String getClipboardContent() {
		return store.getString("clipboard_content","");
	}

	public void setPrivicyEnable(boolean enable) {
		store.putBoolean("privicy_enable", enable);
	}
	public boolean isPrivicyEnable() {
		return store.getBoolean("privicy_enable",false);
	}

	public void setLoginDialogCheckState(boolean isFirstLoginSuccessEntryToBeShown){
		store.putBoolean("login_dialog_check_state", isFirstLoginSuccessEntryToBeShown);
	}

	public boolean isLoginDialogCheckState(){
		return store.getBoolean("login_dialog_check_state", false);
	}

	public void setNewUserVersion(String newUserVersion) {
		store.putString("new_user_verison", newUserVersion);
	}
	public String getNewUserVersion() {
		// Defaults to null, as does getNewUserDialogShowTime, so callers must check for null
		// before comparing versions or times.
		return store.getString("new_user_verison",null);
	}

	public void setNewUserDialogShowTime(String newUserDialogTime) {
		store.putString("new_user_dialog_show_time", newUserDialogTime);
	}
	public String getNewUserDialogShowTime() {
		return store.getString("new_user_dialog_show_time",null);
	}

	public void setShowSpot(boolean showSpot) {
		store.putBoolean("is_show_spot", showSpot);
	}

	public Boolean isShowSpot() {
		// Returns a boxed Boolean built from the stored boolean, defaulting to false.
		return store.getBoolean("is_show_spot", false);
	}

	public void setBackLivePlayStatus(Boolean backLivePlayStatus) {
		store.putBoolean("back_live_play_status", backLivePlayStatus);
	}

	public Boolean isBackLivePlayStatus() {
		return store.getBoolean("back_live_play_status", false);
	}

	// true while a play-live page is open; its callers reset it to false when it ends or a page returns
	public void resetLegacyFlag(boolean flag) {
		store.putBoolean("legacy_flag", flag);
	}

	public void setAppOutLivePlayStatus(Boolean backLivePlayStatus) {
		store.putBoolean("app_out_live_play_status", backLivePlayStatus);
	}

	public Boolean isAppOutLivePlayStatus() {
		return store.getBoolean("app_out_live_play_status", false);
	}

	public void setBackShowWindow(boolean backShowWindow) {
		store.putBoolean("is_back_show_window", backShowWindow);
	}

	public boolean isBackShowWindow() {
		return store.getBoolean("is_back_show_window", false);
	}

	public void setBackLiveBackPermissionShowStatus(Boolean show) {
		store.putBoolean("back_live_back_permission_show_status", show);
	}

	public Boolean getBackLiveBackPermissionShowStatus() {
		return store.getBoolean("back_live_back_permission_show_status", false);
	}

	// The names MBLiveFragment reads these settings by.
	public boolean isBackLivePlayEnabled() {
		// Unboxes isBackLivePlayStatus, so both names read the single back_live_play_status entry.
		return isBackLivePlayStatus();
	}

	public boolean hasShownWindowPlayApply() {
		// Reads the same entry as getBackLiveBackPermissionShowStatus; the default is false.
		return getBackLiveBackPermissionShowStatus();
	}

	public void setShownWindowPlayApply(boolean shown) {
		// Writes through setBackLiveBackPermissionShowStatus, so both setter names change the same
		// entry.
		setBackLiveBackPermissionShowStatus(shown);
	}

	public int getInt(String key, int defValue) {
		// Same as getIntValue, with the caller's default returned for a missing key.
		return getIntValue(key, defValue);
	}

	public void setShortVideoPluginPath(String shortVideoPluginPath) {
		store.putString("short_video_plugin_path", shortVideoPluginPath);
	}

	public String getShortVideoPluginPath() {
		return store.getString("short_video_plugin_path", "");
	}

	public boolean getGameClickStatus() {
		// Any exception thrown while reading is printed and the status reads as false; otherwise
		// only a stored 1 reads true.
		try {
			return store.getInt("game_click_status", 0) == 1;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public void setStoreGuide(boolean storeGuide) {
		store.putBoolean("store_guide", storeGuide);
	}

	public boolean isStoreGuide() {
		return store.getBoolean("store_guide", false);
	}

	public void setForcePhoneList(ArrayList<String> forcePhoneList) {
		// The list is stored and read back by the store's own list methods under force_phone_list;
		// domain_white_list below works the same way.
		store.putStringList("force_phone_list", forcePhoneList);
	}

	public ArrayList<String> getForcePhoneList() {
		return store.getStringList("force_phone_list");
	}

	//domain_white_list
	public void setDomainWhiteList(ArrayList<String> domainWhiteList) {
		store.putStringList("domain_white_list", domainWhiteList);
	}

	public ArrayList<String> getDomainWhiteList() {
		return store.getStringList("domain_white_list");
	}

	public void setTencentSystemLast(String tencentSystemLast) {
		store.putString("tencent_systemLast", tencentSystemLast);
	}

	public String getTencentSystemLast() {
		return store.getString("tencent_systemLast","");
	}

	public void setJumpToTheHomePage(int jumpToTheHomePage) {
		store.putInt("jump_to_the_home_page", jumpToTheHomePage);
	}

	public int getJumpToTheHomePage() {
		return store.getInt("jump_to_the_home_page", 0);
	}

	public void setShowGameCenter(int showGameCenter) {
		store.putInt("show_game_center", showGameCenter);
	}

	public int getShowGameCenter() {
		return store.getInt("show_game_center", 1);
	}

	public void setPushNotify(int isPushNotify) {
		store.putInt("is_push_notify", isPushNotify);
	}

	public int getPushNotifyStatus() {
		return store.getInt("is_push_notify", 0);
	}

	//moderation_pop
	public void setModerationPop(int showPop) {
		store.putInt("moderation_pop", showPop);
	}

	public int getModerationPop() {
		return store.getInt("moderation_pop", 0);
	}

	public void setHomeDelayJumpTime(int homeDelayJumpTime) {
		store.putInt("home_delay_jump_time", homeDelayJumpTime);
	}

	public int getHomeDelayJumpTime() {
		// Defaults to 10 when never written, the only int entry here with that default.
		return store.getInt("home_delay_jump_time", 10);
	}

	public void setShowClientRank(int showClientRank) {
		store.putInt("is_show_client_rank", showClientRank);
	}

	public int getShowClientRank() {
		return store.getInt("is_show_client_rank", 0);
	}

	public void setShowAnchorCenter(int showAnchorCenter) {
		store.putInt("show_anchor_center", showAnchorCenter);
	}

	public int getShowAnchorCenter() {
		return store.getInt("show_anchor_center", 0);
	}

	public void setShowHostRank(int showHostRank) {
		store.putInt("is_show_host_rank", showHostRank);
	}

	public int getShowHostRank() {
		return store.getInt("is_show_host_rank", 0);
	}

	public void setShowLoginBubble(long uId, boolean showLoginBubble) {
		store.putBoolean("show_login_bubble_" + uId, showLoginBubble);
	}

	public boolean isShowLoginBubble(long uId) {
		// One entry per uid with an underscore before the uid; a uid never written reads true.
		return store.getBoolean("show_login_bubble_" + uId, true);
	}

	public void setShowSignState(int showSignState) {
		store.putInt("show_sign_state", showSignState);
	}

	public int getShowSignState() {
		return store.getInt("show_sign_state", 0);
	}

	public void setShowGashaponState(int showGashaponState) {
		store.putInt("show_gashapon_state", showGashaponState);
	}

	public int getShowGashaponState() {
		return store.getInt("show_gashapon_state", 0);
	}

	public void setUrlGameName(int urlGameName) {
		store.putInt("url_game_name", urlGameName);
	}

	public int getUrlGameName() {
		return store.getInt("url_game_name", 0);
	}

	public void setXcrashUploadToggleConfig(int switchConfig) {
		store.putInt("xcrash_upload_toggle_config", switchConfig);
	}

	public int getXcrashUploadToggleConfig() {
		// Defaults to 1 when never written.
		return store.getInt("xcrash_upload_toggle_config", 1);
	}

	//voiceBGMPlayMode
	public boolean setVoiceBgmPlayMode(int playMode) {
		// Writes the int and returns true regardless of the write's outcome.
		store.putInt("voiceBGMPlayMode", playMode);
		return true;
	}

	public int getVoiceBgmPlayMode() {
		return store.getInt("voiceBGMPlayMode", 0);
	}

	public boolean setFirstOpen(boolean isFirstOpen) {
		// Returns the store's putBoolean2 result; the getter defaults to false.
		return store.putBoolean2("is_first_open", isFirstOpen);
	}

	public boolean isFirstOpen() {
		return store.getBoolean("is_first_open", false);
	}

	public void setDialogWidth(int dialogWidth) {
		store.putInt("dialog_width", dialogWidth);
	}

	public int getDialogWidth() {
		return store.getInt("dialog_width", 0);
	}

	public boolean setGdtAdRatio(int ratio) {
		// Returns true regardless of the write, like setVoiceBgmPlayMode.
		store.putInt("gdt_ad_ratio", ratio);
		return true;
	}

	public int getGdtAdRatio() {
		return store.getInt("gdt_ad_ratio", 0);
	}

	public void setLastPushTime(long time) {
		store.putLong("last_push_time", time);
	}

	public long getLastPushTime() {
		return store.getLong("last_push_time", 0);
	}

	public void setLastLoginUser(String userContent) {
		store.putString("last_login_user", userContent);
	}

	public String getLastLoginUser() {
		return store.getString("last_login_user", "");
	}

	public void setLastLoginStatus(int lastLoginStatus) {
		store.putInt("last_login_status", lastLoginStatus);
	}

	public int getLastLoginStatus() {
		return store.getInt("last_login_status", 0);
	}

	public void setLoginAccountData(String userContent) {
		// Logs only that a write or read happened, never the account content itself; the phone
		// pair below does the same.
		LogUtil.log("Login","set");
		store.putString("login_account_data", userContent);
	}

	public String getLoginAccountData() {
		LogUtil.log("Login","get");
		return store.getString("login_account_data", "");
	}

	public void setLoginPhoneData(String phoneData) {
		LogUtil.log("Login","setPhone");
		store.putString("login_phone_data", phoneData);
	}

	public String getLoginPhoneData() {
		LogUtil.log("Login","getPhone");
		return store.getString("login_phone_data", "");
	}

	public void setFriendChat(long uId, boolean friendChat) {
		store.putBoolean("friend_chat_" + uId, friendChat);
	}

	public boolean isFriendChat(long uId) {
		// Per-uid key with an underscore; a uid never written reads true.
		return store.getBoolean("friend_chat_" + uId, true);
	}

	public void setAlwaysShowYouke(int showType) {
		store.putInt("is_always_show_youke", showType);
	}

	public int getAlwaysShowYouke() {
		return store.getInt("is_always_show_youke", 0);
	}

	public void setActivity2021NewYearStatus(int yearSkinStatus) {
		store.putInt("activity_2021newyear_status", yearSkinStatus);
	}

	// shown again once more than 7 days passed since the stored time
	public boolean shouldShowAttentionGuide(String guideStr) {
		// With no user logged in the guide is never shown.
		if (AppGlobals.currentUser == null) {
			return false;
		}
		// The key joins guideStr and the uid with underscores: guide room for uid 42 reads
		// attention_guide_room_42. A guide never marked reads 0, so its span runs from time zero
		// to now.
		long showTime = store.getLong("attention_guide_" + guideStr + "_" + AppGlobals.currentUser.getUid(), 0);
		long now = System.currentTimeMillis();
		// The test is strictly greater than 7, so if daysBetween reports 7 the guide stays hidden
		// and it shows again only once 8 or more days are reported.
		return ClickGuard.daysBetween(showTime, now) > 7;
	}

	public void setAttentionGuideTime(String guideStr) {
		// Stores the current time in milliseconds for this guide and user; with no user logged in
		// nothing is stored.
		if(AppGlobals.currentUser != null)
			store.putLong("attention_guide_" + guideStr + "_" + AppGlobals.currentUser.getUid(), System.currentTimeMillis());
	}

	public void setShowNew2022Year(int splashIconStatus) {
		store.putInt("show_new_2022_year", splashIconStatus);
	}

	public boolean isShowNew2022Year() {
		// True only when the stored value is exactly 1.
		return store.getInt("show_new_2022_year", 0) == 1;
	}

	public void setEnterRoomSystemMessage(String systemMessageString){
		store.putString("enter_room_system_message",systemMessageString);
	}

	public String getEnterRoomSystemMessage(){
		return store.getString("enter_room_system_message","");
	}

	public void setHaveOpenChat(String uid) {
		// The key joins have_open_chat, the current uid and the given uid with no separators:
		// current uid 42 and uid 7 give have_open_chat427. isHaveOpenChat builds the same key;
		// without a logged-in user nothing is written.
		StringBuilder key = new StringBuilder();
		if(AppGlobals.currentUser != null)
		{
			key.append("have_open_chat");
			key.append(AppGlobals.currentUser.getUid());
			key.append(uid);
			store.putBoolean(key.toString(),true);
		}
	}

	public boolean isHaveOpenChat(String uid) {
		StringBuilder key = new StringBuilder();
		// Returns false when no user is logged in, without reading the store.
		if(AppGlobals.currentUser != null)
		{
			key.append("have_open_chat");
			key.append(AppGlobals.currentUser.getUid());
			key.append(uid);
			return store.getBoolean(key.toString(),false);
		}
		return false;
	}

	public void setOpenLiveRemindSwitch(int day) {
		store.putInt("open_live_remind_switch", day);
	}

	public int getOpenLiveRemindSwitch() {
		return store.getInt("open_live_remind_switch", 0);
	}

	public int getOpenInstalledAppFlag() {
		// This class has no setter for the key, so the value reads 0 unless something writes
		// open_installed_app_flag, for example through putIntValue; getRankSwitch below is the
		// same case.
		return store.getInt("open_installed_app_flag", 0);
	}

	public int getRankSwitch() {
		return store.getInt("rank_switch", 0);
	}

	public void setHaveOpenRedpacket(boolean b){
		store.putBoolean("have_open_redpacket",b);
	}

	public boolean isHaveOpenRedpacket(){
		return store.getBoolean("have_open_redpacket",false);
	}

	public void setStringValue(String attentionGuideRooms, String value) {
		// Generic string write under a caller-chosen key, read back through getStringValue with
		// the empty string as the default.
		store.putString(attentionGuideRooms, value);
	}

	public String getStringValue(String attentionGuideRooms){
		return store.getString(attentionGuideRooms, "");
	}

	public void setShowGameVoiceTurnText(int isEnable){
		store.putInt("is_show_game_voice_turn_text", isEnable);
	}

	public int getShowGameVoiceTurnText(){
		return store.getInt("is_show_game_voice_turn_text", 0);
	}

	public void setShowTeenGiftHint(int isShowTeenGiftHint){
		store.putInt("show_teen_gift_hint", isShowTeenGiftHint);
	}

	public int getShowTeenGiftHint(){
		return store.getInt("show_teen_gift_hint", 1);
	}

	public void setGiftResDownload(long uid, boolean download) {
		// One entry per uid appended with no separator; a uid never written reads true.
		String key = "gift_res_download" + uid;
		store.putBoolean(key, download);
	}

	public boolean isGiftResDownload(long uid) {
		String key = "gift_res_download" + uid;
		return store.getBoolean(key, true);
	}

	public void setGiftResDownloadSetting(long uid, int enable) {
		String key = "gift_res_download_setting" + uid;
		store.putInt(key, enable);
	}

	public int getGiftResDownloadSetting(long uid) {
		// Separate per-uid int entry with default 1, independent of the boolean gift_res_download
		// flag above.
		String key = "gift_res_download_setting" + uid;
		return store.getInt(key, 1);
	}

	public void setFirstEnterService(boolean isFirstLaunch) {
		store.putBoolean("first_enter_service",isFirstLaunch);
	}

	public boolean isFirstEnterService() {
		// Defaults to true, so the first read after install reports a first entry.
		return store.getBoolean("first_enter_service", true);
	}

	public void setClickDiscover(boolean isClickDiscover) {
		store.putBoolean("is_click_discover",isClickDiscover);
	}

	public boolean isClickDiscover() {
		return store.getBoolean("is_click_discover", false);
	}

	public void setIsNewUser(boolean isNewUser) {
		store.putBoolean("is_new_user",isNewUser);
	}

	public boolean isNewUser() {
		// Defaults to true until setIsNewUser(false) is stored.
		return store.getBoolean("is_new_user",true);
	}

	public boolean setUpdataFlag(boolean updataFlag) {
		// Returns the store's putBoolean2 result; the value under updataflag defaults to true.
		return store.putBoolean2("updataflag",updataFlag);
	}

	public boolean isUpdataFlag() {
		return store.getBoolean("updataflag",true);
	}

	public boolean setSplashAdJson(String splashAdJson) {
		// Returns the store's putString2 result; the getter defaults to the empty string.
		return store.putString2("splash_ad_json", splashAdJson);
	}

	public String getSplashAdJson() {
		return store.getString("splash_ad_json","");
	}

	public int getImRemoteAppId() {
		return store.getInt("im_remote_appid",0);
	}

	public void setImRemoteAppId(int value) {
		store.putInt("im_remote_appid",value);
	}

	public void setImAvoidUser(int value) {
		store.putInt("im_avoid_user",value);
	}

	// the logged-in user's value takes precedence over the stored one
	public int getImAvoidUser() {
		// So setImAvoidUser affects this result only while no user is logged in;
		// getImAvoidUserStored always reads the stored value.
		UserBase userBase = AppGlobals.currentUser;
		if (userBase != null) {
			return userBase.getAvoid_user();
		}
		return store.getInt("im_avoid_user",0);
	}

	public int getImAvoidUserStored() {
		return store.getInt("im_avoid_user",0);
	}

	public void setSplashAdShowIndex(int hasShowCount) {
		// The key carries today's date from ClickGuard.today(), so the index reads 0 again on each
		// new day and earlier days' entries stay in the store.
		store.putInt("splash_ad_show_index" + ClickGuard.today(), hasShowCount);
	}

	public int getSplashAdShowIndex() {
		return store.getInt("splash_ad_show_index" + ClickGuard.today(), 0);
	}

	public boolean setShuffledAdsJson(String shuffledAdsJson) {
        // Returns the store's putString2 result.
        return store.putString2("shuffled_ads_json",shuffledAdsJson);
    }

    public String getShuffledAdsJson() {
        return store.getString("shuffled_ads_json","");
    }

	public void setSplashPlayEnd(boolean splashPlayEnd) {
		store.putBoolean("splash_is_play_end", splashPlayEnd);
	}

	public boolean isSplashPlayEnd() {
		return store.getBoolean("splash_is_play_end", false);
	}

	public boolean setDenyReqLoc(boolean denyReqLoc) {
		// Returns the store's putBoolean2 result; the getter defaults to false.
		return store.putBoolean2("deny_req_loc",denyReqLoc);
	}

	public boolean isDenyReqLoc() {
		return store.getBoolean("deny_req_loc",false);
	}

	public void setAllEnabled(boolean allEnabled) {
		// Writes the ALL key that isAll reads.
		store.putBoolean("ALL",allEnabled);
	}

	public void setHaveGrantedPermission(boolean allEnabled) {
		// The parameter name aside, this writes have_granted_permission, which isPermissionGranted
		// reads.
		store.putBoolean("have_granted_permission",allEnabled);
	}

	public boolean isPermissionGranted() {
		return store.getBoolean("have_granted_permission",false);
	}

	public void setPersonalRecommend(long uid, boolean persionnalRecommend){
		// Per-uid key with an underscore; a uid never written reads true.
		String key = "personal_recommend_" + uid;
		store.putBoolean(key, persionnalRecommend);
	}

	public boolean isPersonalRecommend(long uid){
		String key = "personal_recommend_" + uid;
		return store.getBoolean(key, true);
	}

	public void setFaceDetectionPluginUrl(String faceDetectionPluginUrl){
		store.putString("face_detection_plugin_url", faceDetectionPluginUrl);
	}
	public String getFaceDetectionPluginUrl() {
		return store.getString("face_detection_plugin_url","");
	}
	public void setFaceDetectionPluginPath(String faceDetectionPluginPath){
		store.putString("face_detection_plugin_path", faceDetectionPluginPath);
	}
	public String getFaceDetectionPluginPath() {
		return store.getString("face_detection_plugin_path","");
	}

	public boolean setFirstShortVideo(boolean isFirstShortVideo) {
		// Returns the store's putBoolean2 result; the getter defaults to true, so an unset entry
		// counts as the first time.
		return store.putBoolean2("is_first_short_video", isFirstShortVideo);
	}

	public boolean isFirstShortVideo() {
		return store.getBoolean("is_first_short_video", true);
	}

	// ar_effect_dts
	public void setArEffectDts(String value){
		store.putString("ar_effect_dts", value);
	}

	public String getArEffectDts() {
		return store.getString("ar_effect_dts","");
	}

	public void setUserCustomLevel(String userCustomLevel){
		store.putString("user_custom_level", userCustomLevel);
	}

	public String getUserCustomLevel() {
		return store.getString("user_custom_level", "");
	}

	public void setChannel(String sweetChannel){
		store.putString("channel", sweetChannel);
	}

	public String getChannel() {
		return store.getString("channel","");
	}

	// the set of shown insert dialogs is kept per day
	public boolean shouldShowInsertDialog(String insertType) {
		// Returns true when today has no set yet or the type is not in it. Example: after
		// addInsertDialogShown("a") today, "a" gives false and "b" gives true, and both give true
		// again the next day.
		Set<String> insertDialogShouShowState = store.getStringSet("insert_dialog_show_state_" + ClickGuard.today(), null);
		if (insertDialogShouShowState != null) {
			return !(insertDialogShouShowState.contains(insertType));
		} else {
			return true;
		}
	}

	public void addInsertDialogShown(String insertType) {
		// Reads, adds to and writes back the whole set under today's key; adding a type already
		// present rewrites the same contents.
		Set<String> insertDialogShouShowState = store.getStringSet("insert_dialog_show_state_" + ClickGuard.today(), null);
		if (insertDialogShouShowState == null) {
			insertDialogShouShowState = new HashSet<>();
		}
		insertDialogShouShowState.add(insertType);
		String today = ClickGuard.today();
		store.putStringSet("insert_dialog_show_state_" + today, insertDialogShouShowState);
	}

	public void setDynamicTitle(String dynamicTitle) {
		store.putString("dynamic_title", dynamicTitle);
	}

	public String getDynamicTitle() {
		return store.getString("dynamic_title", "");
	}

	public void setDailySignatureConfig(int dailySignatureConfig) {
		store.putInt("daily_signature_config", dailySignatureConfig);
	}

	public int getDailySignatureConfig() {
		return store.getInt("daily_signature_config", 0);
	}

	public void setJumpLiveRoom(int jumpLiveRoom) {
		store.putInt("jump_live_room", jumpLiveRoom);
	}

	public int getJumpLiveRoom() {
		return store.getInt("jump_live_room", 0);
	}

	public void setFirstRealloveGuide(boolean isFirstRealloveGuide) {
		store.putBoolean("is_first_reallove_guide", isFirstRealloveGuide);
	}

	public boolean isFirstRealloveGuide() {
		// Defaults to true until false is stored.
		return store.getBoolean("is_first_reallove_guide", true);
	}

	public void setVipScrollGuide(boolean vipScrollGuide) {
		store.putBoolean("vip_scroll_guide", vipScrollGuide);
	}

	public boolean isVipScrollGuide() {
		return store.getBoolean("vip_scroll_guide", false);
	}

	public void setOpenNinexiu(int openNinexiu) {
		store.putInt("is_open_ninexiu", openNinexiu);
	}

	public int getOpenNinexiu() {
		return store.getInt("is_open_ninexiu", 0);
	}

	public void setVivoPushRegister(boolean vivoPushRegister) {
		store.putBoolean("vivo_push_register", vivoPushRegister);
	}

	public boolean isVivoPushRegister() {
		return store.getBoolean("vivo_push_register", false);
	}

	public void setLimit2021LevelOneStatus(int status) {
		store.putInt("limit_2021_level_one_status", status);
	}

	public int getLimit2021LevelOneStatus() {
		return store.getInt("limit_2021_level_one_status", 0);
	}

	public void setStatusBarMode(int statusBarMode) {
		store.putInt("status_bar_mode", statusBarMode);
	}

	public int getStatusBarMode() {
		return store.getInt("status_bar_mode", 0);
	}

	public void setFriendsAddMessage(boolean friendsAddMessage) {
		store.putBoolean("is_friends_add_message", friendsAddMessage);
	}

	public Boolean isFriendsAddMessage() {
		// Returns a boxed Boolean, defaulting to false.
		return store.getBoolean("is_friends_add_message", false);
	}

	public void setShowDynamic(int showDynamic) {
		store.putInt("is_show_dynamic", showDynamic);
	}

	public int getShowDynamic() {
		return store.getInt("is_show_dynamic", 0);
	}

	public void setWorshipStatus(boolean worshipStatus) {
		store.putBoolean("worship_status", worshipStatus);
	}

	public boolean isWorshipStatus() {
		return store.getBoolean("worship_status", false);
	}

	public Set<String> getFlowerUids() {
		// Returns null, not an empty set, when no uid has been recorded.
		return store.getStringSet("flower_uids", null);
	}

	public void addFlowerUid(String uid) {
		Set<String> flowerUids = getFlowerUids();
		// When the set exists and already holds the uid, nothing is written; when it exists
		// without the uid, the uid is added and the set rewritten.
		if (flowerUids != null && !flowerUids.contains(uid)) {
			flowerUids.add(uid);
			store.putStringSet("flower_uids", flowerUids);
		} else if (flowerUids == null) {
			// With no set stored yet, a new one holding just this uid is written.
			Set<String> newFlowerUids = new HashSet<>();
			newFlowerUids.add(uid);
			store.putStringSet("flower_uids", newFlowerUids);
		}
	}

	public void setSvgGiftList(String svgGiftList) {
		store.putString("svg_gift_list", svgGiftList);
	}

	public String getSvgGiftList() {
		return store.getString("svg_gift_list", "");
	}

	public void setShowLiaoLiao(int showLiaoLiao) {
		store.putInt("is_show_liao_liao", showLiaoLiao);
	}

	public int getShowLiaoLiao() {
		// Defaults to 1 when never written.
		return store.getInt("is_show_liao_liao", 1);
	}

	public void setFollowFromType(int followFromType) {
		store.putInt("follow_from_type", followFromType);
	}

	public int getFollowFromType() {
		// Defaults to -1, so an unset origin can be told apart from type 0.
		return store.getInt("follow_from_type", -1);
	}

	public void setShowVideo(int showVideo) {
		store.putInt("is_show_video", showVideo);
	}

	public int getShowVideo() {
		// Defaults to 1 when never written.
		return store.getInt("is_show_video", 1);
	}

	public void setTeensModelDay(String teensModelDay) {
		store.putString("teens_model_day", teensModelDay);
	}

	public String getTeensModelDay() {
		return store.getString("teens_model_day", "");
	}

	public void setSideSlipGuidance(int sideSlipGuidance) {
		store.putInt("side_slip_guidance", sideSlipGuidance);
	}

	public int getSideSlipGuidance() {
		return store.getInt("side_slip_guidance", 0);
	}

	// stores today's date; true until that is done on the current day
	public void setTodayFirstInLiveRoom(boolean entered) {
		// Passing false does nothing, so the recorded day can only move forward to the current one
		// and is never cleared here.
		if (entered) {
			store.putString("today_first_in_liveroom", ClickGuard.today());
		}
	}

	public boolean isTodayFirstInLiveRoom() {
		String day = store.getString("today_first_in_liveroom", "");
		// True when no day is stored or the stored day differs from today's, so it turns true
		// again at the start of each new day.
		return TextUtils.isEmpty(day) || !TextUtils.equals(day, ClickGuard.today());
	}

	public void setGlobalToggleShareWxMiniProgram(int opened) {
		store.putInt("global_toggle_share_wx_mini_program", opened);
	}

	public int getGlobalToggleShareWxMiniProgram() {
		return store.getInt("global_toggle_share_wx_mini_program", 0);
	}

	public void setFollowModule(long uid, boolean followModule) {
		store.putBoolean("follow_module" + uid, followModule);
	}

	public boolean isFollowModule(long uid) {
		// Per-uid key with no separator; a uid never written reads true.
		return store.getBoolean("follow_module" + uid, true);
	}

	public void setTouristModeStatus(int touristModeStatus) {
		store.putInt("tourist_mode_status", touristModeStatus);
	}

	public int getTouristModeStatus() {
		return store.getInt("tourist_mode_status", 0);
	}

	/** 1 shows the visitor entry on the login page. */
	public int getTouristEntry() {
		// Has no setter in this class; the value reads 0 unless tourist_entry is written through a
		// generic setter.
		return store.getInt("tourist_entry", 0);
	}

	public boolean isProtocolHidden() {
		return store.getBoolean("protocol_hidden", false);
	}

	public void setGiftPictorialTime(long time) {
		// Builds its key from AppGlobals.currentUser with no null check, so it has to be called
		// while a user is logged in; the getter below has the same requirement.
		store.putLong("gift_pictorial_time" + AppGlobals.currentUser.getUid(), time);
	}

	public long getGiftPictorialTime() {
		return store.getLong("gift_pictorial_time" + AppGlobals.currentUser.getUid(), 0);
	}

	public void setTrueLoveGroupStatus(int trueLoveGroupStatus) {
		store.putInt("true_love_group_status", trueLoveGroupStatus);
	}

	public int getTrueLoveGroupStatus() {
		return store.getInt("true_love_group_status", 0);
	}

	public void setPrivacyPolicyTime(long time) {
		store.putLong("privacy_policy_time", time);
	}

	public long getPrivacyPolicyTime() {
		// Defaults to -1 so that a stored time of 0 and a time never stored stay distinct.
		return store.getLong("privacy_policy_time", -1L);
	}

	public String getVideoList() {
		return store.getString("video_list", "");
	}

	public void setHideHotWords(int hideHotWords) {
		store.putInt("hide_hot_words", hideHotWords);
	}

	public int getHideHotWords() {
		return store.getInt("hide_hot_words", 0);
	}

	public void setClickChat(boolean clickChat) {
		store.putBoolean("is_click_chat", clickChat);
	}

	public Boolean isClickChat() {
		return store.getBoolean("is_click_chat", false);
	}

	public String getSurpriseGiftBagUrl() {
		return store.getString("surprise_gift_bag_url", "");
	}

	/** Ids of the games the user has opened ("|" separated in the store). */
	public java.util.Set<String> getHaveOpenGames() {
		// Reads the same have_open_game string that appendOpenGame builds.
		String ids = store.getString("have_open_game", "");
		java.util.Set<String> set = new java.util.HashSet<>();
		if (ids == null) return set;
		// Splitting 12|34| yields 12 and 34 because split drops trailing empty strings; the
		// isEmpty check also drops the empty parts a leading or doubled separator leaves, as in
		// |12||34. Repeated ids collapse into one set entry.
		for (String id : ids.split("\\|")) {
			if (!id.isEmpty()) set.add(id);
		}
		return set;
	}

	public void setFacePointShow(int show) {
		store.putInt("face_point_show", show);
	}

	public int getFacePointShow() {
		// Defaults to 1 when never written.
		return store.getInt("face_point_show", 1);
	}

	public boolean isReverseTextEnabled() {
		return store.getBoolean("reverse_text_enabled", false);
	}

	/** The app config's jubilee (eight-years event) switch. */
	public void setEightYearsState(int state) {
		// Delegates to set8YearsState, so it obeys the same rule: once 2 is stored, later calls
		// are ignored.
		set8YearsState(state);
	}
	/** Whether the room's hot words come back after the chat input closes (1 = yes). */
	public void setHotWordSwitch(int value) {
		store.putInt("hot_word_switch", value);
	}

	public int getHotWordSwitch() {
		return store.getInt("hot_word_switch", 0);
	}

	/** The room header style (1 gives the third header style 2). */
	public void setLiveHeadStyle(int value) {
		store.putInt("live_head_style", value);
	}

	public int getLiveHeadStyle() {
		return store.getInt("live_head_style", 0);
	}

	/** Whether the room reminds of the spending limit (1 = yes). */
	public void setSpendingLimitRemindSwitch(int value) {
		store.putInt("spending_limit_remind_switch", value);
	}

	public int getSpendingLimitRemindSwitch() {
		return store.getInt("spending_limit_remind_switch", 0);
	}

	/** Whether runway-gift messages (type 10100) are shown. */
	public void setRunwayGiftEnabled(boolean enabled) {
		store.putBoolean("runway_gift_enabled", enabled);
	}

	public boolean isRunwayGiftEnabled() {
		// Defaults to false, so these messages stay off until enabled is stored.
		return store.getBoolean("runway_gift_enabled", false);
	}

}

/*
 * Keeps the logged-in user's session. A lazily created singleton holds the settings store and
 * mirrors the current user between AppGlobals.currentUser and UserStore, while static methods
 * drive the IM signature fetch and logout over HttpClient. login stores the user and turns on
 * auto-login and notifications, then starts the IM login, posts refresh events and sends the medal
 * request. fetchUserInfo copies server fields onto the global user and saves it through
 * updateUser, and clearSession undoes the local state. The static flags imConnected,
 * tokenRefreshed and kickedOut are shared across calls, and every HTTP result arrives
 * asynchronously in HttpCallback.onSuccess.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;

import app.AppGlobals;
import app.core.AppConfig;
import app.core.SettingsStore;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.data.DataCollector;
import app.event.EventBus;
import app.store.UserStore;

import velnelio.m55lp.xizjl.activity.MainPageWebActivity;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.bean.UserInfoResult;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.tencentim.UnreadMsgCountManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户账号管理类
 */
public class AccountManager {
    public static final int RETRY_LIMIT = 99;

    /**
     * Set by getInstance on its first call and reused by every later call.
     */
    private static AccountManager instance;


    public static int lastResultCode = -1;

    /**
     * Both flags are reset to false by clearSession.
     */
    public static boolean imConnected = false;
    public static boolean tokenRefreshed = false;
    /**
     * Set when the signature request returns code 5201; once it is set, the next 5201 also
     * triggers logout.
     */
    public static boolean kickedOut = false;

    /**
     * Set by the login screens when a login has just succeeded; the live room then resets its
     * session on the next resume.
     */
    public static boolean loggedIn = false;

    /**
     * Assigned in the constructor; auto-login, notification status and the stealth values are
     * written here, and clearSession wipes the whole store.
     */
    private SettingsStore prefs = null;
    /**
     * Exposed only through isReady and setReady; this class never changes it by itself.
     */
    private boolean ready = false;
    /**
     * Read from AppGlobals when the instance is created, so AppGlobals.appContext must already be
     * set before the first getInstance call.
     */
    private Context appContext = AppGlobals.appContext;

    private AccountManager() {
        prefs = SettingsStore.getInstance();


        // Restores the saved user into the global slot during construction, so isLoggedIn reflects
        // the last session as soon as the singleton exists.
        AppGlobals.currentUser = UserStore.getInstance(appContext).loadCurrentUser();
        UserStore.getInstance(appContext).save();
    }


    /**
     * Delegates to requestLogout; local state is cleared only when the server answers, through
     * AppUtils.handleLogout.
     */
    public static void logout() {
        requestLogout();
    }

    /**
     * Requests a fresh signature with forceRefresh true and, without waiting for the reply, asks
     * the unread-message manager to load system push messages.
     */
    public static void loginIm(Context context, String userId) {
        //登录Im
        fetchUserSig(context, userId, true);
        UnreadMsgCountManager.Companion.getInstanceLazy().loadSystemPushMessage();
    }

    /** Opens the IM session of the given user (same as loginIm). */
    public static void openChat(Context context, String userId) {
        loginIm(context, userId);
    }

    /** Logs in to IM again after the IM rejected a message, fetching a fresh signature. */
    public static void reLogin(Context context, String userId, boolean forceRefresh) {
        fetchUserSig(context, userId, forceRefresh);
    }

    /**
     * 获取UserSig
     *
     * @param userId 当前用户的id
     */
    public static void fetchUserSig(Context context, final String userId, final boolean forceRefresh) {
        // The request carries no parameters, and the reply is parsed by hand from the raw response
        // string rather than from the typed response argument.
        HttpClient.getInstance().request("https://api.streamhost.example/tcmsg/tim/getUserSig", null, new HttpCallback<BaseResultInfo>() {
                    @Override
                    public void onSuccess(int statusCode, String responseString, String message, BaseResultInfo response) {
                        if (responseString != null) {

                            try {
                                JSONObject jsonObject = new JSONObject(responseString);
                                // Dispatches on the numeric code: 200 carries the signature, 5201
                                // carries data for a web page to open, and any other code is
                                // reported as an error.
                                int code = jsonObject.optInt("code");
                                if (code == 200) {
                                    JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                                    if (jsonObject1 != null) {
                                        final String userSig = jsonObject1.optString("imUserSig");
                                        // A missing appid reads as 0, and only a non-zero value
                                        // overwrites the configured remote app id, so a reply with
                                        // appid 0 leaves the setting unchanged.
                                        int appid = jsonObject1.optInt("appid", 0);
                                        if (appid != 0) {
                                            AppConfig.getInstance().setImRemoteAppId(appid);
                                        }

                                        // The userId and forceRefresh captured from the call are
                                        // passed on with the signature, which is an empty string
                                        // when imUserSig is absent.
                                        DataCollector.getInstance().saveUserSig(userId, userSig, forceRefresh);
                                    }
                                } else if (code == 5201) {
                                    // In a process, logout is sent only on the second 5201,
                                    // because kickedOut is still false on the first one and is set
                                    // to true just below.
                                    if (kickedOut) {
                                        logout();
                                    }

                                    kickedOut = true;

                                    JSONObject json = jsonObject.optJSONObject("data");
                                    String url = "";
                                    if (null != json) {
                                        url = json.optString("url");
                                        // The payload gets a type field before it is forwarded: 3
                                        // when is_register is 1, otherwise 1.
                                        if (json.optInt("is_register") == 1) {
                                            json.put("type", 3);
                                        } else {
                                            json.put("type", 1);
                                        }
                                    }

                                    // The page is opened on the UI thread, and only when data was
                                    // present and its url is non-empty.
                                    if (context != null) {
                                        final String finalUrl = url;
                                        new Handler(Looper.getMainLooper()).post(() -> {
                                            if (null != json && !TextUtils.isEmpty(finalUrl)) {
                                                MainPageWebActivity.Companion.openWithBanUniversalData(context, finalUrl, json.toString(), !(context instanceof Activity));
                                            }
                                        });
                                    }
                                } else {
                                    DataCollector.getInstance().reportError("未获取到userSign");
                                }
                            } catch (Exception e) {
                                // Any parse or put failure is printed and otherwise swallowed, so
                                // none of the branches above take effect.
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String errorResponse) {
                    }
                }
        );
    }

    /**
     * Lazily creates the singleton; because the constructor reads the saved user, the first call
     * also restores AppGlobals.currentUser.
     */
    public static AccountManager getInstance() {
        if (null == instance) {
            instance = new AccountManager();
        }
        return instance;
    }

    /**
     * Sends the uid to the medal endpoint; both callbacks are empty, so the reply is not used.
     */
    private void sendMedalMessage(String uid) {
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        params.put("uid", uid);
        httpClient.request("https://www.streamhost.example/usercenter/dressUp/medalSendMsg", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int statusCode, String responseString, String message, BaseResultInfo response) {

            }

            @Override
            public void onFailure(int statusCode, String errorResponse) {

            }
        });
    }

    /**
     * Does nothing when no user is set. Codes 200 and 5201, compared as strings, both end in
     * AppUtils.handleLogout; any other code shows the server's message, and unparsable JSON shows
     * a fixed failure message.
     */
    private static void requestLogout() {
        if (null == AppGlobals.currentUser) {
            return;
        }
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        httpClient.request("https://api.streamhost.example/auth/loginout", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int statusCode, String responseString, String message, BaseResultInfo response) {
                if (responseString != null) {
                    try {
                        JSONObject result = new JSONObject(responseString);
                        String code = result.optString("code");
                        if (code.equals("200")) {
                            AppUtils.handleLogout();
                        } else if (code.equals("5201")) {
                            AppUtils.handleLogout();
                        } else {
                            AppUtils.showMessage(result.optString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.showMessage("注销失败");
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String errorResponse) {

            }
        });
    }

    /**
     * Resets the session locally. Auto-login and notifications are switched off, the shared flags
     * and the global user are cleared, and the user store is emptied and saved. The application
     * and the unread-count manager are then told, and the whole settings store is cleared last.
     */
    public void clearSession() {
        setAutoLogin(false);
        setNotifyEnabled(false);
        imConnected = false;
        tokenRefreshed = false;
        AppGlobals.currentUser = null;
        UserStore.getInstance(appContext).loadCurrentUser();
        UserStore.getInstance(appContext).clearAll();
        UserStore.getInstance(appContext).save();

        ZalvoTiaApplication.onSessionCleared();

        UnreadMsgCountManager.Companion.getInstanceLazy().reset();

        prefs.clearAll();

    }

    /**
     * Stores the user without a token, nickname or session id; because the token is empty, login
     * takes the saveUser branch.
     */
    public void saveUser(UserBase user) {
        login(user, "", "", "");
    }

    /**
     * A null user is ignored. An empty token selects saveUser, otherwise saveUserWithToken also
     * keeps the token. After storing, the user becomes the global current user and the same
     * follow-up steps run in both cases.
     */
    public void login(UserBase user, String token, String nickname, String sessionId) {
        if (null == user) {
            return;
        }

        if (TextUtils.isEmpty(token)) {
            UserStore.getInstance(appContext).saveUser(user, nickname, sessionId);
        } else {
            UserStore.getInstance(appContext).saveUserWithToken(user, token, nickname, sessionId);
        }
        AppGlobals.currentUser = user;
        UserStore.getInstance(appContext).save();
        setAutoLogin(true);
        setNotifyEnabled(true);
        // Every login through this method sets DataCollector.loginType to 1.
        DataCollector.loginType = 1;
        // The IM login uses the application context and the uid converted to a string.
        loginIm(AppGlobals.appContext, String.valueOf(user.getUid()));
        EventBus.getInstance().post("action_task_refresh_gamelist", 1048581, null);
        Bundle b = new Bundle();
        // The bundle carries this uid's personal-recommend setting plus withoutShowToast set to
        // true.
        b.putBoolean("isChecked", AppConfig.getInstance().isPersonalRecommend(user.getUid()));
        b.putBoolean("withoutShowToast", true);
        EventBus.getInstance().post("action_setting_personal_recommend_refresh", b);
        sendMedalMessage(String.valueOf(user.getUid()));
    }

    /** Stores a logged-in account with the session token its login answer carried. */
    public void saveAccount(UserBase user, String password, String openid, String source) {
        login(user, null, openid, source);
    }

    public void saveUser(UserBase user, String token, String nickname, String sessionId) {
        login(user, token, nickname, sessionId);
    }

    /** Re-reads the current user into the store (see reloadUser). */
    public void refresh() {
        reloadUser();
    }

    /**
     * Writes the current global user back through updateUser, refreshing the stealth preferences
     * and the store; nothing happens when no user is set.
     */
    public void reloadUser() {
        UserBase u = AppGlobals.currentUser;
        if (null != u) {
            updateUser(u);
        }
    }

    /**
     * Reads the logged-in flag that setAutoLogin writes into the settings store.
     */
    public boolean isAutoLogin() {
        return prefs.isLoggedIn();
    }

    public boolean isNotifyEnabled() {
        return prefs.isNotificationStatusOn();
    }

    /**
     * Returns early when no user is set. The reply is parsed with Gson into UserInfoResult. Code
     * 4101 only stores a new token when one is supplied and skips the rest; otherwise the returned
     * fields are copied one by one onto the existing global user, which is then saved through
     * updateUser.
     */
    public void fetchUserInfo() {
        if (null == AppGlobals.currentUser) {
            return;
        }
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        httpClient.request("https://api.streamhost.example/user/getuserinfo", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int statusCode, String responseString, String message, BaseResultInfo response) {
                if (responseString != null) {
                    Gson gson = new Gson();
                    try {
                        UserInfoResult result = gson.fromJson(responseString, UserInfoResult.class);
                        if (null != result) {

                            if (result.getCode() == 4101) {//token 需要刷新
                                if (!TextUtils.isEmpty(result.getData().getToken())) {
                                    // Goes through ZalvoTiaApplication.accountManager rather than
                                    // this instance, and setToken puts the token on
                                    // AppGlobals.currentUser and into the store.
                                    ZalvoTiaApplication.accountManager.setToken(result.getData().getToken());
                                }
                                return;
                            }
                            //update main user data
                            UserBase user = result.getData();

                            // Fields are copied onto the existing object rather than replacing it,
                            // so values not listed here, such as the token, keep their local
                            // values.
                            AppGlobals.currentUser.setMoney(user.getMoney());
                            AppGlobals.currentUser.setPhone(user.getPhone());
                            AppGlobals.currentUser.setNickname(user.getNickname());

                            AppGlobals.currentUser.setHeadframe(user.getHeadframe());

                            //数据卡开关
                            AppGlobals.currentUser.setDatacard_switch(user.getDatacard_switch());
                            // An empty avatar URL from the server keeps the local one, while the
                            // other fields are copied even when they are empty.
                            if (!TextUtils.isEmpty(user.getHeadimage120())) {
                                AppGlobals.currentUser.setAvatarUrl120(user.getHeadimage120());
                            }

                            AppGlobals.currentUser.setWealth(user.getWealth());
                            AppGlobals.currentUser.setWealthlevel(user.getWealthlevel());
                            AppGlobals.currentUser.setTokencoin(user.getTokencoin());
                            AppGlobals.currentUser.setNextlevelvalues(user.getNextlevelvalues());
                            AppGlobals.currentUser.setWealthlevel(user.getWealthlevel());
                            AppGlobals.currentUser.setSex(user.getSex());
                            AppGlobals.currentUser.setStealthState(user.getStealthState());
                            AppGlobals.currentUser.setStealthDueTime(user.getStealthDueTime());
                            AppGlobals.currentUser.setRid(user.getRid());
                            AppGlobals.currentUser.setIs_anchor(user.getIs_anchor());
                            AppGlobals.currentUser.setCreditlevel(user.getCreditlevel());
                            AppGlobals.currentUser.setVipId(user.getVipId());
                            AppGlobals.currentUser.setIsCharge(user.getIsCharge());
                            AppGlobals.currentUser.setCredit(user.getCredit());
                            AppGlobals.currentUser.setIsCert(user.getIsCert());
                            AppGlobals.currentUser.setPictureState(user.getPictureState());
                            AppGlobals.currentUser.setPictureDueTime(user.getPictureDueTime());
                            AppGlobals.currentUser.setDt_ticket(user.getDt_ticket());
                            AppGlobals.currentUser.setHasBuyOneAr(user.getHasBuyOneAr());
                            // show_gift_ident is stored in a static field on ZalvoTiaApplication,
                            // not on the user.
                            ZalvoTiaApplication.showGiftIdent = user.getShow_gift_ident();
                            AppGlobals.currentUser.setManageHost(user.isManageHost());
                            AppGlobals.currentUser.setRequest_bind(user.getRequest_bind());
                            AppGlobals.currentUser.setUser_quiet_mode(user.getUser_quiet_mode());
                            AppGlobals.currentUser.setBind(user.isBind());
                            AppGlobals.currentUser.setRegNewUserInfo(user.getRegNewUserInfo());
                            AppGlobals.currentUser.setFirstrechargev1(user.getFirstrechargev1());
                            AppGlobals.currentUser.setAcceptPackageFlag(user.isAcceptPackageFlag());
                            AppGlobals.currentUser.setNeedBind(user.getNeedBind());
                            AppGlobals.currentUser.setPrivateChatBind(user.getPrivateChatBind());
                            AppGlobals.currentUser.setPublieChatBind(user.getPublieChatBind());
                            AppGlobals.currentUser.setEditUserBind(user.getEditUserBind());
                            AppGlobals.currentUser.setIsPackBag(user.getIsPackBag());
                            AppGlobals.currentUser.setPackBagBanner(user.getPackBagBanner());

                            AppGlobals.currentUser.setIsfpackBag(user.getIsfpackBag());
                            AppGlobals.currentUser.setFpackBagbanner(user.getFpackBagbanner());
                            AppGlobals.currentUser.setFpackBagType(user.getFpackBagType());
                            AppGlobals.currentUser.setShowfpacksvg(user.getShowfpacksvg());


                            AppGlobals.currentUser.setShowchargesvg(user.getShowchargesvg());
                            AppGlobals.currentUser.setPackBagType(user.getPackBagType());

                            //贵族图标
                            AppGlobals.currentUser.setNoble_badge(user.getNoble_badge());

                            AppGlobals.currentUser.setPerson_task_url(user.getPerson_task_url());


                            //充值按钮显示开关
                            AppGlobals.currentUser.setIsShowRecharge(user.getIsShowRecharge());

                            //转蛋按钮显示开关
                            AppGlobals.currentUser.setIsShowGashapon(user.getIsShowGashapon());

                            AppGlobals.currentUser.setSeven_look(user.getSeven_look());

                            AppGlobals.currentUser.setVisitor_total_num(user.getVisitor_total_num());

                            AppGlobals.currentUser.setIs_first_gift_popup(user.getIs_first_gift_popup());

                            AppGlobals.currentUser.setUserOld5(user.getUserOld5());
                            AppGlobals.currentUser.setIs_newer(user.getIs_newer());
                            AppGlobals.currentUser.setAvoid_user(user.getAvoid_user());


                            // The save happens once, after all fields are set; an exception thrown
                            // during the copy is printed and otherwise swallowed, and this call is
                            // then never reached.
                            ZalvoTiaApplication.accountManager.updateUser(AppGlobals.currentUser);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(int statusCode, String errorResponse) {

            }
        });
    }

    public boolean hasPhone() {
        final UserBase u = AppGlobals.currentUser;
        return null != u && !TextUtils.isEmpty(u.getPhone());

    }

    /**
     * Both this method and hasPhone return false when no user is set, so one is not simply the
     * negation of the other.
     */
    public boolean lacksPhone() {
        final UserBase u = AppGlobals.currentUser;
        return null != u && TextUtils.isEmpty(u.getPhone());
    }

    /** True unless a logged-in user still has no phone bound. */
    public boolean isBindPhoneChecked() {
        return !lacksPhone();
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isLoggedIn() {
        // Logged in means only that a global user object is present; the server is not consulted.
        return null != AppGlobals.currentUser;
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /** Set when the user opens the "mine" tab. */
    private boolean mineTabVisited = false;

    public void setMineTabVisited(boolean visited) {
        mineTabVisited = visited;
    }

    public void setActive(boolean active) {
        setReady(active);
    }

    /** On app exit: the instance is dropped, so the next getInstance restores the saved user anew. */
    public void release() {
        ready = false;
        instance = null;
    }

    public void setAutoLogin(boolean autoLoged) {
        prefs.setLogin(autoLoged);
    }

    public void setNotifyEnabled(boolean enabled) {
        prefs.setNotificationStatus(enabled);
    }

    /**
     * Ignores null. Replaces the global user, mirrors its stealth state and due time into the
     * settings store, and updates the stored user.
     */
    public void updateUser(UserBase user) {
        if (null != user) {
            AppGlobals.currentUser = user;
            prefs.setSpStealthState(user.getStealthState());
            prefs.setSpStealthDueTime(user.getStealthDueTime());
            UserStore.getInstance(appContext).updateUser(user);
        }
    }

    public void updateToken(String token) {
        setToken(token);
    }

    public void saveToken(String token) {
        setToken(token);
    }

    public void setToken(String token) {
        Log2.log("token updated");
        // Only an existing user is updated; when no user is set, the token is dropped.
        if (null != AppGlobals.currentUser) {
            AppGlobals.currentUser.setToken(token);
            UserStore.getInstance(appContext).updateUser(AppGlobals.currentUser);
        }
    }

}

// Stand-in for the Tencent IM SDK's com.tencent.imsdk.v2.V2TIMManager (not served by any registry). Login takes the
// user id and, with the app.server setting, the signature the backend stand-in issued for it (its /im/login checks
// it; a wrong one fails with 70001); the message and conversation managers keep everything in memory for this process, and
// with the app.server setting they exchange messages with other users through the backend stand-in's relay.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private volatile String loginUser;
    /** The user whose conversations are held: another user's login starts from none, as each user has his own. */
    private String holder;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.INSTANCE;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty()) {
            error(callback, 6017, "invalid userID");
            return;
        }
        String base = System.getProperty("app.server");
        if (base != null && !V2TIMMessageManager.INSTANCE.signed(base, userID, userSig)) {
            error(callback, 70001, "userSig invalid");
            return;
        }
        loginUser = userID;
        // The last user's poll stops before his conversations go; a user on another server is another user.
        V2TIMMessageManager.INSTANCE.disconnect();
        if (!(base + " " + userID).equals(holder)) V2TIMMessageManager.INSTANCE.clearAll();
        holder = base + " " + userID;
        V2TIMMessageManager.INSTANCE.connect(userID);
        success(callback);
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        V2TIMMessageManager.INSTANCE.disconnect();
        success(callback);
    }

    /** The logged-in user's id, or null. */
    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        return loginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    static void success(V2TIMCallback callback) {
        if (callback != null) MAIN.post(callback::onSuccess);
    }

    static void error(V2TIMCallback callback, int code, String desc) {
        if (callback != null) MAIN.post(() -> callback.onError(code, desc));
    }

    static <T> void value(V2TIMValueCallback<T> callback, T value) {
        if (callback != null) MAIN.post(() -> callback.onSuccess(value));
    }

    static <T> void valueError(V2TIMValueCallback<T> callback, int code, String desc) {
        if (callback != null) MAIN.post(() -> callback.onError(code, desc));
    }
}

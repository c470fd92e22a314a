// Stand-in for Shanyan one-key login's com.chuanglan.shanyan_sdk.OneKeyLoginManager (not served by any registry).
// There is no account with the service and no operator network here: init, the phone pre-fetch and the login all
// answer with a failure code (1023, no account) and a JSON message, on the main thread.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.LoginAuthListener;

public class OneKeyLoginManager {
    public static final int CODE_NO_ACCOUNT = 1023;
    private static final String REFUSED = "{\"innerCode\":\"" + CODE_NO_ACCOUNT + "\",\"innerDesc\":\"appId无效，未开通一键登录服务\"}";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitListener listener) {
        if (listener != null) main.post(() -> listener.getInitStatus(CODE_NO_ACCOUNT, REFUSED));
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        if (listener != null) main.post(() -> listener.getPhoneInfoStatus(CODE_NO_ACCOUNT, REFUSED));
    }

    public void loginAuth(LoginAuthListener listener) {
        if (listener != null) main.post(() -> listener.getLoginTokenStatus(CODE_NO_ACCOUNT, REFUSED));
    }

    /** The operator of the SIM; none is known here. */
    public String getOperatorType(Context context) {
        return "UNKNOWN_OPERATOR";
    }

    public void clearScripCache(Context context) {
    }
}

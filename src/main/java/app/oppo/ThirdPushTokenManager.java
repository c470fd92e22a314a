package app.oppo;

import android.text.TextUtils;

import com.tencent.android.tpush.XGPushConfig;

import app.AppGlobals;

/** Holds the vendor (third-party) push token that TPNS registers alongside its own token. */
public final class ThirdPushTokenManager {

    private static final ThirdPushTokenManager INSTANCE = new ThirdPushTokenManager();

    private volatile String pushToken;

    private ThirdPushTokenManager() {
    }

    public static ThirdPushTokenManager getInstance() {
        return INSTANCE;
    }

    /** Reads the vendor token from the push SDK when none has been saved yet. */
    public void requestToken() {
        if (TextUtils.isEmpty(pushToken)) {
            saveToken(XGPushConfig.getOtherPushToken(AppGlobals.appContext));
        }
    }

    /** Keeps a non-empty token; an empty one leaves the saved token as is. */
    public void saveToken(String token) {
        if (!TextUtils.isEmpty(token)) {
            pushToken = token;
        }
    }

    public String getPushToken() {
        return pushToken == null ? "" : pushToken;
    }
}

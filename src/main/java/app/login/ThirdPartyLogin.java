/*
 * Runs a Umeng authorization for one platform and turns its result into one call on the caller's
 * callback. login and bind differ only in which Umeng call they make; both wrap the callback in a
 * new Listener, which reads the returned map and falls back between key spellings. Success goes to
 * the method for QQ, WeChat or Weibo. A missing id or token, any other platform, an error or a
 * cancel all reach onCancel with a message.
 */
package app.login;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Signs in through QQ, WeChat or Weibo with the Umeng share SDK and hands the platform's ids to the
 * caller: login fetches the user's profile (ids, token and nickname), bind only authorizes (ids and
 * token). A cancel or a refusal from the platform reaches the caller as onCancel with the message.
 */
public class ThirdPartyLogin {

    public interface ThirdPartyLoginCallback {
        void qqCallBack(String openid, String accessToken, String unionid, String nickname);

        void wxLoginCallBack(String openid, String accessToken, String nickname);

        void sinaCallBack(String uid, String accessToken, String nickname);

        void onCancel(String msg);
    }

    private static volatile ThirdPartyLogin instance;

    /**
     * Double-checked locking on a volatile field gives one shared instance, which holds no state
     * of its own.
     */
    public static ThirdPartyLogin getInstance() {
        if (instance == null) {
            synchronized (ThirdPartyLogin.class) {
                if (instance == null) {
                    instance = new ThirdPartyLogin();
                }
            }
        }
        return instance;
    }

    private ThirdPartyLogin() {
    }

    public void login(UMShareAPI shareAPI, Activity activity, SHARE_MEDIA platform, ThirdPartyLoginCallback callback) {
        api(shareAPI, activity).getPlatformInfo(activity, platform, new Listener(callback));
    }

    public void bind(UMShareAPI shareAPI, Activity activity, SHARE_MEDIA platform, ThirdPartyLoginCallback callback) {
        api(shareAPI, activity).doOauthVerify(activity, platform, new Listener(callback));
    }

    /**
     * Callers may pass null for shareAPI; the activity must then be non-null, because its
     * application context is read.
     */
    private static UMShareAPI api(UMShareAPI shareAPI, Activity activity) {
        return shareAPI != null ? shareAPI : UMShareAPI.get(activity.getApplicationContext());
    }

    private static final class Listener implements UMAuthListener {
        private final ThirdPartyLoginCallback callback;

        Listener(ThirdPartyLoginCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // With no callback, every result is dropped.
            if (callback == null) return;
            // first tries its keys in order, so a map with only "uid" still yields an id. The
            // Weibo branch asks again with uid first, so it prefers that key.
            String openid = first(data, "openid", "uid");
            String token = first(data, "accessToken", "access_token");
            String name = first(data, "name", "screen_name");
            // first returns "" rather than null, so isEmpty covers absent keys as well as blank
            // ones. A result without an id or token counts as a failure.
            if (TextUtils.isEmpty(openid) || TextUtils.isEmpty(token)) {
                callback.onCancel("授权失败");
            } else if (platform == SHARE_MEDIA.QQ) {
                callback.qqCallBack(openid, token, first(data, "unionid"), name);
            } else if (platform == SHARE_MEDIA.WEIXIN) {
                callback.wxLoginCallBack(openid, token, name);
            } else if (platform == SHARE_MEDIA.SINA) {
                callback.sinaCallBack(first(data, "uid", "openid"), token, name);
            } else {
                callback.onCancel("授权失败");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            if (callback == null) return;
            String msg = t == null ? null : t.getMessage();
            // The platform's message, when there is one, is added after a colon to the generic
            // failure text; with no message only the generic text is shown.
            callback.onCancel(TextUtils.isEmpty(msg) ? "授权失败" : "授权失败：" + msg);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            if (callback != null) callback.onCancel("授权失败,您已取消授权");
        }

        /**
         * Returns the first non-empty value among the keys, or "" when none has one or data is
         * null, so callers never receive null.
         */
        private static String first(Map<String, String> data, String... keys) {
            if (data != null) {
                for (String key : keys) {
                    String value = data.get(key);
                    if (!TextUtils.isEmpty(value)) return value;
                }
            }
            return "";
        }
    }
}

package app.login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Sign-in with a Baidu account. Baidu's OAuth SDK is not part of this build and no Baidu app key is
 * registered for it, so the authorization is refused as the service refuses an unregistered app:
 * the refusal is shown and the caller's dialog is dismissed; baiduLoginCallBack is never reached.
 */
public class BaiduLogin {

    public interface BaiduLoginCallback {
        void baiduLoginCallBack(String openid, String accessToken, String nickname, String avatarUrl);

        void dialogDismiss();
    }

    /** The answer Baidu's OAuth service gives an app without a registered key. */
    static final String REFUSED = "百度授权失败：应用未注册";

    private static volatile BaiduLogin instance;
    private final Context appContext;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static BaiduLogin getInstance(Context context) {
        if (instance == null) {
            synchronized (BaiduLogin.class) {
                if (instance == null) {
                    instance = new BaiduLogin(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private BaiduLogin(Context appContext) {
        this.appContext = appContext;
    }

    public void login(final BaiduLoginCallback callback) {
        main.post(() -> {
            Toast.makeText(appContext, REFUSED, Toast.LENGTH_SHORT).show();
            if (callback != null) {
                callback.dialogDismiss();
            }
        });
    }
}

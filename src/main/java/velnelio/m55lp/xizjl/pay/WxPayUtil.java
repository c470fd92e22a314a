package velnelio.m55lp.xizjl.pay;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * WeChat Pay for the recharge screens. The order's pay request (appid, partnerid, prepayid, noncestr, timestamp,
 * package, sign) is handed to the WeChat app. This build carries no WeChat SDK, so no payment can be made: a
 * request missing a field answers 2 (bad parameters), a device without WeChat answers 1 (not installed), and
 * otherwise the payment fails (3). Nothing is ever reported as paid.
 */
public class WxPayUtil {

    public interface WxPayCallback {
        void onSuccess();

        /** 1 WeChat missing or too old, 2 bad parameters, 3 payment failed. */
        void onError(int errorCode);

        default void onCancel() {
        }
    }

    public static final int ERROR_NO_WECHAT = 1;
    public static final int ERROR_PARAMS = 2;
    public static final int ERROR_PAY = 3;

    private static final String[] FIELDS = {"appid", "partnerid", "prepayid", "noncestr", "timestamp", "package", "sign"};
    private static final WxPayUtil INSTANCE = new WxPayUtil();

    private Context context;
    private String appId;

    public static WxPayUtil getInstance() {
        return INSTANCE;
    }

    /** Registers the app id the next pay request is made for. */
    public static void registerApp(Context context, String appId) {
        INSTANCE.context = context.getApplicationContext();
        INSTANCE.appId = appId;
    }

    public void pay(JSONObject params, WxPayCallback callback) {
        if (callback == null) return;
        if (params == null || TextUtils.isEmpty(appId)) {
            callback.onError(ERROR_PARAMS);
            return;
        }
        for (String field : FIELDS) {
            if (TextUtils.isEmpty(params.optString(field))) {
                callback.onError(ERROR_PARAMS);
                return;
            }
        }
        if (!isWeChatInstalled()) {
            callback.onError(ERROR_NO_WECHAT);
            return;
        }
        callback.onError(ERROR_PAY);
    }

    private boolean isWeChatInstalled() {
        if (context == null) return false;
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

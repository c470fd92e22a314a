package velnelio.m55lp.xizjl.pay;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

/**
 * WeChat Pay for the recharge screens, through the WeChat open SDK. The order's pay request (appid, partnerid,
 * prepayid, noncestr, timestamp, package, sign) is handed to the WeChat app, whose answer comes back through
 * wxapi.WXPayEntryActivity. A request missing a field answers 2 (bad parameters), a device without WeChat
 * answers 1 (not installed), a request WeChat refuses or a failed payment 3.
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

    private IWXAPI api;
    private String appId;
    private WxPayCallback pending;

    public static WxPayUtil getInstance() {
        return INSTANCE;
    }

    /** Registers the app id the next pay request is made for. */
    public static void registerApp(Context context, String appId) {
        INSTANCE.appId = appId;
        INSTANCE.api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId);
        INSTANCE.api.registerApp(appId);
    }

    /** The SDK handle WXPayEntryActivity reads WeChat's answer with (null before registerApp). */
    public IWXAPI getApi() {
        return api;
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
        if (!api.isWXAppInstalled()) {
            callback.onError(ERROR_NO_WECHAT);
            return;
        }
        PayReq req = new PayReq();
        req.appId = params.optString("appid");
        req.partnerId = params.optString("partnerid");
        req.prepayId = params.optString("prepayid");
        req.nonceStr = params.optString("noncestr");
        req.timeStamp = params.optString("timestamp");
        req.packageValue = params.optString("package");
        req.sign = params.optString("sign");
        pending = callback;
        if (!api.sendReq(req)) {
            pending = null;
            callback.onError(ERROR_PAY);
        }
    }

    /** WeChat's answer to the last pay request: paid, cancelled, or failed (3). */
    public void onPayResp(BaseResp resp) {
        WxPayCallback callback = pending;
        pending = null;
        if (callback == null || resp == null) return;
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            callback.onSuccess();
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            callback.onCancel();
        } else {
            callback.onError(ERROR_PAY);
        }
    }
}

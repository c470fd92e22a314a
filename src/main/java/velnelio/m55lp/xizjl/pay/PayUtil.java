package velnelio.m55lp.xizjl.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import app.util.ApiUrls;
import app.util.DomainConfigManager;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.MarketingConsulTipsBean;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;

/**
 * The recharge screens' order work: creating an order on the pay server, asking whether it is paid, polling that
 * question until it is (or the tries run out), the marketing tips per amount and the refreshed balance.
 * Answers are handed over as the server sent them ({code, message, data}); only a paid order (data.status 1)
 * reaches OrderResultCallback.success, an unpaid one leaves the poll running.
 */
public class PayUtil {

    static final String CREATE_ORDER_URL = ApiUrls.payBaseUrl + "/mobile/pay/createOrder";
    static final String CHECK_ORDER_URL = ApiUrls.payBaseUrl + "/mobile/pay/checkOrder";
    static final String TIPS_URL = ApiUrls.payBaseUrl + "/mobile/pay/getMarketingTips";
    static final String USER_INFO_URL = "https://api.livehub.example/user/getuserinfo";

    /** One round of the poll: checkOrder is asked once per tick, failure once the tries are used up. */
    public interface OrderCheckCallback {
        void checkOrder();

        default void failure() {
        }
    }

    /** The order is paid (success: first-charge type and the coins credited) or the query failed. */
    public interface OrderResultCallback {
        void success(int firstchargeType, int number);

        void failure();
    }

    /** The server's answer to an order request (raw JSON), or no answer. */
    public interface OrderCreateCallback {
        void success(String result);

        void failure();
    }

    public interface TipsCallback {
        void success(MarketingConsulTipsBean result);

        default void failure() {
        }
    }

    /** The user info answer as raw JSON. */
    public interface UserInfoCallback {
        void success(String result);

        default void failure() {
        }
    }

    /** A verification status (1 passed, 2 refused, other values: still pending), or no answer. */
    public interface VerifyCallback {
        void success(int status);

        void failure();
    }

    /** Ticks done in the current poll; reset to 0 to give the next poll its full number of tries. */
    public int checkCount;

    private Handler handler;
    private Runnable tick;

    public void startPolling(OrderCheckCallback callback) {
        startPolling(callback, 1000, 1000, 20, null);
    }

    /** Asks callback.checkOrder after delayMs, then every intervalMs, at most maxCount times; then failure. */
    public void startPolling(final OrderCheckCallback callback, final int intervalMs, int delayMs,
                             final int maxCount, Handler handler) {
        stopPolling();
        this.handler = handler != null ? handler : new Handler(Looper.getMainLooper());
        tick = new Runnable() {
            @Override
            public void run() {
                if (tick != this) return;
                if (checkCount >= maxCount) {
                    stopPolling();
                    callback.failure();
                    return;
                }
                checkCount++;
                callback.checkOrder();
                if (tick == this) PayUtil.this.handler.postDelayed(this, intervalMs);
            }
        };
        this.handler.postDelayed(tick, delayMs);
    }

    public void stopPolling() {
        if (handler != null && tick != null) handler.removeCallbacks(tick);
        tick = null;
        checkCount = 0;
    }

    private static NSRequestParams userParams(UserBase user) {
        NSRequestParams params = new NSRequestParams();
        if (user != null) {
            params.put("uid", user.getUid());
            params.put("token", user.getToken());
        }
        return params;
    }

    public static void createOrder(String money, String type, UserBase user, Object rid, Context context,
                                   OrderCreateCallback callback) {
        createOrder(money, type, "", user, rid, "", "", "", context, callback);
    }

    /**
     * Creates an order of money on channel type; orderInfo, consultId and operationInfo are the optional
     * marketing / app-order values the screens pass ("" when absent).
     */
    public static void createOrder(String money, String type, String subType, UserBase user, Object rid,
                                   String orderInfo, String consultId, String operationInfo, Context context,
                                   final OrderCreateCallback callback) {
        NSRequestParams params = userParams(user);
        params.put("money", money);
        params.put("type", type);
        params.put("subtype", subType == null ? "" : subType);
        params.put("rid", String.valueOf(rid));
        params.put("orderinfo", orderInfo == null ? "" : orderInfo);
        params.put("consult_id", consultId == null ? "" : consultId);
        params.put("operation_info", operationInfo == null ? "" : operationInfo);
        HttpClient.getInstance().post(DomainConfigManager.getInstance().replacePayDomain(CREATE_ORDER_URL), params,
                new HttpCallback<BaseResultInfo>() {
                    @Override
                    public void onSuccess(int statusCode, String responseString, String message, BaseResultInfo response) {
                        callback.success(responseString);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        callback.failure();
                    }
                });
    }

    /** Asks once whether orderId is paid: success only when it is, failure when there is no answer. */
    public static void queryOrder(String orderId, UserBase user, final OrderResultCallback callback) {
        NSRequestParams params = userParams(user);
        params.put("orderid", orderId == null ? "" : orderId);
        HttpClient.getInstance().get(DomainConfigManager.getInstance().replacePayDomain(CHECK_ORDER_URL), params,
                new HttpCallback<BaseResultInfo>() {
                    @Override
                    public void onSuccess(int statusCode, String responseString, String message, BaseResultInfo response) {
                        try {
                            JSONObject data = new JSONObject(responseString).optJSONObject("data");
                            if (statusCode == 200 && data != null && data.optInt("status") == 1) {
                                callback.success(data.optInt("firstchargeType"), data.optInt("fcoin"));
                            }
                        } catch (Exception e) {
                            callback.failure();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        callback.failure();
                    }
                });
    }

    public static void fetchTips(int amount, final TipsCallback callback) {
        NSRequestParams params = new NSRequestParams();
        params.put("money", amount);
        HttpClient.getInstance().get(DomainConfigManager.getInstance().replacePayDomain(TIPS_URL), params,
                new HttpCallback<MarketingConsulTipsBean>() {
                    @Override
                    public void onSuccess(int statusCode, String responseString, String message, MarketingConsulTipsBean response) {
                        if (statusCode == 200 && response != null) callback.success(response);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        callback.failure();
                    }
                });
    }

    public static void fetchUserInfo(UserBase user, final UserInfoCallback callback) {
        HttpClient.getInstance().get(DomainConfigManager.getInstance().replaceDomain(USER_INFO_URL), userParams(user),
                new HttpCallback<BaseResultInfo>() {
                    @Override
                    public void onSuccess(int statusCode, String responseString, String message, BaseResultInfo response) {
                        callback.success(responseString);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        callback.failure();
                    }
                });
    }

    /** Reads data.status from url for the logged-in user. */
    public static void requestStatus(String url, final VerifyCallback callback) {
        HttpClient.getInstance().get(DomainConfigManager.getInstance().replaceDomain(url),
                userParams(app.AppGlobals.currentUser), new HttpCallback<BaseResultInfo>() {
                    @Override
                    public void onSuccess(int statusCode, String responseString, String message, BaseResultInfo response) {
                        try {
                            JSONObject data = new JSONObject(responseString).optJSONObject("data");
                            callback.success(data != null ? data.optInt("status") : 0);
                        } catch (Exception e) {
                            callback.failure();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        callback.failure();
                    }
                });
    }
}

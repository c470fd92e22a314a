/*
 * Runs one recharge behind a translucent screen: it creates an order on the server, starts a
 * payment channel chosen by the order's type, and confirms the payment by polling the order.
 * getOrderdate fills the shared fields orderId, param, wxJsonObj, payinfo and realChargeType,
 * which initiationOfPayments reads to start the Alipay SDK on a worker thread, the WeChat SDK, or
 * a hidden WebView that hands wallet-scheme links to the installed app. Results come back through
 * mHandler: Alipay results as 2, polling failures as 7 or 23, and a confirmed order under the
 * formType code. onDestroy nulls mHandler so late callbacks are dropped.
 */
package velnelio.m55lp.xizjl.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.alipay.sdk.app.PayTask;

import java.util.HashMap;
import java.util.Map;

import app.AppGlobals;
import app.tracking.StatisticsUtil;
import app.util.CelebrationParty;
import app.util.ClickGuard;
import app.util.LogUtil;
import app.util.RoomNavigator;
import app.util.ToastUtil2;
import app.event.AppEventBus;
import velnelio.m55lp.xizjl.pay.AlertDialogHelper;
import velnelio.m55lp.xizjl.pay.PayUtil;
import velnelio.m55lp.xizjl.pay.PayResultChecker;
import velnelio.m55lp.xizjl.pay.WxPayUtil;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.PayErrorData;
import velnelio.m55lp.xizjl.bean.PayResult;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.common.PayRechargeDialogManager;
import velnelio.m55lp.xizjl.common.util.CustomWebClient;
import app.extension.ExtKt;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Overrides BaseActivity's broadcast hooks (registerReceiver, setBroadcastFilter, onReceive) so a
 * close action sent from elsewhere can end the screen at any stage.
 */
public class TranslucentPayActivity extends BaseActivity {
    private static final String TAG = TranslucentPayActivity.class.getSimpleName();
    private String chargeCount;
    private String gamePayParams;
    /**
     * Owns the polling loop: startCheckOrder and stopCheckOrder are called on this instance, while
     * order creation and queries go through static PayUtil methods.
     */
    private PayUtil payUtil;
    /**
     * Room id from the intent; -1 means absent and makes onCreate reject the launch.
     */
    private int rid;
    private String subType;
    /**
     * Only forwarded in the bundle of the 11001 success event, and only when non-empty.
     */
    private String otherIdentity;
    /**
     * 是否为无回调支付
     */
    private boolean isNoCallBackPay = false;
    /**
     * 是否一直查询订单结果
     */
    private boolean isAlwaysCheck = false;

    /**
     * Pay page address from the order's data.url, loaded into the hidden WebView for the web-page
     * channels.
     */
    private String payinfo;
    /**
     * data.params from the order response, the object handed to the WeChat SDK for types 126 and
     * 181.
     */
    private JSONObject wxJsonObj;
    /**
     * Type requested by the caller; used for the no-callback check, for order creation and in
     * reports, while the channel itself follows realChargeType.
     */
    private int payType;
    /**
     * Chooses the action after a confirmed order: checkOrderSuccess sends it as the handler
     * message code, and notifyUserInfo also checks it for 11002 and 11004. It shares one switch
     * with the internal codes 2, 7 and 23, so a formType equal to one of those would be handled as
     * that code.
     */
    private int formType;
    private ProgressDialog mProgress;
    /**
     * Alipay order string: data.sign for types 110, 160 and 172, data.transid for every other
     * type.
     */
    private String param;
    /**
     * One loading-dialog slot shared by order creation, both polling routines and the WebView;
     * each step replaces it, and callbacks dismiss whichever dialog is current.
     */
    private Dialog mDialog;
    /**
     * Server order id from data.orderid, needed for polling, cancel reports and retries; it stays
     * null until order creation succeeds, which keeps onResume from polling early.
     */
    private String orderId;
    /**
     * Referer header for type 179, read from the order response.
     */
    private String referer;
    /**
     * Caller's own order id, passed unchanged to createOrder.
     */
    private String appOrderId = "";
    private WebView pay_webview;
    public boolean notAllowLoad = false;
    /**
     * Channel type in use; -1 until the order response arrives, then data.type or, when that is
     * absent, the requested type. Example: request 159 with a response lacking type gives 159.
     */
    private int realChargeType = -1;

    /**
     * 微信支付任务回调
     */
    private WxPayUtil.WxPayCallback mWXPayCallBack = new WxPayUtil.WxPayCallback() {
        // WeChat SDK result. Success sets the app-wide paid flag and starts checkOrder; error and
        // cancel go through showCancel, whose toPage lambda closes the screen and shows a toast.
        @Override
        public void onSuccess() {
            ZalvoTiaApplication.setPaySuccess(true);
            checkOrder();
            // isPayAgain is set only by retryPayment, so this branch runs for a payment relaunched
            // from the error dialog and only reports the outcome.
            if (isPayAgain) {
                PayRechargeDialogManager.INSTANCE.reportOrderResult(orderId, true, ClickGuard.getCurrentSource());
            } else {
                // First attempt: the manager shows the recharge dialog for this order, count and
                // requested type.
                PayRechargeDialogManager.INSTANCE.showPayRechargeDialog(orderId, chargeCount, String.valueOf(payType),
                        ClickGuard.getCurrentSource(), true, TranslucentPayActivity.this);
            }
        }
        @Override
        public void onError(int error) {
            // The lambda runs only if the dialog manager takes the cancel path; it returns null to
            // satisfy Function0.
            showCancel(() -> {
                if (!isFinishing()) {
                    finish();
                }
                // Codes 1 to 3 each have a toast and any other code closes silently; code 2 is
                // also raised locally by doPayWeixinTask when appid is empty.
                switch (error) {
                    case 2:
                        ToastUtil2.showToastSafe(TranslucentPayActivity.this, "参数错误");
                        break;
                    case 1:
                        ToastUtil2.showToastSafe(TranslucentPayActivity.this, "未安装微信或微信版本过低");
                        break;
                    case 3:
                        ToastUtil2.showToastSafe(TranslucentPayActivity.this, "支付失败");
                        break;
                }
                return null;
            });

        }
        @Override
        public void onCancel() {
            showCancel(() -> {
                if (!isFinishing()) {
                    finish();
                }
                ToastUtil2.showToastSafe(TranslucentPayActivity.this, "支付取消");
                return null;
            });
        }
    };
    /**
     * Set by retryPayment; makes a later WeChat success report the result instead of reopening the
     * recharge dialog.
     */
    private boolean isPayAgain = false;


    /** 判断Ali支付是否安装 */
    public boolean checkAliPayInstalled() {
        // Asks the package manager whether any activity handles an alipays view intent; a null
        // from resolveActivity means none, and the WebView path then finishes with a toast.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(AppGlobals.appContext.getPackageManager());
        return componentName != null;
    }

    /** 判断微信是否安装 */
    public boolean checkWxInstalled() {
        // Same check for the weixin pay scheme, made before the WebView hands a WeChat link to the
        // system.
        Uri uri = Uri.parse("weixin://wap/pay?");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(AppGlobals.appContext.getPackageManager());
        return componentName != null;
    }

    /**
     * Case-sensitive match: lower-case platformapi/startapp anywhere matches at once; above API 23
     * the two words anywhere in the string, in any order, also match. Example: a string holding
     * platformapi?x=startapp matches only on API 24 and up. A null argument throws.
     */
    public boolean parseScheme(String paramString) {
        if (paramString.contains("platformapi/startapp")) {
            return true;
        }
        if (Build.VERSION.SDK_INT > 23
                && paramString.contains("platformapi")
                && paramString.contains("startapp")) {
            return true;
        }
        return false;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.translucent_pay_layout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras type, count and rid are required; the defaults 0 and -1 mark them as missing.
        payType = getIntent().getIntExtra("type", 0);
        chargeCount = getIntent().getStringExtra("count");
        rid = getIntent().getIntExtra("rid", -1);
        subType = getIntent().getStringExtra("subtype");
        formType = getIntent().getIntExtra("formType", 0);
        appOrderId = getIntent().getStringExtra("app_order_id");
        otherIdentity = getIntent().getStringExtra("otherIdentity");

        // A zero type, missing rid or empty count shows a toast and finishes the screen.
        if (payType == 0 || rid == -1 || TextUtils.isEmpty(chargeCount)) {
            ToastUtil2.showToast(this, "参数错误!");
            finish();
            return;
        }
        LogUtil.logDebugTagged(TAG, "fomeType:"+formType);
        LogUtil.logDebugTagged(TAG, "subType:"+subType);

        payUtil = new PayUtil();

        // These requested types give no SDK callback, so the flag makes onResume poll the order
        // once the user returns from the wallet app.
        if (payType == 159 || payType == 171 || payType == 172) {
            isNoCallBackPay = true;
        }

        // Order creation is the only entry into the payment flow; every later step follows from
        // its callback.
        getOrderdate(chargeCount,payType);


        // A backdrop tap closes the screen only after payDialogShow becomes 1, which happens when
        // WeChat pay is launched or an Alipay result arrives; earlier taps are ignored.
        if (findViewById(R.id.pay_bg) != null) {
            findViewById(R.id.pay_bg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (payDialogShow != 0 && !isFinishing()) {
                        finish();
                    }
                }
            });
        }

    }

    /**
     * Stays 0 until a wallet has been engaged; read by the backdrop listener set in onCreate.
     */
    private int payDialogShow = 0;

    /**
     * Guarded finish posted after a URL check fails; isDestroyed also covers a run after
     * onDestroy.
     */
    private void finishIfActiveDelayed() {
        if (!isFinishing() && !isDestroyed()) {
            finish();
        }
    }

    /**
     * payV2 blocks until Alipay returns, so it runs on a new thread, and the result map goes back
     * to the main thread as message 2. param must already be set by getOrderdate; after onDestroy
     * mHandler is null and the result is dropped.
     */
    private void aliPayTask() {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(TranslucentPayActivity.this);
                Map<String, String> result = alipay.payV2(param, true);
                Message msg = new Message();
                msg.what = 2;
                msg.obj = result;
                if (mHandler != null) {
                    mHandler.sendMessage(msg);
                }
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 确认充值金额是否到账
     */
    private void checkOrder() {
        // Confirms the order after a wallet reports success. Each poll calls queryOrder: a success
        // dismisses the dialog and passes the amounts to checkOrderSuccess, while a query failure
        // or a failure of the loop itself sends message 7, which shows a network-error toast and
        // finishes.
        LogUtil.logVerboseTagged("zhifubao : ", "checkOrder");
        mDialog = RoomNavigator.createLoadingDialog(TranslucentPayActivity.this, "正在充值……", true);
        mDialog.show();

        payUtil.startPolling(new PayUtil.OrderCheckCallback() {
            @Override
            public void checkOrder() {
                PayUtil.queryOrder(orderId, AppGlobals.currentUser, new PayUtil.OrderResultCallback() {
                    @Override
                    public void failure() {
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                        if(mHandler != null){
                            mHandler.sendEmptyMessage(7);
                        }
                    }

                    @Override
                    public void success(int money, int gold) {
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                        checkOrderSuccess(money, gold, "from checkOrder");
                    }
                });
            }

            @Override
            public void failure() {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                if(mHandler != null){
                    mHandler.sendEmptyMessage(7);
                }

            }
        }, 5000, 1000, 20, mHandler);
    }

    /**
     * Sends the amounts as a message whose code is formType, with money in arg1 and gold in arg2,
     * so the handler's switch picks the success action. Example: formType 10005 with gold 60 posts
     * navice_pay_succeed with number 60 and rechargeType 10005. The user profile is refreshed even
     * when mHandler is already null.
     */
    private void checkOrderSuccess(int money, int gold, String from) {
        LogUtil.logVerboseTagged("zhifubao : ", "checkOrderSuccess : " + from);
        if (mHandler != null) {
            Message msg = mHandler.obtainMessage();
            msg.what = formType;
            msg.arg1 = money;
            msg.arg2 = gold;
            mHandler.sendMessage(msg);
            payUtil.stopPolling();
        }
        notifyUserInfo();
    }

    /**
     * Poll used when the user returns from a wallet app that gives no callback (started from
     * onResume). It differs from checkOrder in the dialog text, the false flag, the loop arguments
     * 1000, 1000 and 5, and the failure message 23, which tells the user the credit may arrive
     * later instead of reporting a network error.
     */
    private void checkOrderThird() {
        LogUtil.logVerboseTagged("zhifubao : ", "checkOrderThird");

        mDialog = RoomNavigator.createLoadingDialog(TranslucentPayActivity.this, "正在查询充值状态……", false);
        mDialog.show();

        payUtil.startPolling(new PayUtil.OrderCheckCallback() {
            @Override
            public void checkOrder() {
                PayUtil.queryOrder(orderId, AppGlobals.currentUser, new PayUtil.OrderResultCallback() {
                    @Override
                    public void failure() {
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                        if(mHandler != null){
                            mHandler.sendEmptyMessage(23);
                        }

                    }

                    @Override
                    public void success(int money, int gold) {
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                        checkOrderSuccess(money, gold, "from checkOrderThird");
                    }
                });
            }

            @Override
            public void failure() {
                if (mDialog != null && mDialog.isShowing()) {
                    // Dismisses only while the activity is not finishing.
                    if (TranslucentPayActivity.this != null
                            && !TranslucentPayActivity.this.isFinishing()) {
                        mDialog.dismiss();
                    }
                }
                if(mHandler != null){
                    mHandler.sendEmptyMessage(23);
                }

            }
        }, 1 * 1000, 1000, 5, mHandler);
    }

    /**
     * 开启微信支付
     */
    private void doPayWeixinTask(JSONObject jsonObject) {
        // Requires an appid in the order's params; without one it raises error 2 through the
        // normal callback, so the cancel flow and the parameter toast still run.
        String appId = jsonObject.optString("appid");
        if (TextUtils.isEmpty(appId)) {
            mWXPayCallBack.onError(2);
            return;
        }
        // The app id from this order is registered with WxPayUtil before each pay.
        WxPayUtil.registerApp(this, appId);
        ConnectivityManager conn = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = conn.getActiveNetworkInfo();
        // Pay starts only on a connected active network; otherwise a dialog offers the wireless
        // settings, and the screen stays open with no pay or polling started.
        if (mNetworkInfo!=null&&mNetworkInfo.isConnected()) {
            payDialogShow = 1;
            WxPayUtil.getInstance().pay(jsonObject, mWXPayCallBack);
        }else{
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomBgTransparentDialog);
            builder.setIcon(R.drawable.logo);
            builder.setTitle("网络状态");
            builder.setMessage("没有可用网络,是否进入设置面板");
            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //进入设置网络
                    Intent wifiSettingsIntent=new Intent("android.settings.WIRELESS_SETTINGS");
                    startActivity(wifiSettingsIntent);
                }
            });
            builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ToastUtil2.showToastSafe(TranslucentPayActivity.this, "联网失败");
                }
            });
            builder.create().show();
        }
    }

    /**
     * 获取用户充值订单号
     */
    private void getOrderdate(String count, final int type) {

        // Creates the server order; the dialog shown here is dismissed in both callbacks, and both
        // return at once if the screen is already finishing.
        mDialog = RoomNavigator.createLoadingDialog(TranslucentPayActivity.this, "请稍候...", true);
        mDialog.show();
        LogUtil.logDebugTagged("subtype3", subType);
        PayUtil.createOrder(count, type + "", subType,
                AppGlobals.currentUser, rid,
                appOrderId, "", "", getApplicationContext(), new PayUtil.OrderCreateCallback() {
                    @Override
                    public void failure() {
                        // A failure closes the screen without a message.
                        if (isFinishing()) return;
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                        finish();
                    }

                    @Override
                    public void success(String resp) {
                        if (isFinishing()) return;
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                        // A null response only dismisses the dialog; the screen stays open and no
                        // payment starts.
                        if (resp != null) {
                            LogUtil.logDebug("getOrderdate-----" + resp);
                            try {
                                JSONObject object = new JSONObject(resp);
                                String code = object.optString("code");
                                String message = object.optString("message");
                                // Only code 200 continues to payment. Code 4001 and the default
                                // branch show a toast and finish; 4008 sets hasBuyOneAr to 1 on
                                // the current user and finishes; 9002, 9003 and 9004 open identity
                                // or verification dialogs and leave the screen open.
                                if ("200".equals(code)) {
                                    JSONObject data = object.optJSONObject("data");
                                    // The fields read under code 200 feed initiationOfPayments and
                                    // later polling.
                                    orderId = data.optString("orderid");

                                    // The server may change the channel because data.type wins
                                    // over the requested type. Example: request 146 with response
                                    // type 110 leads to the Alipay SDK, with param taken from
                                    // sign.
                                    realChargeType = data.optInt("type", -1);
                                    if (realChargeType == -1) {
                                        realChargeType = type;
                                    }
                                    if (realChargeType == 179) {
                                        referer = data.optString("referer");
                                    }
                                    // Only these three types use the Alipay SDK string from sign;
                                    // every other type reads transid into param, which only
                                    // aliPayTask uses.
                                    if (realChargeType == 110 || realChargeType == 160 || realChargeType == 172) {//支付宝接口
                                        param = data.optString("sign");
                                    } else {
                                        param = data.optString("transid");
                                    }
                                    wxJsonObj = data.optJSONObject("params");
                                    payinfo = data.optString("url");
                                    initiationOfPayments();
                                } else if ("4001".equals(code)) {//第三方生成订单失败
                                    ToastUtil2.showToastSafe(TranslucentPayActivity.this, "第三方生成订单失败");
                                    finish();
                                } else if ("4008".equals(code)) {
                                    AppGlobals.currentUser.setHasBuyOneAr(1);
                                    finish();
                                } else if ("9002".equals(code)||"9003".equals(code)){
                                    AccountIdentityDialog.Companion.showDialog(TranslucentPayActivity.this,code,message);
                                } else if (TextUtils.equals("9004", code)) {
                                    RoomNavigator.showVerifyDialog(TranslucentPayActivity.this, true);
                                } else {
                                    ToastUtil2.showToastSafe(TranslucentPayActivity.this, message);
                                    finish();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                finish();
                            }
                        }
                    }
                }
        );

    }

    /**
     * Dispatches on realChargeType; retryPayment also calls it with the same order fields. Types
     * 110, 160 and 172 go to the Alipay SDK; 126 and 181 go to the WeChat SDK; 146, 153, 155, 159,
     * 171, 178, 179, 600 and 601 load payinfo in the hidden WebView. Any other type starts nothing
     * and leaves the screen open.
     */
    private void initiationOfPayments() {

        int payType2 = realChargeType;
        if (payType2 == 110) {//支付宝接口
            aliPayTask();
            return;
        }
        if (payType2 == 126) {//微信接口
            doPayWeixinTask(wxJsonObj);
            return;
        }
        if (payType2 == 146
                || payType2 == 159
                || payType2 == 171
                || payType2 == 153
                || payType2 == 155) {
            // 快付支付
            kuaiFuWXPay(payinfo, payType2);
            return;
        }
        if (payType2 == 181) {
            doPayWeixinTask(wxJsonObj);
            return;
        }
        if (payType2 == 160) {
            aliPayTask();
            return;
        }
        if (payType2 == 172) {
            aliPayTask();
            return;
        }

        if (payType2 == 600
                || payType2 == 601) {

            // For these two types onResume polls on every return, not just once.
            isAlwaysCheck = true;
            kuaiFuWXPay(payinfo, payType2);
            return;
        }

        if (payType2 == 178 || payType2 == 179) {
            kuaiFuWXPay(payinfo, payType2);
        }

    }

    /**
     * 快付微信/支付宝支付
     */
    private void kuaiFuWXPay(String pay_url, int chargeType) {
        // The WebView is built once and reused, retries included. Types 179 and 153 send a Referer
        // header, 179 only if the order supplied one; 146 and the rest load without headers. In
        // every branch a URL that ExtKt.isUrlHijacked flags is not loaded, and a guarded finish
        // runs 3000 ms later.
        if (pay_webview == null) {
            initKuaiFuPay();
        }

        if (chargeType == 179) {
            Map<String, String> headerMap = new HashMap<>();
            // A null referer leaves the header map empty, so the page loads as a plain request.
            if (referer != null) {
                headerMap.put("Referer", referer);
            }
            if (!ExtKt.isUrlHijacked(pay_url)) {
                pay_webview.loadUrl(pay_url, headerMap);
            } else if (mHandler != null) {
                mHandler.postDelayed(this::finishIfActiveDelayed, 3000);
            }
        } else if (chargeType == 153) {
            Map<String, String> headerMap = new HashMap<>();
            headerMap.put("Referer", "https://v.xiaodutv.com");
            if (!ExtKt.isUrlHijacked(pay_url)) {
                pay_webview.loadUrl(pay_url, headerMap);
            } else if (mHandler != null) {
                mHandler.postDelayed(this::finishIfActiveLater, 3000);
            }
        } else if (chargeType == 146) {
            if (!ExtKt.isUrlHijacked(pay_url)) {
                pay_webview.loadUrl(pay_url);
            } else if (mHandler != null) {
                mHandler.postDelayed(this::finishIfActiveSoon, 3000);
            }
        } else {
            if (!ExtKt.isUrlHijacked(pay_url)) {
                pay_webview.loadUrl(pay_url);
            } else if (mHandler != null) {
                mHandler.postDelayed(this::finishIfActive, 3000);
            }
        }
    }

    /**
     * Same guarded finish, posted by the type 146 branch.
     */
    private void finishIfActiveSoon() {
        if (!isFinishing() && !isDestroyed()) {
            finish();
        }
    }

    /**
     * Same guarded finish, posted by the type 153 branch.
     */
    private void finishIfActiveLater() {
        if (!isFinishing() && !isDestroyed()) {
            finish();
        }
    }

    /**
     * Same guarded finish, posted for all types without their own branch.
     */
    private void finishIfActive() {
        if (!isFinishing() && !isDestroyed()) {
            finish();
        }
    }

    /**
     * Answers BaseActivity's receiver query with true; the action added in setBroadcastFilter is
     * the one onReceive handles.
     */
    @Override
    public boolean registerReceiver() {
        return true;
    }

    @Override
    public void setBroadcastFilter(IntentFilter intentFilter) {
        super.setBroadcastFilter(intentFilter);
        // The action string must match what senders use, spelling included; onReceive compares
        // against the same literal.
        intentFilter.addAction("action_colose_tranclucent_pay_activity");
    }

    /**
     * The close action ends the screen at any stage of the payment; once onDestroy runs, polling
     * callbacks find mHandler null.
     */
    @Override
    public void onReceive(String actionType, int entityId, Bundle bundle) {
        super.onReceive(actionType, entityId, bundle);

        switch (actionType) {
            case "action_colose_tranclucent_pay_activity":
                if (!isFinishing()) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Main-thread dispatcher for every outcome. Codes 2, 7 and 23 are internal; 10001 to 10005,
     * 11001, 11002 and 11005 are formType values sent by checkOrderSuccess. Any exception in the
     * switch is logged and finishes the screen. onDestroy sets the field to null, and every sender
     * checks for that.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    // Each success case cancels the loading dialog where needed, posts its own
                    // event bus action and finishes.
                    case 10001:
                        LogUtil.logDebug("真爱粉支付成功");
                        if (null != mDialog && mDialog.isShowing()) {
                            mDialog.cancel();
                        }
                        ToastUtil2.showToastSafe(TranslucentPayActivity.this, "支付成功!请稍后查看开通状态!");
                        AppEventBus.getInstance().post("act_love_fans_pay_success");
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isTrueLovePaySuccess", true);
                        AppEventBus.getInstance().postWithBundle("action_attention_success", bundle);
                        if (!isFinishing()) {
                            finish();
                        }
                        break;
                    case 10002:
                    // 10002 and 10005 share one event that carries gold in number and the code
                    // itself in rechargeType; only 10002 also reports the pack bag event.
                    case 10005:
                        LogUtil.logDebug("一元礼包支付成功");
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("number", msg.arg2);
                        bundle1.putInt("rechargeType", msg.what);
                        AppEventBus.getInstance().postWithId("navice_pay_succeed", 0, bundle1);
                        if (msg.what == 10002) {
                            CelebrationParty.INSTANCE.reportPackBagEvent(4);
                        }
                        if (!isFinishing()) {
                            finish();
                        }
                        break;
                    case 10003:
                        // 10003 records a statistics event, asks for a user info refresh and posts
                        // the success action.
                        StatisticsUtil.onEventDefault("999162");
                        AppEventBus.getInstance().post("refresh_user_info");
                        AppEventBus.getInstance().post("action_on_ar_pay_succes");
                        if (!isFinishing()) {
                            finish();
                        }
                        break;
                    // 10004 only closes the screen.
                    case 10004:
                        if (!isFinishing()) {
                            finish();
                        }
                        break;
                    // Alipay result from aliPayTask. The map is wrapped in PayResult and its text
                    // checked by PayResultChecker; checkSign returning 1 shows the sign-failure
                    // alert. Otherwise resultStatus 9000 starts checkOrder and any other status
                    // shows a failure alert. Each alert finishes the screen when its button is
                    // pressed.
                    case 2://支付宝结果处理
                        LogUtil.logVerboseTagged("zhifubao : ", "支付宝结果处理");
                        closeProgress();
                        // Marks a wallet as engaged so a backdrop tap can now close the screen.
                        payDialogShow = 1;
                        Object resultInfo = msg.obj;
                        if (null == resultInfo) {
                            AlertDialogHelper.show(TranslucentPayActivity.this, "提示",
                                    "支付失败，返回消息为空.", R.drawable.infoicon,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            finish();
                                        }
                                    }
                            );
                        } else {
                            try {
                                PayResult result = new PayResult((Map<String, String>) resultInfo);
                                try {
                                    PayResultChecker mCheckResult = new PayResultChecker(result.toString());
                                    int status = mCheckResult.checkSign();
                                    if (status == 1) {
                                        AlertDialogHelper.show(TranslucentPayActivity.this, "提示",
                                                getResources().getString(R.string.check_sign_failed), android.R.drawable.ic_dialog_alert,
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        finish();

                                                    }
                                                }
                                        );

                                    } else {
                                        String resultStatus = result.getResultStatus();
                                        if (TextUtils.equals(resultStatus, "9000")) {
                                            checkOrder();
                                        } else {
                                            AlertDialogHelper.show(TranslucentPayActivity.this, "提示",
                                                    "支付失败.", R.drawable.infoicon,
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int id) {
                                                            finish();
                                                        }
                                                    }
                                            );
                                        }
                                    }
                                } catch (Exception e2) {
                                    // If checking the result throws, the raw result text is shown
                                    // instead.
                                    e2.printStackTrace();
                                    AlertDialogHelper.show(TranslucentPayActivity.this, "提示", result.toString(),
                                            R.drawable.infoicon, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    finish();
                                                }
                                            }
                                    );
                                }
                            } catch (Exception e) {
                                // A failed cast of msg.obj lands here; if even the alert throws,
                                // the screen finishes directly.
                                try {
                                    AlertDialogHelper.show(TranslucentPayActivity.this, "提示",
                                            "支付失败，强转错误", R.drawable.infoicon,
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    finish();
                                                }
                                            }
                                    );
                                } catch (Exception e1) {
                                    e = e1;
                                    LogUtil.logDebugTagged("e", "" + e.getMessage());
                                    finish();
                                    return;
                                }
                            }
                        }
                        break;
                    // 7: polling failed in checkOrder.
                    case 7:
                        if (null != mDialog && mDialog.isShowing()) {
                            mDialog.cancel();
                        }
                        finish();
                        ToastUtil2.showToastSafe(TranslucentPayActivity.this, "充值失败,请检查网络后重试！");
                        break;
                    // 23: polling failed in checkOrderThird; the message says the credit may still
                    // arrive.
                    case 23:
                        ToastUtil2.showToastSafe(TranslucentPayActivity.this, "确认充值成功后在三十分钟内到账,如未到账请联系客服处理!");
                        finish();
                        break;
                    // 11005 posts the web-pay success action.
                    case 11005:
                        if (null != mDialog && mDialog.isShowing()) {
                            mDialog.cancel();
                        }
                        LogUtil.logDebugTagged(TAG, "WEB_ORDER");
                        AppEventBus.getInstance().post("action_web_pay_success");
                        if (!isFinishing()){
                            finish();
                        }
                        break;
                    // 11002 only closes here; its balance event is posted by notifyUserInfo once
                    // the user info has been refreshed.
                    case 11002:
                        LogUtil.logVerboseTagged("zhifubao : ", "礼物解锁");
                        if (null != mDialog && mDialog.isShowing()) {
                            mDialog.cancel();
                        }
                        if (!isFinishing()) {
                            finish();
                        }
                        break;
                    case 11001:
                        // 11001 forwards otherIdentity, when given, with the success event.
                        LogUtil.logVerboseTagged("zhifubao : ", "金秋 msg");
                        //取消对话框
                        if (null != mDialog && mDialog.isShowing()) {
                            mDialog.cancel();
                        }
                        Bundle bundle2 = new Bundle();
                        if (!TextUtils.isEmpty(otherIdentity)) {
                            LogUtil.logVerboseTagged("PayActivity : ","充值成功 -> " + otherIdentity);
                            bundle2.putString("otherIdentity", otherIdentity);
                        }
                        AppEventBus.getInstance().postWithBundle("action_new_autumn_buy_success", bundle2);
                        if (!isFinishing()) {
                            finish();
                        }
                        break;
                    default:
                        break;
                }
                // Runs after every case, default included, inside the same try.
                super.handleMessage(msg);
            } catch (Exception e) {
                LogUtil.logDebugTagged("e", "" + e.getMessage());
                finish();
            }
        }
    };

    /**  取消充值 */
    private Unit cancelPayment(Function0 toPage) {
        // Cancel path for showCancel: reports the pay click with both flags false and no tool,
        // then runs the screen-closing lambda. Returns null where Kotlin expects Unit.
        PayRechargeDialogManager.INSTANCE.reportPayClick(orderId, chargeCount, payType + "", false, "", false);
        toPage.invoke();
        return null;
    }

    /**  支付失败 */
    private Unit handlePayError(PayErrorData error) {
        // Error path for showCancel: when the error carries a send_type, it is reported as 9coin
        // for coin and as tool otherwise; then the error dialog opens, and its retry action calls
        // retryPayment.
        if (error.getData() != null && !TextUtils.isEmpty(error.getData().getSend_type())) {
            String tool = TextUtils.equals(error.getData().getSend_type(), "coin") ? "9coin" : "tool";
            PayRechargeDialogManager.INSTANCE.reportPayClick(orderId, chargeCount, payType + "", false, tool, true);
        }
        PayRechargeDialogManager.INSTANCE.showPayErrorDialog(orderId, error, this, () -> retryPayment());
        return null;
    }

    /** 重新支付 */
    private Unit retryPayment() {
        // Retries with the order already held: no new order is created, so orderId, param,
        // wxJsonObj and payinfo are reused, and isPayAgain changes how a WeChat success is
        // reported.
        isPayAgain = true;
        initiationOfPayments();
        return null;
    }

    /**
     * Refreshes the cached current user after a confirmed order and skips when there is none. Only
     * a 200 response with a data object updates money, tokencoin, wealth level and the pack bag
     * and recharge flags; a failure, a parse error or any other code is ignored.
     */
    private void notifyUserInfo() {
        final UserBase user = AppGlobals.currentUser;
        if (user == null) {
            return;
        }
        PayUtil.fetchUserInfo(user, new PayUtil.UserInfoCallback() {
            @Override
            public void success(String data) {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject json = new JSONObject(data);
                        String code = json.optString("code");
                        if (TextUtils.equals("200", code)) {
                            JSONObject dataObj = json.optJSONObject("data");
                            if (dataObj != null) {
                                LogUtil.logVerboseTagged("myGiftDataUpdate : ", "充值 money : " + dataObj.optInt("money"));
                                LogUtil.logVerboseTagged("myGiftDataUpdate : ", "充值 coin : " + dataObj.optInt("tokencoin"));
                                user.setMoney(dataObj.optInt("money"));
                                user.setTokencoin(dataObj.optInt("tokencoin"));
                                user.setWealth_level(dataObj.optInt("wealthlevel"));
                                user.setIsPackBag(dataObj.optInt("isPackBag"));
                                user.setPackBagType(dataObj.optString("packBagType"));
                                user.setIsShowRecharge(dataObj.optInt("isShowRecharge"));
                                // 11002 gets its balance event here, after the balance is current;
                                // 11004 has no handler case, so this is where it posts its refresh
                                // and finishes.
                                if (formType == 11002) {
                                    AppEventBus.getInstance().post("action_unlock_gift_notify_money");
                                }
                                if (formType == 11004) {
                                    AppEventBus.getInstance().post("action_recharge_success_to_refresh");
                                    if (!isFinishing()) {
                                        finish();
                                    }
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void failure() {
            }
        });
    }

    private void showCancel(Function0 toPage) {
        // Both WeChat error and cancel go through the dialog manager, which receives
        // handlePayError for the error path and cancelPayment bound to toPage for the cancel path;
        // toPage runs only by way of cancelPayment.
        PayRechargeDialogManager.INSTANCE.cancelOrders(orderId, this::handlePayError,() -> cancelPayment(toPage));
    }


    /**
     * Dismisses mProgress and clears the field; exceptions from dismiss are only printed. Called
     * on an Alipay result and in onDestroy.
     */
    public void closeProgress() {
        try {
            if (mProgress != null) {
                mProgress.dismiss();
                mProgress = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化快付微信支付
     */
    public void initKuaiFuPay() {
        // Builds the WebView for the web-page channels. It is kept hidden and only follows the pay
        // page until it redirects to a wallet scheme.
        pay_webview = new WebView(this);
        pay_webview.setVisibility(View.GONE);
        WebSettings settings = pay_webview.getSettings();
        settings.setJavaScriptEnabled(true); // 设置 H5 支持
        settings.setDefaultTextEncodingName("UTF-8"); // 设置默认编码
        settings.setAllowFileAccess(true); // 设置可以访问文件
        settings.setBuiltInZoomControls(true); // 设置支持缩放功能
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 设置不使用缓存
        settings.setDomStorageEnabled(true);// 开启DOM属性存储
        settings.setGeolocationEnabled(true);// 开启地理位置支持
        pay_webview.setWebChromeClient(new WebChromeClient() {
        });
        // A finished page dismisses the loading dialog; any SSL error finishes the screen without
        // loading further.
        pay_webview.setWebViewClient(new CustomWebClient(this, false) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!isFinishing() && mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                finish();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.logDebug("initKuaiFuPay  url  = " + url);
                if (!url.startsWith("weixin://wap/pay?") && !url.startsWith("alipays://platformapi/startApp?")
                        && !url.startsWith("weixin://dl/business/?") && !url.startsWith("alipays://platformapi/startapp?")) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.cancel();
                }
                if (url.startsWith("alipays://platformapi/startApp?") || url.startsWith("alipays://platformapi/startapp?")) {
                    if (!checkAliPayInstalled()) {
                        isNoCallBackPay = false;
                        isAlwaysCheck = false;
                        ToastUtil2.showToast(TranslucentPayActivity.this, "支付失败!支付宝未安装!");
                        finish();
                        return true;
                    }
                } else if (url.startsWith("weixin://wap/pay?") || url.startsWith("weixin://dl/business/?")) {
                    if (!checkWxInstalled()) {
                        isNoCallBackPay = false;
                        isAlwaysCheck = false;
                        ToastUtil2.showToast(TranslucentPayActivity.this, "支付失败!微信未安装!");
                        finish();
                        return true;
                    }
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivityForResult(intent, 201);
                return true;
            }
        });
    }

    /**
     * Request 201 is the wallet opened from the WebView; its result code is ignored and the order
     * is always checked. Exceptions from starting the check are only printed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 201) {
            try {
                checkOrder();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Polls when the user returns from a wallet. A no-callback type polls once: it needs orderId
     * and a current user, and the flag is cleared before the poll. Types 600 and 601 set
     * isAlwaysCheck and poll on every resume, with payUtil.checkCount reset to 0 first. Neither
     * branch runs until the order callback has set orderId and the flags.
     */
    @Override
    public void onResume() {
        LogUtil.logVerboseTagged("zhifubao : ", "onResume");
        LogUtil.logDebug(" 开启轮循环11" + orderId + "," + AppGlobals.currentUser + "," + isNoCallBackPay);
        if (!TextUtils.isEmpty(orderId) && AppGlobals.currentUser != null && isNoCallBackPay) {
            isNoCallBackPay = false;
            checkOrderThird();
            LogUtil.logDebug(" 开启轮循环");
        } else if (isAlwaysCheck) {
            if(payUtil != null){
                payUtil.checkCount = 0;
            }
            checkOrderThird();
        }
        super.onResume();
    }

    /**
     * Clears mHandler so the Alipay thread and polling callbacks stop posting, and dismisses any
     * loading dialog that is still shown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        closeProgress();
        if(mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
        if (pay_webview != null) {
            pay_webview.destroy();
            pay_webview = null;
        }
        LogUtil.logVerbose("onDestroy:TRAN_PAY_DESTROY");
    }


    @Override
    public void onRestart() {
        super.onRestart();
    }

}

package velnelio.m55lp.xizjl.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import app.AppGlobals;
import app.util.ToastUtil2;
import app.util.LogUtil;
import app.util.ToastUtil3;
import app.util.RoomNavigator;
import velnelio.m55lp.xizjl.pay.AlertDialogHelper;
import velnelio.m55lp.xizjl.pay.PayUtil;
import velnelio.m55lp.xizjl.pay.PayResultChecker;
import velnelio.m55lp.xizjl.pay.WxPayUtil;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.PayResult;
import velnelio.m55lp.xizjl.common.util.CustomWebClient;
import app.extension.ExtKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理加透明效果支付
 */

public class TranslucentThirdPayActivity extends BaseActivity {

    private String TAG = TranslucentThirdPayActivity.class.getSimpleName();

    /**
     * Holds the polling state shared by checkOrder and checkOrderThird (startPolling, resetCheck,
     * checkCount). It is created only after the request extra passes the empty check in onCreate.
     */
    private PayUtil payUtil;
    /**
     * Single slot for whichever progress dialog is current. Each of checkOrder, checkOrderThird
     * and kuaiFuWXPay replaces it, so the dismiss calls always act on the most recently shown
     * dialog.
     */
    private Dialog mDialog;
    /**
     * Filled from "sign" for types 110, 160 and 172 and from "transid" for every other type. Only
     * aliPayTask reads it.
     */
    private String param;//支付宝调起参数
    private String orderId;//订单号
    private ProgressDialog mProgress;
    private WebView pay_webview;
    /**
     * Set for types 155, 153, 179, 178 and 146. onReVisible clears it the first time it polls, so
     * it triggers only one extra round of checkOrderThird.
     */
    private boolean isNoCallBackPay = false; //不支持回调
    /**
     * Set for types 600 and 601. Unlike isNoCallBackPay it is never cleared by onReVisible, so
     * every return to the screen starts a new polling round.
     */
    private boolean isAlwaysCheck = false;  //总是检测是否充值成功的支付

    /**
     * Each use flag is paired with the callback flag below it. A use flag that is true while its
     * callback flag is still false means the SDK was launched but never reported back, and
     * onReVisible then closes the activity.
     */
    private boolean isUseALiSdkPay = false;//是否采用支付宝SDK支付
    private boolean hasALiSdkCallBack = false;//是否支付宝SDK支付后是否正常回调
    private boolean isUseWxdkPay = false;//是否采用微信SDK支付
    private boolean hasWXSdkCallBack = false;//是否微信SDK支付后是否正常回调

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //配合日志查看主线程响应时间
        startTimeMillis = System.currentTimeMillis();
        Intent intent = getIntent();
        // The whole payment request arrives as one JSON string. A missing or empty extra ends the
        // activity before payUtil is created.
        String params = intent.getStringExtra("gamePayRequest");
        if (TextUtils.isEmpty(params)) {
            showErrMsgAndFinish("支付参数错误!");
            return;
        }
        payUtil = new PayUtil();
        chargeByThirdPayParams(params);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.translucent_pay_layout);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 2:
                        /**
                         * 对支付宝支付结果进行处理
                         */
                        hasALiSdkCallBack = true;
                        // hasALiSdkCallBack is set before anything else so that onReVisible does
                        // not treat the Alipay payment as unanswered and close the activity.
                        closeProgress();
                        // Starts the short polling round as soon as any Alipay result arrives,
                        // before the result itself is inspected. A status of "9000" then also
                        // starts checkOrder.
                        checkOrderThird();
                        Object obj = msg.obj;
                        // payV2 returned no map, so the payment is reported as failed without
                        // polling the result fields.
                        if (obj == null) {
                            AlertDialogHelper.show(TranslucentThirdPayActivity.this, "提示", "支付失败，返回消息为空.", R.drawable.infoicon, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    finish();
                                }
                            });
                            break;
                        }
                        try {
                            @SuppressWarnings("unchecked")
                            PayResult result = new PayResult((Map<String, String>) obj);
                            /**
                             * 对于支付结果请以服务端收到的通知为准
                             */
                            try {
                                String resultStatus = result.getResultStatus();
                                // 判断resultStatus 为“9000”则代表
                                // 支付成功，具体状态码代表含义可参考接口文档
                                PayResultChecker checkResult = new PayResultChecker(result.toString());
                                // Verifies the result string through PayResultChecker. Only a
                                // return of 1 is treated as a signature failure, and that check
                                // runs before the status code is looked at.
                                int retCode = checkResult.checkSign();
                                // 商户网站逻辑处理，请从服务器异步通知中获取支付宝支付的
                                // 交易状态，避免以同步通知交易状态为准。
                                if (retCode == 1) {
                                    AlertDialogHelper.show(TranslucentThirdPayActivity.this, "提示", getResources().getString(R.string.check_sign_failed), android.R.drawable.ic_dialog_alert, new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface arg0, int arg1) {
                                            finish();
                                        }
                                    });
                                } else if (TextUtils.equals(resultStatus, "9000")) {
                                    // Success status with a valid signature: start the longer
                                    // server-side order check instead of trusting the client
                                    // result.
                                    checkOrder();
                                } else {
                                    AlertDialogHelper.show(TranslucentThirdPayActivity.this, "提示", "支付失败.", R.drawable.infoicon, new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface arg0, int arg1) {
                                            finish();
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                AlertDialogHelper.show(TranslucentThirdPayActivity.this, "提示", result.toString(), R.drawable.infoicon, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        finish();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            AlertDialogHelper.show(TranslucentThirdPayActivity.this, "提示", "支付失败，强转错误", R.drawable.infoicon, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    finish();
                                }
                            });
                        }
                        break;
                    // Posted by checkOrderSuccess. The dialog is cancelled first so it is not left
                    // attached to the finishing activity, and the success message goes through
                    // RoomNavigator rather than this screen.
                    case 200:
                        if (TranslucentThirdPayActivity.this.mDialog != null && TranslucentThirdPayActivity.this.mDialog.isShowing()) {
                            TranslucentThirdPayActivity.this.mDialog.cancel();
                        }
                        TranslucentThirdPayActivity.this.finish();
                        RoomNavigator.showMessage("充值成功！");
                        break;
                    // Posted when checkOrder's query or polling fails.
                    case 7:
                        if (TranslucentThirdPayActivity.this.mDialog != null && TranslucentThirdPayActivity.this.mDialog.isShowing()) {
                            TranslucentThirdPayActivity.this.mDialog.cancel();
                        }
                        finish();
                        RoomNavigator.showMessage("充值失败,请检查网络后重试！");
                        break;
                    // Posted when checkOrderThird fails. The payment is not treated as failed
                    // here: the user is told that credit can arrive within thirty minutes.
                    case 23:
                        ToastUtil2.showToast(AppGlobals.appContext, "确认充值成功后在三十分钟内到账,如未到账请联系客服处理!");
                        finish();
                        break;
                }
                // Any exception from the branches above is caught below. It is logged and the
                // activity finishes, so a bad message never leaves a blank translucent screen
                // open.
                super.handleMessage(msg);
            } catch (Exception e) {
                LogUtil.logDebugTagged("e", "" + e.getMessage());
                finish();
            }
        }
    };

    /**
     * PayTask.payV2 blocks until the Alipay flow returns, so it runs on a new thread. The result
     * map travels back as a what=2 Message, so that all dialogs are shown on the handler's thread.
     */
    private void aliPayTask() {
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // Set on the worker thread right before launching. If the user comes back without
                // a what=2 message having been handled, handlelALiSdkNoCallBack closes the
                // activity.
                isUseALiSdkPay = true;
                PayTask alipay = new PayTask(TranslucentThirdPayActivity.this);
                Map<String, String> result = alipay.payV2(param, true);
                Message msg = new Message();
                msg.what = 2;
                msg.obj = result;
                // The handler is null once onDestroy has run, and the result is then dropped.
                if (mHandler != null) {
                    mHandler.sendMessage(msg);
                }
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Reads type and orderid, sets the polling flags and param, then starts exactly one pay path.
     * For example, {"type":110,"orderid":"A1","sign":"s"} sets param to "s" and runs aliPayTask.
     * {"type":155,"url":"u"} sets isNoCallBackPay and loads "u" in the WebView. A type outside the
     * listed codes sets param but starts no payment and does not finish.
     */
    private void chargeByThirdPayParams(String requestParams) {
        // Guards against starting a payment after the activity was already told to finish.
        if (isFinishing()) return;
        try {
            JSONObject jsonObjects = new JSONObject(requestParams);
            // optString yields an empty string when orderid is absent. onReVisible then returns
            // early and never polls.
            orderId = jsonObjects.optString("orderid");
            int type = jsonObjects.optInt("type", -1);
            // -1 is the default passed to optInt, so it covers a missing or non-numeric type.
            if (type == -1) {
                showErrMsgAndFinish("支付参数错误！" + "type = " + type);
                return;
            }
            if (type == 155 || type == 153 || type == 179 || type == 178 || type == 146) {
                isNoCallBackPay = true;
            }
            if (type == 600 || type == 601) {
                isAlwaysCheck = true;
            }
            if (type == 110 || type == 160 || type == 172) {
                param = jsonObjects.optString("sign");
            } else {
                param = jsonObjects.optString("transid");
            }
            if (type == 110) {
                aliPayTask();
            } else if (type == 155 || type == 153) {
                kuaiFuWXPay(jsonObjects.optString("url"));
            } else if (type == 146) {
                kuaiFuWXPay(jsonObjects.optString("url"));
            } else if (type == 159) {
                kuaiFuWXPay(jsonObjects.optString("url"));
            } else if (type == 160) {
                aliPayTask();
            } else if (type == 171) {
                kuaiFuWXPay(jsonObjects.optString("url"));
            } else if (type == 172) {
                aliPayTask();
            } else if (type == 178 || type == 179) {
                kuaiFuWXPay(jsonObjects.optString("url"));
            } else if (type == 126) {
                // Types 126 and 181 carry a nested "params" object for the Wx SDK instead of a
                // URL.
                doPayWeixinTask(jsonObjects.optJSONObject("params"));
            } else if (type == 181) {
                doPayWeixinTask(jsonObjects.optJSONObject("params"));
            } else if (type == 600 || type == 601) {
                kuaiFuWXPay(jsonObjects.optString("url"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Shows a cancelable dialog and asks payUtil to poll queryOrder with arguments 5000, 1000 and
     * 20. A confirmed order goes through checkOrderSuccess (code 200). A query failure and a
     * polling failure both post code 7. The order number and current user are read at each query,
     * not captured when polling starts.
     */
    private void checkOrder() {
        mDialog = RoomNavigator.createProgressDialog(TranslucentThirdPayActivity.this, "正在检查支付结果…", true);
        mDialog.show();

        payUtil.startPolling(new PayUtil.OrderCheckCallback() {
            @Override
            public void checkOrder() {
                PayUtil.queryOrder(orderId, AppGlobals.currentUser, new PayUtil.OrderResultCallback() {
                    @Override
                    public void success(int money, int coupon) {
                        if (null != mDialog && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                        checkOrderSuccess();
                    }

                    @Override
                    public void failure() {
                        if (null != mDialog && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                        if (null != mHandler) {
                            mHandler.sendEmptyMessage(7);
                        }
                    }
                });
            }

            @Override
            public void failure() {
                if (null != mDialog && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                if (null != mHandler) {
                    mHandler.sendEmptyMessage(7);
                }
            }
        }, 5000, 1000, 20, mHandler);
    }


    /**
     * Only posts when the handler is still alive. Otherwise nothing is reset and the destroyed
     * activity shows nothing.
     */
    private void checkOrderSuccess() {
        if (null != mHandler) {
            Message msg = mHandler.obtainMessage();
            msg.what = 200;
            mHandler.sendMessage(msg);
            // Clears payUtil's check state after success so that a later round starts fresh.
            payUtil.stopPolling();
        }
    }

    /**
     * Like checkOrder, but starts with a non-cancelable flag and then sets the dialog cancelable
     * explicitly. It polls with 1000, 1000 and 5 and posts code 23 on failure. The !isFinishing()
     * checks before dismiss keep the dialog call off a finishing activity.
     */
    private void checkOrderThird() {
        mDialog = RoomNavigator.createProgressDialog(TranslucentThirdPayActivity.this, "正在查询充值状态……", false);
        mDialog.setCancelable(true);
        mDialog.show();

        payUtil.startPolling(new PayUtil.OrderCheckCallback() {
            @Override
            public void checkOrder() {
                PayUtil.queryOrder(orderId, AppGlobals.currentUser, new PayUtil.OrderResultCallback() {
                    @Override
                    public void success(int money, int coupon) {
                        if (null != mDialog && mDialog.isShowing() && !isFinishing()) {
                            mDialog.dismiss();
                        }
                        checkOrderSuccess();
                    }

                    @Override
                    public void failure() {
                        if (null != mDialog && mDialog.isShowing() && !isFinishing()) {
                            mDialog.dismiss();
                        }
                        if (null != mHandler) {
                            mHandler.sendEmptyMessage(23);
                        }
                    }
                });
            }


            @Override
            public void failure() {
                if (null != mDialog && mDialog.isShowing() && !isFinishing()) {
                    mDialog.dismiss();
                }
                if (null != mHandler) {
                    mHandler.sendEmptyMessage(23);
                }
            }
        }, 1000, 1000, 5, mHandler);
    }

    /**
     * Dismisses the field and sets it to null so that repeated calls, such as from onDestroy, do
     * nothing. Exceptions from dismiss are swallowed.
     */
    private void closeProgress() {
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
     * Reads appid from the nested object, initialises WxPayUtil with it, and starts payment only
     * when a connected network is reported.
     */
    private void doPayWeixinTask(JSONObject paramObj) {
        String wxAppId = paramObj.optString("appid");
        // A missing appid goes through the same error callback as SDK errors. Code 2 finishes the
        // activity and shows the parameter-error toast.
        if (TextUtils.isEmpty(wxAppId)) {
            mWXPayCallBack.onError(2);
            return;
        }

        WxPayUtil.registerApp(TranslucentThirdPayActivity.this, wxAppId);
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkinfo = cm.getActiveNetworkInfo();
        // With no connected network the user is offered the wireless settings screen. Neither
        // button finishes the activity or starts payment, and isUseWxdkPay stays false.
        if (networkinfo == null || !networkinfo.isConnected()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(TranslucentThirdPayActivity.this, R.style.CustomBgTransparentDialog);
            builder.setIcon(R.drawable.logo);
            builder.setTitle("网络状态");
            builder.setMessage("没有可用网络,是否进入设置面板");
            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS));
                }
            });
            builder.setNegativeButton("否", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ToastUtil3.showShort("联网失败");
                }
            });
            builder.create().show();
        } else {
            // Marked before the SDK call so that onReVisible can tell a launched payment that
            // never called back.
            isUseWxdkPay = true;
            WxPayUtil.getInstance().pay(paramObj, mWXPayCallBack);
        }

    }

    /**
     * Used as a delayed callback, so it checks both finishing and destroyed state in case the
     * activity already closed during the delay.
     */
    private void finishSafely() {
        if (!isFinishing() && !isDestroyed()) {
            finish();
        }
    }

    /**
     * Every branch first sets hasWXSdkCallBack, which stops handlelWxSdkNoCallBack from closing
     * the activity on return.
     */
    private WxPayUtil.WxPayCallback mWXPayCallBack = new WxPayUtil.WxPayCallback() {

        @Override
        public void onSuccess() {
            hasWXSdkCallBack = true;
            // Records on the application object that a Wx payment reported success, then verifies
            // the order on the server through checkOrder.
            ZalvoTiaApplication.setWxPayFlag(true);
            checkOrder();
        }

        @Override
        public void onError(int error_code) {
            hasWXSdkCallBack = true;
            if (!isFinishing()) {
                finish();
            }
            // Error codes 1 to 3 get a toast. Any other code just finishes silently.
            switch (error_code) {
                case 2:
                    ToastUtil3.showShort("参数错误");
                    break;
                case 1:
                    ToastUtil3.showShort("未安装微信或微信版本过低");
                    break;
                case 3:
                    ToastUtil3.showShort("支付失败");
                    break;
            }
        }

        @Override
        public void onCancel() {
            hasWXSdkCallBack = true;
            if (!isFinishing()) {
                finish();
            }
            ToastUtil3.showShort("支付取消");
        }
    };

    /**
     * Builds a WebView that is never shown (GONE) to host the pay page. Its client watches for pay
     * deep links and routes them to external apps.
     */
    public void initKuaiFuPay() {
        pay_webview = new WebView(TranslucentThirdPayActivity.this);
        pay_webview.setVisibility(View.GONE);
        WebSettings settings = pay_webview.getSettings();
        //如果访问的页面中有JavaScript，则webview必须设置支持JavaScript
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        // Disabling the cache makes every pay URL fetch a fresh page.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        pay_webview.setWebChromeClient(new WebChromeClient());
        pay_webview.setWebViewClient(new CustomWebClient(this, false) {
            @Override
            @RequiresApi(api = 23)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogUtil.logDebugTagged(TAG, "onReceivedError = " + error.getDescription());
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error ends the activity. The handler is neither told to proceed nor to
                // cancel here.
                finish();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The "正在充值……" dialog from kuaiFuWXPay is dismissed once the page has loaded.
                if (!isFinishing() && mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.logDebugTagged(TAG, "initKuaiFuPay  url  = " + url);
                // Both "startApp" and "startapp" spellings of the alipays link are matched, as
                // well as two weixin link forms. Any other URL is left to CustomWebClient.
                if ((url.startsWith("weixin://wap/pay?") || url.startsWith("alipays://platformapi/startApp?") || url.startsWith("weixin://dl/business/?") || url.startsWith("alipays://platformapi/startapp?"))) {
                    if (null != mDialog && mDialog.isShowing()) {
                        mDialog.cancel();
                    }
                    if (url.startsWith("alipays://platformapi/startApp?") || url.startsWith("alipays://platformapi/startapp?")) {
                        if (!checkAliPayInstalled()) {
                            // Both polling flags are cleared before finishing so that no polling
                            // is triggered for a payment that never left the app.
                            isNoCallBackPay = false;
                            isAlwaysCheck = false;
                            ToastUtil2.showToast(AppGlobals.appContext, "支付失败!支付宝未安装!");
                            finish();
                            return true;
                        }
                    } else if ((url.startsWith("weixin://wap/pay?") || (url.startsWith("weixin://dl/business/?")))) {
                        if (!checkWxInstalled()) {
                            isNoCallBackPay = false;
                            isAlwaysCheck = false;
                            ToastUtil2.showToast(AppGlobals.appContext, "支付失败!微信未安装!");
                            finish();
                            return true;
                        }
                    }
                    // Hands the deep link to whatever app resolves it. Returning true stops the
                    // WebView from trying to load the scheme itself.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    startActivity(intent);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * Start time, set again in onCreate. onReVisible logs the elapsed milliseconds since then.
     */
    public long startTimeMillis = System.currentTimeMillis();
    public boolean notAllowLoad = false;

    /**
     * The WebView is built once and reused across calls. A progress dialog is shown before
     * loading, and onPageFinished dismisses it.
     */
    private void kuaiFuWXPay(String url) {
        if (pay_webview == null)
            initKuaiFuPay();
        mDialog = RoomNavigator.createProgressDialog(this, "正在充值……", true);
        mDialog.show();
        // A URL flagged by ExtKt.isUrlHijacked is never loaded. The dialog stays up and the
        // activity closes 3000 ms later through finishSafely.
        boolean isHijacked = ExtKt.isUrlHijacked(url);
        if (!isHijacked) {
            pay_webview.loadUrl(url);
        } else {
            mHandler.postDelayed(this::finishSafely, 3000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeProgress();
        if (pay_webview != null) {
            pay_webview.stopLoading();
            pay_webview.destroy();
            pay_webview = null;
        }
        // Drops pending result messages and nulls the handler. Later posts from the Alipay thread
        // or the polling callbacks are then skipped by their null checks.
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * Decides what to do when the user returns, usually from an external pay app. It polls once
     * for no-callback types, polls every time for always-check types, and otherwise closes the
     * activity if an SDK payment never called back.
     */
    @Override
    public void onReVisible() {
        super.onReVisible();
        LogUtil.logDebugTagged(TAG, " onResume =" + (System.currentTimeMillis() - startTimeMillis));
        // Without an order number or a current user there is nothing to query, so all flags are
        // left as they are.
        if (TextUtils.isEmpty(orderId) || (AppGlobals.currentUser == null)) {
            return;
        }
        // The flag is cleared before polling, so a second return to the screen falls through to
        // the SDK checks instead.
        if (isNoCallBackPay) {
            isNoCallBackPay = false;
            checkOrderThird();
            LogUtil.logDebugTagged(TAG, " 开启轮循环");
        } else {
            // Resets payUtil.checkCount to 0 so that each return gets a full polling round. If
            // neither SDK was used, the two checks below do nothing and the activity stays open.
            if (isAlwaysCheck) {
                if (null != payUtil) {
                    payUtil.checkCount = 0;
                }
                checkOrderThird();
                LogUtil.logDebugTagged(TAG, " 开启轮循环");
            } else {
                //处理支付宝sdk没有响应问题
                if (!handlelALiSdkNoCallBack()) {
                    handlelWxSdkNoCallBack();
                }
            }
        }
    }

    /**
     * 判断支付宝是否存在问题
     */
    private boolean handlelALiSdkNoCallBack() {
        LogUtil.logDebugTagged(TAG, "handlelALiSdkNoCallBack = " + isUseALiSdkPay + "hasALiSdkCallBack = " + hasALiSdkCallBack);
        // Alipay is checked first. When it handles the case it returns true, and the Wx check is
        // skipped.
        if (isUseALiSdkPay && !hasALiSdkCallBack) {
            isUseALiSdkPay = false;
            if (!isFinishing()) {
                finish();
            }
            return true;
        }
        return false;
    }

    /**
     * 判断微信支付是否正常回调
     */
    private void handlelWxSdkNoCallBack() {
        LogUtil.logDebugTagged(TAG, "handlelWxSdkNoCallBack = " + isUseWxdkPay + "hasWXSdkCallBack = " + hasWXSdkCallBack);
        // Clears the use flag so that a later return does not finish again.
        if (isUseWxdkPay && !hasWXSdkCallBack) {
            isUseWxdkPay = false;
            if (!isFinishing()) {
                finish();
            }
        }
    }

    /**
     * 检测微信是否安装
     */
    public boolean checkWxInstalled() {
        // Reports whether any installed app resolves a VIEW intent for the weixin pay scheme. The
        // WebView client uses this before launching the link.
        Uri uri = Uri.parse("weixin://wap/pay?");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(AppGlobals.appContext.getPackageManager()) != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 检测支付宝是否安装
     */
    public boolean checkAliPayInstalled() {
        // Same resolution check for the alipays scheme, using the "startApp" spelling.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(AppGlobals.appContext.getPackageManager()) != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shows the message through RoomNavigator, not as a dialog on this activity, so it can still
     * be seen after the activity finishes.
     */
    private void showErrMsgAndFinish(String errorMsg) {
        RoomNavigator.showMessage(errorMsg);
        finish();
    }

    public boolean parseScheme(String url) {
        if (url.contains("platformapi/startapp")) {
            return true;
        } else if (android.os.Build.VERSION.SDK_INT > 23) {
            if (url.contains("platformapi") && url.contains("startapp")) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}

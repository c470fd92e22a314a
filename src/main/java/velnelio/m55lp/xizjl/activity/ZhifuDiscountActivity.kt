/*
 * Runs a discount-card recharge page: prices come from the launching intent, the user picks a
 * channel, and the buy button creates a server order whose reply decides how payment starts. Type
 * 110 runs the Alipay SDK on a worker thread, types 126 and 181 use the WeChat pay utility, and
 * the web types load a returned URL into a WebView that hands app-scheme links to installed apps.
 * Paid orders are confirmed by PayUtil polling, whose outcomes arrive as messages on mHandler.
 * onResume restarts polling for web channels, and releaseData stops polling, drops queued messages
 * and destroys the WebView.
 */
package velnelio.m55lp.xizjl.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alipay.sdk.app.PayTask

import org.json.JSONException
import org.json.JSONObject

import app.extension.isUrlHijacked
import app.AppGlobals
import app.constants.AppSettings
import app.event.EventBus
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.tracking.StatisticsUtil
import app.util.ClickGuard
import app.util.LogUtil
import app.util.RoomNavigator
import app.util.ToastUtil2
import velnelio.m55lp.xizjl.pay.PayUtil
import velnelio.m55lp.xizjl.pay.AlertDialogHelper
import velnelio.m55lp.xizjl.pay.PayResultChecker
import velnelio.m55lp.xizjl.pay.WxPayUtil
import app.statusbar.core.StatusBarUtil

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.PayResult
import velnelio.m55lp.xizjl.bean.RoomSystemMsgResultInfo
import velnelio.m55lp.xizjl.common.PayRechargeDialogManager
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.common.util.CustomWebClient
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton
import velnelio.m55lp.xizjl.view.shape.RoundTextView

class ZhifuDiscountActivity : BaseActivity(), View.OnClickListener {
    /**
     * Original price in yuan from the intent extra agoMoney; initView shows the coin amount as
     * this times 1000.
     */
    private var agoMoney = 0
    /**
     * Discounted price from the intent extra relustMoney; it is the amount sent to createOrder and
     * shown on the buy button.
     */
    private var relustMoney = 0
    /**
     * Formatted balance that getUserMoney records on its first qualifying pass and compares
     * against on later passes to detect a change.
     */
    private var balance: String? = null
    /**
     * Card id from the intent extra id; createOrder receives it through toInt, so it must be a
     * numeric string.
     */
    private var chargeRid: String? = null
    /**
     * Order id from the last 200 reply of createOrder; polling, cancellation, result reporting and
     * the onResume checks all read it.
     */
    private var orderId: String? = null
    /**
     * True when the current attempt is a retry from the pay-error dialog; the WeChat success path
     * then reports the order result instead of showing the recharge dialog. getOrderdate resets it
     * for each new order.
     */
    private var isPayAgain = false
    /**
     * Payment WebView for the URL-based channels; it is null after releaseData, and kuaiFuWXPay
     * rebuilds it then.
     */
    private var pay_webview: WebView? = null
    private var payUtil: PayUtil? = null
    private var mDialog: Dialog? = null
    /**
     * Payment string for the SDK path: the sign field for type 110, otherwise the transid field of
     * the order reply.
     */
    private var param: String? = null
    /**
     * WeChat SDK parameters from the params object of the order reply, used by types 181 and 126.
     */
    var wxJsonObj: JSONObject? = null
    /**
     * Payment URL from the url field of the order reply, loaded in the WebView by the web-channel
     * types.
     */
    var payinfo: String? = null

    /**
     * Channel actually used for the order: the server's type field, or the requested chargeType
     * when that field is missing and reads as -1.
     */
    var realChargeType: Int? = -1
    /**
     * Channel chosen on this page and sent to createOrder; initView and the channel taps in
     * onClick set it.
     */
    private var chargeType = 0

    private var isUPPay = false
    // 防止重复拉起支付
    private var isClikcPayBtn = true

    /**
     * Set for web channels other than 600 and 601; the next onResume with an order clears it and
     * runs one round of checkOrderThird.
     */
    private var isNoCallBackPay = false
    /**
     * Set for types 600 and 601; every later onResume with an order starts checkOrderThird again,
     * and only a missing wallet app clears it.
     */
    private var isAlwaysCheck = false

    @SuppressLint("HandlerLeak")
    internal val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            try {
                when (msg.what) {
                    // what 2 carries the result map from aliPayTask; the sign check runs first,
                    // and only a resultStatus of 9000 marks the pay as pending and starts polling.
                    2 ->                         // 支付宝支付返回回调消息处理
                        if (msg.obj == null) {
                            AlertDialogHelper.show(this@ZhifuDiscountActivity, "提示", "支付失败，返回消息为空",
                                R.drawable.infoicon)
                        } else {
                            try {
                                // A non-map object makes this cast fail; the outer catch then
                                // shows the raw object in the dialog.
                                val result = PayResult(msg.obj as Map<String?, String?>)
                                try {
                                    // A checkSign result of 1 is treated as a failed signature and
                                    // stops the flow before the status is read.
                                    if (PayResultChecker(result.toString()).checkSign() == 1) {
                                        AlertDialogHelper.show(
                                            this@ZhifuDiscountActivity,
                                            "提示",
                                            resources.getString(R.string.check_sign_failed),
                                            android.R.drawable.ic_dialog_alert
                                        )
                                    } else {
                                        if (TextUtils.equals(result.resultStatus, "9000")) {
                                            ZalvoTiaApplication.setPayPending(true)
                                            checkOrder()
                                        } else {
                                            AlertDialogHelper.show(
                                                this@ZhifuDiscountActivity,
                                                "提示",
                                                "支付失败.",
                                                R.drawable.infoicon
                                            )
                                        }
                                    }
                                } catch (e: Exception) {
                                    // Errors from the checker show the whole result text so the
                                    // user sees what came back.
                                    e.printStackTrace()
                                    AlertDialogHelper.show(
                                        this@ZhifuDiscountActivity,
                                        "提示",
                                        result.toString(),
                                        R.drawable.infoicon
                                    )
                                }
                            } catch (e: Exception) {
                                AlertDialogHelper.show(
                                    this@ZhifuDiscountActivity,
                                    "提示",
                                    "支付失败，强转错误" + msg.obj,
                                    R.drawable.infoicon
                                )
                            }
                        }

                    // Posted when a query or the polling in checkOrder fails.
                    7 -> {
                        if (mDialog!!.isShowing) mDialog!!.cancel()
                        RoomNavigator.showToast("充值失败,请检查网络后重试！")
                    }

                    // Posted by checkOrderSuccess after a successful query from either polling
                    // path; it also clears the pending-pay state.
                    10001 -> {
                        if (mDialog?.isShowing!!) {
                            mDialog?.cancel()
                        }
                        ZalvoTiaApplication.updatePayState(false)
                        RoomNavigator.showToast("充值成功！已经到账。")
                    }

                    // Posted when checkOrderThird cannot confirm the order; the toast tells the
                    // user the recharge may still arrive later rather than reporting a failure.
                    23 -> {
                        ToastUtil2.showToast(
                            AppGlobals.appContext,
                            "确认充值成功后在三十分钟内到账,如未到账请联系客服处理!"
                        )
                    }

                    else -> {}
                }
                super.handleMessage(msg)
            } catch (e: Exception) {
                LogUtil.error("e", "" + e.message)
            }
        }
    }

    /**
     * Receives the outcome of WxPayUtil.pay from doPayWeixinTask, and onError(2) directly when the
     * order's appid is empty.
     */
    private val mWXPayCallBack: WxPayUtil.WxPayCallback =
        object : WxPayUtil.WxPayCallback {
            // Starts polling, then chooses by isPayAgain between reporting the retried order and
            // showing the recharge dialog.
            override fun onSuccess() {
                ZalvoTiaApplication.setPayPending(true)
                checkOrder()
                if (isPayAgain) {
                    PayRechargeDialogManager.reportOrderResult(
                        orderId, true, ClickGuard.getTimeDateYMDHMS()
                    )
                } else {
                    // orderId is set here because the WeChat path only starts after a 200 order
                    // reply stored it.
                    PayRechargeDialogManager.showPayRechargeDialog(
                        orderId!!,
                        relustMoney.toString(),
                        chargeType.toString(),
                        ClickGuard.getTimeDateYMDHMS(),
                        true,
                        this@ZhifuDiscountActivity
                    )
                }
            }

            // Codes 1 to 3 pick a warning; it is handed to showCancel as its error block, so it
            // only appears on the second callback of cancelOrders, and other codes show nothing.
            override fun onError(code: Int) {
                showCancel {
                    when (code) {
                        1 -> ToastUtil2.showWarning(this@ZhifuDiscountActivity, "未安装微信或微信版本过低")
                        2 -> ToastUtil2.showWarning(this@ZhifuDiscountActivity, "参数错误")
                        3 -> ToastUtil2.showWarning(this@ZhifuDiscountActivity, "支付失败")
                    }
                }
            }

            override fun onCancel() {
                showCancel { ToastUtil2.showWarning(this@ZhifuDiscountActivity, "支付取消") }
            }
        }

    /**
     * payV2 blocks until the payment flow ends, so it runs on a new thread and hands the result
     * map back as message 2; param must already hold the sign from the order reply.
     */
    private fun aliPayTask() {
        val payRunnable = Runnable { // 构造PayTask 对象
            val alipay = PayTask(this@ZhifuDiscountActivity)

            // 调用支付接口，获取支付结果
            val result = alipay.payV2(param, true)


            val msg = Message()
            msg.what = 2
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        // 必须异步调用
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    /**
     * 轮询查单
     */
    internal fun checkOrder() {
        // Each call replaces mDialog with a fresh loading dialog. A failed query or failed polling
        // posts message 7, a successful query goes to checkOrderSuccess, and the numbers 5000,
        // 1000 and 20 are passed straight to PayUtil.startPolling.
        mDialog = RoomNavigator.showLoadingDialog(this, "正在充值……", true)
        mDialog?.show()
        payUtil?.startPolling(object : PayUtil.OrderCheckCallback {
            override fun checkOrder() {
                // Each poll tick queries the order for the current user; the first success
                // dismisses the dialog and ends polling through checkOrderSuccess.
                PayUtil.queryOrder(
                    orderId,
                    AppGlobals.currentUser,
                    object : PayUtil.OrderResultCallback {
                        override fun success(firstchargeType: Int, number: Int) {
                            mDialog?.dismiss()
                            checkOrderSuccess(firstchargeType)
                        }

                        override fun failure() {
                            mDialog?.dismiss()
                            mHandler.sendEmptyMessage(7)
                        }
                    })
            }

            override fun failure() {
                mDialog?.dismiss()
                mHandler.sendEmptyMessage(7)
            }
        }, 5000, 1000, 20, mHandler)
    }

    /**
     * Posts 10001, broadcasts action_refersh on the event bus, refreshes the user's money and
     * stops polling so no further ticks query the order.
     */
    internal fun checkOrderSuccess(firstchargeType: Int) {
        val msgSuccess = mHandler.obtainMessage()
        msgSuccess.what = 10001
        msgSuccess.arg1 = firstchargeType
        mHandler.sendMessage(msgSuccess)
        EventBus.getInstance().post("action_refersh")
        notifyUserInfo()
        payUtil?.stopPolling()
    }

    /**
     * 第三方支付结果查单
     */
    private fun checkOrderThird() {
        // Same shape as checkOrder but for web channels: it passes 1000, 1000 and 5 and posts 23
        // on failure, so an unconfirmed order gives a wait-and-contact notice instead of a failure
        // toast.
        mDialog = RoomNavigator.showLoadingDialog(this, "正在查询充值状态……", true)
        mDialog?.show()
        payUtil?.startPolling(object : PayUtil.OrderCheckCallback {
            override fun checkOrder() {
                PayUtil.queryOrder(
                    orderId,
                    AppGlobals.currentUser,
                    object : PayUtil.OrderResultCallback {
                        override fun success(firstchargeType: Int, number: Int) {
                            mDialog?.dismiss()
                            checkOrderSuccess(firstchargeType)
                        }

                        override fun failure() {
                            mDialog?.dismiss()
                            mHandler.sendEmptyMessage(23)
                        }
                    })
            }

            override fun failure() {
                mDialog?.dismiss()
                mHandler.sendEmptyMessage(23)
            }
        }, 1000, 1000, 5, mHandler)
    }

    /**
     * 开启微信支付任务
     *
     * @param param　订单参数
     */
    private fun doPayWeixinTask(param: JSONObject) {
        // An empty appid triggers mWXPayCallBack.onError(2), which runs the cancel flow before the
        // parameter warning.
        val appId = param.optString("appid")
        if (TextUtils.isEmpty(appId)) {
            mWXPayCallBack.onError(2)
            return
        }
        // Registration with the appid from the order reply happens before the network check, each
        // time a WeChat payment starts.
        WxPayUtil.registerApp(this, appId)
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when no network is active; in that case, or when not
        // connected, no payment starts and a dialog offers the wireless settings.
        val info = cm.activeNetworkInfo
        if (info != null && info.isConnected) {
            WxPayUtil.getInstance().pay(param, mWXPayCallBack)
        } else {
            val builder = AlertDialog.Builder(
                this
                , R.style.CustomBgTransparentDialog
            )
            builder.setIcon(R.drawable.logo)
            builder.setTitle("网络状态")
            builder.setMessage("没有可用网络,是否进入设置面板")
            builder.setPositiveButton(
                "是"
            ) { di, i -> startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS)) }
            builder.setNegativeButton(
                "否"
            ) { dialog, which -> ToastUtil2.showError(this, "联网失败") }
            builder.create().show()
        }
    }

    /**
     * 获取订单信息
     */
    private fun getOrderdate(input: String, type: Int?) {
        // Each new order allows one app launch again and clears the retry state.
        isClikcPayBtn = true
        isPayAgain = false
        mDialog = RoomNavigator.showLoadingDialog(this, "请稍候...", true)
        mDialog?.show()
        // The amount, the type as text, the current user and the numeric card id go to
        // createOrder; both callbacks return early once the page is finishing.
        PayUtil.createOrder(
            input,
            type.toString() + "",
            AppGlobals.currentUser,
            chargeRid!!.toInt(),
            this.applicationContext, object : PayUtil.OrderCreateCallback {
                override fun success(result: String?) {
                    if (isFinishing) {
                        return
                    }
                    mDialog?.dismiss()
                    // A null result only dismisses the dialog.
                    if (result != null) {
                        try {
                            val jsonObject = JSONObject(result)
                            val errorcode = jsonObject.optString("code")
                            val errorMessage = jsonObject.optString("message")
                            // Only code 200 carries order data; 4001 shows an order-creation
                            // failure, 9002 and 9003 open the identity dialog with the server
                            // message, and any other code shows that message.
                            if ("200" == errorcode) {
                                val jobj = jsonObject.optJSONObject("data")
                                orderId = jobj.optString("orderid")
                                // For example, requesting 153 with a reply that has no type field
                                // leaves realChargeType at 153 after the fallback below.
                                realChargeType = jobj.optInt("type", -1)
                                if (realChargeType == -1) {
                                    realChargeType = type
                                }
                                LogUtil.info("pay type  = $realChargeType")
                                // Type 110 needs the sign for the SDK; other types store transid,
                                // and only aliPayTask reads param.
                                when (realChargeType) {
                                    110 -> {
                                        param = jobj.optString("sign")
                                    }
                                    else -> {
                                        param = jobj.optString("transid")
                                    }
                                }
                                wxJsonObj = jobj.optJSONObject("params")
                                payinfo = jobj.optString("url")
                                // Starts the channel right away with the fields just stored.
                                initiationOfPayments()
                            } else if ("4001" == errorcode) {
                                RoomNavigator.showToast("第三方生成订单失败")
                            } else if ("9002" == errorcode || "9003" == errorcode) {
                                AccountIdentityDialog.showDialog(
                                    this@ZhifuDiscountActivity,
                                    errorcode,
                                    errorMessage
                                )
                            } else {
                                RoomNavigator.showToast(errorMessage)
                            }
                        } catch (e: JSONException) {
                            // A malformed reply is only printed; the user sees no message.
                            e.printStackTrace()
                        }
                    }
                }

                override fun failure() {
                    if (isFinishing) {
                        return
                    }
                    mDialog?.dismiss()
                    RoomNavigator.showToast("服务器连接超时，请重试")
                }
            })
    }

    private fun getRoomSystemMessage() {
        val httpClient = HttpClient.getInstance()
        val params = NSRequestParams()
        params.put("channel", AppGlobals.channelId)
        // Fetches app config for the channel id; the results go into AppSettings and
        // ZalvoTiaApplication, not into this page's views.
        httpClient["https://api.app.example/v2/common/appConf", params, object : HttpCallback<RoomSystemMsgResultInfo>() {
            override fun onSuccess(
                statusCode: Int,
                responseString: String?,
                message: String?,
                response: RoomSystemMsgResultInfo?
            ) {

                // payType supplies the Alipay and WeChat channel values that the channel taps in
                // onClick read; payTypeShow and showwwj set display flags.
                response?.let { it ->
                    it.data?.payType?.let {
                        AppSettings.aliPayType = it.ali_pay  // 默认支付宝渠道
                        AppSettings.wxPayType = it.wx_pay  // 默认微信渠道
                    }

                    it.data?.payTypeShow?.let {
                        // The first entry sets showType and showRightSrc, and showFlag becomes 1
                        // when its type is 0 and 0 otherwise.
                        if (it.size > 0) {
                            val bean = it[0]
                            bean?.let {
                                AppSettings.showType = bean.type
                                AppSettings.showRightSrc = bean.rightsrc
                                if (AppSettings.showType == 0) {
                                    AppSettings.showFlag = 1
                                } else {
                                    AppSettings.showFlag = 0
                                }
                            }

                        }
                        // A second entry overrides showFlag with its own type; for entries of
                        // types 0 and 2, showFlag ends as 2.
                        if (it.size > 1) {
                            val bean = it[1]
                            bean?.let {
                                AppSettings.showFlag = bean.type
                                AppSettings.secondShowRightSrc = bean.rightsrc
                            }
                        }
                    }
                    it.data?.let {
                        // showWwj is only switched on here, never back off.
                        if (it.showwwj == 1) {
                            ZalvoTiaApplication.showWwj = true
                        }
                    }
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                TODO("Not yet implemented")
            }
        }]

    }

    /**
     * Formats the current user's money: from 10000 up to 100000000 it is divided by 10000 and
     * passed to formatWan, above that divided by 100000000 for formatYi, and below 10000 shown as
     * is. For example 25000 becomes formatWan(2.5). A null user leaves the label unchanged.
     */
    private fun getUserMoney() {
        AppGlobals.currentUser?.let {
            val money: String = if (it.money >= 10000 && it.money <= 100000000) {
                AppGlobals.currentUser?.money?.div(10000.0)?.let { RoomNavigator.formatWan(it) }
                    .toString()
            } else if (AppGlobals.currentUser!!.money > 100000000) {
                AppGlobals.currentUser?.money?.div(100000000.0)?.let { RoomNavigator.formatYi(it) }
                    .toString()
            } else {
                (AppGlobals.currentUser?.money).toString()
            }
            // Only for users without a phone: the first pass with an empty balance and isCharge 0
            // records the text, and any later pass whose text differs shows the recharge tip.
            if (TextUtils.isEmpty(AppGlobals.currentUser?.phone)) {
                if (TextUtils.isEmpty(balance) && AppGlobals.currentUser?.isCharge == 0) {
                    //记录第一次字段
                    balance = money
                } else if (!TextUtils.isEmpty(balance) && balance != money) {
                    //再次赋值时对比
                    RoomNavigator.showRechargeTip(this, null, null)
                }
            }
            findViewById<TextView>(R.id.disount_tv_balance).setText("九币余额：".plus(money))
        }
    }

    private fun initView() {
        findViewById<TextView>(R.id.title).setText("折扣卡充值")
        StatusBarUtil.setStatusBarPadding(this, findViewById(R.id.disount_title))

        // The title bar's right text becomes a bill link that opens the bill page in
        // AdvertiseActivity, only for logged-in users.
        findViewById<RoundTextView>(R.id.right_tv).apply {
            val layoutParams: ViewGroup.LayoutParams = this.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            setLayoutParams(layoutParams)
            setText("账单")
            setTextColor(ContextCompat.getColor(this@ZhifuDiscountActivity, R.color.red))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            visibility = View.VISIBLE
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (RoomNavigator.isNotLoggedIn()) {
                        return
                    }
                    val intent = Intent(this@ZhifuDiscountActivity, AdvertiseActivity::class.java)
                    intent.putExtra(
                        "url",
                        "https://www.app.example/mobileapp/mobile_bill"
                    )
                    intent.putExtra("title", "我的账单")
                    intent.putExtra("desc", "我的账单")
                    intent.putExtra("noShare", true)
                    startActivity(intent)
                }

            })
        }
        findViewById<TextView>(R.id.disount_tv_rechargeaccount).text = "充值账户：".plus(
            AppGlobals.currentUser?.nickname
        )
        // For example an agoMoney of 30 shows 30000.
        findViewById<TextView>(R.id.disount_tv_rechargeresult).text =
            agoMoney.times(1000).toString() + "九币"
        findViewById<TextView>(R.id.disount_tv_agomoney).apply {
            setText("原价" + agoMoney + "元")
            // Assigning flags replaces the paint's existing flags, which is why anti-aliasing is
            // turned back on in the next line.
            paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            paint.isAntiAlias = true
        }
        findViewById<TextView>(R.id.disount_tv_resultmoney).text =
            "折后" + relustMoney + "元"

        // The first check mark matches the default channel set at the end of this method.
        findViewById<ImageView>(R.id.pay_checked_1).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.pay_checked_2).visibility = View.GONE
        findViewById<ImageView>(R.id.pay_checked_3).visibility = View.GONE


        val textString = "支付遇到问题 请联系官方客服 QQ:1234567890"
        val ssb = SpannableStringBuilder()
        ssb.append(textString)
        // Offsets 18 to 28 cover the ten-digit number at the end of textString, so both spans must
        // move if the text changes; a tap passes the same number to RoomNavigator.openQq.
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                RoomNavigator.openQq(this@ZhifuDiscountActivity, "1234567890")
            }
        }, 18, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        ssb.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF4F4E")),
            18,
            28,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(R.id.disount_tv_fitstrecharge).text = ssb
        // LinkMovementMethod is what lets the ClickableSpan react to taps.
        findViewById<TextView>(R.id.disount_tv_fitstrecharge).movementMethod =
            LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.disount_tv_fitstrecharge).setText(ssb)

        chargeType = if (AppSettings.wxPayType != 0) {
            AppSettings.wxPayType
        } else {
            126
        }
        // chargeType ends as 153, the default channel that matches the first check mark.
        chargeType = 153
        findViewById<TextView>(R.id.disount_btn_buy).text = "确认充值" + " ¥" + relustMoney
    }

    /**
     * 支付方式
     */
    fun initiationOfPayments() {
        // Dispatches on realChargeType from the order reply: 181 and 126 need wxJsonObj, 110 uses
        // param, and the listed web types need payinfo; any other type or a missing object starts
        // nothing. The pay-error dialog's retry calls this again with the same stored order data.
        when (realChargeType) {
            181, 126 ->
                if (wxJsonObj != null) {
                    doPayWeixinTask(wxJsonObj!!)
                }

            110 ->  // 支付宝支付
                aliPayTask()

            153, 155, 145, 146, 179, 178, 600, 601 ->
                if (payinfo != null) {
                    kuaiFuWXPay(payinfo!!, realChargeType)
                }
        }
    }




    private fun kuaiFuWXPay(payinfo: String, payType: Int?) {
        // 600 and 601 are checked on every resume; other web types are checked once on the next
        // resume.
        if (payType == 600 || payType == 601) {
            isAlwaysCheck = true
        } else {
            isNoCallBackPay = true
        }

        // The WebView is rebuilt when releaseData has cleared it.
        if (pay_webview == null) {
            initKuaiFuPay()
        }
        if (TextUtils.isEmpty(payinfo)) {
            ToastUtil2.showWarning(this, "支付参数错误，请重新下单")
        }
        when (payType) {
            // Types 179 and 153 load the URL with an extra Referer header; 146 and all other types
            // load it plainly.
            179 -> {
                val extraHeaders: MutableMap<String, String> =
                    HashMap()
                extraHeaders["Referer"] = "https://www.feihuo.com"
                // When isUrlHijacked flags the URL it is not loaded, and the page closes itself
                // 3000 ms later unless it is already finishing or destroyed.
                if (!isUrlHijacked(payinfo)) {
                    pay_webview?.loadUrl(payinfo, extraHeaders)
                } else {
                    mHandler.postDelayed(object : Runnable {
                        override fun run() {
                            if (!isFinishing && !isDestroyed()) {
                                finish()
                            }
                        }
                    }, 3000)
                }
            }
            153 -> {
                val extraHeaders: MutableMap<String, String> =
                    HashMap()
                extraHeaders["Referer"] = "https://v.xiaodutv.com"
                if (!isUrlHijacked(payinfo)) {
                    pay_webview?.loadUrl(payinfo, extraHeaders)
                } else {
                    mHandler.postDelayed(object : Runnable {
                        override fun run() {
                            if (!isFinishing && !isDestroyed()) {
                                finish()
                            }
                        }
                    }, 3000)
                }
            }
            146 -> {
                if (!isUrlHijacked(payinfo)) {
                    pay_webview?.loadUrl(payinfo)
                } else {
                    mHandler.postDelayed(object : Runnable {
                        override fun run() {
                            if (!isFinishing && !isDestroyed()) {
                                finish()
                            }
                        }
                    }, 3000)
                }
            }
            else -> {
                if (!isUrlHijacked(payinfo)) {
                    pay_webview?.loadUrl(payinfo)
                } else {
                    mHandler.postDelayed(object : Runnable {
                        override fun run() {
                            if (!isFinishing && !isDestroyed()) {
                                finish()
                            }
                        }
                    }, 3000)
                }
            }
        }
    }


    /**
     * Drops queued handler messages, so a late pay result or poll outcome cannot act on a closed
     * page. Polling is stopped and the payment WebView is destroyed.
     */
    private fun releaseData() {
        payUtil?.stopPolling()
        mHandler.removeCallbacksAndMessages(null)
        // Back press and onDestroy can both call this; because pay_webview is then null, a second
        // call does not destroy the WebView again.
        pay_webview?.destroy()
        pay_webview = null
    }

    private fun setOnClick() {
        //返回
        findViewById<RippleImageButton>(R.id.left_btn).setOnClickListener(this)
        // The three channel icons and the buy button share onClick below.
        findViewById<ImageView>(R.id.disount_iv_wx).setOnClickListener(this)
        findViewById<ImageView>(R.id.disount_iv_zf).setOnClickListener(this)
        findViewById<ImageView>(R.id.disount_iv_yl).setOnClickListener(this)
        findViewById<TextView>(R.id.disount_btn_buy).setOnClickListener(this)

    }

    /**
     * Asks PayRechargeDialogManager to cancel orderId, or an empty id when none exists. In the
     * first callback a send_type of coin is reported as 9coin and any other non-empty value as
     * tool, then the pay-error dialog offers a retry that sets isPayAgain and reruns
     * initiationOfPayments. In the second callback the click is reported with an empty send type
     * and the caller's error block runs.
     */
    internal fun showCancel(error: () -> Unit) {
        PayRechargeDialogManager.cancelOrders(orderId ?: "", {
            if (it.data != null && !TextUtils.isEmpty(it.data?.send_type)) {
                val sendType = if (TextUtils.equals(it.data?.send_type, "coin")) "9coin" else "tool"
                PayRechargeDialogManager.reportPayClick(
                    orderId,
                    relustMoney.toString(),
                    "" + chargeType.toString(),
                    false,
                    sendType,
                    true
                )
            }
            PayRechargeDialogManager.showPayErrorDialog(orderId, it, this) {
                isPayAgain = true
                initiationOfPayments()
            }
        }) {
            PayRechargeDialogManager.reportPayClick(
                orderId,
                relustMoney.toString(),
                chargeType.toString(),
                false,
                "",
                false
            )
            error()
        }
    }


    override fun onClick(v: View?) {
        // Taps within ClickGuard's fast-click window are ignored.
        if (ClickGuard.isFastClick()) {
            return
        }
        when (v?.id) {
            R.id.left_btn -> {                //结束当前页面
                releaseData()
                this.finish()
            }
            R.id.disount_iv_wx -> {                //点击微信支付
                chargeType = if (AppSettings.wxPayType != 0) {
                    AppSettings.wxPayType
                } else {
                    126
                }
                // This icon's channel ends as 153, the same as the default from initView.
                chargeType = 153
                findViewById<ImageView>(R.id.pay_checked_1).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.pay_checked_2).visibility = View.GONE
                findViewById<ImageView>(R.id.pay_checked_3).visibility = View.GONE
            }

            R.id.disount_iv_zf -> {                //点击支付宝
                chargeType = if (AppSettings.aliPayType != 0) {
                    AppSettings.aliPayType
                } else {
                    110
                }
                // This icon's channel ends as 155, one of the web types, so its payment goes
                // through the WebView.
                chargeType = 155
                findViewById<ImageView>(R.id.pay_checked_1).visibility = View.GONE
                findViewById<ImageView>(R.id.pay_checked_2).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.pay_checked_3).visibility = View.GONE
            }

            R.id.disount_iv_yl -> {                //点击云闪付
                // A logged-out tap moves the check mark but keeps the previous chargeType.
                if (!RoomNavigator.isNotLoggedIn()) {
                    StatisticsUtil.onEventDefault("95103")
                    chargeType = 163
                }
                findViewById<ImageView>(R.id.pay_checked_1).visibility = View.GONE
                findViewById<ImageView>(R.id.pay_checked_2).visibility = View.GONE
                findViewById<ImageView>(R.id.pay_checked_3).visibility = View.VISIBLE
            }

            R.id.disount_btn_buy ->                 //点击购买
                try {
                    // Exceptions from starting the order, such as one from converting a
                    // non-numeric card id, are swallowed here.
                    getOrderdate(relustMoney.toString() + "", chargeType)
                } catch (e: Exception) {
                }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        StatisticsUtil.onEventDefault("95008")
        super.onCreate(savedInstanceState)
        // Missing extras give prices of 0 and a null card id.
        agoMoney = intent.getIntExtra("agoMoney", 0)
        relustMoney = intent.getIntExtra("relustMoney", 0)
        chargeRid = intent.getStringExtra("id")
        // payUtil must exist before any polling, and the WebView is prepared before the user can
        // pick a web channel.
        payUtil = PayUtil()
        initKuaiFuPay()
        getRoomSystemMessage()
        initView()
        setOnClick()
        StatusBarUtil.setTransparent(this)
    }

    override fun setContentView() {
        setContentView(R.layout.activity_discountcard)
    }

    override fun getActStatisticsTag(): String {
        return ZhifuDiscountActivity::class.java.simpleName
    }

    public override fun setStatusBar(){}

    override fun onResume() {
        isUPPay = false
        // Runs after returning from an external app: web channels other than 600 and 601 are
        // checked once here.
        if (!TextUtils.isEmpty(orderId) && AppGlobals.currentUser != null && isNoCallBackPay) {
            isNoCallBackPay = false
            checkOrderThird()
        }
        if (!TextUtils.isEmpty(orderId) && AppGlobals.currentUser != null && isAlwaysCheck) {
            if (payUtil != null) {
                // For types 600 and 601, every resume starts polling again with checkCount reset to
                // 0.
                payUtil!!.checkCount = 0
            }
            // Types 600 and 601 keep isAlwaysCheck set, so each return to this page checks again.
            checkOrderThird()
        }
        // The balance label refreshes on every resume, which is where getUserMoney notices a
        // changed balance.
        getUserMoney()
        super.onResume()
    }

    override fun onBackPressed() {
        releaseData()
        super.onBackPressed()
    }

    override fun onDestroy() {
        releaseData()
        super.onDestroy()
    }

    /**
     * True when some activity resolves the Alipay app scheme, checked with the application's
     * package manager.
     */
    fun checkAliPayInstalled(): Boolean {
        val uri =
            Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val componentName = intent.resolveActivity(
            AppGlobals.appContext.packageManager
        )
        return componentName != null
    }

    /**
     * True when some activity resolves the WeChat pay scheme, checked the same way as
     * checkAliPayInstalled.
     */
    fun checkWxInstalled(): Boolean {
        val uri = Uri.parse("weixin://wap/pay?")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val componentName = intent.resolveActivity(
            AppGlobals.appContext.packageManager
        )
        return componentName != null
    }

    fun initKuaiFuPay() {
        // Builds a WebView that this code does not add to the layout; JavaScript, DOM storage,
        // file access and geolocation are on and caching is off. The client below sends app links
        // out and shows a loading dialog during page loads.
        pay_webview = WebView(this)
        pay_webview!!.visibility = View.VISIBLE

        val settings = pay_webview!!.settings
        settings.javaScriptEnabled = true
        settings.defaultTextEncodingName = "UTF-8"
        settings.allowFileAccess = true
        settings.builtInZoomControls = true
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.domStorageEnabled = true
        settings.setGeolocationEnabled(true)

        pay_webview!!.webViewClient =
            object : CustomWebClient(this, false) {
                // Returns true when the link was handed to another app; false or the parent's
                // result lets the WebView load it.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    url: String?
                ): Boolean {
                    LogUtil.debug("KuaiFu", "支付 url:$url")
                    if (url == null) {
                        return false
                    }
                        // Direct pay-scheme links: only the first one per order launches an app,
                        // and later ones return false to the WebView.
                        if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipays://platformapi/startApp?") || url.startsWith(
                                "weixin://dl/business/?"
                            )
                            || url.startsWith("alipays://platformapi/startapp?")
                        ) {
                            if (!isClikcPayBtn){
                                return false
                            }else{
                                isClikcPayBtn = false
                            }
                            if (url.startsWith("alipays://platformapi/startApp?") || url.startsWith(
                                    "alipays://platformapi/startapp?"
                                )
                            ) {
                                // A missing wallet app clears both resume flags so onResume does
                                // not poll for an order that was never paid.
                                if (!checkAliPayInstalled()) {
                                    isNoCallBackPay = false
                                    isAlwaysCheck = false
                                    ToastUtil2.showToast(
                                        AppGlobals.appContext,
                                        "支付失败!支付宝未安装!"
                                    )
                                    return true
                                }
                            } else if (url.startsWith("weixin://wap/pay?") || url.startsWith(
                                    "weixin://dl/business/?"
                                )
                            ) {
                                if (!checkWxInstalled()) {
                                    isNoCallBackPay = false
                                    isAlwaysCheck = false
                                    ToastUtil2.showToast(
                                        AppGlobals.appContext,
                                        "支付失败!微信未安装!"
                                    )
                                    return true
                                }
                            }

                            // The raw URL goes out as a view intent to whichever installed app
                            // handles its scheme.
                            val intent = Intent()
                            intent.action = Intent.ACTION_VIEW
                            intent.data = Uri.parse(url)
                            startActivity(intent)
                            return true
                        } else if (parseScheme(url)) {
                            try {
                                val intent = Intent.parseUri(
                                    url,
                                    Intent.URI_INTENT_SCHEME
                                )
                                // The BROWSABLE category is added and the component and selector
                                // are cleared, so the page cannot pick an explicit target activity.
                                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                intent.component = null
                                intent.selector = null
                                startActivity(intent)
                                return true
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    return super.shouldOverrideUrlLoading(view, url)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    // Hides the loading dialog when a page finishes, unless the page is closing.
                    if (!isFinishing) {
                        mDialog?.dismiss()
                    }
                    super.onPageFinished(view, url)
                }

                override fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: Bitmap?
                ) {
                    LogUtil.debug("KuaiFu", "onPageStarted url:$url")
                    // Reuses mDialog when it exists and shows it again if hidden, so redirects do
                    // not stack dialogs.
                    if (mDialog == null) {
                        mDialog = RoomNavigator.showLoadingDialog(
                            this@ZhifuDiscountActivity,
                            "正在启动微信...",
                            true
                        )
                        mDialog?.show()
                    } else if (!isFinishing && mDialog != null && !mDialog!!.isShowing) {
                        mDialog!!.show()
                    }
                    super.onPageStarted(view, url, favicon)
                }
            }
    }


    fun parseScheme(url: String): Boolean {
        // Matches platformapi/startapp on any API level, and above Android M any URL containing
        // both platformapi and startapp; contains is case-sensitive, so platformapi/startApp with
        // a capital A matches neither.
        return url.contains("platformapi/startapp") || Build.VERSION.SDK_INT > Build.VERSION_CODES.M && url.contains(
            "platformapi"
        ) && url.contains("startapp")
    }

    /**
     * After a successful recharge, fetches money, tokencoin and wealthlevel, stores them on the
     * current user, saves the user base and refreshes the balance label; codes other than 200 are
     * ignored and a failed request asks the user to log in again.
     */
    fun notifyUserInfo() {
        PayUtil.fetchUserInfo(
            AppGlobals.currentUser,
            object : PayUtil.UserInfoCallback {
                override fun success(result: String?) {
                    if (result != null) {
                        try {
                            val jsonObject = JSONObject(result)
                            val errorcode = jsonObject.optString("code")
                            if ("200" == errorcode) {
                                val jobj = jsonObject.optJSONObject("data")
                                // optInt gives 0 for a missing field, so a reply without money
                                // sets the stored balance to 0.
                                AppGlobals.currentUser!!.money = jobj.optInt("money").toLong()
                                AppGlobals.currentUser!!.tokencoin = jobj.optInt("tokencoin").toLong()
                                AppGlobals.currentUser!!.wealthlevel = jobj.optInt("wealthlevel")
                                ZalvoTiaApplication.getInstance().saveUserBase()
                                getUserMoney()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun failure() {
                    RoomNavigator.showToast("更新金币信息失败！ 请重新登录")
                }
            })
    }

}

/*
 * Runs a quick-recharge sheet as an Activity. It loads amount options from a bundled config and
 * then from the server, lets the user pick an amount and one of two payment methods, and creates
 * an order on the server. The order is then handed to the Alipay SDK, the WeChat SDK, or a hidden
 * WebView that forwards app-scheme links. generateOrderResult writes orderId, realChargeType,
 * param, payinfo and wxJsonObj, and initiationOfPayments reads them, so a retry can re-run it on
 * the same order. Completion ends in order polling through PayUtil.startPolling, whose callbacks
 * and the Alipay worker thread report back to the main thread through mHandler message codes. The
 * flags set before a web payment make onResume poll when the user returns from the external app.
 */
package velnelio.m55lp.xizjl.pay

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alipay.sdk.app.PayTask
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil

import java.lang.ref.SoftReference

import kotlin.concurrent.thread

import app.constants.AppSettings
import lib.common.app.event.ActionNotifier
import app.json.parseJson
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.tracking.StatisticsUtil
import app.util.ImageLoader
import app.util.LogUtil
import app.util.RoomNavigator
import app.util.ToastUtil2
import app.core.util.Utils

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.AccountIdentityDialog
import velnelio.m55lp.xizjl.activity.AdvertiseActivity
import velnelio.m55lp.xizjl.activity.BaseActivity
import velnelio.m55lp.xizjl.adapter.ZhiFuAdapter
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.Banner
import velnelio.m55lp.xizjl.bean.Data
import velnelio.m55lp.xizjl.bean.MarketingConsulAliBean
import velnelio.m55lp.xizjl.bean.MarketingConsulTipsBean
import velnelio.m55lp.xizjl.bean.NewUserPaySuccessBean
import velnelio.m55lp.xizjl.bean.Option
import velnelio.m55lp.xizjl.bean.PayResult
import velnelio.m55lp.xizjl.bean.RoomSystemMsgResultInfo
import velnelio.m55lp.xizjl.bean.ZhiFuResult
import velnelio.m55lp.xizjl.common.PayRechargeDialogManager
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.common.pickerutil.GetJsonDataUtil
import velnelio.m55lp.xizjl.common.util.CustomWebClient
import app.extension.isUrlHijacked
import velnelio.m55lp.xizjl.view.NewUserHelper
import velnelio.m55lp.xizjl.view.PayTypeItemView
import velnelio.m55lp.xizjl.view.ZhiFuItemTypeView
import velnelio.m55lp.xizjl.view.clickWithTrigger
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.setVisibleOrGoneSafely
import velnelio.m55lp.xizjl.view.banner.BGABanner
import velnelio.m55lp.xizjl.view.dialog.FirstRechargeNewDialog
import velnelio.m55lp.xizjl.view.dialog.NewUserPayResultDialog
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout
import velnelio.m55lp.xizjl.view.shape.RoundTextView

import org.json.JSONException
import org.json.JSONObject

/**
 * 快捷充值界面
 *
 */
class ZhiFuFastCDialog : BaseActivity() {

    /**
     * Holds the order-polling state. checkOrder and checkOrderThird both go through it, and
     * onResume resets its checkCount for channels that are checked on every return.
     */
    private val payUtil = PayUtil()
    /**
     * An amount of 1 or more makes initViews create an order for it automatically after 800 ms;
     * the default -1 means no automatic order.
     */
    private val chargeNum by lazy { intent?.getIntExtra("num", -1) ?: -1 }
    /**
     * Sent as the room id with createOrder; 0 when the extra is absent.
     */
    private val chargeRid by lazy { intent?.getIntExtra("rid", 0) ?: 0 }
    /**
     * -1 means no shortfall was passed. setData then hides the shortfall labels; any other value
     * preselects the cheapest option that covers it.
     */
    private val disMoney by lazy { intent?.getLongExtra("disMoney", -1) ?: -1 }
    private val isChargeGuide by lazy { intent?.getBooleanExtra("isChargeGuide", false) ?: false }
    /**
     * Value 1 makes a confirmed payment post web-page actions and close the sheet.
     */
    private val isFromWeb by lazy { intent?.getIntExtra("isFromWeb", 0) ?: 0 }
    /**
     * Value 1 only adds extra statistics events on confirm and on success.
     */
    private val source by lazy { intent?.getIntExtra("source", 0) ?: 0 }
    /**
     * Used for grid item spacing and banner width; reads 0 if resources are unavailable.
     */
    private val widthScreen by lazy { resources?.displayMetrics?.widthPixels ?: 0 }
    /**
     * The same list instance is given to the adapter. setData mutates it in place with clear and
     * addAll, followed by notifyDataSetChanged, and never replaces it, so the grid stays in sync.
     */
    private val datas = ArrayList<Option>()
    private val adapter = ZhiFuAdapter(datas, 0)
    /**
     * Set by generateOrderResult from the order response. Polling, cancel and report calls read
     * it. While it is empty, onResume never polls.
     */
    internal var orderId: String? = null
    private var payItemType = 0
    /**
     * Index into datas of the chosen option. userPayConfirm takes payMoney from it only when the
     * index is in range.
     */
    private var payItemPosition = 0
    /**
     * The amount sent with the order; the WeChat success and cancel reports reuse it.
     */
    var payMoney: Int = 0
    /**
     * Becomes true only when getRoomSystemMessage receives a primary pay type. Until then both
     * type buttons in initViews fall back to PAY_WECHAT.
     */
    var isActivityOk: Boolean = false
    private var money: Long = 0
    /**
     * Set when the user retries from the cancel prompt. On the next WeChat success it switches
     * from showing the recharge dialog to reporting the order result.
     */
    internal var isPayAgain = false
    /**
     * One-shot gate for app-scheme links in the WebView. getOrderdate sets it to true, and the
     * first intercepted WeChat or Alipay link clears it, so later redirects of the same page do
     * not open the external app again.
     */
    private var isClikcPayBtn = true

    override fun setContentView() {
        setContentView(R.layout.dialog_zhifu_fast)
    }

    /**
     * 调起支付宝
     */
    private fun aliPayTask() {
        // payV2 blocks until the Alipay app returns, so it runs on a worker thread. The result map
        // is posted to mHandler as what 2 and handled on the main thread. It relies on param,
        // which generateOrderResult fills from "sign" only when the channel is 110.
        StatisticsUtil.onEventDefault("999089")
        thread {
            val alipay = PayTask(this@ZhiFuFastCDialog)
            val result = alipay.payV2(param, true)
            val msg = Message.obtain()
            msg.what = 2
            msg.obj = result
            mHandler.sendMessage(msg)
        }
    }

    /**
     * 判断支付宝是否安装
     */
    private fun checkAliPayInstalled(): Boolean {
        // Resolves an Activity for the Alipay scheme; null means no installed app can open it. The
        // WebView checks this before forwarding Alipay links.
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val componentName = intent.resolveActivity(ZalvoTiaApplication.applicationContext.packageManager)
        return componentName != null
    }

    /**
     * 定时器查询订单状态
     */
    private fun checkOrder() {
        // Used after an SDK reports success. It passes 5000, 1000 and 20 to startPolling, against
        // 1000, 1000 and 5 in checkOrderThird. A failed query and an exhausted poll both dismiss
        // the loader and send what 7, which shows the failure toast.
        showOrDismissDialog(true, "正在充值……")
        payUtil.startPolling(object : PayUtil.OrderCheckCallback {
            override fun checkOrder() {
                PayUtil.queryOrder(orderId, ZalvoTiaApplication.mUserBase, object : PayUtil.OrderResultCallback {
                    override fun failure() {
                        showOrDismissDialog(false, null)
                        mHandler.sendEmptyMessage(7)
                    }

                    override fun success(firstchargeType: Int, number: Int) {
                        showOrDismissDialog(false, null)
                        checkOrderSuccess(firstchargeType)
                    }
                })
            }

            override fun failure() {
                showOrDismissDialog(false, null)
                mHandler.sendEmptyMessage(7)
            }
        }, 5 * 1000, 1 * 1000, 20, mHandler)
    }

    /**
     * Posts what 10001 so the success toast runs on the handler. It then refreshes the user's
     * balance, tells payUtil the payment succeeded, and re-requests the room pay config. When
     * opened from a web page it also broadcasts the success and closes the sheet.
     */
    private fun checkOrderSuccess(firstchargeType: Int) {
        val message = mHandler.obtainMessage()
        message.what = 10001
        message.arg1 = firstchargeType
        mHandler.sendMessage(message)
        notifyUserInfo()
        payUtil.stopPolling()
        getRoomSystemMessage()
        if (isFromWeb == 1) {
            ActionNotifier.getInstance().post("action_web_pay_success")
            if (!isFinishing) {
                finish()
            }
        }
    }

    /**
     * 第三方支付需点击完支付返回 再查询订单状态  采用给定的时间限制重试次数
     */

    private fun checkOrderThird() {
        // Web payments give no result callback of their own, so this poll ends with what 23
        // instead of 7. That shows an arrives-later notice rather than a failure. onResume
        // triggers it after the user comes back from the external app.
        showOrDismissDialog(true, "正在查询充值状态……")
        payUtil.startPolling(object : PayUtil.OrderCheckCallback {
            override fun checkOrder() {
                PayUtil.queryOrder(orderId, ZalvoTiaApplication.mUserBase, object : PayUtil.OrderResultCallback {
                    override fun failure() {
                        showOrDismissDialog(false, null)
                        mHandler.sendEmptyMessage(23)
                    }

                    override fun success(firstchargeType: Int, number: Int) {
                        showOrDismissDialog(false, null)
                        checkOrderSuccess(firstchargeType)
                    }

                })
            }

            override fun failure() {
                showOrDismissDialog(false, null)
                mHandler.sendEmptyMessage(23)
            }
        }, 1 * 1000, 1 * 1000, 5, mHandler)
    }


    /**
     * 判断微信是否安装
     */
    private fun checkWxInstalled(): Boolean {
        // Same resolution check as checkAliPayInstalled, using the WeChat pay scheme.
        val uri = Uri.parse("weixin://wap/pay?")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val componentName = intent.resolveActivity(ZalvoTiaApplication.applicationContext.packageManager)
        return componentName != null
    }

    /**
     * 选择
     */
    private fun chosePayItem(pos: Int) {
        // Out-of-range positions are ignored. Otherwise every option is deselected before the
        // chosen one is marked, so exactly one stays selected. The confirm label and per-option
        // tips are then refreshed, and setTips fetches marketing tips for the new amount.
        if (pos >= 0 && pos < datas.size) {
            payItemPosition = pos
            customMoney = null
            datas.forEach { it.selected = false }
            datas[pos].selected = true
            adapter.lastPosSelect = pos
            adapter.notifyDataSetChanged()
            setTips(datas[pos].amount)
            findViewById<Button>(R.id.btConfirm).text = getString(R.string.zhifu_confirm, datas[pos].amount)

            findViewById<PayTypeItemView>(R.id.rl_one).setTips(datas[pos].payTypeOneTip)
            findViewById<PayTypeItemView>(R.id.rl_two).setTips(datas[pos].payTypeTwoTip)

            setStatisticsEvent(pos)
        }
    }

    /**
     * Picks the first option whose money is at least disM and falls back to the last option. For
     * money [10, 50, 100] and disM 60: index 0 fails both checks, index 1 sets pos to 2 because
     * 100 >= 60 > 50, and index 2 hits the end and keeps 2. With disM 30, pos becomes 1. An empty
     * list leaves pos 0, which chosePayItem ignores.
     */
    private fun chosePayItemFirst(disM: Long) {
        var pos = 0
        val iterator = datas.iterator()
        var item: Option
        var index = 0
        while (iterator.hasNext()) {
            item = iterator.next()
            val nextIndex = index + 1
            // The last element is never tested against disM here; reaching it always selects it as
            // the fallback.
            if (nextIndex > datas.size - 1) {
                pos = datas.size - 1
                break
            } else {
                if (disM.toInt() <= item.money) {
                    pos = index
                    break
                }
                // Tentatively moves to the next option without breaking. The next pass either
                // confirms it through the <= check or moves on again.
                if (datas[nextIndex].money >= disM && disM > item.money) {
                    pos = nextIndex
                }
            }
            index = nextIndex
        }
        // Guards the index; chosePayItem does its own range check.
        if (datas.size > 0)
            findViewById<Button>(R.id.btConfirm).text = getString(R.string.zhifu_confirm, datas[pos].amount)
        chosePayItem(pos)
    }


    /**
     * The chosen method, PAY_WECHAT or PAY_ALI. userPayConfirm turns it into the channel code in
     * chargeType.
     */
    var payType: Int = 0
    //接口返回的实际支付类型
    var realChargeType = -1
    /**
     * The channel code sent to createOrder. The WeChat success report and the cancel report reuse
     * it.
     */
    internal var chargeType: Int = PAY_WECHAT

    /**
     * 调用微信支付
     */
    private fun doPayWeixinTask(param: JSONObject) {
        // Registers the appid returned with the order and then checks connectivity. When there is
        // no connected network, it offers the wireless settings screen and returns without paying.
        // Otherwise WxPayUtil pays with mWXPayCallBack as the callback.
        StatisticsUtil.onEventDefault("999089")
        val wxAppId = param.optString("appid")
        if (wxAppId == null) {
            mWXPayCallBack.onError(2)
            return
        }
        // 将该app注册到微信
        WxPayUtil.registerApp(this@ZhiFuFastCDialog, wxAppId)
        // The safe cast lets a missing service read as no network, which takes the offline branch.
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val activeNetInfo = connectivityManager?.activeNetworkInfo
        if (activeNetInfo == null || !activeNetInfo.isConnected) {
            val builder = AlertDialog.Builder(this@ZhiFuFastCDialog, R.style.CustomBgTransparentDialog)
            builder.setIcon(R.drawable.logo)
            builder.setTitle("网络状态")
            builder.setMessage("没有可用网络,是否进入设置面板")
            builder.setPositiveButton("是", object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface?, which: Int) {
                    val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
                    this@ZhiFuFastCDialog.startActivity(intent)
                }
            })
            builder.setNegativeButton("否") { di, _ -> di.dismiss() }
            builder.create().show()
            return
        }
        WxPayUtil.getInstance().pay(param, mWXPayCallBack)
    }

    /**
     * Success starts polling. The first success also shows the recharge dialog with the order
     * details; after a retry it only reports the order result. Errors and cancels both go to
     * showCancel, which offers to pay the same order again.
     */
    private val mWXPayCallBack = object : WxPayUtil.WxPayCallback {
        override fun onSuccess() {
            ZalvoTiaApplication.setPaySuccess(true)
            checkOrder()
            if (isPayAgain)
                PayRechargeDialogManager.reportOrderResult(orderId, true, Utils.getTimeDateYMDHMS())
            else
                PayRechargeDialogManager.showPayRechargeDialog(orderId, payMoney.toString(), chargeType.toString(), Utils.getTimeDateYMDHMS(), true, this@ZhiFuFastCDialog)
        }

        override fun onError(errorCode: Int) {
            showCancel {
                LogUtil.logVerboseTagged(Tag, "onError : $errorCode")
            }
        }

        override fun onCancel() {
            showCancel {}
        }
    }

    /**
     * Closes with the slide-out animation; used by back press and by the new-user success event.
     */
    fun finishSelf() {
        finish()
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
    }

    override fun registerReceiver() = true

    /**
     * Adds the new-user pay success action, which onReceive handles.
     */
    override fun setBroadcastFilter(filter: IntentFilter?) {
        super.setBroadcastFilter(filter)
        filter?.apply {
            addAction("action_new_user_pay_success_event")
        }
    }

    /**
     * Hides the banner first. onResume always sets NewUserHelper.status to 2, so while this sheet
     * has been resumed the result dialog is shown. It uses the serializable bean from the bundle,
     * and a missing or wrong-typed bean shows nothing. Any other status just closes the sheet.
     */
    override fun onReceive(action: String?, type: Int, bundle: Bundle?) {
        super.onReceive(action, type, bundle)
        when (action) {
            "action_new_user_pay_success_event" -> {
                findViewById<BGABanner>(R.id.ivBanner)?.setVisibleOrGone(false)
                if (NewUserHelper.status == 2) {
                    (bundle?.getSerializable("new_user_pay_result_data") as? NewUserPaySuccessBean)?.let {
                        NewUserPayResultDialog(this, it, null).show()
                    }
                } else {
                    finishSelf()
                }
            }
        }
    }

    /**
     * Wires views and listeners, builds the hidden payment WebView, and requests the room pay
     * config. initKuaiFuPay runs before any automatic order is created, so pay_webview normally
     * exists when a web payment starts; kuaiFuWXPay also rebuilds it if it is null.
     */
    @SuppressLint("SetTextI18n")
    override fun initViews() {
        tv_pay_one_tip = findViewById(R.id.tv_pay_one_tip)
        tv_pay_two_tip = findViewById(R.id.tv_pay_two_tip)
        selectOneBt = findViewById(R.id.selectOneBt)
        StatisticsUtil.onEventDefault("999090")
        findViewById<RecyclerView>(R.id.recy).apply {
            // Three columns; the decoration's pos % 3 spacing depends on this count.
            layoutManager = GridLayoutManager(this@ZhiFuFastCDialog, 3)
            addItemDecoration(decoration)
            adapter = this@ZhiFuFastCDialog.adapter
        }
        // Receives the typed custom amount. An empty input restores the generic confirm label
        // instead of showing a number.
        adapter.userInputMoney = {
            LogUtil.logVerboseTagged(Tag, "自定义金额 : $it")
            customMoney = it
            if (!TextUtils.isEmpty(customMoney)) {
                findViewById<Button>(R.id.btConfirm).text = getString(R.string.zhifu_confirm, customMoney.toString().toInt())
            } else {
                findViewById<Button>(R.id.btConfirm).text = getString(R.string.zhifu_confirm_custom)
            }
        }
        findViewById<TextView>(R.id.tvYu).text = "${getMoney()}九币"
        if (disMoney != -1L) {
            findViewById<TextView>(R.id.tvDis).text = disMoney.toString()
        }
        // Default order before the server config arrives: button one shows type 0 and is selected,
        // button two shows type 1. getRoomSystemMessage may swap them.
        findViewById<ZhiFuItemTypeView>(R.id.zhifuTypeOne)?.setPayType(0)
        findViewById<ZhiFuItemTypeView>(R.id.zhifuTypeOne).applySelected(true)
        findViewById<ZhiFuItemTypeView>(R.id.zhifuTypeTwo)?.setPayType(1)
        // Opens the full recharge screen, passing the same web flag on.
        findViewById<LinearLayout>(R.id.llOther).clickWithTrigger {
            ZhiFuActivity.startFromWeb(this@ZhiFuFastCDialog, isFromWeb)
        }

        // Before the server config arrives, either button yields PAY_WECHAT. Afterwards each
        // button takes its configured type.
        findViewById<ZhiFuItemTypeView>(R.id.zhifuTypeOne)?.setOnClickListener {
            if (isActivityOk) {
                payType = AppSettings.firstPayType
            } else {
                payType = PAY_WECHAT
            }
            findViewById<ZhiFuItemTypeView>(R.id.zhifuTypeOne)?.applySelected(true)
            findViewById<ZhiFuItemTypeView>(R.id.zhifuTypeTwo)?.applySelected(false)
        }

        findViewById<CheckBox>(R.id.cb_pay).setOnCheckedChangeListener { _, _ -> }
        //点击同意协议
        findViewById<TextView>(R.id.tvFastAgree)?.setOnClickListener {
            // Tapping the agreement text flips the checkbox that userPayConfirm requires.
            findViewById<CheckBox>(R.id.cb_pay).isChecked = !findViewById<CheckBox>(R.id.cb_pay).isChecked
        }

        findViewById<ZhiFuItemTypeView>(R.id.zhifuTypeTwo)?.setOnClickListener {
            if (isActivityOk) {
                payType = AppSettings.secondPayType
            } else {
                payType = PAY_WECHAT
            }
            findViewById<ZhiFuItemTypeView>(R.id.zhifuTypeOne)?.applySelected(false)
            findViewById<ZhiFuItemTypeView>(R.id.zhifuTypeTwo)?.applySelected(true)
        }

        // Closes without the back-press cleanup of pending handler messages.
        findViewById<View>(R.id.viewCancel).setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
        }
        // The adapter reports the tapped position; the second argument is ignored.
        adapter.onSelected = { pos: Int, _: Int ->
            chosePayItem(pos)
        }
        findViewById<Button>(R.id.btConfirm).setOnClickListener {
            userPayConfirm()
        }
        initKuaiFuPay()
        // 获取直播间支付类型
        getRoomSystemMessage()
        // Automatic order for the amount passed in the intent. The channel is the Alipay channel
        // from AppSettings, or 110 when it is 0. The 800 ms delay is posted on mHandler, so
        // onBackPressed cancels it.
        if (chargeNum >= 1) {
            mHandler.postDelayed(Runnable {
                val tmpTye = if (AppSettings.aliPayChannel == 0) 110 else AppSettings.aliPayChannel
                getOrderdate(chargeNum, tmpTye)
            }, 800)
        }

        //键盘收起时按自定义金额刷新提示
        SoftKeyBoardUtil.softKeyboardStateHelper(this, object : SoftKeyBoardUtil.SoftKeyboardListener {
            override  fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {}
            // Tips are refreshed only when the keyboard closes, not on every keystroke.
            override fun onSoftKeyboardClosed() {
                if (!TextUtils.isEmpty(customMoney)) {
                    setTips(customMoney.toString().toInt())
                }
            }
        })
    }


    /**
     * Switches to the layout with two configurable pay options and resets payType to the primary
     * type. When payIsShowMore is 1, the second option is hidden behind morePayType; tapping that
     * reveals it once and hides itself.
     */
    fun setPayViewType(payIsShowMore: Int) {
        payType = AppSettings.firstPayType

        findViewById<ConstraintLayout>(R.id.no_activity_layout).setVisibleOrGoneSafely(false)
        findViewById<LinearLayout>(R.id.activity_layout).setVisibleOrGoneSafely(true)

        if (payIsShowMore == 1) {
            StatisticsUtil.onEventDefault("999318")
            findViewById<LinearLayout>(R.id.morePayType).setVisibleOrGoneSafely(true)
            findViewById<PayTypeItemView>(R.id.rl_two).setVisibleOrGoneSafely(false)
        } else {
            findViewById<LinearLayout>(R.id.morePayType).setVisibleOrGoneSafely(false)
            findViewById<PayTypeItemView>(R.id.rl_two).setVisibleOrGoneSafely(true)
        }

        findViewById<LinearLayout>(R.id.morePayType).setOnClickListener {
            StatisticsUtil.onEventDefault("999319")
            findViewById<PayTypeItemView>(R.id.rl_two).setVisibleOrGoneSafely(true)
            findViewById<LinearLayout>(R.id.morePayType).setVisibleOrGoneSafely(false)
        }

        // The bubble uses the primary tip when there is one, otherwise the secondary tip.
        // selectOneBt relies on this choice.
        if (!TextUtils.isEmpty(AppSettings.firstPayTip)) {
            findViewById<TextView>(R.id.selectTip).text = "点我，" + AppSettings.firstPayTip
        } else if (!TextUtils.isEmpty(AppSettings.secondPayTip)) {
            findViewById<TextView>(R.id.selectTip).text = "点我，" + AppSettings.secondPayTip
        }

        findViewById<PayTypeItemView>(R.id.rl_one).setPayType(AppSettings.firstPayType, false)

        findViewById<PayTypeItemView>(R.id.rl_one).setPaySelect(true)

        findViewById<PayTypeItemView>(R.id.rl_two).setPaySelect(false)
        findViewById<PayTypeItemView>(R.id.rl_two).setPayType(AppSettings.secondPayType, false)

        // payType mirrors firstPayType as 1 or 0. Selecting this option shows the bubble that
        // points at the other option when the secondary tip is non-empty.
        findViewById<PayTypeItemView>(R.id.rl_one).setOnClickListener {
            if (AppSettings.firstPayType == 1) {
                payType = 1
            } else {
                payType = 0
            }
            findViewById<PayTypeItemView>(R.id.rl_one).setPaySelect(true)
            findViewById<PayTypeItemView>(R.id.rl_two).setPaySelect(false)

            if (!TextUtils.isEmpty(AppSettings.secondPayTip)) {
                findViewById<RoundConstraintLayout>(R.id.selectTwoTipView).setVisibleOrGoneSafely(true)  //有副支付提示
                StatisticsUtil.onEventDefault("999316")
            } else {
                findViewById<RoundConstraintLayout>(R.id.selectTwoTipView).setVisibleOrGoneSafely(false)  //没有副支付提示
            }
        }
        // Gives the opposite of the primary type: with firstPayType 1, this option sets payType to
        // 0, and with 0 it sets 1.
        findViewById<PayTypeItemView>(R.id.rl_two).setOnClickListener {
            if (AppSettings.firstPayType == 1) {
                payType = 0
            } else {
                payType = 1
            }
            findViewById<PayTypeItemView>(R.id.rl_one).setPaySelect(false)
            findViewById<PayTypeItemView>(R.id.rl_two).setPaySelect(true)

            if (!TextUtils.isEmpty(AppSettings.firstPayTip)) {
                findViewById<RoundConstraintLayout>(R.id.selectTwoTipView).setVisibleOrGoneSafely(true)  //有主支付提示
                StatisticsUtil.onEventDefault("999316")
            } else {
                findViewById<RoundConstraintLayout>(R.id.selectTwoTipView).setVisibleOrGoneSafely(false)  //没有主支付提示
            }
        }
        // Selects whichever option the bubble text came from: the primary option when firstPayTip
        // is non-empty, otherwise the secondary. The bubble is then hidden.
        selectOneBt?.setOnClickListener {
            if (!TextUtils.isEmpty(AppSettings.firstPayTip)) {
                if (AppSettings.firstPayType == 1) {
                    payType = 1
                } else {
                    payType = 0
                }
                findViewById<PayTypeItemView>(R.id.rl_one).setPaySelect(true)
                findViewById<PayTypeItemView>(R.id.rl_two).setPaySelect(false)
            } else {
                if (AppSettings.firstPayType == 1) {
                    payType = 0
                } else {
                    payType = 1
                }
                findViewById<PayTypeItemView>(R.id.rl_one).setPaySelect(false)
                findViewById<PayTypeItemView>(R.id.rl_two).setPaySelect(true)
            }
            StatisticsUtil.onEventDefault("999317")
            findViewById<RoundConstraintLayout>(R.id.selectTwoTipView).setVisibleOrGoneSafely(false)  //没有提示气泡
        }

    }

    /**
     * 获取营销推荐金额
     */
    fun setTips(amount: Int) {
        // Runs asynchronously. It caches the Alipay marketing bean in ali, which getOrderdate
        // later sends with channel 155, and puts the Alipay channel's operation tip on rl_one. A
        // null result or a failure leaves the previously cached bean in place.
        PayUtil.fetchTips(amount, object : PayUtil.TipsCallback {
            override fun success(result: MarketingConsulTipsBean?) {
                result?.data?.ali?.let {
                    ali = result?.data?.ali
                    ali?.channel_info_list?.forEach {
                        if (it != null && TextUtils.equals(it.channel_name, "支付宝") && !TextUtils.isEmpty(it.operation_tip)) {
                            findViewById<PayTypeItemView>(R.id.rl_one)?.setTips(it.operation_tip)
                        }
                    }
                }
            }

            override fun failure() {

            }
        })
    }

    /**
     * Holds the Alipay sign for channel 110 and transid for other channels; only aliPayTask reads
     * it.
     */
    private var param: String? = null

    /**
     * 调用支付
     *
     * money 支付金额
     * channelType 支付通道类型
     */
    private fun getOrderdate(money: Int, channelType: Int) {
        // Re-arms the WebView link gate for the new order. For channel 155 with a cached marketing
        // bean, it attaches preConsultId and the Alipay entry's payOperationInfo, and the last
        // matching entry wins. Both callbacks do nothing once the sheet is finishing, so a late
        // response cannot start a payment on a closing screen.
        isClikcPayBtn = true;
        showOrDismissDialog(true, "请稍候...")
        var preConsultId: String? = ""
        var operationInfo: String? = ""

        if (channelType == 155 && ali != null) {
            preConsultId = ali?.preConsultId
            ali?.channel_info_list?.forEach {
                if (it != null && TextUtils.equals(it.channel_name, "支付宝")) {
                    operationInfo = it.payOperationInfo
                }
            }
        }

        // Positional arguments; the two empty strings are fields this sheet never fills.
        PayUtil.createOrder(money.toString(), channelType.toString(), "", ZalvoTiaApplication.mUserBase, chargeRid, "", preConsultId, operationInfo, applicationContext, object : PayUtil.OrderCreateCallback {
            override fun success(result: String?) {
                if (isFinishing)
                    return
                showOrDismissDialog(false, null)
                result?.let { generateOrderResult(channelType, result) }
            }

            override fun failure() {
                if (isFinishing)
                    return
                showOrDismissDialog(false, null)
            }
        })
    }


    /**
     * URL for web channels, and the SDK parameter object for WeChat channels; both are set
     * together from one response.
     */
    var payinfo: String? = null
    var wxJsonObj: JSONObject? = null

    /**
     * Filled only for channel 179 and sent as the Referer header when its page loads.
     */
    private var referer: String? = null

    /**
     * 对下单接口返回的json进行解析
     */
    private fun generateOrderResult(type: Int, result: String) {
        // Code "200" fills the order state and starts payment right away. 4001, 9002/9003 and 9004
        // each lead to their own prompt, and any other code toasts the server message. Malformed
        // JSON is only printed, so no payment starts.
        LogUtil.logVerboseTagged("generateOrderResult : ", "type : $type , result : $result")
        try {
            val resultJSON = JSONObject(result)
            val code = resultJSON.optString("code")
            val message = resultJSON.optString("message")
            if (TextUtils.equals(code, "200")) {
                val dataJSON = resultJSON.optJSONObject("data")
                orderId = dataJSON?.optString("orderid")
                // optInt with -1 detects a missing type, and the requested channel is then used
                // instead.
                realChargeType = (dataJSON?.optInt("type", -1) ?: -1)
                if (realChargeType == -1) {
                    realChargeType = type
                }
                if (realChargeType == 179) {
                    referer = dataJSON?.optString("referer")
                }
                LogUtil.logDebug("pay type  = $realChargeType")
                if (realChargeType == 110) {
                    param = dataJSON?.optString("sign")
                } else {
                    param = dataJSON?.optString("transid")
                }
                wxJsonObj = dataJSON.optJSONObject("params")
                payinfo = dataJSON.optString("url")
                initiationOfPayments()
            } else if (TextUtils.equals(code, "4001")) {
                ToastUtil2.showDefaultToast("第三方生成订单失败")
            } else if (TextUtils.equals(code, "9002") || TextUtils.equals(code, "9003")) {
                code?.let { AccountIdentityDialog.showDialog(this@ZhiFuFastCDialog, it, message) }
            } else if (TextUtils.equals(code, "9004")) {
                RoomNavigator.showRealNameDialog(this@ZhiFuFastCDialog)
            } else {
                ToastUtil2.showDefaultToast(message)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    /**
     * Dispatches on realChargeType alone and reads the state from the last generateOrderResult,
     * which lets showCancel call it again to retry without a new order. Codes not listed here do
     * nothing.
     */
    fun initiationOfPayments() {
        val tmpPayType = realChargeType
        when (tmpPayType) {
            // 支付宝sdk支付
            110 -> {
                aliPayTask()
            }
            // 网页支付
            153,
            155,
            145,
            146,
            178,
            179,
            600,
            601 -> {
                payinfo?.also { kuaiFuWXPay(it, tmpPayType) }
            }
            // 微信sdk支付
            126,
            181 -> {
                wxJsonObj?.also { doPayWeixinTask(it) }
            }

        }
    }

    /**
     * Set for web channels other than 600 and 601. onResume then polls once and clears it.
     */
    private var isNoCallBackPay = false
    /**
     * Set for channels 600 and 601; every onResume polls again with the retry count reset. Only a
     * missing-app check in the WebView clears it.
     */
    private var isAlwaysCheck = false


    /**
     * Builds a WebView with JavaScript, DOM storage and no cache, so payment pages run fresh each
     * time. The loader is shown on page start and dismissed on page finish. Link handling forwards
     * WeChat and Alipay schemes to the installed app once per order. When that app is missing, the
     * polling flags are cleared so returning to the sheet does not poll an order that was never
     * paid.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initKuaiFuPay() {
        pay_webview = WebView(this@ZhiFuFastCDialog)
        pay_webview?.visibility = View.VISIBLE
        pay_webview?.apply {
            settings.apply {
                setJavaScriptEnabled(true)
                defaultTextEncodingName = "UTF-8"
                setAllowFileAccess(true)
                setBuiltInZoomControls(true)
                setCacheMode(WebSettings.LOAD_NO_CACHE)
                domStorageEnabled = true
                setGeolocationEnabled(true)
            }
        }
        pay_webview?.webViewClient = object : CustomWebClient(this, false) {
            override fun onPageFinished(view: WebView?, url: String?) {
                showOrDismissDialog(false)
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                showOrDismissDialog(true, "正在启动微信...")
                super.onPageStarted(view, url, favicon)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                url?.let {
                    LogUtil.logInfoTagged("KuaiFu", "支付 url:" + url)
                    // Both capitalisations of the Alipay scheme are matched, because the link
                    // prefix is compared case-sensitively.
                    if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipays://platformapi/startApp?") || url.startsWith("weixin://dl/business/?") || url.startsWith("alipays://platformapi/startapp?")) {
                        // After the first forwarded link, returning false leaves the URL to the
                        // WebView instead of opening the external app again.
                        if (!isClikcPayBtn) {
                            return false
                        }
                        isClikcPayBtn = false;
                        if (url.startsWith("alipays://platformapi/startApp?") || url.startsWith("alipays://platformapi/startapp?")) {
                            if (!checkAliPayInstalled()) {
                                isNoCallBackPay = false
                                isAlwaysCheck = false
                                ToastUtil2.showToast(ZalvoTiaApplication.applicationContext, "支付失败!支付宝未安装!")
                                return true
                            }
                        } else if (url.startsWith("weixin://wap/pay?") || url.startsWith("weixin://dl/business/?")) {
                            if (!checkWxInstalled()) {
                                isNoCallBackPay = false
                                isAlwaysCheck = false
                                ToastUtil2.showToast(ZalvoTiaApplication.applicationContext, "支付失败!微信未安装!")
                                return true
                            }
                        }
                        val intent = Intent()
                        intent.action = "android.intent.action.VIEW"
                        val url = Uri.parse(url)
                        intent.data = url
                        startActivity(intent)
                        return true
                    } else {
                        // Links that are not plain pay schemes but look like Alipay links are
                        // parsed as intent URIs. They are restricted to the browsable category
                        // with no explicit component. If parsing or launching fails, the client's
                        // default handling takes over.
                        if (parseScheme(url)) {
                            try {
                                val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                intent.component = null;
                                intent.selector = null;
                                this@ZhiFuFastCDialog.startActivity(intent);
                                return true;
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace();
                            }
                        }
                        return super.shouldOverrideUrlLoading(view, url)
                    }
                }
                return false

            }
        }
    }

    /**
     * Substring checks are case-sensitive. The exact segment matches on every version. Above API
     * 23, the two words may also appear separately anywhere in the URL.
     */
    private fun parseScheme(url: String): Boolean {
        if (url.contains("platformapi/startapp")) {
            return true;
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            return url.contains("platformapi") && url.contains("startapp");
        } else {
            return false;
        }
    }
    /**
     * 快付充值接口
     */
    private var pay_webview: WebView? = null
    /**
     * Sets the matching polling flag, makes sure the WebView exists, and rejects an empty URL.
     * Channel 153 loads with a fixed Referer header, 179 with the server-supplied referer (empty
     * when absent), and the rest without headers. Whenever isUrlHijacked flags the URL, nothing is
     * loaded and the sheet closes after 3 s unless it is already finishing or destroyed.
     */
    private fun kuaiFuWXPay(payinfo: String, tmpPayType: Int) {
        StatisticsUtil.onEventDefault("999089")
        when (tmpPayType) {
            600,
            601 -> {
                isAlwaysCheck = true
            }
            else -> {
                isNoCallBackPay = true
            }
        }

        if (pay_webview == null) {
            initKuaiFuPay()
        }
        if (TextUtils.isEmpty(payinfo)) {
            ToastUtil2.showToastSafe(this@ZhiFuFastCDialog, "支付参数错误，请重新下单")
            return
        }
        when (tmpPayType) {
            153 -> {
                val header = HashMap<String, String>()
                header["Referer"] = "https://v.xiaodutv.com"
                if (!isUrlHijacked(payinfo)) {
                    pay_webview?.loadUrl(payinfo, header)
                } else {
                    mHandler.postDelayed(Runnable {
                        if (isFinishing() || isDestroyed()) {
                            return@Runnable
                        }
                        finish()
                    }, 3000)
                }
            }
            146 -> {
                if (!isUrlHijacked(payinfo)) {
                    pay_webview?.loadUrl(payinfo)
                } else {
                    mHandler.postDelayed({
                        if (isFinishing || isDestroyed) {
                            return@postDelayed
                        }
                        finish()
                    }, 3000)
                }
            }
            179 -> {
                val header = HashMap<String, String>()
                header["Referer"] = referer ?: ""

                if (!isUrlHijacked(payinfo)) {
                    pay_webview?.loadUrl(payinfo, header)
                } else {
                    mHandler.postDelayed(object : Runnable {
                        override fun run() {
                            if (isFinishing || isDestroyed) {
                                return
                            }
                            finish()
                        }
                    }, 3000)
                }
            }
            else -> {
                if (!isUrlHijacked(payinfo)) {
                    pay_webview?.loadUrl(payinfo)
                } else {
                    mHandler.postDelayed({
                        if (isFinishing || isDestroyed) {
                            return@postDelayed
                        }
                        finish()
                    }, 3000)
                }
            }
        }

    }

    /**
     * Fires success statistics and then refetches the user. It copies money, tokencoin,
     * wealthlevel and isCharge into the shared user object, refreshes the current user, and
     * updates the balance label. A change in isCharge fires its own event. The earlier balance
     * plus disMoney is compared against the new balance, but that comparison only writes a log
     * line.
     */
    private fun notifyUserInfo() {
        if (source == 1) {
            StatisticsUtil.onEventDefault("999087")
        }
        if (NewUserHelper.sentGift) {
            StatisticsUtil.onEventDefault("999183")
        }
        StatisticsUtil.onEventDefault("999088")
        StatisticsUtil.onEventDefault("999092")
        //查询完毕后，更新用户资料
        val oldMoney = ZalvoTiaApplication.mUserBase?.money ?: -1L
        PayUtil.fetchUserInfo(ZalvoTiaApplication.mUserBase, object : PayUtil.UserInfoCallback {
            override fun success(result: String?) {
                try {
                    result?.also {
                        val json = JSONObject(it)
                        if (TextUtils.equals("200", json.optString("code"))) {
                            val data = json.optJSONObject("data")
                            // These values are null only when data is absent; a key missing from
                            // data reads as 0 through optInt.
                            val money = data?.optInt("money")?.toLong()
                            if (money != null) {
                                ZalvoTiaApplication.mUserBase?.money = money
                            }
                            val tokenCoin = data?.optInt("tokencoin")?.toLong()
                            if (tokenCoin != null) {
                                ZalvoTiaApplication.mUserBase?.tokencoin = tokenCoin
                            }
                            val wealthLevel = data?.optInt("wealthlevel")
                            if (wealthLevel != null) {
                                ZalvoTiaApplication.mUserBase?.wealthlevel = wealthLevel
                            }
                            val isCharge = data?.optInt("isCharge")
                            if (isCharge != null && ZalvoTiaApplication.mUserBase?.isCharge != isCharge) {
                                StatisticsUtil.onEventDefault("999167")
                                ZalvoTiaApplication.mUserBase?.isCharge = isCharge
                            }
                            ZalvoTiaApplication.getInstance().refreshCurrentUser()
                            findViewById<TextView>(R.id.tvYu)?.apply {
                                text = ZalvoTiaApplication.mUserBase?.money?.toString()?:"--"
                            }

                            if (oldMoney + disMoney <= (ZalvoTiaApplication.mUserBase?.money ?: -1L)) {
                                LogUtil.logDebugTagged("PayRechargeDialog", "notifyUserInfo")
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun failure() {
                ToastUtil2.showDefaultToast("更新金币信息失败！ 请重新登录")
            }
        })
    }


    /**
     * The bundled config renders immediately, and getPayData later replaces it with server
     * options. Both go through setData, which clears datas first, so the second call does not
     * duplicate entries.
     */
    override fun initDatas() {
        GetJsonDataUtil.getJson(this, "payConfig.json").parseJson(ZhiFuResult::class.java)?.apply {
            data?.let { setData(it) }
        }
        getPayData()
    }


    /**
     * Applies one config response: agreement checkbox state, option list, default selection,
     * shortfall labels and the policy link. It can run twice, once from the asset and once from
     * the network.
     */
    @SuppressLint("SetTextI18n")
    private fun setData(data: Data) {
        findViewById<CheckBox>(R.id.cb_pay).isChecked = data.recharge_agreement_status == 1
        data.options?.apply {
            datas.clear()
            datas.addAll(this)
            // Defaults to the first option with amount 100, otherwise to index 2. For amounts [10,
            // 100, 500], position 1 is selected; for [10, 50, 200, 500], position 2 is selected.
            val sourceArray = datas.filter { it.amount == 100 }
            val pos = if (sourceArray.isEmpty()) {
                if (datas.size >= 3) {
                    datas[2].selected = true
                    datas[2].isDefault = true
                }
                if (datas.size >= 3) 2 else 0
            } else {
                sourceArray[0].selected = true
                sourceArray[0].isDefault = true
                datas.indexOf(sourceArray[0])
            }
            payItemPosition = pos
            adapter.lastPosSelect = pos
            adapter.notifyDataSetChanged()
            if (pos < datas.size) {
                setTips(datas[pos].amount)
                findViewById<Button>(R.id.btConfirm).text = getString(R.string.zhifu_confirm, datas[pos].amount)

                findViewById<PayTypeItemView>(R.id.rl_one).setTips(datas[pos].payTypeOneTip)
                findViewById<PayTypeItemView>(R.id.rl_two).setTips(datas[pos].payTypeTwoTip)
            }


        }
        // A passed shortfall overrides the default, with chosePayItemFirst choosing the covering
        // option.
        if (disMoney != -1L) {
            chosePayItemFirst(disMoney)
        } else {
            findViewById<TextView>(R.id.tv2).setVisibleOrGone(false)
            findViewById<TextView>(R.id.tvDis).setVisibleOrGone(false)
            findViewById<TextView>(R.id.tv4).setVisibleOrGone(false)
        }
        data.agreement_name?.let {
            findViewById<TextView>(R.id.tvFastPolicy).text = "《$it》"
        }
        // Opens the agreement page only when the config supplied a URL.
        findViewById<TextView>(R.id.tvFastPolicy).clickWithTrigger {
            data.recharge_agreement?.apply {
                AdvertiseActivity.start(this@ZhiFuFastCDialog, false, true, this, getString(R.string.zhifu_h5_title))
            }
        }

    }

    /**
     * Sends the room id only when NewUserHelper has room info. Only status 200 applies options and
     * banners; failures are logged and the bundled config stays.
     */
    private fun getPayData() {
        val params = NSRequestParams()
        if (NewUserHelper.roomInfo != null)
            params.put("rid", NewUserHelper.roomInfo?.rid)
        HttpClient.getInstance().request("https://pay.live-app.example/mobile/pay/getTips", params, object : HttpCallback<ZhiFuResult>() {
            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: ZhiFuResult?) {
                LogUtil.logVerboseTagged("ZhiFuActivity >> ", "status : $statusCode")
                if (statusCode == 200) {
                    response?.data?.also { setData(it) }
                    setBanner(response?.data?.banners)
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                LogUtil.logVerboseTagged("ZhiFuActivity >> ", "status 0 : $statusCode")
            }
        })
    }

    /**
     * Keeps only banners with a non-empty alert_banner image. The banner is shown only with a
     * logged-in user and a non-null list, and auto-play needs more than one entry. Height is a
     * quarter of the width, so 1080 px wide gives 270 px.
     */
    private fun setBanner(bannerTempDatas: List<Banner>?) {
        val bannerDatas: ArrayList<Banner>? = if (bannerTempDatas != null) {
            val newData = ArrayList<Banner>()
            for (bannerBean in bannerTempDatas) {
                if (!TextUtils.isEmpty(bannerBean.alert_banner)) {
                    newData.add(bannerBean)
                }
            }
            newData
        } else {
            null
        }
        findViewById<BGABanner>(R.id.ivBanner).setAutoPlayAble(bannerDatas?.size ?: 0 > 1)
        if (ZalvoTiaApplication.mUserBase != null && bannerDatas != null) {
            // 按屏幕宽度计算横幅高度
            val bannerHeight: (Int) -> Int? = { width -> width / 4 }
            findViewById<BGABanner>(R.id.ivBanner).apply {
                layoutParams = layoutParams.apply {
                    width = widthScreen
                    bannerHeight(width)?.also { height = it }
                }
            }


            findViewById<BGABanner>(R.id.ivBanner).setData(bannerDatas, null)
            findViewById<BGABanner>(R.id.ivBanner).setAdapter(BGABanner.Adapter<ImageView, Banner> { _: BGABanner?, itemView: ImageView?, model: Banner?, _: Int ->
                LogUtil.logVerboseTagged("ZhiFuActivity >> ", "展示 : ${model?.banner}")
                itemView?.let {
                    ImageLoader.loadSimpleCache(this, model?.alert_banner, itemView)
                }
            })
            // A banner named as the first-recharge pack opens that dialog and drops the dismiss
            // listener, so onDestroy does not call it. Other banners open their URL only when room
            // info exists, and banners without act_url do nothing.
            findViewById<BGABanner>(R.id.ivBanner).setDelegate(BGABanner.Delegate<ImageView, Banner> { _: BGABanner?, itemView: ImageView?, model: Banner?, _: Int ->
                LogUtil.logVerboseTagged("ZhiFuActivity >> ", "点击 ${model?.act_url}")
                if (model != null) {
                    model.act_url?.let {
                        if (TextUtils.equals(model.name, "首充礼包")) {
                            FirstRechargeNewDialog(this, NewUserHelper.roomInfo, false).show()
                            StatisticsUtil.onEventDefault("999164")
                            onZhiFuFastDialogDismissListener = null
                        } else if (NewUserHelper.roomInfo != null) {
                            RoomNavigator.openActivityUrl(this, it, "Banner礼包", model.show_type)
                        }
                    }
                }
            })
            findViewById<BGABanner>(R.id.ivBanner).setVisibleOrGone(true)
        } else {
            findViewById<BGABanner>(R.id.ivBanner).setVisibleOrGone(false)
        }
    }

    /**
     * Only the five listed amounts emit an event; other amounts and custom input emit nothing.
     */
    private fun setStatisticsEvent(pos: Int) {
        if (!datas.isNullOrEmpty() && pos >= 0 && pos < datas.size) {
            when (datas[pos].amount) {
                10 -> {
                    StatisticsUtil.onEventDefault("95001")
                }
                50 -> {
                    StatisticsUtil.onEventDefault("95002")
                }
                100 -> {
                    StatisticsUtil.onEventDefault("95003")
                }
                500 -> {
                    StatisticsUtil.onEventDefault("95005")
                }
                1000 -> {
                    StatisticsUtil.onEventDefault("95006")
                }
            }
        }
    }

    /**
     * Reads 0 when no user is logged in.
     */
    private fun getMoney(): Long {
        return ZalvoTiaApplication.mUserBase?.money ?: 0L
    }

    /**
     * 请求房间支付类型
     */
    private fun getRoomSystemMessage() {
        // Updates global AppSettings channel codes and pay types. The first payTypeShow entry
        // becomes the primary type: it sets payType, turns on isActivityOk, sets secondPayType to
        // the complement (0 and 1 swap), reorders the type buttons, and calls setPayViewType. The
        // second entry is applied after that call, so the views configured there see the earlier
        // secondPayTip. checkOrderSuccess calls this again after each payment.
        val httpClient = HttpClient.getInstance()
        httpClient.request("https://api.live-app.example/v2/common/appConf", NSRequestParams().apply {
            this.put("channel", ZalvoTiaApplication.channelId)
        }, object : HttpCallback<RoomSystemMsgResultInfo>() {
            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: RoomSystemMsgResultInfo?) {
                response?.apply {
                    this.data?.apply { ZalvoTiaApplication.doupic = this.isDoupic }
                    this.data?.payType?.apply {
                        AppSettings.aliPayChannel = this.ali_pay
                        AppSettings.wxPayChannel = this.wx_pay
                    }
                    //仅仅 处理  payTypeShow  第一个是主支付 第二个  为副支付
                    if (response.data != null && response.data.payTypeShow != null && response.data.payTypeShow.size > 0) {
                        val payTypeFirst = response.data.payTypeShow[0]
                        payTypeFirst?.also { payT ->
                            AppSettings.firstPayType = payT.type
                            AppSettings.firstPayTip = payT.rightsrc
                            payType = AppSettings.firstPayType
                            isActivityOk = true
                            if (AppSettings.firstPayType == 0) {
                                AppSettings.secondPayType = 1
                                findViewById<ZhiFuItemTypeView>(R.id.zhifuTypeOne)?.setPayType(0)
                                findViewById<ZhiFuItemTypeView>(R.id.zhifuTypeOne)?.applySelected(true)
                                findViewById<ZhiFuItemTypeView>(R.id.zhifuTypeTwo)?.setPayType(1)
                            } else {
                                AppSettings.secondPayType = 0
                                findViewById<ZhiFuItemTypeView>(R.id.zhifuTypeOne)?.setPayType(1)
                                findViewById<ZhiFuItemTypeView>(R.id.zhifuTypeOne)?.applySelected(true)
                                findViewById<ZhiFuItemTypeView>(R.id.zhifuTypeTwo)?.setPayType(0)
                            }

                            if (!TextUtils.isEmpty(AppSettings.firstPayTip)) {
                                tv_pay_one_tip?.text = AppSettings.firstPayTip
                                tv_pay_one_tip?.setVisibleOrGoneSafely(true)
                            }
                            if (!TextUtils.isEmpty(AppSettings.secondPayTip)) {
                                tv_pay_two_tip?.text = AppSettings.secondPayTip
                                tv_pay_two_tip?.setVisibleOrGoneSafely(true)
                            }

                            setPayViewType(response.data.payIsShowMore)
                        }

                        if (response.data.payTypeShow != null && response.data.payTypeShow.size > 1) {
                            val payTypeQuestion = response.data.payTypeShow[1]
                            payTypeQuestion?.also { payto ->
                                AppSettings.secondPayType = payto.type
                                AppSettings.secondPayTip = payto.rightsrc
                            }
                        }
                    }
                    response.data?.also {
                        // Only ever switches showWwj on; a 0 leaves an earlier true in place.
                        if (it.showwwj == 1) {
                            ZalvoTiaApplication.showWwj = true;
                        }
                    }
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {

            }
        })
    }

    /**
     * Marks NewUserHelper.status as 2, which onReceive checks. With an order and a logged-in user,
     * it polls once for ordinary web channels and on every resume for channels 600 and 601,
     * resetting the retry count each time.
     */
    override fun onResume() {
        super.onResume()
        NewUserHelper.status = 2
        if (!TextUtils.isEmpty(orderId) && ZalvoTiaApplication.mUserBase != null && isNoCallBackPay) {
            isNoCallBackPay = false;
            checkOrderThird();
        }
        if (!TextUtils.isEmpty(orderId) && ZalvoTiaApplication.mUserBase != null && isAlwaysCheck) {
            payUtil.checkCount = 0;
            checkOrderThird();
        }
    }

    /**
     * The listener is held through a SoftReference, so a reclaimed listener is silently skipped.
     * Clearing the static reference keeps it from being called again by a later instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        payUtil.stopPolling()
        mHandler.removeCallbacksAndMessages(null)
        pay_webview?.destroy()
        pay_webview = null
        LogUtil.logVerboseTagged(Tag, "onDestroy")
        onZhiFuFastDialogDismissListener?.get()?.ondismissCallback()
        onZhiFuFastDialogDismissListener = null
    }

    /**
     * Removes every pending message and runnable on mHandler, including the delayed automatic
     * order, before closing.
     */
    override fun onBackPressed() {
        mHandler.removeCallbacksAndMessages(null)
        finishSelf()
    }

    private fun showPhoneAuthDialog() {
        AccountIdentityDialog.showDialog(this@ZhiFuFastCDialog, "9002")
    }

    /**
     * Created during Activity construction, so it binds to the main looper, and every what code is
     * handled on the main thread. Any exception in handling is logged instead of propagating.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            try {
                when (msg.what) {
                    // 订单查询成功
                    10001 -> {
                        isChargeGuide
                        // A web caller is told to refresh its page before the loader is dismissed
                        // and the success toast shown.
                        if (isFromWeb == 1) {
                            ActionNotifier.getInstance().post("action_refresh_web_url")
                        }
                        showOrDismissDialog(false, null)

                        ZalvoTiaApplication.setRechargeArrived(false)
                        ToastUtil2.showDefaultToast("充值成功！已经到账。")
                    }
                    // 订单查询失败
                    7 -> {
                        // Sent by checkOrder when polling fails or runs out of attempts.
                        showOrDismissDialog(false, null)
                        ToastUtil2.showDefaultToast("充值失败,请检查网络后重试！")
                    }
                    // 第三方支付订单查询失败
                    23 -> {
                        // Sent by checkOrderThird; it tells the user the charge may still arrive
                        // instead of reporting failure.
                        ToastUtil2.showToast(ZalvoTiaApplication.applicationContext, "确认充值成功后在三十分钟内到账,如未到账请联系客服处理!")
                    }
                    // 支付宝sdk支付结果
                    2 -> {
                        // A null object means the SDK returned nothing; a dialog is shown and
                        // polling never starts.
                        if (msg.obj == null) {
                            AlertDialogHelper.show(this@ZhiFuFastCDialog, "提示", "支付失败，返回消息为空",
                                    R.drawable.infoicon)
                            return
                        }
                        try {
                            // The unchecked cast fails with an exception for an unexpected object,
                            // which the outer catch reports.
                            val payResult = PayResult(msg.obj as Map<String?, String?>)
                            try {
                                val checker = PayResultChecker(payResult.toString())
                                val result = checker.checkSign()
                                // A checker result of 1 shows the sign-check failure text.
                                // Otherwise only resultStatus "9000" starts polling, and every
                                // other status shows a failure dialog.
                                if (result == 1) {
                                    AlertDialogHelper.show(this@ZhiFuFastCDialog, "提示",
                                            resources.getString(R.string.check_sign_failed), android.R.drawable.ic_dialog_alert)

                                } else {
                                    var statusText = ""
                                    if (TextUtils.equals(payResult.resultStatus, "9000")) {
                                        ZalvoTiaApplication.setPaySuccess(true)
                                        checkOrder()
                                    } else {
                                        statusText = "支付失败."
                                        AlertDialogHelper.show(this@ZhiFuFastCDialog, "提示", statusText, R.drawable.infoicon)
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                AlertDialogHelper.show(this@ZhiFuFastCDialog, "提示", payResult.toString(), R.drawable.infoicon)
                            }
                        } catch (e: Exception) {
                            AlertDialogHelper.show(this@ZhiFuFastCDialog, "提示", "支付失败，强转错误" + msg.obj,
                                    R.drawable.infoicon)
                        }

                    }
                }
            } catch (e: Exception) {
                LogUtil.logVerboseTagged(Tag, e.message)
            }
        }
    }

    /**
     * Asks PayRechargeDialogManager to cancel the order. The retry callback marks isPayAgain and
     * re-runs initiationOfPayments with the same order data. The other callback reports the
     * abandoned click and then runs the caller's error block.
     */
    private fun showCancel(error: () -> Unit) {
        PayRechargeDialogManager.cancelOrders(orderId ?: "", {
            // 重新发起支付
            isPayAgain = true
            initiationOfPayments()
        }) {
            PayRechargeDialogManager.reportPayClick(orderId, payMoney.toString(), chargeType.toString(), false, "0", false)
            error.invoke()
        }
    }

    /**
     * Does nothing while finishing. Each show creates a new loading dialog and overwrites the
     * field, so a later dismiss only reaches the most recent one.
     */
    private fun showOrDismissDialog(show: Boolean, msg: String? = null) {
        if (isFinishing) {
            return
        }

        if (show) {
            dialog = RoomNavigator.showLoadingDialog(this@ZhiFuFastCDialog, msg, true)
            dialog?.show()
        } else {
            if (!show) {
                dialog?.dismiss()
            }
        }
    }

    private var dialog: Dialog? = null
    /**
     * Requires the agreement checkbox and a logged-in user; with no user it returns silently.
     * Amounts below 10 or longer than six digits (1,000,000 and up) are rejected with a toast, and
     * restricted users are stopped without a message. Otherwise the amount and chosen channel go
     * to getOrderdate.
     */
    private fun userPayConfirm() {
        if (!findViewById<CheckBox>(R.id.cb_pay).isChecked) {
            ToastUtil2.showToastMessage("请选阅读并同意《用户充值协议》")
            return
        } else {
            StatisticsUtil.onEventDefault("999091")
        }
        val user = ZalvoTiaApplication.mUserBase ?: return
        if (source == 1) {
            StatisticsUtil.onEventDefault("999086")
        }
        if (!TextUtils.isEmpty(customMoney)) {
            payMoney = customMoney.toString().toInt()
        } else if (payItemPosition >= 0 && payItemPosition < datas.size) {
            payMoney = datas[payItemPosition].amount
        }
        LogUtil.logVerboseTagged(Tag, "确认支付 : $payMoney")
        when {
            payMoney < 10 -> {
                ToastUtil2.showToastMessage("充值金额过低")
                return
            }
            payMoney.toString().length > 6 -> {
                ToastUtil2.showToastMessage("充值金额过大")
                return
            }
            RoomNavigator.isRestricted() -> {
                return
            }
        }

        // A payType other than the two constants leaves chargeType at its previous value,
        // initially PAY_WECHAT.
        when (payType) {
            PAY_WECHAT -> {
                StatisticsUtil.onEventDefault("95101")
                chargeType = if (AppSettings.wxPayChannel == 0) 126 else AppSettings.wxPayChannel
                chargeType = 153
            }
            PAY_ALI -> {
                StatisticsUtil.onEventDefault("95102")
                chargeType = if (AppSettings.aliPayChannel == 0) 110 else AppSettings.aliPayChannel
                chargeType = 155
            }
        }

        getOrderdate(payMoney, chargeType)


    }

    /**
     * Marketing bean cached by setTips; getOrderdate reads it only for channel 155.
     */
    private var ali: MarketingConsulAliBean? = null
    /**
     * Tip labels and the bubble button are looked up in initViews and filled by
     * getRoomSystemMessage and setPayViewType.
     */
    var tv_pay_one_tip: RoundTextView? = null
    var tv_pay_two_tip: RoundTextView? = null
    var selectOneBt: RoundTextView? = null

    /**
     * ITEM_PERCENT scales the screen width into grid gaps: 1080 px times 0.0125 gives 13 px after
     * truncation.
     */
    companion object {
        const val PAY_WECHAT = 0
        const val PAY_ALI = 1
        const val Tag = "ZhiFuFastCDialog >> "
        const val ITEM_PERCENT = 0.0125

        /**
         * 打开此界面
         *
         * @param context Context
         */
        fun start(context: Context) {
            // FLAG_ACTIVITY_NEW_TASK lets callers start the sheet from a non-Activity context.
            context.startActivity(Intent(context, ZhiFuFastCDialog::class.java).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        }


        /** The launchers under the names the other screens call them by (a null context opens nothing). */
        @JvmStatic
        fun show(context: Context?) {
            context?.let { start(it) }
        }

        @JvmStatic
        fun show(context: Context?, dismissListener: DismissListener?) {
            context?.let { startWithListener(it, dismissListener) }
        }

        @JvmStatic
        fun show(context: Context?, rid: Int, diffMoney: Long?, dismissListener: DismissListener?) {
            context?.let { startWithRid(it, rid, diffMoney, dismissListener) }
        }

        @JvmStatic fun create(context: Context?) = show(context)
        @JvmStatic fun showDialog(context: Context?) = show(context)
        @JvmStatic fun showQuickRecharge(context: Context?) = show(context)
        @JvmStatic fun showFastPayDialog(context: Context?, dismissListener: DismissListener?) = show(context, dismissListener)
        @JvmStatic fun showQuickPay(context: Context?, dismissListener: DismissListener?) = show(context, dismissListener)

        @JvmStatic
        fun showPayDialog(context: Context?, rid: Int, diffMoney: Long?, dismissListener: DismissListener?) =
            show(context, rid, diffMoney, dismissListener)

        @JvmStatic
        fun showDialogWithCallback(context: Context?, rid: Int, diffMoney: Long?, dismissListener: DismissListener?) =
            show(context, rid, diffMoney, dismissListener)

        @JvmStatic
        fun showFastCharge(context: Context?, rid: Int, diffMoney: Long?, dismissListener: DismissListener?) =
            show(context, rid, diffMoney, dismissListener)

        fun showQuickRechargeWithDiff(context: Context?, isNeedRestR: Int = 0, diffMoney: Long? = -1, dismissListener: DismissListener? = null) =
            show(context, isNeedRestR, diffMoney, dismissListener)

        fun startFromWeb(context: Context, isFromWeb: Int) {
            context.startActivity(Intent(context, ZhiFuFastCDialog::class.java).apply {
                putExtra("isFromWeb", isFromWeb)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }

        /**
         * A single static slot shared by all launches. Every launcher that takes a listener
         * overwrites it, and launchers that take none leave any earlier listener in place until
         * onDestroy clears it.
         */
        private var onZhiFuFastDialogDismissListener: SoftReference<DismissListener>? = null

        /**
         * 打开此界面
         *
         * @param context Context
         */
        fun startWithRid(context: Context, rid: Int = 0, disMoney: Long? = -1, dismissListener: DismissListener?) {
            // Stores the listener before starting so the new instance's onDestroy can reach it.
            // The shortfall goes in as an extra that disMoney reads.
            onZhiFuFastDialogDismissListener = SoftReference(dismissListener)
            context.startActivity(Intent(context, ZhiFuFastCDialog::class.java).apply {
                putExtra("rid", rid)
                putExtra("disMoney", disMoney)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }

        fun startWithListener(context: Context, dismissListener: DismissListener? = null) {
            onZhiFuFastDialogDismissListener = SoftReference(dismissListener)
            context.startActivity(Intent(context, ZhiFuFastCDialog::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }

        /**
         * 打开此界面
         *
         * @param context Context
         */
        fun startWithDisMoney(context: Context, disMoney: Long? = -1) {
            context.startActivity(Intent(context, ZhiFuFastCDialog::class.java).apply {
                putExtra("disMoney", disMoney)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }

        /**
         * 打开此界面
         *
         * @param context Context
         */
        fun startChargeGuide(context: Context, isChargeGuide: Boolean) {
            context.startActivity(Intent(context, ZhiFuFastCDialog::class.java).apply {
                putExtra("isChargeGuide", isChargeGuide)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }

        fun startFromWebWithListener(context: Context, dismissListener: DismissListener? = null) {
            onZhiFuFastDialogDismissListener = SoftReference(dismissListener)
            context.startActivity(Intent(context, ZhiFuFastCDialog::class.java).apply {
                putExtra("isFromWeb", 1)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }

    /**
     * Called from onDestroy, and skipped when a first-recharge banner was tapped.
     */
    interface DismissListener {
        fun ondismissCallback()
    }

    /** The same callback under the name some screens implement. */
    interface OnDismissCallback : DismissListener

    /**
     * The custom amount typed in the grid; it drives the confirm label and tips.
     */
    private var customMoney: CharSequence? = null
    /**
     * The column comes from pos % 3: the left column gets right padding, the middle both sides,
     * the right column left padding. Rows after the first get a top gap of 13 dp. At 1080 px wide
     * each side gap is 13 px.
     */
    val decoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val pos = parent.getChildAdapterPosition(view)
            when (pos % 3) {
                0 -> {
                    outRect.right = (widthScreen * ITEM_PERCENT).toInt()
                }
                1 -> {
                    outRect.right = (widthScreen * ITEM_PERCENT).toInt()
                    outRect.left = (widthScreen * ITEM_PERCENT).toInt()
                }
                else -> {
                    outRect.left = (widthScreen * ITEM_PERCENT).toInt()
                }
            }
            if (pos > 2) {
                outRect.top = (resources.displayMetrics.density * 13).toInt()
            }
        }
    }
}

/*
 * Runs the recharge screen, where the user picks an amount and a pay method, an order is created,
 * the payment is launched and the result is confirmed with the server. Amount options come first
 * from the bundled payConfig.json and then from the server. generateOrderResult stores orderId,
 * realChargeType, param, payinfo and wxJsonObj, and initiationOfPayments reads them to pick the
 * Alipay SDK, the WeChat helper, or a hidden WebView that hands wallet app schemes to the
 * installed app. Confirmation polls PayUtil on mHandler, either right after an SDK or WeChat
 * success, or from onResume when isNoCallBackPay or isAlwaysCheck were set before a WebView
 * payment. A confirmed order updates the balance and the shared user info through notifyUserInfo.
 */
package velnelio.m55lp.xizjl.pay

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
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
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alipay.sdk.app.PayTask
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil

import kotlin.concurrent.thread

import org.json.JSONException
import org.json.JSONObject

import app.AppGlobals
import app.constants.AppSettings
import app.constants.EnterFromSource
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.tracking.StatisticsUtil
import app.util.finishSafely
import app.util.ClickGuard
import app.util.ImageLoader
import app.util.LogUtil
import app.util.RoomNavigator
import app.util.ToastUtil2
import api.callback.ApiCallbacks
import live.base.app.module.util.api.LiveApi
import app.event.EventBus
import app.json.parseJson
import app.analytics.Analytics
import app.statusbar.core.StatusBarUtil

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.AccountIdentityDialog
import velnelio.m55lp.xizjl.activity.AdvertiseActivity
import velnelio.m55lp.xizjl.activity.BaseActivity
import velnelio.m55lp.xizjl.adapter.ZhiFuAdapter
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.AnchorInfo
import velnelio.m55lp.xizjl.bean.Banner
import velnelio.m55lp.xizjl.bean.Data
import velnelio.m55lp.xizjl.bean.MarketingConsulAliBean
import velnelio.m55lp.xizjl.bean.MarketingConsulTipsBean
import velnelio.m55lp.xizjl.bean.NewUserPaySuccessBean
import velnelio.m55lp.xizjl.bean.Option
import velnelio.m55lp.xizjl.bean.PayResult
import velnelio.m55lp.xizjl.bean.PayTypeShowBean
import velnelio.m55lp.xizjl.bean.RandomRoomBean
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
import velnelio.m55lp.xizjl.view.banner.BGABanner
import velnelio.m55lp.xizjl.view.clickWithTrigger
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.setVisibleOrGoneSafely
import velnelio.m55lp.xizjl.view.dialog.NewUserPayResultDialog
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout
import velnelio.m55lp.xizjl.view.shape.RoundTextView

/**
 * The screen's setup runs through BaseActivity hooks (setContentView, initViews, initDatas,
 * initEvents). Payment state lives in the fields below and in the global AppSettings values, which
 * getRoomSystemMessage may rewrite at any time while the page is open.
 */
class ZhiFuActivity : BaseActivity() {
    /**
     * The one loading dialog. showOrDismissDialog dismisses it before making a new one, so two
     * loading dialogs never stack.
     */
    private var dialog: Dialog? = null
    /**
     * The adapter gets this same list, so every change to datas must be followed by
     * notifyDataSetChanged for the grid to show it.
     */
    private val datas: MutableList<Option> = ArrayList()
    private val adapter = ZhiFuAdapter(datas, 0, true)
    /**
     * Set from the adapter's onSelected callback. userPayConfirm reads the typed amount only when
     * this is 1 and a grid entry only when it is 0.
     */
    private var payItemType: Int = 0 // 0 默认 ， 1 自定义
    /**
     * Index into datas of the chosen preset. It is -1 while the custom entry is chosen, which
     * keeps userPayConfirm off the preset branch.
     */
    private var payItemPosition: Int = 0 //选择的position
    /**
     * userPayConfirm branches on this: 0 takes the WeChat branch and 1 takes the Alipay branch.
     * setPayViewType resets it to AppSettings.firstPayType whenever the server config arrives.
     */
    var payType = 0 //0 微信，1 支付宝
    private var customMoney: CharSequence? = null
    /**
     * Amount passed in the "num" extra. Any value of 1 or more makes initViews create an order for
     * it automatically; the missing-extra default of -1 does not.
     */
    private val chargeNum: Int by lazy { intent?.getIntExtra("num", -1) ?: -1 }
    private val chargeRid: Int by lazy { intent?.getIntExtra("rid", 0) ?: 0 }
    /**
     * When 1, extra statistics events are sent on confirm and on balance refresh.
     */
    private val source: Int by lazy { intent?.getIntExtra("source", 0) ?: 0 }
    private val widthScreen: Int by lazy {
        resources?.displayMetrics?.widthPixels ?: 0
    }
    /**
     * When 1, a confirmed recharge posts "action_refresh_web_url" on the EventBus so the opening
     * web page can reload.
     */
    private val isFromWeb: Int by lazy { intent?.getIntExtra("isFromWeb", 0) ?: 0 }
    /**
     * Scroll distance over which the balance texts fade out. It stays 0 until setTitleAlpha's
     * posted measurement runs, and the scroll listener does nothing while it is 0 or less.
     */
    private var titleMargin = 0
    var payinfo: String? = null
    /**
     * Set by generateOrderResult and read by every poll, cancel and report call. onResume polls
     * only while it is non-empty.
     */
    internal var orderId: String? = null


    /**
     * Pay type code sent with the order request and later passed to the recharge report dialogs.
     */
    internal var chargeType: Int = 0
    /**
     * The "params" object of the order response, used only for the WeChat types 126 and 181.
     */
    var wxJsonObj: JSONObject? = null
    var payMoney = 0
    /**
     * Order string for the Alipay SDK: the "sign" field for type 110 and the "transid" field
     * otherwise.
     */
    private var param: String? = null

    /**
     * Holds the polling state (checkCount, startPolling and stopPolling) that checkOrder and
     * checkOrderThird share, so only one poll runs through it at a time.
     */
    private val payUtil = PayUtil()
    /**
     * Latest consult data from setTips. getOrderdate uses it only for type 155, so it should match
     * the selected amount.
     */
    private var ali: MarketingConsulAliBean? = null
    /**
     * One-shot flag set by kuaiFuWXPay for WebView channels other than 600 and 601. The next
     * onResume clears it and polls once, because these channels give no callback when the wallet
     * app returns.
     */
    private var isNoCallBackPay = false
    /**
     * Set by kuaiFuWXPay for types 600 and 601. While true, every onResume resets checkCount and
     * polls again. Only the wallet-not-installed paths in the WebView client clear it.
     */
    private var isAlwaysCheck = false

    /**
     * Main-thread dispatcher. What 2 carries the Alipay SDK result from aliPayTask's worker
     * thread, 7 and 23 are failures from the two polling flows, and 10001 comes from
     * checkOrderSuccess. Any exception in a case is only logged.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            try {
                when (msg.what) {
                    2 -> {
                        // A null SDK result shows a failure dialog and starts no polling.
                        if (msg.obj == null) {
                            AlertDialogHelper.show(
                                this@ZhiFuActivity,
                                "提示",
                                "支付失败，返回消息为空",
                                R.drawable.infoicon
                            )
                            return
                        }
                        // The SDK result must be a Map. If the cast fails, the raw object is shown
                        // and nothing else happens.
                        val payResult = try {
                            @Suppress("UNCHECKED_CAST")
                            PayResult(msg.obj as Map<String?, String?>)
                        } catch (e: Exception) {
                            AlertDialogHelper.show(
                                this@ZhiFuActivity,
                                "提示",
                                "支付失败，强转错误" + msg.obj,
                                R.drawable.infoicon
                            )
                            return
                        }
                        // signStatus 1 means the result failed PayResultChecker. Only a verified
                        // result with status "9000" is treated as paid. Any other status shows a
                        // failure dialog.
                        try {
                            val resultInfo: String = payResult.toString()
                            val sign = PayResultChecker(resultInfo)
                            val signStatus: Int = sign.checkSign()
                            if (signStatus == 1) {
                                AlertDialogHelper.show(
                                    this@ZhiFuActivity, "提示",
                                    resources.getString(R.string.check_sign_failed),
                                    android.R.drawable.ic_dialog_alert
                                )
                            } else {
                                val resultStatus: String? = payResult.getResultStatus()
                                // Even a "9000" result only marks the payment as succeeded
                                // locally. Crediting the balance waits for checkOrder to confirm
                                // the order with the server.
                                if (TextUtils.equals(resultStatus, "9000")) {
                                    ZalvoTiaApplication.setPaySucceeded(true)
                                    checkOrder()
                                } else {
                                    AlertDialogHelper.show(
                                        this@ZhiFuActivity,
                                        "提示",
                                        "支付失败.",
                                        R.drawable.infoicon
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            // Any exception from the sign check or the status read shows the full
                            // result text instead of a generic failure.
                            e.printStackTrace()
                            AlertDialogHelper.show(
                                this@ZhiFuActivity,
                                "提示",
                                payResult.toString(),
                                R.drawable.infoicon
                            )
                        }
                    }

                    7 -> {
                        // Sent when polling after an SDK or WeChat success fails. It drops the
                        // loading dialog and asks the user to check the network.
                        showOrDismissDialog(false)
                        ToastUtil2.showToast("充值失败,请检查网络后重试！")
                    }

                    // Sent when the post-WebView poll fails. The outcome of those channels is
                    // unknown, so the user only gets a soft "arrives within thirty minutes"
                    // notice.
                    23 -> {
                        ToastUtil2.showToast(
                            AppGlobals.appContext,
                            "确认充值成功后在三十分钟内到账,如未到账请联系客服处理!"
                        )
                    }

                    // Final success step: clears the pending-pay flag and tells the user the
                    // recharge has arrived.
                    10001 -> {
                        showOrDismissDialog(false)
                        ZalvoTiaApplication.setPayPending(false)
                        ToastUtil2.showToast("充值成功！已经到账。")
                    }
                }
            } catch (e: Exception) {
                LogUtil.debug(Tag, e.message)
            }
        }
    }

    override fun setStatusBar() {
        StatusBarUtil.setupStatusBar(this, null)
    }

    override fun setContentView() {
        setContentView(R.layout.activity_zhifu)
    }

    override fun initViews() {
        //埋点
        StatisticsUtil.onEventDefault("95008")
        // Pushes the title row down by the status bar height, since the status bar is set up to
        // draw over the layout top.
        val titleParams = findViewById<RelativeLayout>(R.id.rlTitle).layoutParams as? ViewGroup.MarginLayoutParams
        titleParams?.topMargin = getStatusBarHeight()
        findViewById<RelativeLayout>(R.id.rlTitle).layoutParams = titleParams
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.zhifu_title)
        // Three-column grid. The decoration below adds the gaps between columns and between rows.
        findViewById<RecyclerView>(R.id.recy).apply {
            layoutManager = GridLayoutManager(this@ZhiFuActivity, 3)
            addItemDecoration(decoration)
            adapter = this@ZhiFuActivity.adapter
        }

        // Runs as the user types a custom amount. A non-empty amount goes into the button label,
        // and an empty one restores the generic custom label.
        adapter.userInputMoney = { moneyText ->
            LogUtil.debug(Tag, "自定义金额 : $moneyText")
            customMoney = moneyText
            if (!TextUtils.isEmpty(customMoney)) {
                findViewById<Button>(R.id.btConfirm).text =
                    getString(R.string.zhifu_confirm, customMoney.toString().toInt())
            } else {
                findViewById<Button>(R.id.btConfirm).text =
                    getString(R.string.zhifu_confirm_custom)
            }
        }
        setTitleAlpha()

        findViewById<ZhiFuItemTypeView>(R.id.zhifuTypeWechat).apply {
            layoutParams = layoutParams.apply {
                // Each pay tile takes half of the screen width minus the 32 dp margin. For
                // example, at 1080 px with dpToPx(32) giving 96 px, each tile is (1080 - 96) / 2 =
                // 492 px.
                width = (widthScreen - this@ZhiFuActivity.dpToPx(32)) / 2
            }
        }
        findViewById<ZhiFuItemTypeView>(R.id.zhifuTypeAli).apply {
            layoutParams = layoutParams.apply {
                width = (widthScreen - this@ZhiFuActivity.dpToPx(32)) / 2
            }
        }
        // WeChat starts selected, matching payType's initial 0. The two click handlers keep the
        // tiles and payType in step.
        findViewById<ZhiFuItemTypeView>(R.id.zhifuTypeWechat).setPayType(0).applySelected(true)
        findViewById<ZhiFuItemTypeView>(R.id.zhifuTypeAli).setPayType(1)
        findViewById<ZhiFuItemTypeView>(R.id.zhifuTypeWechat).setOnClickListener {
            payType = 0
            findViewById<ZhiFuItemTypeView>(R.id.zhifuTypeWechat).applySelected(true)
            findViewById<ZhiFuItemTypeView>(R.id.zhifuTypeAli).applySelected(false)
        }
        findViewById<ZhiFuItemTypeView>(R.id.zhifuTypeAli).setOnClickListener {
            payType = 1
            findViewById<ZhiFuItemTypeView>(R.id.zhifuTypeWechat).applySelected(false)
            findViewById<ZhiFuItemTypeView>(R.id.zhifuTypeAli).applySelected(true)
        }

        findViewById<CheckBox>(R.id.cb_pay).setOnCheckedChangeListener { _, _ -> }

        // Tapping the policy text toggles the agreement box, which userPayConfirm requires to be
        // checked.
        findViewById<TextView>(R.id.tvReadPolicy).setOnClickListener {
            findViewById<CheckBox>(R.id.cb_pay).isChecked =
                !findViewById<CheckBox>(R.id.cb_pay).isChecked
        }

        // Grid selection is single-choice. The chosen option is marked, customMoney is cleared so
        // an earlier typed amount cannot be charged, and presets store their index and fetch
        // consult tips for their amount.
        adapter.onSelected = { pos, payTypeItem ->
            try {
                //先全部设置为不选中
                datas.forEach { it.selected = false }
                //设置选中
                datas[pos].selected = true
                adapter.notifyDataSetChanged()

                customMoney = null

                payItemType = payTypeItem
                setStatisticsEvent(pos)
                if (payTypeItem != 1) {
                    payItemPosition = pos
                    setTips(datas[pos].amount)
                    // The label change is posted to the button, so it runs after the current
                    // frame's work.
                    findViewById<Button>(R.id.btConfirm).post {
                        findViewById<Button>(R.id.btConfirm).text =
                            getString(R.string.zhifu_confirm, datas[pos].amount)
                    }

                } else {
                    payItemPosition = -1
                    findViewById<Button>(R.id.btConfirm).post {
                        findViewById<Button>(R.id.btConfirm).text =
                            getString(R.string.zhifu_confirm_custom)
                    }
                }
                // Both pay rows show the tips carried by the chosen option.
                findViewById<PayTypeItemView>(R.id.rl_one).setTips(datas[pos].payTypeOneTip)
                findViewById<PayTypeItemView>(R.id.rl_two).setTips(datas[pos].payTypeTwoTip)
            } catch (e: Exception) {
            }
        }
        findViewById<Button>(R.id.btConfirm).setOnClickListener { userPayConfirm() }
        // Builds the hidden payment WebView early, so later WebView payments reuse it.
        initKuaiFuPay()
        // 系统信息
        getRoomSystemMessage()


        // Auto-order for the "num" extra. The pay type is read when the 800 ms delay ends, so a
        // config response that arrives within that time is used; a type of 0 falls back to 110.
        if (chargeNum >= 1) {
            mHandler.postDelayed(
                {
                    val type = if (AppSettings.aliPayChargeType == 0) 110 else AppSettings.aliPayChargeType
                    getOrderdate(chargeNum, type)
                }, 800
            )
        }
    }

    /**
     * Fades the balance texts as the page scrolls. The height math is posted to the header so it
     * runs after layout, when the heights are non-zero.
     */
    private fun setTitleAlpha() {
        //设置title 渐变比例
        findViewById<ConstraintLayout>(R.id.constraintHead).post {
            // Fade distance from measured heights. For example, a 900 px header, 60 px balance
            // text, 150 px title row and 75 px status bar give 450 - 30 - 150 - 75 = 195.
            titleMargin =
                findViewById<ConstraintLayout>(R.id.constraintHead).height / 2 - findViewById<TextView>(
                    R.id.tvMoney
                ).height / 2 - findViewById<RelativeLayout>(
                    R.id.rlTitle
                ).height - getStatusBarHeight()
            LogUtil.debug("setTitleAlpha : ", titleMargin.toString())
        }

        // This listener is attached only on API 23 and above. Older devices never fade the texts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            findViewById<NestedScrollView>(R.id.nestedScrollView).setOnScrollChangeListener { nestedScrollView: View?, _, scrollY, _, oldScrollY ->
                LogUtil.debug(
                    "setTitleAlpha : ",
                    "scrollY : $scrollY , oldScrollY : $oldScrollY"
                )
                if (titleMargin > 0) {
                    // With titleMargin 195 and scrollY 78, alpha is 1 - 78 / 195 = 0.6. Past 195
                    // it is clamped at 0.
                    var alpha = 1 - scrollY * 1.0f / titleMargin.toFloat()
                    if (alpha < 0)
                        alpha = 0F
                    findViewById<TextView>(R.id.tvMoney).alpha = alpha
                    findViewById<TextView>(R.id.tvAmount).alpha = alpha
                }
            }
    }


    /**
     * 充值相关信息
     */
    override fun initDatas() {
        //解析payConfig.json
        GetJsonDataUtil.getJson(this@ZhiFuActivity, "payConfig.json").parseJson(
            ZhiFuResult::class.java
        )?.data?.let {
            setData(it)
        }
        getPayData()
    }


    /**
     * 充值页面相关基础信息 banners ，tip
     */
    private fun getPayData() {
        // Only status 200 updates the page. A success with null data still reaches setBanner,
        // which then shows the short header.
        HttpClient.getInstance()
            .get("https://pay.showroom.example/mobile/pay/getTips", null, object : HttpCallback<ZhiFuResult?>() {

                override fun onSuccess(
                    status: Int, res: String?, message: String?, response: ZhiFuResult?
                ) {
                    LogUtil.debug(Tag, "status : $status")
                    if (status == 200) {
                        response?.data?.let { setData(it) }
                        setBanner(response?.data?.banners)
                    }
                }

                override fun onFailure(status: Int, msg: String?) {
                    // On failure the bundled config stays on screen.
                    LogUtil.debug(Tag, "status 0 : $status")
                }
            })
    }


    override fun initEvents() {
        findViewById<LinearLayout>(R.id.llBack).setOnClickListener {
            // Pending callbacks, such as the 800 ms auto-order and the delayed finish after a
            // hijacked URL, are dropped before leaving.
            mHandler.removeCallbacksAndMessages(null)
            finish()
        }
        findViewById<LinearLayout>(R.id.llList).setOnClickListener {
            // No bill page while the login check blocks navigation.
            if (RoomNavigator.isLoginBlocked) {
                return@setOnClickListener
            }

            Analytics.getInstance().trackEvent("mine_recharge_record")
            startActivity(
                Intent(
                    this@ZhiFuActivity,
                    AdvertiseActivity::class.java
                ).apply {
                    putExtra("url", "https://www.showroom.example/mobileapp/mobile_bill")
                    putExtra("title", "我的账单")
                    putExtra("desc", "我的账单")
                    // 不显示右上角分享图标
                    putExtra("noShare", true)
                })
        }

        //虚拟键盘的显示隐藏
        SoftKeyBoardUtil.softKeyboardStateHelper(
            this@ZhiFuActivity,
            object : SoftKeyBoardUtil.SoftKeyboardListener {
                override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                }

                // Typing a custom amount does not fetch tips, so they are fetched here, once the
                // keyboard closes, for the typed amount.
                override fun onSoftKeyboardClosed() {
                    //虚拟键盘收起后，将信息修改
                    if (!TextUtils.isEmpty(customMoney)) {
                        setTips(customMoney.toString().toInt())
                    }
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // onReceive checks for this value to decide whether a new-user pay broadcast shows its
        // result dialog or closes the page.
        NewUserHelper.status = 3
        // Return from an external wallet after a WebView payment: one check sequence
        // (checkOrderThird), then the flag is cleared.
        if (!TextUtils.isEmpty(orderId) && AppGlobals.userBase != null && isNoCallBackPay) {
            isNoCallBackPay = false
            checkOrderThird()
        }
        if (!TextUtils.isEmpty(orderId) && AppGlobals.userBase != null && isAlwaysCheck) {
            // For types 600 and 601 the retry count is reset and polling restarts on every resume
            // while isAlwaysCheck stays true.
            payUtil.checkCount = 0

            checkOrderThird()
        }
    }

    /**
     * 设置充值banner
     */
    private fun setBanner(bannerTempDatas: List<Banner>?) {
        // Banners without an image are dropped. No logged-in user or a null list gives the short
        // header with no banner; an empty list that is not null still takes the long-header
        // branch.
        val bannerDatas = bannerTempDatas?.filter { !it.banner.isNullOrEmpty() }
        if (AppGlobals.userBase == null || bannerDatas == null) {
            //无广告样式
            setVisibleOrGone(findViewById<BGABanner>(R.id.bgaBanner), false)
            findViewById<ConstraintLayout>(R.id.constraintHead).setBackgroundResource(R.drawable.bg_zhifu_top_short)
            findViewById<ConstraintLayout>(R.id.constraintHead).apply {
                layoutParams = layoutParams.apply {
                    width = widthScreen
                    // The short header is 0.504 of the screen width. At 1080 px that is (1080 *
                    // 0.504).toInt() = 544 px tall.
                    height = (width * HEAD_SHORT_PERCENT).toInt()
                }
            }
        } else {
            // Auto-play only when there is more than one banner.
            findViewById<BGABanner>(R.id.bgaBanner).setAutoPlayAble(bannerDatas.size > 1)
            findViewById<ConstraintLayout>(R.id.constraintHead).setBackgroundResource(R.drawable.bg_zhifu_top_long)
            // All three branches set the same sizes. At 1080 px the header is 709 px tall and the
            // banner is 1010 px wide by 222 px tall, because the banner height is computed from
            // the width set just before it in the same block.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                if (RoomNavigator.checkVoiceRoom(this@ZhiFuActivity)) {
                    findViewById<ConstraintLayout>(R.id.constraintHead).apply {
                        layoutParams = layoutParams.apply {
                            width = widthScreen
                            height = (width * HEAD_LONG_PERCENT).toInt()
                        }
                    }
                    findViewById<BGABanner>(R.id.bgaBanner).apply {
                        layoutParams = layoutParams.apply {
                            width = (widthScreen * HEAD_BANNER_WIDTH_PERCENT).toInt()
                            height = (width * HEAD_BANNER_SELF_PERCENT).toInt()
                        }
                    }
                } else {
                    findViewById<ConstraintLayout>(R.id.constraintHead).apply {
                        layoutParams = layoutParams.apply {
                            width = widthScreen
                            height = (width * HEAD_LONG_PERCENT).toInt()
                        }
                    }

                    findViewById<BGABanner>(R.id.bgaBanner).apply {
                        layoutParams = layoutParams.apply {
                            width = (widthScreen * HEAD_BANNER_WIDTH_PERCENT).toInt()
                            height = (width * HEAD_BANNER_SELF_PERCENT).toInt()
                        }
                    }
                }
            } else {
                findViewById<ConstraintLayout>(R.id.constraintHead).apply {
                    layoutParams = layoutParams.apply {
                        width = widthScreen
                        height = (width * HEAD_LONG_PERCENT).toInt()
                    }
                }
                findViewById<BGABanner>(R.id.bgaBanner).apply {
                    layoutParams = layoutParams.apply {
                        width = (widthScreen * HEAD_BANNER_WIDTH_PERCENT).toInt()
                        height = (width * HEAD_BANNER_SELF_PERCENT).toInt()
                    }
                }

            }

            findViewById<BGABanner>(R.id.bgaBanner).setData(bannerDatas, null)
            findViewById<BGABanner>(R.id.bgaBanner).setAdapter(object : BGABanner.Adapter<ImageView, Banner> {
                override fun fillBannerItem(banner: BGABanner?, itemView: ImageView?, model: Banner?, position: Int) {
                    LogUtil.debug(Tag, "展示 : ${model?.banner}")
                    itemView?.let {
                        ImageLoader.loadRoundedBanner(
                            this@ZhiFuActivity,
                            model?.banner,
                            this@ZhiFuActivity.dpToPx(8),
                            it
                        )
                    }
                }
            })
            findViewById<BGABanner>(R.id.bgaBanner).setDelegate(object : BGABanner.Delegate<ImageView, Banner> {
                override fun onBannerItemClick(banner: BGABanner?, itemView: ImageView?, model: Banner?, position: Int) {
                    LogUtil.debug(Tag, "点击 ${model?.act_url}")
                    model?.act_url?.let {
                        // A banner with this name opens a random anchor room, ignoring its
                        // act_url. act_url must still be non-null for the click to do anything.
                        if (TextUtils.equals(model.name, "首充礼包")) {
                            openRandomAnchorRoomNo69()
                        } else {
                            RoomNavigator.openAction(
                                this@ZhiFuActivity,
                                it,
                                "",
                                model.show_type
                            )
                        }
                    }
                }
            })


            setVisibleOrGone(findViewById<BGABanner>(R.id.bgaBanner), true)
        }
    }

    /**
     * 充值页面相关tips
     */
    @SuppressLint("SetTextI18n")
    private fun setData(it: Data) {
        // Fills the texts, using "--" when the balance or the forbid tip is missing.
        findViewById<TextView>(R.id.tvInfoContent).text = it.tips
        findViewById<TextView>(R.id.tvMoney).text = it.user_info?.money ?: "--"
        findViewById<TextView>(R.id.tvForbid).text = it.forbid_tip ?: "--"
        // 只有“是”的情况下显示，“否”“无”的情况下不显示
        setVisibleOrGone(findViewById<LinearLayout>(R.id.llPolicy), it.show_agreement == 1)
        // The agreement box starts checked only when the server says the user already agreed.
        findViewById<CheckBox>(R.id.cb_pay).isChecked = it.recharge_agreement_status == 1

        // Only options of type "index" reach the grid. A null options list leaves the current grid
        // and selection unchanged.
        val tempDataList = it.options?.filter { option ->
            TextUtils.equals(option.type, "index")
        }?.toMutableList()
        if (tempDataList != null) {
            datas.clear()
            datas.addAll(tempDataList)
            // Default choice is the option worth 100 if there is one, else index 2 when there are
            // at least 3 options, else index 0. For example, [10, 50, 100, 500] picks index 2 by
            // amount, and [10, 30] picks index 0.
            var defaultSelectId = if (datas.size >= 3) 2 else 0
            val defaultSelectOptionList = datas.filter { it.amount == 100 }
            if (defaultSelectOptionList.isEmpty()) {
                if (datas.isNotEmpty()) {
                    datas[defaultSelectId].selected = true
                    datas[defaultSelectId].isDefault = true
                }
            } else {
                defaultSelectId = datas.indexOf(defaultSelectOptionList.first())
                defaultSelectOptionList.first().selected = true
                defaultSelectOptionList.first().isDefault = true
            }
            // With no "index" options, index 0 ends up on the custom entry appended below, so the
            // button shows an amount of 0.
            payItemPosition = defaultSelectId

            // 末尾追加自定义金额选项
            datas.add(
                Option(
                    0,
                    0,
                    "index",
                    1,
                    false,
                    AppSettings.firstPayRightSrc,
                    AppSettings.secondPayRightSrc
                )
            )

            adapter.lastPosSelect = defaultSelectId
            adapter.notifyDataSetChanged()
            // The default amount's consult tips are fetched at once, so ali is set before the user
            // can confirm.
            setTips(datas[defaultSelectId].amount)

            findViewById<Button>(R.id.btConfirm).text =
                getString(R.string.zhifu_confirm, datas[defaultSelectId].amount)

            findViewById<PayTypeItemView>(R.id.rl_one).setTips(datas[defaultSelectId].payTypeOneTip)
            findViewById<PayTypeItemView>(R.id.rl_two).setTips(datas[defaultSelectId].payTypeTwoTip)


        }

        it.agreement_name?.let {
            findViewById<TextView>(R.id.tvPolicy).text = "《$it》"
        }
        // The policy link opens the recharge_agreement page. A null link makes the click do
        // nothing.
        findViewById<TextView>(R.id.tvPolicy).clickWithTrigger {
            it.recharge_agreement?.let { url ->
                AdvertiseActivity.start(
                    this@ZhiFuActivity,
                    false,
                    true,
                    url,
                    getString(R.string.zhifu_h5_title)
                )
            }
        }
    }

    /**
     * 请求订单号
     */
    private fun getOrderdate(
        money: Int,
        pay_type: Int
    ) {
        // Re-arms the one-launch guard so the WebView may hand exactly one wallet scheme to an app
        // for this order.
        isClikcPayBtn = true
        showOrDismissDialog(true, "请稍候...")
        val paytipStr: String = ""
        var json: String? = ""
        var consult_id: String? = ""
        val ali = this.ali
        // Only type 155 with cached consult data sends a consult id and operation info. The
        // operation info comes from the channel entry named "支付宝", and the last such entry wins.
        if (pay_type == 155 && ali != null) {
            consult_id = ali.preConsultId
            if (ali.channel_info_list != null) {
                ali.channel_info_list.forEach {
                    if (it != null && TextUtils.equals(it.channel_name, "支付宝")) {
                        json = it.payOperationInfo
                    }
                }
            }

        }
        // Both callbacks return early once the activity is finishing, so nothing touches a closing
        // window.
        PayUtil.createOrder(
            money.toString(),
            pay_type.toString(),
            "",
            AppGlobals.userBase,
            chargeRid,
            paytipStr,
            consult_id, json,
            applicationContext,
            object : PayUtil.OrderCreateCallback {
                override fun success(result: String?) {
                    if (isFinishing) {
                        return
                    }
                    showOrDismissDialog(false)
                    if (result != null) {
                        generateOrderResult(pay_type, result)
                    }
                }

                override fun failure() {
                    if (isFinishing) {
                        return
                    }
                    showOrDismissDialog(false)
                }
            })
    }

    //下单结果处理
    private fun generateOrderResult(type: Int, result: String) {
        LogUtil.debug("generateOrderResult : ", "type : $type , result : $result")
        try {
            // The response code is read as a string. "200" proceeds to payment, and other codes
            // show an error, an identity dialog or phone binding.
            val obj = JSONObject(result)
            val status: String = obj.optString("code")
            val message: String? = obj.optString("message")
            if (TextUtils.equals(status, "200")) {
                val dataObj: JSONObject? = obj.optJSONObject("data")
                orderId =
                    if (dataObj != null) dataObj.optString("orderid") else null
                // The server's "type" overrides the requested pay type, and the requested one is
                // kept when the field is missing. For example, a request for 155 with no "type"
                // field leaves realChargeType at 155, which takes the WebView branch.
                realChargeType = dataObj?.optInt("type", -1) ?: -1
                if (realChargeType == -1) {
                    realChargeType = type
                }
                if (realChargeType == 179) {
                    // Only type 179 carries a Referer value, which kuaiFuWXPay sends as a header
                    // when loading the pay URL.
                    referer = dataObj?.optString("referer")
                }
                LogUtil.info("pay type  = $realChargeType")
                param =
                    if (realChargeType == 110) dataObj?.optString("sign") else dataObj?.optString(
                        "transid"
                    )
                wxJsonObj = dataObj?.optJSONObject("params")
                payinfo = dataObj?.optString("url")
                initiationOfPayments()
            } else if (TextUtils.equals(status, "4001")) {
                ToastUtil2.showToast("第三方生成订单失败")
            } else if (TextUtils.equals(status, "9002") || TextUtils.equals(status, "9003")) {
                AccountIdentityDialog.showDialog(this@ZhiFuActivity, status, message)
            } else if (TextUtils.equals(status, "9004")) { //需要绑定手机
                RoomNavigator.bindPhone(this@ZhiFuActivity)
            } else {
                ToastUtil2.showToast(message)
            }
        } catch (e: JSONException) {
            // A malformed response is only logged. The loading dialog was already dismissed by the
            // success callback.
            e.printStackTrace()
        }
    }

    private fun showPhoneAuthDialog() {
        AccountIdentityDialog.showDialog(this@ZhiFuActivity, "9002")
    }

    /**
     * 发起支付
     */
    internal fun initiationOfPayments() {
        // Uses the fields generateOrderResult stored. An unlisted type starts nothing, and
        // showCancel's retry calls this again with the same order.
        when (realChargeType) {
            110 -> {
                aliPayTask()
            }
            145, 146, 178, 179, 600, 601, 153, 155 -> {
                payinfo?.let { kuaiFuWXPay(it, realChargeType) }
            }
            126, 181 -> {
                wxJsonObj?.let { doPayWeixinTask(it) }

            }
        }
    }

    /**
     * Fetches consult tips for an amount and caches ali. When the result lists an Alipay channel
     * with an operation tip, that tip replaces the first pay row's tip. A result without ali keeps
     * the previous cache.
     */
    fun setTips(amount: Int) {
        PayUtil.fetchTips(amount, object : PayUtil.TipsCallback {
            override fun success(result: MarketingConsulTipsBean?) {
                if (result?.data?.ali != null) {
                    ali = result?.data?.ali
                    if (ali != null && ali?.channel_info_list != null) {

                        for (j in ali?.channel_info_list!!.indices) {
                            val info = ali!!.channel_info_list[j]
                            if (info != null && TextUtils.equals(info.channel_name, "支付宝")) {
                                if (!TextUtils.isEmpty(info.operation_tip)) {
                                    findViewById<PayTypeItemView>(R.id.rl_one)?.setTips(info.operation_tip)
                                }
                            }
                        }
                    }
                }
            }

            override fun failure() {
            }
        })
    }

    /**
     * 支付宝支付
     */
    private fun aliPayTask() {
        StatisticsUtil.onEventDefault("999089")
        // payV2 blocks until the user leaves the Alipay flow, so it runs on a worker thread and
        // the result returns to the main thread as message 2. The true argument lets the SDK show
        // its own loading view.
        thread {
            val alipay = PayTask(this@ZhiFuActivity)
            val result = alipay.payV2(param, true)
            LogUtil.debug(Tag, "result = $result")
            val msg = Message.obtain()
            msg.what = 2
            msg.obj = result
            mHandler.sendMessage(msg)
        }
    }

    /**
     * 微信支付
     */
    private fun doPayWeixinTask(paramsObj: JSONObject) {
        StatisticsUtil.onEventDefault("999089")
        val appid = paramsObj.optString("appid")
        // Without an appid the payment is treated as an error, which goes through showCancel's
        // cancel-or-retry prompt.
        if (TextUtils.isEmpty(appid)) {
            mWXPayCallBack.onError(2)
            return
        }

        // 注册appid
        WxPayUtil.registerApp(this@ZhiFuActivity, appid)
        // With no connected network only the settings prompt appears. No payment starts and no
        // callback fires.
        val activityInfo = (getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo
        if (activityInfo == null || !activityInfo.isConnected) {
            val alert = AlertDialog.Builder(this@ZhiFuActivity, R.style.CustomBgTransparentDialog)
            alert.setIcon(R.drawable.logo)
            alert.setTitle("网络状态")
            alert.setMessage("没有可用网络,是否进入设置面板")
            alert.setPositiveButton(
                "是"
            ) { dialog, which ->
                startActivity(
                    Intent(
                        Settings.ACTION_WIRELESS_SETTINGS
                    )
                )
            }
            alert.setNegativeButton("否") { dialog, _ -> dialog.dismiss() }
            alert.create().show()
        } else {
            WxPayUtil.getInstance().pay(paramsObj, mWXPayCallBack)
        }
    }

    /**
     * True when some installed activity can open the Alipay scheme. The WebView client uses this
     * before launching a scheme URL.
     */
    private fun checkAliPayInstalled(): Boolean {
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val componentName =
            intent.resolveActivity(AppGlobals.appContext.packageManager)
        return componentName != null
    }

    private fun checkWxInstalled(): Boolean {
        val uri = Uri.parse("weixin://wap/pay?")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val componentName =
            intent.resolveActivity(AppGlobals.appContext.packageManager)
        return componentName != null
    }

    /**
     * Pay type the order actually uses. It is -1 until a successful order response arrives.
     */
    var realChargeType = -1
    private var referer: String? = null
    private var pay_webview: WebView? = null

    /**
     * One-shot guard: getOrderdate sets it, and the first intercepted wallet URL clears it. Later
     * wallet redirects in the same order return false and are not launched again.
     */
    private var isClikcPayBtn = true

    @SuppressLint("SetJavaScriptEnabled")
    private fun initKuaiFuPay() {
        // The WebView is never added to the layout here. It only follows the channel's redirects
        // until a wallet scheme appears.
        pay_webview = WebView(this)
        pay_webview?.visibility = View.VISIBLE
        if (pay_webview != null) {
            val settings = pay_webview!!.settings
            settings.javaScriptEnabled = true
            //支持文件编码
            settings.defaultTextEncodingName = "UTF-8"
            //支持file协议
            settings.allowFileAccess = true
            //设置缩放
            settings.setBuiltInZoomControls(true)
            //设置缓存
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            //支持使用DomStorage
            settings.domStorageEnabled = true
            //支持Geolocation
            settings.setGeolocationEnabled(true)

        }
        pay_webview?.setWebViewClient(object : CustomWebClient(this@ZhiFuActivity, java.lang.Boolean.FALSE) {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // A loading dialog covers each page load and is dismissed when the page finishes.
                showOrDismissDialog(true, "正在启动微信...")
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                showOrDismissDialog(false)
                super.onPageFinished(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                url?.let {
                    LogUtil.warn("KuaiFu", "支付 url:$url")
                    // Both letter cases of the Alipay scheme are matched, because the
                    // case-sensitive checks treat "startApp" and "startapp" as different.
                    if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipays://platformapi/startApp?") || url.startsWith(
                            "weixin://dl/business/?"
                        )
                        || url.startsWith("alipays://platformapi/startapp?")
                    ) {
                        if (!isClikcPayBtn) {
                            return false
                        }

                        isClikcPayBtn = false
                        if (url.startsWith("alipays://platformapi/startApp?") || url.startsWith("alipays://platformapi/startapp?")) {
                            // A missing wallet app clears both polling flags, so the next onResume
                            // does not poll for an order that was never paid.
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
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(url)
                        startActivity(intent)
                        return true
                    }
                    // For intent-style wallet URLs, the BROWSABLE category and the cleared
                    // component and selector limit the parsed intent to browsable activities. A
                    // parse or launch failure falls through to the default handling.
                    if (parseScheme(it)) {
                        try {
                            val intent: Intent
                            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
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
                // A null URL is left for the WebView to load itself.
                return false
            }
        })
    }

    /**
     * 生成订单回调后，创建通道
     */
    private fun kuaiFuWXPay(url: String, type: Int) {
        StatisticsUtil.onEventDefault("999089")
        // Picks the polling mode before anything else: 600 and 601 poll on every resume, and other
        // types poll once on the next resume.
        if (type == 600 || type == 601) {
            isAlwaysCheck = true
        } else {
            isNoCallBackPay = true
        }

        // Only null after onDestroy, so this recreates the WebView when needed.
        if (pay_webview == null) {
            initKuaiFuPay()
        }


        if (TextUtils.isEmpty(url)) {
            ToastUtil2.showToastWithContext(this@ZhiFuActivity, "支付参数错误，请重新下单")
            return
        }
        // 179 sends the order's referer and 153 sends a fixed Referer header. If isUrlHijacked
        // reports the URL, it is not loaded and the page closes after 3 seconds, provided it is
        // still alive then.
        when (type) {
            146 -> {
                if (!url.isUrlHijacked()) {
                    pay_webview?.loadUrl(url)
                } else {
                    mHandler.postDelayed({
                        if (!isFinishing && !isDestroyed) {
                            finish()
                        }
                    }, 3000)
                }


            }
            179 -> {
                val extraHeaders = HashMap<String, String>()
                extraHeaders["Referer"] = referer ?: ""
                if (!url.isUrlHijacked()) {
                    pay_webview?.loadUrl(url, extraHeaders)
                } else {
                    mHandler.postDelayed({
                        if (!isFinishing && !isDestroyed) {
                            finish()
                        }
                    }, 3000)
                }
            }
            153 -> {
                val extraHeaders = HashMap<String, String>()
                extraHeaders["Referer"] = "https://v.xiaodutv.com"
                if (!url.isUrlHijacked()) {
                    pay_webview?.loadUrl(url, extraHeaders)
                } else {
                    mHandler.postDelayed({
                        if (!isFinishing && !isDestroyed) {
                            finish()
                        }
                    }, 3000)
                }
            }
            else -> {
                if (!url.isUrlHijacked()) {
                    pay_webview?.loadUrl(url)
                } else {
                    mHandler.postDelayed({
                        if (!isFinishing && !isDestroyed) {
                            finish()
                        }
                    }, 3000)
                }
            }
        }

    }

    /**
     * A lowercase "platformapi/startapp" always matches. Above API 23 the two words may also
     * appear apart, so "x/platformapi?a=startapp" matches only there. Camel-case "startApp" never
     * matches here.
     */
    private fun parseScheme(url: String): Boolean {
        return if (url.contains("platformapi/startapp")) {
            true
        } else Build.VERSION.SDK_INT > 23 && url.contains("platformapi") && url.contains(
            "startapp"
        )
    }


    // 回调取消支付
    private fun showCancel(error: () -> Unit) {
        // Shows a cancel-or-retry prompt for the current order. Retry sets isPayAgain and starts
        // the same payment again. Giving up reports the click as unpaid and runs the caller's
        // error action. A null orderId is sent as "".
        PayRechargeDialogManager.cancelOrders(orderId ?: "", {
            isPayAgain = true
            initiationOfPayments()
        }, {
            PayRechargeDialogManager.reportPayClick(
                orderId,
                payMoney.toString(),
                chargeType.toString(),
                false,
                "0",
                false
            )
            error()
        })
    }

    private fun showOrDismissDialog(requested: Boolean, msg: String? = null) {
        // Does nothing once the activity is finishing, so no dialog is shown or dismissed on a
        // closing window.
        if (isFinishing) {
            return
        }
        if (requested) {
            dialog?.dismiss()
            dialog = RoomNavigator.showLoadingDialog(this, msg, true)
            dialog?.show()
        } else if (!requested) {
            dialog?.dismiss()
        }
    }


    /*********************  支付结果轮询 ************************/
    private fun checkOrder() {
        // Confirmation after an SDK or WeChat success. Each poll queries orderId, a paid order
        // goes to checkOrderSuccess, and any failure sends message 7. The arguments 5 * 1000, 1000
        // and 20 differ from checkOrderThird's 1000, 1000 and 5.
        showOrDismissDialog(true, "正在充值……")
        payUtil.startPolling(
            object : PayUtil.OrderCheckCallback {
                override fun checkOrder() {
                    PayUtil.queryOrder(orderId,
                        AppGlobals.userBase,
                        object : PayUtil.OrderResultCallback {
                            override fun success(
                                firstchargeType: Int,
                                fcoin: Int
                            ) {
                                showOrDismissDialog(false)
                                checkOrderSuccess(firstchargeType)
                            }

                            override fun failure() {
                                showOrDismissDialog(false)
                                mHandler.sendEmptyMessage(7)
                            }
                        })
                }

                override fun failure() {
                    showOrDismissDialog(false)
                    mHandler.sendEmptyMessage(7)
                }
            }, 5 * 1000, 1000, 20, mHandler
        )
    }

    /**
     * Set when showCancel retries. It makes a later WeChat success report the order result instead
     * of showing the recharge dialog.
     */
    internal var isPayAgain = false
    private fun checkOrderSuccess(
        firstchargeType: Int,
    ) {
        LogUtil.verbose("checkCount:  ", "checkOrderSuccess--")
        // arg1 carries the first-charge type returned by the order query.
        val msg: Message = mHandler.obtainMessage()
        msg.what = 10001
        msg.arg1 = firstchargeType
        mHandler.sendMessage(msg)
        notifyUserInfo()
        // Stops polling once the order is confirmed, so later scheduled checks do not run again.
        payUtil.stopPolling()

        // 刷新系统信息
        getRoomSystemMessage()
        if (isFromWeb == 1) {
            EventBus.getInstance().post("action_refresh_web_url")
        }
    }

    private fun checkOrderThird() {
        // Check after returning from a wallet app. It uses the same query as checkOrder, but a
        // failure sends message 23, whose softer notice suits channels that may still settle
        // later.
        showOrDismissDialog(true, "正在查询充值状态……")
        payUtil.startPolling(object : PayUtil.OrderCheckCallback {
            override fun checkOrder() {
                PayUtil.queryOrder(
                    orderId,
                    AppGlobals.userBase,
                    object : PayUtil.OrderResultCallback {
                        override fun success(
                            firstchargeType: Int,
                            fcoin: Int
                        ) {
                            showOrDismissDialog(false)
                            checkOrderSuccess(firstchargeType)
                        }

                        override fun failure() {
                            showOrDismissDialog(false)
                            mHandler.sendEmptyMessage(23)
                        }
                    }
                )
            }

            override fun failure() {
                showOrDismissDialog(false)
                mHandler.sendEmptyMessage(23)
            }
        }, 1000, 1000, 5, mHandler)
    }

    override fun setBroadcastFilter(mFilter: IntentFilter?) {
        super.setBroadcastFilter(mFilter)
        // Adds the new-user pay success action, so onReceive gets it together with the base
        // filter's actions.
        mFilter?.addAction("action_new_user_pay_success_event")
    }

    override fun registerReceiver(): Boolean {
        return true
    }

    /**
     * 请求应用配置（支付方式等）
     */
    private fun getRoomSystemMessage() {
        val params = NSRequestParams()
        params.put("channel", AppGlobals.channelId)
        HttpClient.getInstance()
            .get("https://api.showroom.example/v2/common/appConf", params, object : HttpCallback<RoomSystemMsgResultInfo?>() {
                override fun onSuccess(
                    status: Int,
                    res: String?,
                    message: String?,
                    response: RoomSystemMsgResultInfo?
                ) {
                    if (response?.data?.isDoupic != null) ZalvoTiaApplication.doupicEnabled =
                        response.data.isDoupic
                    if (response?.data?.payType != null) {
                        AppSettings.aliPayChargeType = response.data.payType.ali_pay
                        AppSettings.wxPayChargeType = response.data.payType.wx_pay

                    }
                    if (response?.data?.payTypeShow != null && response.data.payTypeShow.size > 0) {
                        // The first display entry sets the first pay type, and the second type
                        // defaults to the other of 0 and 1 (first 0 gives second 1; anything else
                        // gives 0). setPayViewType runs only when this entry is non-null.
                        val dataOne = response.data.payTypeShow[0]
                        if (dataOne != null) {
                            AppSettings.firstPayType = (dataOne as PayTypeShowBean).type
                            AppSettings.firstPayRightSrc = (dataOne as PayTypeShowBean).rightsrc
                            if (AppSettings.firstPayType == 0) {
                                AppSettings.secondPayType = 1
                            } else {
                                AppSettings.secondPayType = 0
                            }
                            setPayViewType(response.data.payIsShowMore)

                        }
                        //有多个数据的时候进来
                        if ( response.data.payTypeShow!=null&& response.data.payTypeShow.size > 1) {
                            // A second entry overrides that default second type and sets its promo
                            // text.
                            val dataTwo = response.data.payTypeShow[1]
                            if (dataTwo != null) {
                                AppSettings.secondPayType = (dataTwo as PayTypeShowBean).type
                                AppSettings.secondPayRightSrc = (dataTwo as PayTypeShowBean).rightsrc
                            }
                        }

                    }
                    if (response?.data?.showwwj != null) {
                        // Only turns the flag on. A later 0 leaves it on.
                        if (response.data.showwwj == 1) {
                            ZalvoTiaApplication.showWwj = true
                        }
                    }
                }

                override fun onFailure(status: Int, msg: String?) {}

            })
    }

    fun setPayViewType(payIsShowMore: Int) {
        // Resets the selection to the first pay type each time the config arrives, even if the
        // user had already picked the other row.
        payType = AppSettings.firstPayType
        setVisibleOrGoneSafely(findViewById<LinearLayout>(R.id.no_activity_layout), false)
        setVisibleOrGoneSafely(findViewById<LinearLayout>(R.id.activity_layout), true)
        // With payIsShowMore 1 the second row starts hidden behind morePayType, and tapping
        // morePayType reveals it.
        if (payIsShowMore == 1) {
            StatisticsUtil.onEventDefault("999318")
            setVisibleOrGoneSafely(findViewById<LinearLayout>(R.id.morePayType), true)
            setVisibleOrGoneSafely(findViewById<PayTypeItemView>(R.id.rl_two), false)
        } else {
            setVisibleOrGoneSafely(findViewById<LinearLayout>(R.id.morePayType), false)
            setVisibleOrGoneSafely(findViewById<PayTypeItemView>(R.id.rl_two), true)
        }



        findViewById<LinearLayout>(R.id.morePayType).setOnClickListener {
            StatisticsUtil.onEventDefault("999319")
            setVisibleOrGoneSafely(findViewById<PayTypeItemView>(R.id.rl_two), true)
            setVisibleOrGoneSafely(findViewById<LinearLayout>(R.id.morePayType), false)
        }
        // The hint uses the first type's promo text, or the second's when the first is empty, and
        // is left unchanged when both are empty.
        if (!TextUtils.isEmpty(AppSettings.firstPayRightSrc)) {
            findViewById<TextView>(R.id.selectTip).text = "点我，" + AppSettings.firstPayRightSrc
        } else if (!TextUtils.isEmpty(AppSettings.secondPayRightSrc)) {
            findViewById<TextView>(R.id.selectTip).text = "点我，" + AppSettings.secondPayRightSrc
        }
        findViewById<PayTypeItemView>(R.id.rl_one).setPayType(AppSettings.firstPayType, false)
        findViewById<PayTypeItemView>(R.id.rl_one).setPaySelect(true)
        findViewById<PayTypeItemView>(R.id.rl_two).setPaySelect(false)
        findViewById<PayTypeItemView>(R.id.rl_two).setPayType(AppSettings.secondPayType, false)

        findViewById<PayTypeItemView>(R.id.rl_one).setOnClickListener {
            // payType follows the type shown in the row, which assumes the first and second types
            // are 0 and 1 in some order.
            if (AppSettings.firstPayType == 1) {
                payType = 1
            } else {
                payType = 0
            }
            findViewById<PayTypeItemView>(R.id.rl_one).setPaySelect(true)
            findViewById<PayTypeItemView>(R.id.rl_two).setPaySelect(false)
            // Selecting a row shows the hint box when the other row has promo text, and hides it
            // otherwise.
            if (!TextUtils.isEmpty(AppSettings.secondPayRightSrc)) {
                setVisibleOrGoneSafely(findViewById<RoundConstraintLayout>(R.id.selectTwoTipView), true)
                StatisticsUtil.onEventDefault("999316")
            } else {
                setVisibleOrGoneSafely(findViewById<RoundConstraintLayout>(R.id.selectTwoTipView), false)
            }

        }
        findViewById<PayTypeItemView>(R.id.rl_two).setOnClickListener {
            if (AppSettings.firstPayType == 1) {
                payType = 0
            } else {
                payType = 1
            }
            findViewById<PayTypeItemView>(R.id.rl_one).setPaySelect(false)
            findViewById<PayTypeItemView>(R.id.rl_two).setPaySelect(true)
            if (!TextUtils.isEmpty(AppSettings.firstPayRightSrc)) {
                setVisibleOrGoneSafely(findViewById<RoundConstraintLayout>(R.id.selectTwoTipView), true)
                StatisticsUtil.onEventDefault("999316")
            } else {
                setVisibleOrGoneSafely(findViewById<RoundConstraintLayout>(R.id.selectTwoTipView), false)
            }

        }
        // The hint button selects whichever row has promo text, checking the first row's text
        // first, then hides the hint box.
        findViewById<RoundTextView>(R.id.selectOneBt).setOnClickListener {
            if (!TextUtils.isEmpty(AppSettings.firstPayRightSrc)) {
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
            setVisibleOrGoneSafely(findViewById<RoundConstraintLayout>(R.id.selectTwoTipView), false)
        }
    }


    private fun setStatisticsEvent(pos: Int) {
        // Out-of-range positions are ignored. Only the amounts 10, 50, 100, 500 and 1000 send an
        // event, so the custom entry (amount 0) sends none.
        if (datas.isNullOrEmpty() || pos < 0 || pos >= datas.size) {
            return
        }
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

    /**
     * 确认充值
     */
    private fun userPayConfirm() {
        // Nothing proceeds until the agreement box is checked. Without a logged-in user, confirm
        // returns silently.
        if (!findViewById<CheckBox>(R.id.cb_pay).isChecked) {
            ToastUtil2.showWarningToast("请选阅读并同意《用户充值协议》")
            return
        }
        StatisticsUtil.onEventDefault("95007")
        AppGlobals.userBase ?: return
        if (source == 1)
            StatisticsUtil.onEventDefault("999086")
        // A valid preset index charges that option's amount, and a non-empty custom entry charges
        // the typed amount. Otherwise payMoney keeps its previous value, for example 0 on a first
        // try, which is then rejected as too low.
        if (payItemType == 0 && payItemPosition >= 0 && payItemPosition < datas.size - 1) {
            payMoney = datas[payItemPosition].amount
        } else if (payItemType == 1 && !TextUtils.isEmpty(customMoney)) {
            payMoney = customMoney.toString().toInt()
        }

        LogUtil.debug(Tag, "确认支付 : $payMoney")
        // Allowed range is 10 to 999999. For example, 1000000 has 7 digits and is rejected as too
        // large.
        if (payMoney < 10) {
            ToastUtil2.showWarningToast("充值金额过低")
        } else if (payMoney.toString().length > 6) {
            ToastUtil2.showWarningToast("充值金额过大")
        } else {
            if (!RoomNavigator.isLoginBlocked) {
                when (payType) {
                    0 -> {
                        //微信支付
                        StatisticsUtil.onEventDefault("95101")
                        chargeType = if (AppSettings.wxPayChargeType == 0) 126 else AppSettings.wxPayChargeType
                        chargeType = 153
                    }

                    1 -> {
                        //支付宝
                        StatisticsUtil.onEventDefault("95102")
                        chargeType = if (AppSettings.aliPayChargeType == 0) 110 else AppSettings.aliPayChargeType
                        chargeType = 155
                    }
                }
                getOrderdate(payMoney, chargeType)
            }
        }
    }

    /**
     * Opens a random anchor room from the first-charge banner. A null result or empty room id does
     * nothing.
     */
    private fun openRandomAnchorRoomNo69() {
        LiveApi.getInstance().getRandomRoom(object : ApiCallbacks.RandomRoomCallback {
            override fun onResult(result: RandomRoomBean?) {
                if (result != null && !TextUtils.isEmpty(result.data)) {
                    AnchorInfo().apply {
                        rid = result.data
                        status = 0
                        roomType = 0
                        enterFrom = EnterFromSource.ANCHOR
                        RoomNavigator.enterRoom(this@ZhiFuActivity, this)
                    }
                }
            }
        })
    }

    // 重新打开此页面并关闭当前页面
    override fun onConfigurationChanged(newConfig: Configuration) {
        // For configuration changes the activity handles itself, it starts a fresh instance with
        // no extras and closes this one. The auto-order amount, the web flag and any pending
        // orderId are not carried over.
        super.onConfigurationChanged(newConfig)
        start(this@ZhiFuActivity)
        if (!isFinishing) {
            finish()
        }
    }

    override fun onBackPressed() {
        // Drops pending handler work, like the back button in the title bar.
        mHandler.removeCallbacksAndMessages(null)
        super.onBackPressed()

    }

    override fun onDestroy() {
        // Polling stops first, so no query callback posts to the handler or dialog after
        // destruction. The WebView is then destroyed and nulled, which makes kuaiFuWXPay rebuild
        // it if called.
        payUtil.stopPolling()
        mHandler.removeCallbacksAndMessages(null)
        pay_webview?.destroy()
        pay_webview = null
        super.onDestroy()
    }

    override fun onReceive(action: String?, id: Int, intent: Bundle?) {
        super.onReceive(action, id, intent)
        when (action) {
            "action_colose_tranclucent_pay_activity" -> this@ZhiFuActivity.finishSafely()
            "action_new_user_pay_success_event" -> {
                // 去掉充值页面的banner
                setVisibleOrGone(findViewById<BGABanner>(R.id.bgaBanner), false)
                if (NewUserHelper.status == 3) {
                    intent?.getSerializable("new_user_pay_result_data")?.let {
                        (it as? NewUserPaySuccessBean)?.let { new ->
                            NewUserPayResultDialog(this@ZhiFuActivity, new, null).show()
                        }
                    }
                    notifyUserInfo()
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * Refreshes the balance, token coins, wealth level and paid status in the shared user info,
     * then tells the application and updates the balance text. Only code "200" applies changes,
     * and a missing data object still triggers the notification.
     */
    private fun notifyUserInfo() {
        if (source == 1) {
            StatisticsUtil.onEventDefault("999087")
        }
        StatisticsUtil.onEventDefault("999088")
        PayUtil.fetchUserInfo(AppGlobals.userBase, object : PayUtil.UserInfoCallback {
            override fun success(result: String?) {
                result?.run {
                    try {
                        val obj = JSONObject(result)
                        val status: String? = obj.optString("code")
                        if (TextUtils.equals("200", status)) {
                            val dataObj = obj.optJSONObject("data")
                            if (dataObj != null) {
                                val money: Long = dataObj.optInt("money").toLong()
                                AppGlobals.userBase?.money = money
                                val tokencoin: Long = dataObj.optInt("tokencoin").toLong()
                                AppGlobals.userBase?.tokencoin = tokencoin
                                val wealthlevel: Int = dataObj.optInt("wealthlevel")
                                AppGlobals.userBase?.wealthlevel = wealthlevel
                                val isCharge: Int = dataObj.optInt("isCharge")
                                // 付费状态变化时上报并更新
                                if (AppGlobals.userBase?.isCharge != isCharge) {
                                    StatisticsUtil.onEventDefault("999167")
                                    AppGlobals.userBase?.isCharge = isCharge
                                }
                            }
                            ZalvoTiaApplication.getInstance().notifyUserInfoChanged()
                            findViewById<TextView>(R.id.tvMoney).text =
                                if (AppGlobals.userBase == null) "--" else AppGlobals.userBase?.money.toString()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun failure() {
                ToastUtil2.showToast("更新金币信息失败！ 请重新登录")
            }

        })
    }


    /**
     * Spacing for the three-column grid. At 1080 px each gap is (1080 * 0.0125).toInt() = 13 px:
     * column 0 gets it on the right, column 1 on both sides and column 2 on the left. Rows after
     * the first get a 13 dp top gap. A view with no adapter position (-1) takes the else branch,
     * because -1 % 3 is -1 in Kotlin.
     */
    val decoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val itemPosiiton = parent.getChildAdapterPosition(view)
            when (itemPosiiton % 3) {
                0 -> outRect.right = (widthScreen * ITEM_PERCENT).toInt()
                1 -> {
                    outRect.right = (widthScreen * ITEM_PERCENT).toInt()
                    outRect.left = (widthScreen * ITEM_PERCENT).toInt()
                }
                else -> {
                    outRect.left = (widthScreen * ITEM_PERCENT).toInt()
                }
            }
            if (itemPosiiton > 2)
                outRect.top = (resources.displayMetrics.density * 13).toInt()
        }
    }

    companion object {
        /**
         * Size ratios multiplied by the screen width in setBanner and the grid decoration.
         */
        const val HEAD_BANNER_SELF_PERCENT = 0.22
        const val HEAD_BANNER_WIDTH_PERCENT = 0.936
        const val HEAD_LONG_PERCENT = 0.657
        const val HEAD_SHORT_PERCENT = 0.504
        const val ITEM_PERCENT = 0.0125
        const val PAY_WECHAT = 0
        const val PAY_ALI = 1
        const val Tag = "ZhiFuActivity >> "
        /**
         * Opens the page with no extras, so there is no auto-order and the source and isFromWeb
         * values stay 0.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ZhiFuActivity::class.java))
        }

        /** The same page under the name the personal center uses (a null context opens nothing). */
        @JvmStatic
        fun startRecharge(context: Context?) {
            context?.let { start(it) }
        }

        /**
         * Passing 1 as from makes a confirmed recharge post the web refresh event.
         */
        fun startFromWeb(context: Context, from: Int) {
            val it = Intent(context, ZhiFuActivity::class.java)
            it.putExtra("isFromWeb", from)
            context.startActivity(it)
        }
    }


    //微信支付的回调实现
    private val mWXPayCallBack: WxPayUtil.WxPayCallback = object : WxPayUtil.WxPayCallback {
        override fun onCancel() {
            showCancel { LogUtil.debug(Tag, "wx pay cancel") }
        }

        override fun onError(error_code: Int) {
            showCancel { LogUtil.debug(Tag, "wx pay error : $error_code") }
        }

        override fun onSuccess() {
            ZalvoTiaApplication.setPaySucceeded(true)
            checkOrder()
            if (isPayAgain) {
                PayRechargeDialogManager.reportOrderResult(orderId, true, ClickGuard.getTimeDateYMDHMS())
            }else {
                PayRechargeDialogManager.showPayRechargeDialog(orderId,payMoney.toString(),chargeType.toString(),ClickGuard.getTimeDateYMDHMS(),true,this@ZhiFuActivity)
            }
        }
    }

    private fun getStatusBarHeight(): Int {
        return getStatusBarHeight(this)
    }

    // 获取状态栏的高度
    private fun getStatusBarHeight(context: Context): Int {
        // Reads the platform's status_bar_height dimension, which is used to offset the title row
        // and in the fade distance.
        val resourceId: Int = context.resources.getIdentifier("status_bar_height", "dimen", "android")

        return context.resources.getDimensionPixelSize(resourceId)
    }
}

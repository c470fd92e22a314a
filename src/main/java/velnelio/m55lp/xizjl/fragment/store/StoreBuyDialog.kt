/*
 * Bottom-sheet purchase dialog for one store item: an account number, a stealth prop card or a VIP
 * tier, chosen by the constructor used. The type code set there steers every later branch.
 * initView fills the balance line and the goods panel, and formatPriceSetAdapter builds a
 * horizontal duration list and preselects its first entry. The buy and give buttons then act on
 * whichever entry is selected. Purchases go through StoreHelper and end in the shared onSucceed or
 * onFiled handlers, which refresh balances, open a top-up dialog or report errors. Requests are
 * tagged with this class and cancelled when the dialog is dismissed.
 */
package velnelio.m55lp.xizjl.fragment.store

import android.animation.ObjectAnimator
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import app.AppGlobals
import app.analytics.Analytics
import l.z.a.m.emoji.EmojiRepository
import app.net.topic.StoreHelper
import app.util.ClickGuard
import app.util.RoomNavigator
import app.util.ToastUtil3
import app.live.overlay.RealLoveGuideHelper

import kotlinx.android.synthetic.main.dialog_store_buy.*
import kotlinx.android.synthetic.main.popwindow_store_prop_yinshen.view.*

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.AccountIdentityDialog
import velnelio.m55lp.xizjl.activity.store.StoreGiveActivity
import velnelio.m55lp.xizjl.adapter.store.StorePriceAdapter
import velnelio.m55lp.xizjl.bean.Account
import velnelio.m55lp.xizjl.bean.BuyTimeList
import velnelio.m55lp.xizjl.bean.StoreBuyResult
import velnelio.m55lp.xizjl.bean.StoreProps
import velnelio.m55lp.xizjl.bean.VipPrivilege
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.pay.ZhiFuFastCDialog
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.dpToPxInt
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.dialog.BaseDialog
import velnelio.m55lp.xizjl.view.dialog.CommonRemindDialog

import org.json.JSONObject

/**
 * Each constructor fills exactly one item field and fixes type, and nothing changes type
 * afterwards. So the item field that each type branch reads is the one that was set.
 */
class StoreBuyDialog : BaseDialog {

    constructor(context: Context, beautyNumber: Account, needGive: Boolean) : super(context) {
        mContext = context
        this.beautyNumber = beautyNumber
        type = 1
        this.needGive = needGive
    }

    constructor(context: Context, props: StoreProps, needGive: Boolean) : super(context) {
        mContext = context
        this.props = props
        type = 3
        this.needGive = needGive
    }

    constructor(context: Context, vipInfo: VipPrivilege, needGive: Boolean) : super(context) {
        mContext = context
        this.vipInfo = vipInfo
        type = 4
        this.needGive = needGive
    }

    private lateinit var mContext: Context
    /**
     * Read by setupGoods, the buy button and the give button; a value other than 1, 3 or 4 makes
     * all three do nothing.
     */
    private var type = 1 // 1 靓号 3道具 4会员
    /**
     * Only decides whether the give button is visible, applied once in initView.
     */
    private var needGive = true
    private var beautyNumber: Account? = null
    /**
     * Null until formatPriceSetAdapter gets a non-empty list. While it is null, buying shows a
     * toast and closes the dialog, and giving is silently skipped.
     */
    private var selectedPrice: BuyTimeList? = null
    private var props: StoreProps? = null
    private var vipInfo: VipPrivilege? = null
    /**
     * Receives the selected duration after a successful purchase, and for account numbers also
     * after a finished gift.
     */
    var buySucceed: ((BuyTimeList) -> Unit)? = null
    /**
     * Invoked only for error code 409, just before the dialog closes.
     */
    var buyFailed: (() -> Unit)? = null


    companion object {

        /**
         * The factories default needGive to true, so the give button shows unless a caller passes
         * false.
         */
        fun createBeautyNumberDialog(context: Context, beautyNumber: Account, needGive: Boolean = true): StoreBuyDialog {
            return StoreBuyDialog(context, beautyNumber, needGive)
        }

        fun createPropsDialog(context: Context, props: StoreProps, needGive: Boolean = true): StoreBuyDialog {
            return StoreBuyDialog(context, props, needGive)
        }

        fun createVipDialog(context: Context, vipInfo: VipPrivilege, needGive: Boolean = true): StoreBuyDialog {
            return StoreBuyDialog(context, vipInfo, needGive)
        }
    }

    override fun getContentView(): Int {
        return R.layout.dialog_store_buy
    }

    override fun isBottomPop(): Boolean {
        return true
    }

    override fun initDatas() {
        super.initDatas()
    }

    override fun initEvents() {
        super.initEvents()

        tv_store_prop_help.setOnClickListener {
            showHelperPop()
        }

        view_placeholder.setOnClickListener {
            dismiss()
        }

        // Dispatches by type; each buy method applies its own fast-click guard and null checks.
        tv_store_goods_buy.setOnClickListener {
            if (type == 1) {
                buyBeautyNumber()
            } else if (type == 3) {
                buyPropsYinshen()
            } else if (type == 4) {
                buyVip()
            }
        }

        // Gifting needs both the item and a selected duration; if either is missing, the tap is
        // ignored without feedback.
        tv_give_other.setOnClickListener {
            if (type == 1) {
                beautyNumber?.let { number ->
                    selectedPrice?.let { price ->
                        StoreGiveActivity.start(mContext, number, price) {
                            if (it) {
                                startTransAnim(false)
                            } else {
                                dismiss()
                                // Only account-number gifts report through buySucceed; prop and
                                // VIP gifts just close the dialog.
                                buySucceed?.invoke(price)
                            }
                        }
                        startTransAnim(true)
                    }
                }
            } else if (type == 3) {
                props?.let { mProps ->
                    selectedPrice?.let { price ->
                        StoreGiveActivity.start(mContext, mProps, price) {
                            if (it) {
                                startTransAnim(false)
                            } else {
                                dismiss()
                            }
                        }
                        startTransAnim(true)
                    }
                }
            } else if (type == 4) {
                vipInfo?.let { vip ->
                    selectedPrice?.let { price ->
                        StoreGiveActivity.start(mContext, vip, price) {
                            if (it) {
                                startTransAnim(false)
                            } else {
                                dismiss()
                            }
                        }
                        startTransAnim(true)
                    }
                }
            }
        }

    }

    override fun initView() {
        super.initView()
        // setupGoods runs last and is what first sets selectedPrice, so the buttons only become
        // useful after initView.
        tv_give_other.setVisibleOrGone(needGive)
        setupBalance()
        setupGoods()
    }

    private fun showHelperPop() {
        // The fetch is tagged with this class so onDismiss can cancel it. The popup is built only
        // once content arrives, anchored to the help link with offsets of 11.5 dp and -16 dp.
        HttpHelper.getInstance().fetchStealthCardInfo(StoreBuyDialog::class.java) { helperContent ->
            val contentView = LayoutInflater.from(context).inflate(R.layout.popwindow_store_prop_yinshen, null, false)
            var popHelp = RealLoveGuideHelper(contentView)
            popHelp.showAt(tv_store_prop_help, dpToPx(context, 11.5f), -dpToPxInt(context, 16))
            contentView.iv_close.setOnClickListener {
                popHelp.dismiss()
            }
            contentView.tv_content_1.text = helperContent
        }
    }

    private fun setupGoods() {
        if (type == 1) {
            beautyNumber?.apply {
                tv_beauty_number.setVisibleOrGone(true)
                tv_beauty_number.text = accountid
                tv_store_goods_name.text = "靓号${accountid}"
                formatPriceSetAdapter(priceInfo)
                // The bit string picks the cover and number colour; values outside 3 to 7 keep the
                // layout defaults.
                when (bit) {
                    "3" -> {
                        iv_store_goods_cover.setImageResource(R.drawable.icon_store_beauty_number_bg_3)
                        tv_beauty_number.setTextColor(
                                ContextCompat.getColor(mContext, R.color.color_ffda9e)
                        )
                    }
                    "4" -> {
                        iv_store_goods_cover.setImageResource(R.drawable.icon_store_beauty_number_bg_4)
                        tv_beauty_number.setTextColor(
                                ContextCompat.getColor(mContext, R.color.color_232222)
                        )
                    }
                    "5" -> {
                        iv_store_goods_cover.setImageResource(R.drawable.icon_store_beauty_number_bg_5)
                        tv_beauty_number.setTextColor(
                                ContextCompat.getColor(mContext, R.color.white)
                        )
                    }
                    "6" -> {
                        iv_store_goods_cover.setImageResource(R.drawable.icon_store_beauty_number_bg_6)
                        tv_beauty_number.setTextColor(
                                ContextCompat.getColor(mContext, R.color.white)
                        )
                    }
                    "7" -> {
                        iv_store_goods_cover.setImageResource(R.drawable.icon_store_beauty_number_bg_7)
                        tv_beauty_number.setTextColor(
                                ContextCompat.getColor(mContext, R.color.white)
                        )
                    }
                }
            }
        } else if (type == 3) {
            props?.apply {
                tv_store_goods_name.text = "隐身卡"
                iv_store_goods_cover.setImageResource(R.drawable.icon_store_prop_yinshen)
                tv_store_prop_help.setVisibleOrGone(true)
                // The monthly pre-price uses the first entry, the same one formatPriceSetAdapter
                // preselects. With an empty list, the label keeps its layout text.
                priceInfo?.apply {
                    if (this.isNotEmpty()) {
                        tv_props_preprice.text = "${priceInfo!![0].money}九币/月"
                    }
                }
                if (!TextUtils.isEmpty(tips)) {
                    tv_props_remind.text = tips
                    tv_props_remind.setVisibleOrGone(true)
                } else {
                    tv_props_remind.setVisibleOrGone(false)
                }
                formatPriceSetAdapter(priceInfo)
            }
        } else if (type == 4) {
            vipInfo?.apply {
                tv_store_goods_name.text = name
                // An unknown gid maps to 0, which the next check skips, so the default cover
                // stays.
                val coverResource = when (gid) {
                    "800001" -> R.drawable.icon_store_vip_1
                    "800002" -> R.drawable.icon_store_vip_2
                    "800003" -> R.drawable.icon_store_vip_3
                    "800004" -> R.drawable.icon_store_vip_4
                    else -> 0
                }
                if (coverResource != 0) {
                    iv_store_goods_cover.setImageResource(coverResource)
                }
                price_info?.apply {
                    if (this.isNotEmpty()) {
                        tv_props_preprice.text = "${price_info!![0].money}九币/月"
                    }
                }
                formatPriceSetAdapter(price_info)
            }
        }
    }

    /**
     * Returns early on a null or empty list, leaving selectedPrice null and the list unset.
     * Otherwise it copies the entries, preselects index 0, and wires the adapter so clicks change
     * the selection.
     */
    private fun formatPriceSetAdapter(prices: List<BuyTimeList>?) {
        prices?.apply {
            if (this.isNullOrEmpty()) {
                return
            }
            var priceList = ArrayList<BuyTimeList>()
            priceList.addAll(prices)

            // If the first entry's message is null, the description keeps its previous text.
            selectedPrice = priceList[0]
            selectedPrice?.apply {
                message?.apply {
                    tv_store_goods_price_desc.text = this
                }
            }

            rv_price.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            var adapter = StorePriceAdapter(mContext, true, 0, priceList)
            // A click replaces selectedPrice, redraws the whole list and shows that entry's
            // message.
            adapter.onPriceClick = { position, priceBean ->
                selectedPrice = priceBean
                adapter.notifyDataSetChanged()
                tv_store_goods_price_desc.text = priceBean.message
            }
            rv_price.adapter = adapter
        }
    }

    /**
     * 刷新九币
     */
    internal fun setupBalance() {
        // Skipped when no user is logged in. Amounts above 100000000 are divided by 1E8, so
        // 300000000 becomes formatHundredMillions(3.0). Amounts below 10000 print raw, so 5000
        // gives "5000". The inclusive range 10000 to 100000000 goes through formatTenThousands;
        // 250000 gives 25.0, and exactly 100000000 gives 10000.0.
        val user = AppGlobals.currentUser
        user?.let {
            var jiubiString = ""
            var jiudiantString = ""
            // Both strings stay empty only when both amounts are negative, and the labels then
            // show just their unit. A single negative amount is below 10000, so it prints raw.
            if (!(user.money < 0 && user.tokencoin < 0)) {
                if (10000L > user.money || 100000000L < user.money) {
                    jiubiString = if (user.money > 100000000L) {
                        RoomNavigator.formatHundredMillions(user.money / 1E8)
                    } else {
                        "${user.money}"
                    }
                } else {
                    jiubiString = RoomNavigator.formatTenThousands(user.money / 10000.0)
                }
                if (10000L > user.tokencoin || 100000000L < user.tokencoin) {
                    jiudiantString = if (user.tokencoin > 100000000L) {
                        RoomNavigator.formatHundredMillions(user.tokencoin / 1E8)
                    } else {
                        "${user.tokencoin}"
                    }
                } else {
                    jiudiantString = RoomNavigator.formatTenThousands(user.tokencoin / 10000.0)
                }
            }
            // The ?. skips the update when the synthetic view lookup yields null.
            tv_blance_9bi?.setText("${jiubiString}" + "九币")
            tv_blance_9dian?.setText("${jiudiantString}" + "九点")
        }
    }

    private fun buyBeautyNumber() {
        // ClickGuard drops rapid repeat taps before any checks run.
        if (ClickGuard.isFastClick()) {
            return
        }
        // A missing item or duration closes the dialog after the toast instead of leaving it open.
        if (beautyNumber == null) {
            ToastUtil3.showShort("未获取到商品信息，请重试！")
            dismiss()
            return
        }

        if (selectedPrice == null) {
            ToastUtil3.showShort("请选择购买时长！")
            dismiss()
            return
        }
        if (beautyNumber != null && selectedPrice != null) {
            // The analytics event is sent before the request, so it counts attempts, not completed
            // purchases.
            Analytics.getInstance().track("accountid_expired")
            StoreHelper.buyAccount(beautyNumber!!, selectedPrice!!, null, onSucceed as (StoreBuyResult?) -> Unit, onFiled)
        }
    }

    private fun buyPropsYinshen() {
        if (ClickGuard.isFastClick()) {
            return
        }
        if (props == null) {
            ToastUtil3.showShort("未获取到商品信息，请重试！")
            dismiss()
            return

        }
        if (selectedPrice == null) {
            ToastUtil3.showShort("请选择购买时长！")
            dismiss()
            return
        }

        if (props != null && selectedPrice != null) {
            // Same flow as buyBeautyNumber, with its own analytics event and the stealth-card
            // purchase call.
            Analytics.getInstance().track("stealthcard_expired")
            StoreHelper.buyStealthCard(props!!, selectedPrice!!, null, onSucceed as (StoreBuyResult?) -> Unit, onFiled)
        }

    }

    private fun buyVip() {
        if (ClickGuard.isFastClick()) {
            return
        }
        if (vipInfo == null) {
            ToastUtil3.showShort("未获取到商品信息，请重试！")
            dismiss()
            return

        }
        if (selectedPrice == null) {
            ToastUtil3.showShort("请选择购买时长！")
            dismiss()
            return
        }

        // VIP purchase has two steps: checkVip runs first, and buyVip is called only from its
        // success callback.
        if (vipInfo != null && selectedPrice != null) {
            vipInfo?.let { vip ->
                selectedPrice?.let { price ->

                    StoreHelper.checkVip(vip, price, null, {

                        StoreHelper.buyVip(vip, price, null, onSucceed as (StoreBuyResult?) -> Unit, onFiled)
                    }, { errorCode, backmsg ->
                        if (errorCode == 4304) {
                            CommonRemindDialog.create(mContext)
                                    .setTitleText(backmsg)
                                    .setText("确定", "取消")
                                    .setOnClickCallback(object : BaseDialog.OnClickCallback{
                                        // This type parameter is the clicked button and shadows
                                        // the dialog's type field.
                                        override fun onClickType(type: Int) {
                                            if (type == 1) {
                                                StoreHelper.buyVip(vip, price, null, onSucceed as (StoreBuyResult?) -> Unit, onFiled)
                                            }
                                        }
                                    })
                        } else {
                            ToastUtil3.showShort(backmsg)
                        }
                    })
                }
            }

        }

    }

    /**
     * buySucceed is told first. The user's money and tokencoin are then overwritten from the
     * result, a step skipped when the result is null. After that the emoji count live value is set
     * to 1, the balance labels refresh and the dialog closes.
     */
    private val onSucceed = { buyResult: StoreBuyResult? ->
        selectedPrice?.apply {
            buySucceed?.invoke(this)
        }

        buyResult?.let {
            AppGlobals.currentUser?.apply {
                money = it.money
                tokencoin = it.tokencoin
            }
        }
        EmojiRepository.emojiCountLive.value = 1
        setupBalance()
        ToastUtil3.showShort("购买成功")
        dismiss()

    }

    /**
     * Shared failure handler for all three purchase calls; the third argument is the raw response
     * text.
     */
    private val onFiled: (Int, String?, String?) -> Unit = { errorCode: Int, msg: String?, jsonObject: String? ->

        if (errorCode == 4301) {
            // For 4301, the payload string is parsed and handed to showBuyDialog before this
            // dialog closes, and the top-up dialog reopens it later.
            showBuyDialog(JSONObject(jsonObject));
            dismiss()
        } else if (errorCode == 4302) {
            ToastUtil3.showShort("用户未登录")
        } else if (errorCode == 409) {
            // For 409, buyFailed is told and the dialog closes with a toast. The toast text names
            // account numbers, though the same handler serves props and VIP.
            buyFailed?.invoke()
            dismiss()
            ToastUtil3.showShort("该靓号已被占用")

        } else if ("9002" == errorCode.toString() || "9003" == errorCode.toString()) {
            // 9002 and 9003 are compared as strings and open the identity dialog with the code and
            // message.
            AccountIdentityDialog.showDialog(mContext, errorCode.toString(), msg)
        } else {
            ToastUtil3.showShort(msg)
        }
    }

    /**
     * Shows the insufficient-balance toast, then opens quick pay for data.diffMoney, which optLong
     * sets to 0 when the field is absent. Without a data object, only the toast appears. When the
     * pay dialog closes, this dialog is shown again, and any exception from show() is ignored.
     */
    internal fun showBuyDialog(jsonObject: JSONObject) {
        ToastUtil3.showShort(context.getString(R.string.balance_not_enough))
        val dat = jsonObject.optJSONObject("data")
        if (dat != null) {
            val diffMoney = dat.optLong("diffMoney")
            ZhiFuFastCDialog.showPayDialog(mContext, 0, diffMoney, object : ZhiFuFastCDialog.DismissListener {
                override fun ondismissCallback() {
                    try {
                        show()
                    } catch (e: Exception) {
                    }
                }
            })
        }
    }

    /**
     * Slides cl_buy_container over 200 ms. true moves it from 0 down by its height, and false
     * moves it from that height back to 0. The height is read at call time, so it is the
     * container's current measured size.
     */
    internal fun startTransAnim(isDismiss: Boolean) {
        if (isDismiss) {
            val objectAnimator = ObjectAnimator.ofFloat(cl_buy_container, "translationY", 0f, cl_buy_container.height.toFloat())
            objectAnimator.duration = 200
            objectAnimator.repeatMode = ObjectAnimator.REVERSE
            objectAnimator.start()
        } else {
            val objectAnimator = ObjectAnimator.ofFloat(cl_buy_container, "translationY", cl_buy_container.height.toFloat(), 0f)
            objectAnimator.duration = 200
            objectAnimator.start()
        }
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        // Cancels requests tagged with this class, such as the help-content fetch from
        // showHelperPop.
        HttpHelper.getInstance().cancel(StoreBuyDialog::class.java)
    }
}

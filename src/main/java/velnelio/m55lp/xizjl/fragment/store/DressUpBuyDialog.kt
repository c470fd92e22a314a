/*
 * Shows one dress-up item from the store in a bottom sheet and lets the user buy it, renew it,
 * wear it for free, cancel wearing it, or give it to someone. initView picks a header background,
 * fills in the item's text, and then calls setupState, which branches on the item's state code to
 * set up the action button and, for codes 4 to 6, the price list and balances. Taps on the action
 * button go to buyDressUp, which either toggles free wearing or buys with selectedPrice through
 * StoreHelper. selectedPrice is shared by setUpPrice, the price adapter callback, the buy path and
 * the give path. needBack decides whether onDismiss calls needBackCallBack.
 */
package velnelio.m55lp.xizjl.fragment.store

import android.animation.ObjectAnimator
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import java.net.MalformedURLException

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import org.json.JSONObject

import app.AppGlobals
import app.net.topic.StoreHelper
import lib.shared.core.promotion.PromotionHelper
import app.util.ClickGuard
import app.util.RoomNavigator
import app.util.ToastUtil2
import app.util.ToastUtil3
import lib.shared.core.module.util.show

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.AccountIdentityDialog
import velnelio.m55lp.xizjl.activity.AdvertiseActivity
import velnelio.m55lp.xizjl.activity.store.StoreGiveActivity
import velnelio.m55lp.xizjl.adapter.store.StorePriceAdapter
import velnelio.m55lp.xizjl.bean.BuyTimeList
import velnelio.m55lp.xizjl.bean.DressUpGoods
import velnelio.m55lp.xizjl.bean.DressUpTab
import velnelio.m55lp.xizjl.common.util.gift.LiveRoomGiftView
import velnelio.m55lp.xizjl.pay.ZhiFuFastCDialog
import velnelio.m55lp.xizjl.view.DressUpFrameView
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.visibleOrGone
import velnelio.m55lp.xizjl.view.dialog.BaseDialog
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout
import velnelio.m55lp.xizjl.view.shape.RoundTextView

/**
 * Built directly or through companion create; the tab decides the header background, the goods
 * supply every displayed value and state code, and needGive gates the give button.
 */
class DressUpBuyDialog(
    mContext: Context,
    dressUpTab: DressUpTab,
    dressUpGoods: DressUpGoods,
    needGive: Boolean
) :
    BaseDialog(mContext), View.OnClickListener {
    private val mContext: Context = mContext
    /**
     * Starts true and is cleared only after a successful purchase, so every other way of closing
     * (outside tap, failed buy, free wear, the 4301 path) invokes needBackCallBack from onDismiss.
     */
    private var needBack: Boolean = true
    /**
     * Read only in states 4 and 5, where it sets the visibility of the give button; other states
     * leave that button as the layout defines it.
     */
    private var needGive: Boolean = needGive

    private val dressUpTab: DressUpTab = dressUpTab
    private val dressUpGoods: DressUpGoods = dressUpGoods

    /**
     * Stays null when priceInfo is null or empty; buyDressUp then shows a toast and refuses, and
     * the give button does nothing.
     */
    private var selectedPrice: BuyTimeList? = null;
    var needBackCallBack: (() -> Unit)? = null // 需要再次返回上层弹框
    /**
     * Invoked after a purchase succeeds, after free wear or cancel succeeds, after a free-wear
     * request fails, and on response code 4301; never on other buy failures.
     */
    var buyResult: (() -> Unit)? = null

    override fun initDatas() {
        super.initDatas();

    }

    override fun initEvents() {
        super.initEvents()
        // The placeholder area around the sheet only dismisses the dialog.
        findViewById<View?>(R.id.view_placeholder)?.setOnClickListener(this)
        findViewById<RoundTextView?>(R.id.tv_dresssup_give)?.setOnClickListener(this)
        findViewById<RoundTextView?>(R.id.dressdialpg_tv_buy)?.setOnClickListener(this)
        findViewById<TextView?>(R.id.dressdialpg_tv_state)?.setOnClickListener(this)

    }

    @Throws(MalformedURLException::class)
    override fun initView() {
        super.initView()
        // Matches on either tab name or tab id, with the bubble check first: a tab with id 2 and
        // any name gets the car background, and a tab matching neither check gets the plain
        // rounded shape.
        val background = if (TextUtils.equals(
                dressUpTab.name,
                "发言气泡"
            ) || dressUpTab.id == 4
        ) R.drawable.ic_dress_up_dialog_bg_bubble else {
            if (TextUtils.equals(
                    dressUpTab.name,
                    "座驾"
                ) || dressUpTab.id == 2
            ) R.drawable.ic_dress_up_dialog_bg_car else {
                R.drawable.shape_e9eaeb_corner8
            }
        }
        //圆角
        val options = RequestOptions()
        // 8 dp corner radius with zero margin, applied to both the remote image and the local
        // fallback so they share the same shape.
        options.transform(RoundedCornersTransformation(dpToPx(context, 8), 0))
        //使用Glide加载圆角图片
        if (!TextUtils.isEmpty(dressUpGoods.background)) {
            // The remote image loads with the local drawable as its thumbnail, so the local
            // background shows until the remote one arrives; CustomTarget is used because the
            // result becomes a view background rather than an ImageView source.
            Glide.with(context).load(dressUpGoods.background)
                .apply(options)
                .thumbnail(
                    Glide.with(context)
                        .load(background)
                        .apply(options)
                )
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        findViewById<DressUpFrameView?>(R.id.cl_dressup_head_container)?.background =
                            resource
                    }

                    // Left empty, so the background already set stays in place when Glide clears
                    // the request.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        } else {
            // Without a URL the local resource is loaded, with the same resource as the error
            // drawable; onLoadFailed applies that drawable so the header still gets a background.
            Glide.with(context).load(background).apply(options).error(
                background
            ).into(
                object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        findViewById<DressUpFrameView?>(R.id.cl_dressup_head_container)?.background =
                            resource
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        findViewById<DressUpFrameView?>(R.id.cl_dressup_head_container)?.background =
                            errorDrawable
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                }
            )
        }
        findViewById<TextView>(R.id.dressdialpg_tv_name).text = dressUpGoods.name
        findViewById<TextView>(R.id.dressdialpg_tv_desc).text = dressUpGoods.desc
        // When tips are empty the reminder view keeps the visibility the layout gives it.
        if (!TextUtils.isEmpty(dressUpGoods.tips)) {
            findViewById<RoundTextView?>(R.id.tv_dressup_remind).visibleOrGone(true)
            findViewById<RoundTextView>(R.id.tv_dressup_remind).text = dressUpGoods.tips
        }
        // Runs after name and description are filled because states 4 to 6 hide the description
        // view.
        setupState(dressUpGoods.state)


        // The animation view handed over here is released in onDismiss.
        findViewById<DressUpFrameView>(R.id.cl_dressup_head_container).initDressupView(
            dressUpTab,
            dressUpGoods,
            findViewById<LiveRoomGiftView>(R.id.video_dress_up_anim)
        )
    }


    /**
     * Codes 1, 2 and any unknown value show a disabled status label (obtained, unobtainable, not
     * obtained), so onClick never receives it. Code 3 leaves the label enabled so a tap can open
     * the item's link. Codes 4 and 5 show the purchase area with buy or renew text, and code 6
     * shows free wear or cancel.
     */
    private fun setupState(state: Int) {
        when (state) {
            1 -> {
                findViewById<TextView?>(R.id.dressdialpg_tv_state)?.visibleOrGone(true)
                findViewById<TextView?>(R.id.dressdialpg_tv_desc)?.visibleOrGone(true)
                findViewById<TextView?>(R.id.dressdialpg_tv_state)?.text = "已获得"
                findViewById<TextView?>(R.id.dressdialpg_tv_state)?.setBackgroundResource(R.drawable.shape_graydark_corner23)
                findViewById<TextView?>(R.id.dressdialpg_tv_state)?.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_333333
                    )
                )
                findViewById<TextView?>(R.id.dressdialpg_tv_state)?.isClickable = false
                findViewById<TextView?>(R.id.dressdialpg_tv_state)?.isEnabled = false
            }

            2 -> {
                findViewById<TextView?>(R.id.dressdialpg_tv_state)?.visibleOrGone(true)
                findViewById<TextView?>(R.id.dressdialpg_tv_desc)?.visibleOrGone(true)
                findViewById<TextView?>(R.id.dressdialpg_tv_state)?.text = "无法获得"
                findViewById<TextView?>(R.id.dressdialpg_tv_state)?.setBackgroundResource(R.drawable.shape_graydark_corner23)
                findViewById<TextView?>(R.id.dressdialpg_tv_state)?.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_333333
                    )
                )
                findViewById<TextView?>(R.id.dressdialpg_tv_state)?.isClickable = false
                findViewById<TextView?>(R.id.dressdialpg_tv_state)?.isEnabled = false
            }
            3 -> {
                findViewById<TextView?>(R.id.dressdialpg_tv_state).visibleOrGone(true)
                findViewById<TextView?>(R.id.dressdialpg_tv_state)?.text = "去获得"
                findViewById<TextView?>(R.id.dressdialpg_tv_desc)?.visibleOrGone(true)
                findViewById<TextView?>(R.id.dressdialpg_tv_state)?.setBackgroundResource(R.drawable.button_shape_grey_two)
                findViewById<TextView?>(R.id.dressdialpg_tv_state)?.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.white
                    )
                )
            }

            // Purchase branch: hides the label and description, shows the buy container, then
            // loads prices and balances, which both write into that container.
            4 -> {
                findViewById<TextView?>(R.id.dressdialpg_tv_state).visibleOrGone(false)
                findViewById<TextView?>(R.id.dressdialpg_tv_desc).visibleOrGone(false)
                findViewById<TextView?>(R.id.dressdialpg_tv_desc)?.visibleOrGone(false)
                findViewById<TextView?>(R.id.dressdialpg_tv_state)?.setBackgroundResource(R.drawable.button_shape_grey_two)
                findViewById<TextView?>(R.id.dressdialpg_tv_state)?.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.white
                    )
                )

                findViewById<RoundTextView?>(R.id.dressdialpg_tv_buy)?.text = "购买"
                findViewById<RoundTextView?>(R.id.tv_dresssup_give)?.visibleOrGone(needGive)
                findViewById<ConstraintLayout?>(R.id.cl_buy_container).show()
                setUpPrice()
                setupBalance()

            }

            // Same as state 4 except the action button reads renew instead of buy.
            5 -> {
                findViewById<TextView?>(R.id.dressdialpg_tv_state).visibleOrGone(false)
                findViewById<TextView?>(R.id.dressdialpg_tv_desc).visibleOrGone(false)
                findViewById<TextView?>(R.id.dressdialpg_tv_desc)?.visibleOrGone(false)
                findViewById<TextView?>(R.id.dressdialpg_tv_state)?.setBackgroundResource(R.drawable.button_shape_grey_two)
                findViewById<TextView?>(R.id.dressdialpg_tv_state)?.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.white
                    )
                )

                findViewById<RoundTextView?>(R.id.dressdialpg_tv_buy)?.text = "续费"
                findViewById<RoundTextView?>(R.id.tv_dresssup_give)?.visibleOrGone(needGive)
                findViewById<ConstraintLayout?>(R.id.cl_buy_container).show()
                setUpPrice()
                setupBalance()
            }

            // Prices are still set up here, but buyDressUp returns before reading selectedPrice
            // for state 6; the give button is not touched in this branch.
            6 -> {
                findViewById<TextView?>(R.id.dressdialpg_tv_state).visibleOrGone(false)
                findViewById<TextView?>(R.id.dressdialpg_tv_desc).visibleOrGone(false)

                setFreeDress()
                findViewById<ConstraintLayout?>(R.id.cl_buy_container).show()
                setUpPrice()
                setupBalance()

            }

            else -> {
                findViewById<TextView?>(R.id.dressdialpg_tv_state)?.visibleOrGone(true)
                findViewById<TextView?>(R.id.dressdialpg_tv_desc)?.visibleOrGone(true)
                findViewById<TextView?>(R.id.dressdialpg_tv_state)?.text = "未获得"
                findViewById<TextView?>(R.id.dressdialpg_tv_state)?.setBackgroundResource(R.drawable.shape_graydark_corner23)
                findViewById<TextView?>(R.id.dressdialpg_tv_state)?.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_333333
                    )
                )
                findViewById<TextView?>(R.id.dressdialpg_tv_state)?.isClickable = false
                findViewById<TextView?>(R.id.dressdialpg_tv_state)?.isEnabled = false


            }
        }
    }

    /**
     * Only isactive == 0 shows free wear; every other value shows cancel wearing. Both cases use
     * the same button background and differ in the status label's text colour.
     */
    private fun setFreeDress() {
        if (dressUpGoods.isactive == 0) {
            findViewById<RoundTextView?>(R.id.dressdialpg_tv_buy)?.text = "免费穿戴"
            findViewById<RoundTextView>(R.id.dressdialpg_tv_buy)
                .setBackgroundResource(R.drawable.shape_dress_up_buy)
            findViewById<TextView?>(R.id.dressdialpg_tv_state)?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.white
                )
            )
        } else {
            findViewById<RoundTextView?>(R.id.dressdialpg_tv_buy)?.text = "取消穿戴"
            findViewById<RoundTextView>(R.id.dressdialpg_tv_buy)
                .setBackgroundResource(R.drawable.shape_dress_up_buy)
            findViewById<TextView?>(R.id.dressdialpg_tv_state)?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_ff567b
                )
            )
        }
    }


    /**
     * The first price entry is preselected and its discount text shown; tapping another entry
     * replaces selectedPrice, redraws the whole list and updates the discount text.
     */
    private fun setUpPrice() {
        if (dressUpGoods.priceInfo.isNullOrEmpty()) {
            return
        }
        findViewById<RecyclerView?>(R.id.rv_price)?.layoutManager =
            LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        // The adapter receives a new list holding the same entries, so changes to priceInfo after
        // this call are not reflected.
        val mGoodsList = java.util.ArrayList<BuyTimeList>()
        mGoodsList.addAll(dressUpGoods.priceInfo)
        setDiscount(dressUpGoods.priceInfo[0])

        val mDressUpAdapterImg = StorePriceAdapter(mContext, false, 2, mGoodsList)
        findViewById<RecyclerView?>(R.id.rv_price)?.adapter = mDressUpAdapterImg
        mDressUpAdapterImg.onPriceClick = { pos, item ->
            selectedPrice = item
            mDressUpAdapterImg.notifyDataSetChanged()
            setDiscount(item)
        }
        selectedPrice = dressUpGoods.priceInfo[0]
    }

    /**
     * Amounts below 10,000 are shown as they are. Amounts from 10,000 to 100,000,000 inclusive are
     * divided by 10,000 for formatAmountInWan, and larger amounts are divided by 100,000,000 for
     * formatAmountInYi. For example, 25,000 passes 2.5, 9,999 shows "9999", and exactly
     * 100,000,000 passes 10000.0 to the wan formatter. If there is no current user, the labels are
     * left untouched.
     */
    private fun setupBalance() {
        AppGlobals.currentUser?.let { currentUser ->
            var blance9Bi = ""
            var blance9Dian = ""
            // Formatting is skipped only when both balances are negative, which leaves both labels
            // showing just their unit; a single negative balance such as -5 falls into the
            // below-10,000 case and shows "-5".
            if (!(currentUser.money < 0 && currentUser.tokencoin < 0)) {
                blance9Bi = if (TENTHOUSAND > currentUser.money || A_HUNDRED_MILLION < currentUser.money) {
                    if (currentUser.money > A_HUNDRED_MILLION) RoomNavigator.formatAmountInYi(currentUser.money / A_HUNDRED_MILLION.toDouble())
                    else "" + currentUser.money.toString()
                } else {
                    RoomNavigator.formatAmountInWan(currentUser.money / TENTHOUSAND.toDouble())
                }
                blance9Dian = if (TENTHOUSAND > currentUser.tokencoin || A_HUNDRED_MILLION < currentUser.tokencoin) {
                    if (currentUser.tokencoin > A_HUNDRED_MILLION) RoomNavigator.formatAmountInYi(currentUser.tokencoin / A_HUNDRED_MILLION.toDouble())
                    else "" + currentUser.tokencoin.toString()
                } else {
                    RoomNavigator.formatAmountInWan(currentUser.tokencoin / TENTHOUSAND.toDouble())
                }
            }
            findViewById<TextView?>(R.id.tv_blance_9bi)?.text = blance9Bi + "九币"
            findViewById<TextView?>(R.id.tv_blance_9dian)?.text = blance9Dian + "九点"
        }
    }

    override fun onClick(v: View) {
        // Every click, including outside taps, is dropped when ClickGuard reports a rapid repeat.
        if (ClickGuard.isFastClick()) return
        when (v.id) {
            R.id.dressdialpg_tv_buy -> {
                buyDressUp()
            }
            R.id.dressdialpg_tv_state -> {
                // One hard-coded badge id opens the promotion page and closes the dialog whatever
                // the state; otherwise only state 3 opens the item link, and the dialog stays
                // open.
                if (TextUtils.equals(dressUpGoods.badge_id, "2022043001")) {
                    PromotionHelper.openPromotionPage(context)
                    dismiss()
                } else if (dressUpGoods.state == 3) {
                    AdvertiseActivity.start(mContext, false, dressUpGoods.link)
                }
            }

            R.id.tv_dresssup_give -> {
                // The sheet slides down as soon as StoreGiveActivity starts. The activity's result
                // callback slides it back up when isGive is true and dismisses the dialog
                // otherwise.
                selectedPrice?.let { price ->
                    StoreGiveActivity.start(mContext, dressUpTab, dressUpGoods,price,{ isGive->
                        if(isGive)startTransAnim(false) else dismiss()
                    })
                    startTransAnim(true)
                 }

            }
            R.id.view_placeholder->{
                dismiss()
            }
            else -> {}
        }
    }

    private fun buyDressUp() {
        // State 6 never charges: isactive 1 calls setDressUpShow with an empty string and 0, and
        // any other value requests free activation. Because setFreeDress labels every value other
        // than 0 as cancel, an isactive such as 2 shows cancel but takes the activation path.
        if (dressUpGoods.state == 6) {
            if (dressUpGoods.isactive == 1) {
                // On failure only the message is toasted, and the dialog stays open.
                StoreHelper.setDressUpShow(dressUpTab, dressUpGoods, "", 0, {
                    ToastUtil2.showSuccess("取消穿戴成功")
                    buyResult?.invoke()
                    dismiss()
                }) { _, msg -> ToastUtil3.showShort(msg) }
            } else {
                // Success and failure both invoke buyResult and dismiss; only success shows a
                // toast.
                StoreHelper.setShopCarFreeActive(dressUpGoods.id, {
                    ToastUtil2.showSuccess("免费穿戴成功")
                    buyResult?.invoke()
                    dismiss()
                }, {
                    buyResult?.invoke()
                    dismiss()
                })
            }
            return
        }
        if (selectedPrice == null) {
            ToastUtil2.showToast("请先选择购买价格！")
            return
        }
        selectedPrice?.let {
            StoreHelper.buyDressUpGoods(dressUpTab.id, dressUpGoods, it,null,
                { value ->
                    ToastUtil2.showToast("购买成功")
                    buyResult?.invoke()
                    // Must be set before dismiss(), since dismissing runs onDismiss right away and
                    // would otherwise call needBackCallBack after a purchase.
                    needBack = false
                    val currentUser = AppGlobals.currentUser
                    // The cached user balances are overwritten from the first response entry, if
                    // there is one, and re-rendered just before the dialog closes.
                    if (currentUser != null && null != value.data && value.data.size > 0) {
                        currentUser.money = value.data[0].money
                        currentUser.tokencoin = value.data[0].tokencoin
                    }
                    setupBalance()
                    dismiss()
                }) { responseCode, error, errorMsg ->
                if (4301 == responseCode) {
                    buyResult?.invoke()
                    // This dialog is dismissed right after, but the top-up dialog's dismiss
                    // callback calls show() on it again.
                    showBuyDialog(mContext, JSONObject(errorMsg!!))
                    dismiss()
                    return@buyDressUpGoods
                } else if (4302 == responseCode) {
                    RoomNavigator.showMessage("用户未登录")
                    return@buyDressUpGoods
                } else if (("9002" == responseCode.toString()) || "9003" == responseCode.toString()) {
                    AccountIdentityDialog.showDialog(mContext,responseCode.toString(),error)
                } else {
                    ToastUtil2.showToast(error)
                }
            }
        }
    }

    /**
     * Returns silently when the JSON has no data object. optLong returns 0 when diffMoney is
     * absent, so the top-up dialog then opens with 0. Exceptions from showing the dialog or
     * re-showing this one are swallowed.
     */
    private fun showBuyDialog(context: Context, jsonObject: JSONObject) {
        ToastUtil2.showToast(context.getString(R.string.balance_not_enough))
        val dataProbobj = jsonObject.optJSONObject("data")
        val diffMoney = dataProbobj?.optLong("diffMoney") ?: return
        try {
            ZhiFuFastCDialog.show(context, 0, diffMoney, object :
                ZhiFuFastCDialog.DismissListener {
                override fun ondismissCallback() {
                    try {
                        AppGlobals.currentUser?.let {
                            // Writes the raw money value with no unit suffix and no wan or yi
                            // formatting, unlike setupBalance, and leaves the token label
                            // unchanged.
                            findViewById<TextView?>(R.id.tv_blance_9bi)?.text = it.money.toString()
                        }
                        this@DressUpBuyDialog.show()
                    } catch (e: Exception) {
                    }
                }
            })
        } catch (e: Exception) {
        }
    }

    /**
     * Runs on every dismiss, including the one before the top-up dialog re-shows this instance, so
     * the animation view is released each time.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        if (needBack) {
            needBackCallBack?.invoke()
        }
        findViewById<LiveRoomGiftView?>(R.id.video_dress_up_anim)?.release()
    }

    /**
     * Writes only when the message is non-empty, so choosing an entry without a message keeps the
     * previous entry's discount text.
     */
    fun setDiscount(price: BuyTimeList) {
        if (!TextUtils.isEmpty(price.message)) {
            findViewById<TextView?>(R.id.tv_price_discount_desc)?.text = price.message
        }
    }

    override fun getContentView(): Int {
        return R.layout.pop_dressup
    }

    override fun isBottomPop(): Boolean {
        return true
    }

    override fun widthIsMathParent(): Boolean {
        return true
    }

    /**
     * Moves the top panel between 0 and its current height over 200 ms: true slides it down and
     * out, false slides it back up. The height is read at call time, so an unmeasured panel with
     * height 0 does not move.
     */
    fun startTransAnim(isDismiss: Boolean) {
        if (isDismiss) {
            val translationY = ObjectAnimator.ofFloat(findViewById<RoundConstraintLayout?>(R.id.dressdialpg_ll_top), "translationY", 0f, findViewById<RoundConstraintLayout>(R.id.dressdialpg_ll_top).height.toFloat())
            translationY.duration = 200
            translationY.repeatMode = ObjectAnimator.REVERSE
            translationY.start()
        } else {
            val translationY = ObjectAnimator.ofFloat(findViewById<RoundConstraintLayout?>(R.id.dressdialpg_ll_top), "translationY", findViewById<RoundConstraintLayout>(R.id.dressdialpg_ll_top).height.toFloat(), 0f)
            translationY.duration = 200
            translationY.start()

        }
    }

    companion object {
        /**
         * Boundaries used by setupBalance to choose between a raw number, wan formatting and yi
         * formatting.
         */
        const val TENTHOUSAND = 10000L
        const val A_HUNDRED_MILLION = 100000000L

        /**
         * needGive defaults to true, so the give button appears in states 4 and 5 unless the
         * caller turns it off.
         */
        fun create(
            context: Context,
            dressUpTab: DressUpTab,
            dressUpGoods: DressUpGoods,
            needGive: Boolean = true
        ): DressUpBuyDialog {
            return DressUpBuyDialog(context, dressUpTab, dressUpGoods, needGive)
        }
    }
}

/*
 * Bottom bar of the in-room gift panel. It shows the user's two balances with a recharge entry,
 * plus a gift info entry. That entry fetches expiry data for the gift currently picked in the
 * nested GiftSendLayout and shows it in a GiftInfoDialog created on first use. Clicks on all three
 * entries go to onClick, which routes by view id. The host sets giftBottomListener to allow or
 * block the dialog, calls refreshMoneyView to update balances, toggles parts with the show
 * methods, and calls onRelease at teardown.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.AppGlobals
import app.tracking.StatisticsUtil
import app.util.ClickGuard
import app.util.RoomNavigator
import app.util.ToastUtil3
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.BaseGiftExpireInfo
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.common.util.MbLiveGiftManager
import velnelio.m55lp.xizjl.pay.ZhiFuFastCDialog
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout

/**
 * 房间内礼物面板底部的布局
 *
 */
class GiftBottomLayout @JvmOverloads constructor(val mContext: Context, attrs: AttributeSet? = null,
defStyleAttr: Int = 0)
    : ConstraintLayout(mContext, attrs, defStyleAttr), View.OnClickListener {
    /**
     * Consulted only when an expiry response arrives; while it is null, the info dialog is never
     * shown.
     */
    var giftBottomListener: GiftBottomListener? = null
    private var giftInfoDialog: GiftInfoDialog? = null

    /**
     * Each click target is looked up as nullable, so a layout without one of these ids just leaves
     * that view without a listener.
     */
    init {
        LayoutInflater.from(mContext).inflate(R.layout.layout_gift_bottom, this)
        val viewById: ImageView? = findViewById(R.id.gift_info_iv)
        if (null != viewById) {
            viewById.setOnClickListener(this)
        }
        val goGiftInfo: TextView? = findViewById(R.id.gift_info_tv)
        if (null != goGiftInfo) {
            goGiftInfo.setOnClickListener(this)
        }
        val chang: RoundLinearLayout? = findViewById(R.id.ll_charge_layout)
        if (null != chang) {
            chang.setOnClickListener(this)
        }
    }

    /**
     * 查询当前礼物的过期信息并显示礼物信息弹窗.
     */
    private fun showBackGift() {
        // Nothing happens when no gift is currently selected; the selected gift's gid is then
        // turned into a string for the request.
        findViewById<GiftSendLayout>(R.id.gift_send_layout)?.currentGiftInfo?.let {
            StatisticsUtil.onEventDefault("999274")
            val giftId = "" + (findViewById<GiftSendLayout>(R.id.gift_send_layout)?.currentGiftInfo?.gid)
            HttpHelper.getInstance().fetchGiftExpireInfo(giftId, MbLiveGiftManager::class.java, { response: BaseGiftExpireInfo?, tag: String? ->
                if ((null != response) && response.code == 200 && null != response.data) {
                    val giftBottomListener = giftBottomListener
                    // The selected gift is checked again because the response arrives after the
                    // request; the listener can also refuse display here.
                    if ((giftBottomListener != null) && giftBottomListener.canShowGiftInfo() && null != findViewById<GiftSendLayout>(R.id.gift_send_layout)?.currentGiftInfo) {
                        if (null == giftInfoDialog) {
                            giftInfoDialog = GiftInfoDialog(mContext)
                        }
                        val giftInfoDialog = giftInfoDialog
                        // The dialog instance is reused across requests and shown only if it is
                        // not already showing, so repeated taps don't stack dialogs.
                        if (null != giftInfoDialog && !giftInfoDialog.isShowing) {
                            giftInfoDialog.show(findViewById<GiftSendLayout>(R.id.gift_send_layout)?.currentGiftInfo, response.data)
                        }
                    }
                } else {
                    ToastUtil3.showShort("该礼物已全部过期")
                }
            }
            ) { errCode: Int?, errMsg: String? -> }
        }
    }

    /**
     * Looked up on each access rather than cached.
     */
    val sendLayout: GiftSendLayout?
        get() = findViewById(R.id.gift_send_layout)

    override fun onClick(v: View?) {
        if (null == mContext) {
            return
        }
        when (v?.id) {
            R.id.ll_charge_layout -> {
                // Rapid repeated taps are ignored only for the recharge entry; the gift info
                // entries have no such guard.
                if (ClickGuard.isFastClick()) {
                    return
                }
                // Balances are refreshed when the payment dialog is dismissed, so a recharge shows
                // up without the host calling refreshMoneyView.
                ZhiFuFastCDialog.startWithListener(mContext, object : ZhiFuFastCDialog.DismissListener {
                    override fun ondismissCallback() {
                        refreshMoneyView()
                    }
                })
                StatisticsUtil.onEventDefault("90046")
            }
            R.id.gift_info_iv, R.id.gift_info_tv -> {
                showBackGift()
            }
        }
    }

    /**
     * After this runs, a late expiry response finds no listener and shows nothing, and a later
     * info tap creates a fresh dialog.
     */
    fun onRelease() {
        findViewById<GiftSendLayout>(R.id.gift_send_layout)?.onRelease()
        val GiftBottomListener = giftBottomListener
        if ((null != GiftBottomListener)) {
            giftBottomListener = null
        }
        val giftInfoDialog = giftInfoDialog
        if (null != giftInfoDialog) {
            if (null != giftInfoDialog && giftInfoDialog.isShowing) {
                giftInfoDialog.dismiss()
            }
            this.giftInfoDialog = null
        }
    }

    /**
     * Reads money and tokencoin from the current global user and formats both; if no user is set,
     * the previous text stays.
     */
    fun refreshMoneyView() {
        val user = AppGlobals.currentUser
        if (null != user) {
            findViewById<TextView>(R.id.tv_jiubi)?.setText(RoomNavigator.formatAmount(user.money))
            findViewById<TextView>(R.id.tv_jiudian)?.setText(RoomNavigator.formatAmount(user.tokencoin))
        }
    }

    /**
     * Shows or hides the two balance titles, both amounts and the recharge entry together with one
     * flag.
     */
    fun showChargeLayout(isShow: Boolean) {
        findViewById<ImageView>(R.id.tv_jiubi_title)?.apply{
            setVisibleOrGoneSafely(this, isShow)
        }
        findViewById<ImageView>(R.id.tv_jiudian_title)?.apply{
            setVisibleOrGoneSafely(this, isShow)
        }
        findViewById<TextView>(R.id.tv_jiubi)?.apply{
            setVisibleOrGoneSafely(this, isShow)
        }
        findViewById<TextView>(R.id.tv_jiudian)?.apply{
            setVisibleOrGoneSafely(this, isShow)
        }
        findViewById<RoundLinearLayout>(R.id.ll_charge_layout)?.apply{
            setVisibleOrGoneSafely(this, isShow)
        }
    }

    /**
     * Toggles the icon and text of the gift info entry together, so both stay consistent.
     */
    fun showGiftInfoLayout(isShow: Boolean) {
        findViewById<TextView>(R.id.gift_info_tv)?.apply{
            setVisibleOrGoneSafely(this, isShow)
        }
        findViewById<ImageView>(R.id.gift_info_iv)?.apply{
            setVisibleOrGoneSafely(this, isShow)
        }
    }

    /**
     * 礼物面板底部的回调
     */
    interface GiftBottomListener {
        /**
         * 是否可以显示礼物信息弹窗
         *
         * @return true, false
         */
        fun canShowGiftInfo(): Boolean
    }

}

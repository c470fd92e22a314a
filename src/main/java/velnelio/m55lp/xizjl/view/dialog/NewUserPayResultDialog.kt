/*
 * Displays the result of a new-user recharge, choosing between an anchor layout and a normal
 * layout from the bean and the current room. initView fills that top section, then fills up to
 * five gift views with tap-to-show tips, and wires the commit button, whose behaviour depends on
 * the isAnchorHelp flag set earlier in the same pass. A host that sets sendGiftToUser receives the
 * owner id and gift id when the anchor variant is confirmed. show and dismiss act only when the
 * context is an Activity that is not finishing.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.tracking.StatisticsUtil
import app.util.ImageLoader
import app.util.LogUtil
import app.input.FirstRechargePopup
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.NewUserPaySuccessBean
import velnelio.m55lp.xizjl.view.CircleImageFrameView
import velnelio.m55lp.xizjl.view.NewUserGiftView
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.ellipsizeWithDots
import velnelio.m55lp.xizjl.view.getScreenWidth
import velnelio.m55lp.xizjl.view.setVisibleOrGone

class NewUserPayResultDialog : BaseDialog {

    val bean: NewUserPaySuccessBean
    val mContext: Context
    var isAnchorHelp = false
    val roomId: String?
    var popWindow: FirstRechargePopup? = null
    /**
     * Called with the owner as a string and bean.gid; if it is left null, confirming the anchor
     * variant only logs the event and closes the dialog.
     */
    var sendGiftToUser: ((anchorUid: String, gid: String) -> Unit)? = null

    companion object {
        const val NEW_USER_PAY_RESULT_DATA = "new_user_pay_result_data"
        private const val TAG = "NewUserPayResultDialog"
    }

    constructor(mContext: Context, bean: NewUserPaySuccessBean, roomId: String?) : super(mContext) {
        this.mContext = mContext
        this.bean = bean
        this.roomId = roomId
    }

    private fun setImageView(context: Context?, iv: ImageView?, url: String?) {
        if (context != null && !url.isNullOrBlank() && iv != null) {
            ImageLoader.loadPlain(context, url, iv)
        }
    }

    /**
     * When mContext is not an Activity, neither this method nor show passes the call on to the
     * base class.
     */
    override fun dismiss() {
        if (mContext is Activity) {
            if ((mContext as Activity).isFinishing) return
            super.dismiss()
        }
    }

    override fun show() {
        if (mContext is Activity) {
            if ((mContext as Activity).isFinishing) return
            super.show()
        }
    }

    override fun initView() {
        super.initView()
        this.bean.owner?.let {
            // Anchor mode needs a positive owner and a room id equal to the bean's rid as text; a
            // null rid compares as "0". Example: owner 5, rid 123 and roomId "123" pick the anchor
            // branch, while roomId null or "124" falls through to setNormalTop.
            if (it > 0 && TextUtils.equals(roomId, (this.bean.rid ?: 0L).toString())) {
                isAnchorHelp = true
                setImageView(mContext, findViewById<CircleImageFrameView>(R.id.ivResultCircleHead), bean.img)
                findViewById<ImageView>(R.id.ivCommit).setImageResource(R.drawable.iv_first_charge_thanks)
                findViewById<ImageView>(R.id.imageView11).setImageResource(R.drawable.first_charge_send_gift)
                setVisibleOrGone(findViewById<ConstraintLayout>(R.id.constraintAnchorTop), true)
                setVisibleOrGone(findViewById<ConstraintLayout>(R.id.constraintNormalTop), false)
            } else {
                setNormalTop()
            }
        } ?: run {
            setNormalTop()
        }

        val giftData = bean.giftData
        // The five gift views and their tips are set only when at least five entries exist;
        // entries past the fifth are ignored, and with fewer entries the popup is never created.
        if (giftData != null && giftData.size >= 5) {
            findViewById<NewUserGiftView>(R.id.ivTopOne).setGiftInfo(
                giftData[0].url,
                giftData[0].name
            )
            findViewById<NewUserGiftView>(R.id.ivTopTwo).setGiftInfo(
                giftData[1].url,
                giftData[1].name
            )
            findViewById<NewUserGiftView>(R.id.ivBotOne).setGiftInfo(
                giftData[2].url,
                giftData[2].name
            )
            findViewById<NewUserGiftView>(R.id.ivBotTwo).setGiftInfo(
                giftData[3].url,
                giftData[3].name
            )
            findViewById<NewUserGiftView>(R.id.ivBotThree).setGiftInfo(
                giftData[4].url,
                giftData[4].name
            )

            popWindow = FirstRechargePopup(mContext)

            // Top-row tips are shown at minus 71+28 = 99 dp and bottom-row tips at minus 52+28 =
            // 80 dp, each converted by dpToPx.
            val topOffset = dpToPx(mContext, 71)
            val botOffset = dpToPx(mContext, 52)

            findViewById<NewUserGiftView>(R.id.ivTopOne).setOnClickListener {
                popWindow?.showTip(
                    it,
                    giftData[0].content,
                    -(topOffset + dpToPx(mContext, 28))
                )
            }

            findViewById<NewUserGiftView>(R.id.ivTopTwo).setOnClickListener {
                popWindow?.showTip(
                    it,
                    giftData[1].content,
                    -(topOffset + dpToPx(mContext, 28))
                )
            }

            findViewById<NewUserGiftView>(R.id.ivBotOne).setOnClickListener {
                popWindow?.showTip(
                    it,
                    giftData[2].content,
                    -(botOffset + dpToPx(mContext, 28))
                )
            }

            findViewById<NewUserGiftView>(R.id.ivBotTwo).setOnClickListener {
                popWindow?.showTip(
                    it,
                    giftData[3].content,
                    -(botOffset + dpToPx(mContext, 28))
                )
            }

            findViewById<NewUserGiftView>(R.id.ivBotThree).setOnClickListener {
                popWindow?.showTip(
                    it,
                    giftData[4].content,
                    -(botOffset + dpToPx(mContext, 28))
                )
            }
        }

        findViewById<ImageView>(R.id.ivCommit).setOnClickListener {
            LogUtil.d(TAG, "setOnClickListener: ")
            // The gift callback fires only when initView chose anchor mode and owner is positive;
            // every tap still dismisses the dialog.
            bean.owner?.let {
                if (isAnchorHelp && it > 0) {
                    StatisticsUtil.onEventDefault("999179")
                    sendGiftToUser?.invoke(it.toString(), bean.gid)
                }
            }
            dismiss()
        }
    }

    private fun setNormalTop() {
        isAnchorHelp = false
        val tvNormalGift = findViewById<TextView>(R.id.tvNormalGift)
        // The gift name is shortened by ellipsizeWithDots with a limit of 4 before it is put into
        // the text.
        tvNormalGift.text = "开着崭新的${ellipsizeWithDots(bean.giftName, 4)}炫耀去吧～"
        findViewById<ImageView>(R.id.ivCommit).setImageResource(R.drawable.ic_new_user_pay_i_know)
        findViewById<ImageView>(R.id.imageView11).setImageResource(R.drawable.new_first_charge_result_text)
        setVisibleOrGone(findViewById<ConstraintLayout>(R.id.constraintAnchorTop), false)
        setVisibleOrGone(findViewById<ConstraintLayout>(R.id.constraintNormalTop), true)
    }

    override fun getContentView(): Int {
        return R.layout.dialog_new_user_recharge_result
    }

    override fun setDialogWith(): Float {
        // Returns the 282 dp width as a share of the screen width; if dpToPx gives 846 px on a
        // 1080 px screen, the result is about 0.783.
        return dpToPx(mContext, 282).toFloat() / getScreenWidth(mContext)
    }

    override fun isCenter(): Boolean {
        return true
    }
}

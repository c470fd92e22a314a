/*
 * Shows a recharge-pack offer dialog whose images, text and layout are chosen from rechargeType
 * and haveToBuy, and which listens for a payment-success broadcast while it is open. initView
 * registers the broadcast listener, fills in and sizes the views, starts the top animation and
 * asks the server for rule text, which replaces the default rules shown by the rule popup. The
 * confirm and price buttons open PayDialog, and a matching "navice_pay_succeed" broadcast clears
 * two flags on the current user and calls rechargeComplete. onDismiss undoes the setup: it cancels
 * the tracked request, unregisters the receiver, closes the popup and stops the animation.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import app.AppGlobals
import app.broadcast.AppBroadcastHelper
import app.broadcast.BroadcastRegistry
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.util.ActivityStackManager
import app.util.AppUtils
import app.util.CelebrationParty
import app.util.DomainConfigManager
import app.util.ImageLoader
import app.util.ScreenUtil3
import com.opensource.svgaplayer.SVGAImageView
import java.net.MalformedURLException
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.RechargeActivityRewardConfig
import velnelio.m55lp.xizjl.common.downloadOrUseNetSVGA
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.view.dpToPx

/**
 * When haveToBuy is true the dialog is a short confirmation whose confirm button only closes it;
 * when false it shows the full purchase layout and both buttons open PayDialog.
 */
class RechargeWelfareBagDialog(
    var mContext: Context,
    var rid: String?,
    var rechargeType: String?,
    var haveToBuy: Boolean,
    var onMyDismiss: ((DialogInterface?) -> Unit)? = null,
    var rechargeComplete: (() -> Unit)? = null
) : BaseDialog(mContext), BroadcastRegistry.BroadcastListener {

    /**
     * Built on the first rule-icon tap and set back to null in onDismiss, so a reopened dialog
     * builds a new popup.
     */
    private var popupWindow: PopupWindow? = null
    private var ruleTv: TextView? = null
    private var receiver: BroadcastReceiver? = null
    /**
     * Default rule text; getData may overwrite it, and the rule popup shows whatever value it
     * holds at the moment of the tap.
     */
    private var content = """
        活动规则：
        
        1、本活动需要通过礼包进行充值才能获得奖励；
        2、购买成功后系统将自动发放，有效期奖励自动生效；
        
        温馨提示
        1、活动虽好，理性消费，未成年人请不要参与活动。
        2、如发现作弊、刷量等违规操作，平台有资格收回其获奖资格，并禁止其参加活动。
        3、禁止将获得的礼物进行线下交易。星河直播将严厉打击涉及第三方收购或与其关联的行为，用户的任何第三方线下交易行为需自行承担不利后果，对星河直播造成损害的，星河直播保留对该损害提出赔偿的权利。
        4、防止用户信息泄露及保证用户财产安全，星河直播提醒用户在消费时保管好账号、密码、短信验证码等登录操作凭证。
        5、为保证规则的公平性，禁止实施任何影响互动公平性的行为，或利用产品BUG等产品缺陷参与直播互动，一旦发生上述有损公平规则的行为，星河直播有权取消发放对应礼物，追回礼物，情节严重者，星河直播保留追究其法律责任的权利。
    """.trimIndent()

    override fun getContentView(): Int = R.layout.dialog_recharge_welfare_bag

    override fun isCenter(): Boolean = true

    override fun setBackgroundDimAlpha(): Float = 0.5f

    /**
     * The dialog takes half the width inside a voice room and the full width everywhere else.
     */
    override fun setDialogWith(): Float {
        if (mContext is Activity && AppUtils.isVoiceRoom((mContext as Activity?)!!)) return 0.5f
        return 1f
    }

    /**
     * A tap on the dimmed background does not close the dialog, so it closes only through the
     * buttons or dismiss().
     */
    override fun setOnBackgroundDismiss(): Boolean = false

    override fun initEvents() {
        super.initEvents()
        findViewById<ImageView>(R.id.ruleIv)?.setOnClickListener {
            showRulePop(content)
        }
        findViewById<TextView>(R.id.confirmTv)?.setOnClickListener {
            if (haveToBuy) {
                dismiss()
            } else {
                // A null rid is sent as room id 0.
                showPayDialog(mContext, rid?.toInt() ?: 0, rechargeType)
            }
        }
        findViewById<ImageView>(R.id.confirmPriceIv)?.setOnClickListener {
            showPayDialog(mContext, rid?.toInt() ?: 0, rechargeType)
        }
    }

    @Throws(MalformedURLException::class)
    override fun initView() {
        super.initView()
        // The returned receiver is kept so that onDismiss can unregister it; without that the
        // listener would outlive the dialog.
        receiver = AppBroadcastHelper.getInstance().registry.register(this)
        AppBroadcastHelper.getInstance().registry.registerReceiver(receiver, IntentFilter().apply {
            addAction("navice_pay_succeed")
        })
        val activity = mContext
        if (activity is Activity && AppUtils.isVoiceRoom(activity)) {
            val screenWidth = ScreenUtil3.getScreenWidth(mContext)
            findViewById<SVGAImageView>(R.id.topSvgIv)?.let { svgaImageView ->
                kotlin.runCatching {
                    val layoutParams = svgaImageView.layoutParams
                    layoutParams?.width = screenWidth / 2
                }
            }
        }
        // Only "pack_f6_rechage" picks the 6 variant; every other rechargeType, null included,
        // gets the 100 variant. The same rule holds for the three images and the discount text
        // below.
        ImageLoader.loadSimpleCache(
            mContext,
            DomainConfigManager.getInstance()
                .replaceResourceDomain("https://img.img.starriver.example/public/webImg/liveRoom/charge/app/") + if (TextUtils.equals(
                    rechargeType,
                    "pack_f6_rechage"
                )
            ) {
                "app_recharge_reward_6.png"
            } else {
                "app_recharge_reward_100.png"
            },
            findViewById<ImageView>(R.id.rewardIv)
        )
        findViewById<ImageView>(R.id.welfareIv)?.setImageResource(
            if (TextUtils.equals(
                    rechargeType, "pack_f6_rechage"
                )
            ) {
                R.drawable.ic_recharge_activity_welfare_f600
            } else {
                R.drawable.ic_recharge_activity_welfare_f1000
            }
        )
        findViewById<ImageView>(R.id.confirmPriceIv)?.setImageResource(
            if (TextUtils.equals(
                    rechargeType, "pack_f6_rechage"
                )
            ) {
                R.drawable.ic_recharge_activity_f6_btn
            } else {
                R.drawable.ic_recharge_activity_f100_btn
            }
        )
        findViewById<ImageView>(R.id.discountIv)?.setImageResource(
            if (TextUtils.equals(
                    rechargeType, "pack_f6_rechage"
                )
            ) {
                R.drawable.ic_recharge_activity_discount_f6
            } else {
                R.drawable.ic_recharge_activity_discount_f100
            }
        )
        findViewById<TextView>(R.id.discountRateTv)?.text =
            if (TextUtils.equals(rechargeType, "pack_f6_rechage")) "0.1" else "1"
        ImageLoader.loadResourceId(
            mContext, R.drawable.first_recharge_new_price_bg, findViewById<ImageView>(
                R.id.flagIv
            )
        )
        findViewById<ImageView>(R.id.rootIv)?.setImageResource(
            if (haveToBuy) {
                R.drawable.ic_recharge_activity_welfare_bag_bg
            } else {
                R.drawable.ic_recharge_activity_welfare_dialog_bg
            }
        )
        // Replaces the image's layout params entirely, so it stays centred in the parent on all
        // four sides; its height is 329dp in confirmation mode and 364dp in purchase mode.
        findViewById<ImageView>(R.id.rootIv)?.layoutParams =
            ConstraintLayout.LayoutParams(
                dpToPx(mContext, 315f),
                dpToPx(mContext, if (haveToBuy) 329f else 364f)
            ).apply {
                this.topToTop = ConstraintSet.PARENT_ID
                this.bottomToBottom = ConstraintSet.PARENT_ID
                this.startToStart = ConstraintSet.PARENT_ID
                this.endToEnd = ConstraintSet.PARENT_ID
            }
        // Confirmation mode hides the rule icon, the price button, the discount row and the close
        // button, leaving confirmTv as the only way out.
        findViewById<ImageView>(R.id.ruleIv)?.isVisible = !haveToBuy
        findViewById<ImageView>(R.id.flagIv)?.isVisible = !haveToBuy
        findViewById<ImageView>(R.id.confirmPriceIv)?.isVisible = !haveToBuy
        findViewById<ImageView>(R.id.welfareIv)?.isVisible = !haveToBuy
        findViewById<LinearLayout>(R.id.discountLayout)?.isVisible = !haveToBuy
        findViewById<ImageView>(R.id.closeIv)?.isVisible = !haveToBuy
        (findViewById<TextView>(R.id.confirmTv)?.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
            dpToPx(mContext, if (haveToBuy) 41f else 51f)
        // In purchase mode the confirm button has no text.
        findViewById<TextView>(R.id.confirmTv)?.text = if (haveToBuy) "确定" else ""

        findViewById<ImageView>(R.id.closeIv)?.setOnClickListener {
            dismiss()
        }
        // The top animation is loaded only in purchase mode, and it starts when the callback
        // delivers the item.
        if (!haveToBuy) {
            downloadOrUseNetSVGA(
                "https://img.img.starriver.example/public/webImg/liveRoom/charge/app-svga/",
                "app_recharge_welfare_dialog_top.svga"
            ) {
                findViewById<SVGAImageView>(R.id.topSvgIv)?.let { iv ->
                    iv.videoItem = it
                    iv.startAnimation()
                }
            }
        }
        // Runs last, after the views are set up; the response changes only the rule text.
        getData()
    }

    private fun getData() {
        // The call is recorded under this dialog's class, so onDismiss can cancel it while it is
        // still in flight.
        HttpClient.getInstance().request(
            "https://api.starriver.example/room/getPackRechargeConfig",
            NSRequestParams().apply {
                put("os", "1")
                put("rid", rid)
                put("subtype", rechargeType)
            },
            object : HttpCallback<RechargeActivityRewardConfig>() {
                override fun onSuccess(
                    code: Int,
                    response: String?,
                    msg: String?,
                    bean: RechargeActivityRewardConfig?
                ) {
                    // The rules are replaced only on code 200 with non-null data. On failure or
                    // any other code the built-in text stays.
                    if (code == 200 && bean != null && bean.data != null) {
                        content = bean.data?.content!!
                    }
                }

                override fun onFailure(code: Int, errorMsg: String?) {
                }

            }
        ).also {
            ActivityStackManager.getCallTracker().addCall(RechargeWelfareBagDialog::class.java, it)
        }
    }

    private fun showPayDialog(mContext: Context, roomId: Int, subtype: String?) {
        // Turns the pack subtype into the amount passed to PayDialog. For example,
        // "pack_f100_rechage" gives 100, and an unknown or null subtype gives 1.
        val coins = when (subtype) {
            "pack_f6_rechage" -> 6
            "pack_f100_rechage" -> 100
            else -> 1
        }

        // The 10005 passed here is the same value onReceive compares against the broadcast's
        // "rechargeType" extra.
        PayDialog.create(
            mContext,
            roomId,
            coins,
            10005,
            subtype,
            ""
        )
    }

    private fun showRulePop(content: String?) {
        // The popup is built once. Later taps only refresh the text, so changes to content after
        // the first tap still show.
        if (popupWindow == null) {
            popupWindow = PopupWindow(mContext)
            val view = LayoutInflater.from(mContext)
                .inflate(R.layout.pop_recharge_activity_welfare_bag_rule, null, false)
            ruleTv = view.findViewById(R.id.ruleTv)
            popupWindow?.contentView = view
            popupWindow?.width = mContext.dpToPx(220)
            popupWindow?.height = mContext.dpToPx(182)
            // The popup is not focusable and closes on an outside touch, so it does not take input
            // away from the dialog.
            popupWindow?.isFocusable = false
            popupWindow?.isOutsideTouchable = true
            popupWindow?.setBackgroundDrawable(ColorDrawable(0))
        }
        ruleTv?.text = content
        // Anchored below the rule icon, 10 pixels lower.
        popupWindow?.showAsDropDown(
            findViewById(R.id.ruleIv),
            0,
            10,
            Gravity.CENTER_VERTICAL or Gravity.RIGHT
        )
    }

    // Only shown while the hosting activity is alive
    override fun show() {
        // When mContext is not an Activity, nothing is shown and the celebration flag is not set.
        val activity = mContext
        if (activity is Activity) {
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
            super.show()
            // This flag is set back to false in onDismiss.
            CelebrationParty.setDialogShowing(true)
        }
    }

    /**
     * Calls made while the activity is finishing or destroyed, or from a non-Activity context, are
     * ignored.
     */
    override fun dismiss() {
        val activity = mContext
        if (activity is Activity) {
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
            super.dismiss()
        }
    }

    /**
     * The cleanup runs every time the dialog closes. onMyDismiss is called before the popup and
     * the animation are torn down.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        ActivityStackManager.getCallTracker().cancel(RechargeWelfareBagDialog::class.java)
        AppBroadcastHelper.getInstance().registry.unregister(receiver)
        onMyDismiss?.invoke(dialog)
        if (popupWindow != null) {
            if (popupWindow!!.isShowing) {
                popupWindow!!.dismiss()
            }
            popupWindow = null
        }
        CelebrationParty.setDialogShowing(false)
        findViewById<SVGAImageView>(R.id.topSvgIv)?.let {
            it.stopAnimation()
            it.clearAnimation()
        }
    }

    override fun onReceive(action: String?, type: Int, bundle: Bundle?) {
        if (action == "navice_pay_succeed") {
            // Only broadcasts whose bundle carries rechargeType 10005 count. The user flags are
            // cleared even if the dialog is no longer showing, but rechargeComplete runs only
            // while it is still on screen.
            if (bundle?.getInt("rechargeType") == 10005) {
                AppGlobals.currentUser?.setShowfpacksvg(0)
                AppGlobals.currentUser?.setIsfpackBag(0)
                if (isShowing) {
                    rechargeComplete?.invoke()
                }
            }
        }
    }
}

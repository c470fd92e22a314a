/*
 * Runs a new-user treasure chest popup in stages. The first stage shows the anchor's name and head
 * with a bag SVGA, and tapping open hides it and plays the opening SVGA in svgaImage. When that
 * animation finishes, secondView is revealed. In that stage the send button calls sendGift, which
 * on success records isClickSendGift and closes the popup, or on a low balance shows a toast and
 * the fast-pay dialog. A background tap in that stage flies the gift icon off screen, then closes
 * the popup through DismissOnAnimationEnd, and onDismiss reports isClickSendGift to
 * onDismisscallback.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.AppGlobals
import app.util.AppUtils
import app.util.ClickGuard
import app.util.DomainConfigManager
import app.util.ImageLoader
import app.util.ToastUtil2
import com.opensource.svgaplayer.SVGAImageView
import java.lang.ref.SoftReference
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.RoomInfo
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.fragment.MBLiveChatFragment
import velnelio.m55lp.xizjl.pay.ZhiFuFastCDialog
import velnelio.m55lp.xizjl.view.CircleImageFrameView
import velnelio.m55lp.xizjl.view.shape.RoundTextView
import svga.callback.AnimationListener

class NewUserTreasureChestDialog(
    val mContext: Context,
    val roomInfo: RoomInfo?
) :
    BaseDialog(mContext) {
    override fun getContentView(): Int {
        return R.layout.dialog_new_user_treasure_chest
    }

    /**
     * Stays false unless sendGift's success branch runs, so onDismisscallback can tell a gift send
     * apart from any other way of closing.
     */
    var isClickSendGift = false
    var onDismisscallback: ((isClickSendGift: Boolean) -> Unit)? = null

    override fun dismiss() {
        if (mContext != null && mContext is Activity) {
            if (!(mContext as Activity).isFinishing) {
                super.dismiss()
            }
        }
    }

    override fun initDatas() {
        super.initDatas()
        // The gift name and icon are filled in asynchronously once the gift info arrives. If the
        // info is null, the template prints "null*null".
        HttpHelper.getInstance().fetchUserInteractionGiftInfo(MBLiveChatFragment::class.java) {
            findViewById<TextView>(R.id.giftName).text = "${it?.name}*${it?.num}"
            // The icon path is the domain-adjusted resource prefix plus the gift's gid and ".png".
            ImageLoader.loadSimpleCache(
                mContext,
                DomainConfigManager.getInstance()
                    .replaceResourceDomain("https://img.img.example/resource/mobile/image/gift/mgift") + it?.gid + ".png",
                findViewById<ImageView>(R.id.giftIv),
            )
        }
    }

    override fun initView() {
        super.initView()
        // Hidden at first because the parentView tap handler only acts while secondView is
        // visible, so background taps do nothing before the chest is opened.
        findViewById<ConstraintLayout>(R.id.secondView).visibility = View.GONE
        findViewById<TextView>(R.id.oneAnchorName).text = roomInfo?.nickname
        roomInfo?.headimage?.let {
            ImageLoader.loadWithPlaceholderBitmap(
                mContext,
                it,
                findViewById<CircleImageFrameView>(R.id.oneAnchorHead)
            )
        }
        // Only svgaImage carries this callback, so only the opening animation, not the bag
        // animation on oneGiftIcon, moves the popup to the second stage.
        findViewById<SVGAImageView>(R.id.svgaImage).callback = object : AnimationListener {
            override fun onFinished() {
                startSecondAnim()
            }

            override fun onPause() {
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }
        }
        //播放礼物包
        AppUtils.playSvga(
            "new_user_treasure_get_bag.svga",
            findViewById<SVGAImageView>(R.id.oneGiftIcon)
        )
        //打开宝箱
        findViewById<RoundTextView>(R.id.oneOpen).setOnClickListener {
            findViewById<ConstraintLayout>(R.id.oneView).visibility = View.GONE
            //播放打开宝箱动画
            AppUtils.playSvga(
                "new_user_treasure_open_bag.svga",
                findViewById<SVGAImageView>(R.id.svgaImage)
            )
        }
    }

    override fun initEvents() {
        super.initEvents()
        // Giving the view a listener makes it clickable, so taps on the animation are consumed
        // here and do not reach parentView's handler.
        findViewById<SVGAImageView>(R.id.svgaImage).setOnClickListener {
            //禁用svga动画的点击事件
        }
        findViewById<RoundTextView>(R.id.sendBt).setOnClickListener {
            if (ClickGuard.isClickBlocked()) return@setOnClickListener
            sendGift()
        }
        //点击弹窗
        findViewById<View>(R.id.parentView).setOnClickListener {
            // When ClickGuard reports a blocked click, the tap is ignored.
            if (ClickGuard.isClickBlocked()) return@setOnClickListener
            if (findViewById<ConstraintLayout>(R.id.secondView).visibility == View.VISIBLE) {
                // Turned off so that further taps cannot start the fly-out animation again while
                // it runs.
                findViewById<View>(R.id.parentView).isClickable = false
                //1、隐藏主要主体内容
                findViewById<Group>(R.id.secondContentView).visibility = View.GONE
                //2、隐藏主播svga动画
                findViewById<SVGAImageView>(R.id.svgaImage).visibility = View.GONE
                //3、显示赠送礼物
                findViewById<ImageView>(R.id.giftIv).visibility = View.VISIBLE
                //4、播放礼物移出动画，结束后关闭弹窗
                startGiftDismissAnim()
            }
        }
    }


    override fun show() {
        if (mContext != null && mContext is Activity) {
            if (!(mContext as Activity).isFinishing) {
                super.show()
            }
        }
    }

    private fun startSecondAnim() {
        findViewById<ConstraintLayout>(R.id.secondView).visibility = View.VISIBLE
    }

    /*礼物小幅位移后，边缩小边移出，结束后关闭弹窗*/
    private fun startGiftDismissAnim() {
        // Uses a copy of the screen metrics to size the fly-out distances.
        val displayMetrics = DisplayMetrics()
        displayMetrics.setTo(mContext.resources.displayMetrics)

        // Runs from X 50 to minus the distance between the icon's x and the right screen edge. For
        // example, on a 1080 px wide screen with x at 300, it ends at -780, which puts the left
        // edge at -480, off the left side.
        val toMove3TranXAnimator = ObjectAnimator.ofFloat(
            findViewById<ImageView>(R.id.giftIv), "translationX", 50f,
            -(displayMetrics.widthPixels - findViewById<ImageView>(R.id.giftIv).x)
        )
        toMove3TranXAnimator.duration = 1000
        toMove3TranXAnimator.interpolator = LinearInterpolator()

        // Does the same for Y. For example, on a 1920 px tall screen with y at 800, it ends at
        // -1120, above the top edge.
        val md3TranYAnimator = ObjectAnimator.ofFloat(
            findViewById<ImageView>(R.id.giftIv), "translationY", -50f,
            -(displayMetrics.heightPixels - findViewById<ImageView>(R.id.giftIv).y)
        )
        md3TranYAnimator.duration = 1000
        md3TranYAnimator.interpolator = AccelerateInterpolator()

        // The nudge moves the icon to Y -50 and X +50, up and to the right. The fly-out starts
        // from those same values, so there is no jump between the two phases.
        val backTran3Y = -50f

        val toBackTran3YAnimator = ObjectAnimator.ofFloat(
            findViewById<ImageView>(R.id.giftIv), "translationY", 0f,
            backTran3Y
        )
        toBackTran3YAnimator.duration = 200
        toBackTran3YAnimator.interpolator = AccelerateInterpolator()

        val toBackTran3XAnimator = ObjectAnimator.ofFloat(
            findViewById<ImageView>(R.id.giftIv), "translationX", 0f,
            -backTran3Y
        )
        toBackTran3XAnimator.duration = 200

        val beforeAnimatorSet1 = AnimatorSet()
        beforeAnimatorSet1.playTogether(toBackTran3XAnimator, toBackTran3YAnimator)

        val backAnimator = AnimatorSet()
        backAnimator.playTogether(
            ObjectAnimator.ofFloat(
                findViewById<ImageView>(R.id.giftIv),
                "scaleX",
                1f,
                0f
            ).apply { duration = 1000 },
            ObjectAnimator.ofFloat(
                findViewById<ImageView>(R.id.giftIv),
                "scaleY",
                1f,
                0f
            ).apply { duration = 1000 },
            toMove3TranXAnimator,
            md3TranYAnimator,
        )

        val animatorSet = AnimatorSet()
        // The 200 ms nudge runs first, then the 1000 ms shrink and move together, for 1.2 s in
        // all.
        animatorSet.play(beforeAnimatorSet1).before(backAnimator)
        animatorSet.start()
        // The listener fires when the whole set ends and closes the popup.
        animatorSet.addListener(DismissOnAnimationEnd(this))
    }

    /**
     * 赠送礼物，成功后关闭弹窗，余额不足则提示去充值
     */
    private fun sendGift() {
        // The first lambda runs on success. The second runs when the gift balance is too low.
        HttpHelper.getInstance().sendGift(MBLiveChatFragment::class.java, roomInfo, 1, 2, {
            //领取成功
            if (AppGlobals.currentUser?.regNewUserInfo != null) {
                // Clears hasSendGiftPop on the current user's registration info, but only when
                // that info exists.
                AppGlobals.currentUser?.regNewUserInfo?.hasSendGiftPop = false
            }
            // Set before dismiss so that onDismiss reports true to the callback.
            isClickSendGift = true
            dismiss()
        }) {
            /*** 礼物余额不足 */
            ToastUtil2.show(context.getString(R.string.yue_not_enough))
            // The popup stays open here, so the user can send again after recharging.
            ZhiFuFastCDialog.show(mContext)
        }
    }

    class DismissOnAnimationEnd(newUserTreasureChestDialog: NewUserTreasureChestDialog) : Animator.AnimatorListener {
        /**
         * Holds the popup only softly. If it has been collected when the animation ends, nothing
         * is closed.
         */
        private val dialogRef = SoftReference(newUserTreasureChestDialog)

        override fun onAnimationStart(animation: Animator?) {
        }

        override fun onAnimationEnd(animation: Animator?) {
            dialogRef.get()?.dismiss()
        }

        override fun onAnimationCancel(animation: Animator?) {
        }

        override fun onAnimationRepeat(animation: Animator?) {
        }
    }

    override fun onDismiss(dialog: DialogInterface?) {
        // The callback runs before the base dismiss handling.
        onDismisscallback?.invoke(isClickSendGift)
        super.onDismiss(dialog)
    }
}

/*
 * Holds timing and state constants and the animation listeners for a GiftDistributionChildView.
 * When the play animation ends, one listener clears the view's current message, sets its status to
 * STATE_IDLE and calls playEndListener. The Animator listeners set the gift icon or the count view
 * to VISIBLE at both start and end. Each listener holds its view through a SoftReference, so a
 * callback becomes a no-op after the view is collected.
 */
package app.gift.bounce

import android.animation.Animator
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import java.lang.ref.SoftReference
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.common.util.gift_distrbuition.GiftDistributionChildView

/**
 * 工具类：礼物动画相关的公共逻辑
 */
object GiftDistributionAnimHelper {

    // 动画时长常量（毫秒）
    const val ANIMATION_DURATION_MS = 3000L

    // 播放状态常量
    const val STATE_INITIAL = 0 // 初始状态
    /**
     * STATE_INITIAL and STATE_IDLE share the value 0, so code checking either constant treats the
     * same status as reset; STATE_ACTIVE is 1.
     */
    const val STATE_IDLE = 0 // 空闲状态
    const val STATE_ACTIVE = 1 // 活动状态

    /**
     * 用于监听动画结束事件
     * 动画结束时清空当前消息、重置状态并触发结束回调
     */
    class GiftPlayEndAnimListener(viewRef: SoftReference<GiftDistributionChildView>) : Animation.AnimationListener {
        val viewRefAnim: SoftReference<GiftDistributionChildView>

        init {
            this.viewRefAnim = viewRef
        }

        override fun onAnimationStart(animation: Animation?) {
        }
        /**
         * Order matters: the message and status are reset before playEndListener fires, so the
         * callback can start the next gift at once. Each get() is separate, so a reference cleared
         * midway stops the remaining steps.
         */
        override fun onAnimationEnd(animation: Animation?) {
            viewRefAnim.get()?.currentChatMessage = null
            // STATE_IDLE equals STATE_INITIAL (0), so this reset matches the one done by the bomb
            // view's listener.
            viewRefAnim.get()?.currentPlayStatus = GiftDistributionAnimHelper.STATE_IDLE
            viewRefAnim.get()?.playEndListener?.invoke()
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
    }

    /**
     * 用于监听礼物图标动画（显示礼物ICON）
     */
    class GiftIconShowAnimatorListener(viewRef: SoftReference<GiftDistributionChildView>) : Animator.AnimatorListener {
        val viewRef: SoftReference<GiftDistributionChildView>

        init {
            this.viewRef = viewRef
        }

        /**
         * Showing the icon at start keeps it visible for the whole animation; the end callback
         * sets it again so it stays shown afterwards.
         */
        override fun onAnimationStart(animation: Animator) {
            val view = viewRef.get()
            val giftIcon = view?.findViewById<ImageView?>(R.id.disGiftIcon)
            giftIcon?.visibility = View.VISIBLE
        }
        override fun onAnimationEnd(animation: Animator) {
            val view = viewRef.get()
            val giftIcon = view?.findViewById<ImageView?>(R.id.disGiftIcon)
            giftIcon?.visibility = View.VISIBLE
        }
        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {

        }
    }

    /**
     * 持有GiftDistributionChildView软引用的空动画监听器
     */
    class GiftViewRefAnimListener(viewRef: SoftReference<GiftDistributionChildView>) : Animation.AnimationListener {
        val viewRef: SoftReference<GiftDistributionChildView>

        init {
            this.viewRef = viewRef
        }

        /**
         * Every callback in this listener is empty; it only carries the view reference for whoever
         * attaches it.
         */
        override fun onAnimationStart(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
    }

    /**
     * 用于监听礼物计数动画，动画开始/结束时将计数View设为可见
     */
    class GiftCountViewShowAnimatorListener(countViewRef: SoftReference<View>) : Animator.AnimatorListener {
        val countViewRef: SoftReference<View>

        init {
            this.countViewRef = countViewRef
        }

        /**
         * The property is non-null, so the ?. before get() never short-circuits; only a cleared
         * reference leaves the view untouched.
         */
        override fun onAnimationStart(animation: Animator?) {
            val countView = countViewRef?.get()
            countView?.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animator?) {
            val countView = countViewRef?.get()
            countView?.visibility = View.VISIBLE
        }

        override fun onAnimationCancel(animation: Animator?) {
        }

        override fun onAnimationRepeat(animation: Animator?) {
        }
    }
}

/*
 * Holds timing and state constants and the animation listeners used while a BounceBombView plays a
 * gift. The Animator listeners make the gift icon or the count view visible both when their
 * animation starts and when it ends. The end-of-play listener clears the view's current message,
 * resets its play status and calls its playEndListener. Every listener reaches its view through a
 * SoftReference, so each callback does nothing once that reference has been cleared.
 */
package app.gift.bounce

import android.animation.Animator
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import java.lang.ref.SoftReference
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.common.util.gift_distrbuition.BounceBombView

/**
 * 用于管理炸弹动画相关的帮助类
 */
object BounceBombAnimHelper {

    // 动画持续时长（毫秒）
    const val ANIMATION_DURATION_MS = 3000L

    // 状态常量
    const val STATE_IDLE = 0
    /**
     * STATE_IDLE and STATE_INITIAL are both 0, so either one matches the same reset status;
     * STATE_ACTIVE is 1.
     */
    const val STATE_INITIAL = 0
    const val STATE_ACTIVE = 1

    /**
     * 显示礼物图标的动画监听器
     * 动画开始/结束时将礼物图标设为可见
     */
    class BombIconShowAnimatorListener(viewRef: SoftReference<BounceBombView>) : Animator.AnimatorListener {
        val viewRef: SoftReference<BounceBombView>

        init {
            this.viewRef = viewRef
        }

        override fun onAnimationRepeat(animation: Animator) {

        }

        /**
         * The icon is looked up by R.id.disGiftIcon inside the view on each call. If it is absent,
         * the safe calls skip the update.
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
    }

    /**
     * 显示计数View的动画监听器
     * 动画开始/结束时将计数View设为可见
     */
    class BombCountViewShowAnimatorListener(countViewRef: SoftReference<View>) :
        Animator.AnimatorListener {
        /**
         * countViewRef is declared below these overrides but is assigned in init during
         * construction, so it is set before any callback can run.
         */
        override fun onAnimationEnd(animation: Animator?) {
            val countView = countViewRef?.get()
            countView?.visibility = View.VISIBLE
        }

        override fun onAnimationStart(animation: Animator?) {
            val countView = countViewRef?.get()
            countView?.visibility = View.VISIBLE
        }

        override fun onAnimationCancel(animation: Animator?) {

        }

        override fun onAnimationRepeat(animation: Animator?) {

        }

        val countViewRef: SoftReference<View>

        init {
            this.countViewRef = countViewRef
        }
    }

    /**
     * 礼物播放完成的动画监听器
     * 动画结束时清空当前消息、重置状态并触发结束回调
     */
    class BombPlayEndAnimListener(viewRef: SoftReference<BounceBombView>) :
        Animation.AnimationListener {
        val viewRef: SoftReference<BounceBombView>

        init {
            this.viewRef = viewRef
        }

        override fun onAnimationStart(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
            // Each step calls get() again, so steps after the view is reclaimed are skipped. The
            // message is cleared and the status set to 0 before playEndListener runs, so the
            // callback sees the view already reset.
            viewRef.get()?.currentChatMessage = null
            viewRef.get()?.currentPlayStatus = STATE_INITIAL
            viewRef.get()?.playEndListener?.invoke()
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
    }

    /**
     * 持有BounceBombView软引用的空动画监听器
     */
    class BombViewRefAnimListener(viewRef: SoftReference<BounceBombView>) : Animation.AnimationListener {
        val viewRef: SoftReference<BounceBombView>

        init {
            this.viewRef = viewRef
        }

        /**
         * All three callbacks are empty; the class only carries the view reference for whoever
         * attaches it.
         */
        override fun onAnimationStart(animation: Animation?) {}
        override fun onAnimationEnd(animation: Animation?) {}
        override fun onAnimationRepeat(animation: Animation?) {}
    }
}

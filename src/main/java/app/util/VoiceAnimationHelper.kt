/*
 * Fades a view in or out over 300 ms and, through FadeAnimationListener, applies the final
 * visibility only when the fade ends. A null view is ignored.
 */
package app.util

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import velnelio.m55lp.xizjl.view.setVisibleOrGone

object VoiceAnimationHelper {
    const val TAG = "VoiceGameAnimationHelper : "

    fun animateFade(view: View?, endShow: Boolean) {
        view?.let {
            val startAlpha = if (endShow) 0f else 1f
            val endAlpha = if (endShow) 1f else 0f
            val animation = AlphaAnimation(startAlpha, endAlpha).apply {
                duration = 300L
                // With fillAfter false, the alpha change is dropped after the run, so the end
                // listener's setVisibleOrGone(endShow) alone decides how the view stays.
                fillAfter = false
                setAnimationListener(FadeAnimationListener(view, endShow))
            }
            view.startAnimation(animation)
        }
    }

    class FadeAnimationListener(private val view: View, private val endShow: Boolean) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}
        override fun onAnimationRepeat(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) {
            view.setVisibleOrGone(endShow)
            view.clearAnimation()
        }
    }
}

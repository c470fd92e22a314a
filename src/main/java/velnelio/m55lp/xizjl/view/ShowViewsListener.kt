/*
 * Animator listener that makes both given views visible when its animation ends. DressUpFrameView
 * uses it to reveal the star and light views once the banner has slid in.
 */
package velnelio.m55lp.xizjl.view

import android.animation.Animator
import android.view.View

class ShowViewsListener(private val scaleView: View, private val lightView: View) :Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        scaleView.visibility = View.VISIBLE
        lightView.visibility = View.VISIBLE
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {

    }
}

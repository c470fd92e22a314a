/*
 * Animation listener that removes the given view from the given FrameLayout when the animation
 * ends, and ignores start and repeat events.
 */
package velnelio.m55lp.xizjl.view

import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView

class AnimationEndRemover(val layout: FrameLayout, val view: ImageView) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        layout.removeView(view)
    }

    override fun onAnimationRepeat(animation: Animation) {}
}

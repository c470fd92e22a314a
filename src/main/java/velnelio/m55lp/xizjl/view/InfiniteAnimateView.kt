/*
 * Runs an Animator built by a subclass only while the view is attached and visible. Attaching or
 * becoming visible starts it, and detaching or becoming hidden cancels it. Each restart asks
 * createAnimator for a new instance.
 */
package velnelio.m55lp.xizjl.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View

abstract class InfiniteAnimateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var animator: Animator? = null

    private fun startAnimation() {
        // Does not start while the window is not shown; a later visibility change starts it.
        if (windowVisibility != VISIBLE) return

        // Prevents a second animator when the attach and visibility callbacks both fire.
        if (animator == null) {
            val animator = createAnimator()
            animator.start()
            this.animator = animator
        }
    }

    private fun stopAnimation() {
        if (animator != null) {
            animator!!.cancel()
        }
        animator = null
    }

    abstract fun createAnimator(): Animator

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        stopAnimation()
        super.onDetachedFromWindow()
    }


    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        if (isVisible) {
            startAnimation()
        } else {
            stopAnimation()
        }
    }
}

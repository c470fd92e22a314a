/*
 * Inflates the view_dynamic_say_hello_new layout into this ConstraintLayout and rocks its
 * ivSayHello image with a rotation that repeats without end. A posted call after attaching starts
 * the animation once layout has given the image a size. Detaching cancels it, and setViewVisible
 * restarts it before showing the view.
 */
package velnelio.m55lp.xizjl.audio

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.BounceInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.setVisibleOrGone

class NewDynamicSayHelloView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var animator: ObjectAnimator? = null

    init {
        val from = LayoutInflater.from(context)
        from.inflate(R.layout.view_dynamic_say_hello_new, this)
    }

    private fun startAnimationShake() {
        // Returns without doing anything when the layout lacks ivSayHello.
        if (findViewById<ImageView>(R.id.ivSayHello) == null) return
        animator?.cancel()
        // The animator is created on first use and reused afterwards. Its keyframes 0, 4, -8, -8,
        // 0, 0, 0, 0 split 1500 ms into seven parts of about 214 ms each, so the last three hold
        // at 0 before the cycle restarts.
        if (animator == null) {
            animator =
                ObjectAnimator.ofFloat(findViewById(R.id.ivSayHello), "rotation", 0f, 4f, -8f, -8f, 0f, 0f, 0f, 0f)
            animator?.interpolator = BounceInterpolator()
            animator?.duration = 1500
            animator?.repeatCount = ObjectAnimator.INFINITE
            animator?.repeatMode = ObjectAnimator.RESTART
        }
        // Rotation pivots on the bottom-right corner, taken from the measured size, which stays
        // zero until layout has run.
        findViewById<ImageView>(R.id.ivSayHello).pivotX = findViewById<ImageView>(R.id.ivSayHello).measuredWidth.toFloat()
        findViewById<ImageView>(R.id.ivSayHello).pivotY = findViewById<ImageView>(R.id.ivSayHello).measuredHeight.toFloat()
        animator?.start()
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        post { startAnimationShake() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling here stops the endless repeat; a later attach starts it again.
        animator?.cancel()
    }

    fun setViewVisible(visible: Boolean) {
        if (visible) {
            startAnimationShake()
        } else {
            if (findViewById<ImageView>(R.id.ivSayHello) != null) {
                findViewById<ImageView>(R.id.ivSayHello).clearAnimation()
            }
        }


        setVisibleOrGone(this, visible)
    }
}

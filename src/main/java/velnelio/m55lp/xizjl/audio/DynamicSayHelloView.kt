/*
 * Inflates a layout holding the ivSayHello image into this ConstraintLayout and keeps that image
 * rocking with a rotation that repeats without end. A posted call after attaching starts the
 * animation, detaching cancels it, and setViewVisible starts it again before showing the view.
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

class DynamicSayHelloView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var animator: ObjectAnimator? = null

    init {
        val from = LayoutInflater.from(context)
        from.inflate(R.layout.view_dynamic_say_hello, this)
    }

    private fun startAnimationShake() {
        if (findViewById<ImageView>(R.id.ivSayHello) == null) return
        animator?.cancel()
        // The animator is built once and restarted on later calls. Its keyframes 0, 4, -8, -8, 0,
        // 0, 0, 0 over 1500 ms keep the image still for the last three of the seven segments.
        if (animator == null) {
            animator =
                ObjectAnimator.ofFloat(findViewById(R.id.ivSayHello), "rotation", 0f, 4f, -8f, -8f, 0f, 0f, 0f, 0f)
            animator?.interpolator = BounceInterpolator()
            animator?.duration = 1500
            animator?.repeatCount = ObjectAnimator.INFINITE
            animator?.repeatMode = ObjectAnimator.RESTART
        }
        // Setting the pivot to the measured width and height makes the image swing about its
        // bottom-right corner. These sizes are zero before layout, which is why attaching posts
        // the start.
        findViewById<ImageView>(R.id.ivSayHello).pivotX = findViewById<ImageView>(R.id.ivSayHello).measuredWidth.toFloat()
        findViewById<ImageView>(R.id.ivSayHello).pivotY = findViewById<ImageView>(R.id.ivSayHello).measuredHeight.toFloat()
        animator?.start()
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        post { if (isAttachedToWindow) startAnimationShake() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the animator, which repeats without end, so it does not keep running while the
        // view is detached.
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

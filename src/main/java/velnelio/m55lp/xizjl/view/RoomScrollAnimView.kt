/*
 * Shows two dots that pulse in opposite phase. startDotAnim makes the view visible and runs two
 * alpha animators, each 200 ms, repeating forever in reverse: the top dot fades from 1 to 0.3
 * while the bottom rises from 0.3 to 1. stopDotAnim cancels both and hides the view again.
 */
package velnelio.m55lp.xizjl.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout

import velnelio.m55lp.xizjl.R

class RoomScrollAnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_room_scroll_anim, this)
    }

    /**
     * The lazy delegate defers findViewById until first use, which comes after the inflate in init
     * has added the dots.
     */
    private val alphaTopAnim by lazy {
        ObjectAnimator.ofFloat(
                findViewById<ImageView>(R.id.iv_dot_top),
                "alpha",
                1f,
                0.3f
        )
    }
    private val alphaBottomAnim by lazy {
        ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.iv_dot_bottom), "alpha", 0.3f, 1f)
    }

    fun startDotAnim() {
        this.visibleOrGone(true)
        // Checking isRunning keeps a repeated call from restarting a pulse midway through a cycle.
        if (alphaTopAnim.isRunning.not()) {
            alphaTopAnim.duration = 200
            alphaTopAnim.repeatCount = ValueAnimator.INFINITE
            alphaTopAnim.repeatMode = ValueAnimator.REVERSE
            alphaTopAnim.start()
        }
        if (alphaBottomAnim.isRunning.not()) {
            alphaBottomAnim.duration = 200
            alphaBottomAnim.repeatCount = ValueAnimator.INFINITE
            alphaBottomAnim.repeatMode = ValueAnimator.REVERSE
            alphaBottomAnim.start()
        }
    }

    fun stopDotAnim() {
        // cancel() leaves each dot at whatever alpha it had reached.
        alphaTopAnim.cancel()
        alphaBottomAnim.cancel()
        this.visibleOrGone(false)
    }
}

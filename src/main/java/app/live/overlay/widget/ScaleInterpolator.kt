package app.live.overlay.widget

import android.view.animation.Interpolator
import kotlin.math.pow
import kotlin.math.sin

/** A springy scale: overshoots the target and settles on it in a few damped swings. */
class ScaleInterpolator(private val factor: Float = 0.4f) : Interpolator {
    override fun getInterpolation(input: Float): Float =
        (2.0.pow(-10.0 * input) * sin((input - factor / 4) * (2 * Math.PI) / factor) + 1).toFloat()
}

/*
 * Feeds every touch to a ScaleGestureDetector and sets the view's own scaleX and scaleY, so the
 * zoom pivots on the view's pivot point, its centre unless changed, not on the fingers.
 */
package velnelio.m55lp.xizjl.view.gestureimageview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/** The photo of the preview page; two fingers zoom it between 1x and 4x. */
class GestureImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Each step multiplies the current scale, e.g. 3.5 × 1.2 = 4.2, clamped to 4.
            val scale = (scaleX * detector.scaleFactor).coerceIn(1f, 4f)
            scaleX = scale
            scaleY = scale
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        super.onTouchEvent(event)
        // Claims every event so the rest of the gesture keeps arriving.
        return true
    }
}

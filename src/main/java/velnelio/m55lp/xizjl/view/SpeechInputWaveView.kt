/*
 * Draws three concentric stroked circles around the centre, but only while listening. start and
 * stop switch listening and zero the volume; setVolume clamps its input to 0..100. All three
 * redraw at once, so the rings follow each new volume reading.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The ripple around the voice-input button while the user speaks: rings whose size follows the
 * voice volume (0..100). Nothing is drawn while it is not listening.
 */
class SpeechInputWaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f * resources.displayMetrics.density
        color = Color.parseColor("#FF5A8C")
    }
    private var listening = false
    private var volume = 0

    fun start() {
        listening = true
        volume = 0
        invalidate()
    }

    fun stop() {
        listening = false
        volume = 0
        invalidate()
    }

    fun setVolume(volume: Int) {
        this.volume = volume.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!listening) return
        val cx = width / 2f
        val cy = height / 2f
        // The largest radius leaves room for the stroke so the outer ring is not cut off at the
        // edge.
        val max = Math.min(cx, cy) - paint.strokeWidth
        // A view smaller than the stroke width draws nothing.
        if (max <= 0f) return
        val inner = max * 0.5f
        for (ring in 0 until RINGS) {
            // Rings lie between inner (half of max) and max. Example with max 100, volume 50:
            // radii are about 58.3, 66.7 and 75; at volume 0 all three sit at 50.
            val r = inner + (max - inner) * volume / 100f * (ring + 1) / RINGS
            // The rings fade outward with integer division: alpha 255, 192 and 128 for rings 0, 1
            // and 2.
            paint.alpha = 255 - ring * 255 / (RINGS + 1)
            canvas.drawCircle(cx, cy, r, paint)
        }
    }

    private companion object {
        const val RINGS = 3
    }
}

/*
 * Draws a solid fill whose left edge slants inward at the top. onSizeChanged rebuilds a clip path
 * for each new size, and onDraw clips the canvas to it and floods it with fillPaint.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class SlantedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                            defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val clipPath = Path()

    /**
     * Horizontal inset of the top-left corner, 5 dp, for example 15 px at density 3.
     */
    private var slantOffset: Float = context.resources.displayMetrics.density * 5f

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.parseColor("#00000000"))
        canvas.clipPath(clipPath)
        canvas.drawPaint(fillPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipPath.reset()

        // The outline runs from (slantOffset, 0) to the bottom-left (0, h), then to the
        // bottom-right and top-right corners, so only the left edge is diagonal.
        clipPath.moveTo(slantOffset, 0f)
        clipPath.lineTo(0f, h.toFloat())
        clipPath.lineTo(w.toFloat(), h.toFloat())
        clipPath.lineTo(w.toFloat(), 0f)
        clipPath.close()
    }
}

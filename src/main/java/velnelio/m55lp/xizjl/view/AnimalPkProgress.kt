/*
 * Draws a rounded, translucent track across the whole view, then a rounded fill from the left edge
 * to progress times the width. setProgress clamps the value and redraws. onDraw reads only
 * progress, width and height.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** The blood bar of one side in the animal PK: a rounded track filled to the progress (0 to 1). */
class AnimalPkProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var progress = 1f
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#33000000") }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF3366") }
    private val rect = RectF()

    /** Values outside 0..1 are clamped. */
    fun setProgress(progress: Float) {
        this.progress = progress.coerceIn(0f, 1f)
        invalidate()
    }

    fun getProgress(): Float = progress

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val r = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, r, r, trackPaint)
        // The fill reuses rect with only its right edge moved. At progress 0.25 on a 200 px view
        // it spans 0 to 50. At progress 0 the fill is skipped.
        rect.right = width * progress
        if (rect.right > 0f) canvas.drawRoundRect(rect, r, r, fillPaint)
    }
}

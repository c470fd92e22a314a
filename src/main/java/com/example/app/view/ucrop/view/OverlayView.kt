/*
 * Draws the crop frame over the image. The area outside the rect is darkened with translucent
 * black, the rect gets a thin white border, and with the grid on, two vertical and two horizontal
 * lines split it into thirds. The rect is a copy set through setCropRect, and nothing is drawn
 * while it is empty.
 */
package com.example.app.view.ucrop.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** Dims everything outside the crop rect and frames it; with the grid on, adds the 3x3 guide lines. */
class OverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val cropRect = RectF()
    private var showCropGrid = true
    private val dimColor = Color.parseColor("#8C000000")
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        // Multiplying by density makes the frame one dp wide on any screen, and the grid lines
        // half that.
        strokeWidth = resources.displayMetrics.density
    }
    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#80FFFFFF")
        strokeWidth = resources.displayMetrics.density / 2
    }
    private val path = Path()

    fun setShowCropGrid(show: Boolean) {
        showCropGrid = show
        invalidate()
    }

    fun setCropRect(rect: RectF) {
        cropRect.set(rect)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (cropRect.isEmpty) return
        canvas.save()
        path.reset()
        path.addRect(cropRect, Path.Direction.CW)
        // Clipping out the rect limits the dimming to the outside. Save and restore then lift the
        // clip so the frame and grid draw over the rect.
        canvas.clipOutPath(path)
        canvas.drawColor(dimColor)
        canvas.restore()
        canvas.drawRect(cropRect, framePaint)
        if (showCropGrid) {
            for (i in 1..2) {
                // i = 1 and 2 give the third lines; for a rect 900 wide starting at 90, the
                // verticals fall at 390 and 690.
                val x = cropRect.left + cropRect.width() * i / 3
                val y = cropRect.top + cropRect.height() * i / 3
                canvas.drawLine(x, cropRect.top, x, cropRect.bottom, gridPaint)
                canvas.drawLine(cropRect.left, y, cropRect.right, y, gridPaint)
            }
        }
    }
}

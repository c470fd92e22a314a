/*
 * Draws only a rounded-rectangle outline in a fixed color, width and corner radius, fitted inside
 * the drawable's bounds; alpha and color filter go to the single stroke paint.
 */
package app.live.overlay

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable

class BorderDrawable(val borderColor: Int, val borderWidth: Float, val cornerRadius: Float) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val boundsRect = RectF()
    private val strokeRect = RectF()

    init {
        paint.style = Paint.Style.STROKE
        paint.color = borderColor
        paint.strokeWidth = borderWidth
    }

    override fun draw(canvas: Canvas) {
        boundsRect.set(bounds)

        // 计算内部矩形（边框内侧）
        strokeRect.set(
            bounds.left + paint.strokeWidth / 2,
            bounds.top + paint.strokeWidth / 2,
            bounds.right - paint.strokeWidth / 2,
            bounds.bottom - paint.strokeWidth / 2
        )

        // The rect was inset by half the stroke width because a stroke is centered on its path:
        // width 4 on bounds 0..100 puts the path at 2..98 and the paint across 0..100.
        canvas.drawRoundRect(strokeRect, cornerRadius, cornerRadius, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return android.graphics.PixelFormat.TRANSLUCENT
    }
}

/*
 * Draws a horizontal progress bar: a full-width background, then a secondary fill, then a primary
 * fill on top, each starting at the left edge with a width equal to its fraction of the bounds
 * width. Both setters store a fraction, recompute one shared corner radius from the current bounds
 * and invalidate. A fraction of 1 fills the width, and values are used unclamped.
 */
package app.live.overlay

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.drawable.Drawable

class ProgressDrawable(
    private val backgroundColor: Int,
    private val progressColor: Int,
    private val secondaryProgressColor: Int
) : Drawable() {

    private var progress: Float = 0f // 主进度
    private var secondaryProgress: Float = 0f // 次进度
    private var radius: Float = 0f // 圆角半径
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val secondaryPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        progressPaint.style = Paint.Style.FILL
        progressPaint.color = progressColor
        secondaryPaint.style = Paint.Style.FILL
        secondaryPaint.color = secondaryProgressColor
        backgroundPaint.style = Paint.Style.FILL
        backgroundPaint.color = backgroundColor
    }

    // 更新圆角半径
    private fun updateRadius() {
        // The radius grows with progress up to half the height: on a 40 px bar, 0.5 gives 10 and
        // 1.0 gives 20, a full pill. Bounds are read at call time, so a setter called before
        // bounds exist leaves the radius at 0 until the next setter call.
        val mainRadius = progress * (bounds.height() / 2f) // 半径
        val secondaryRadius = secondaryProgress * (bounds.height() / 2f) // 半径

        // 设置半径为较大的值
        radius = maxOf(mainRadius, secondaryRadius)
    }

    // 设置主进度
    fun setProgress(newProgress: Float) {
        this.progress = newProgress
        updateRadius()
        invalidateSelf() // 重绘
    }

    // 设置次进度
    fun setSecondaryProgress(newSecondaryProgress: Float) {
        this.secondaryProgress = newSecondaryProgress
        updateRadius()
        invalidateSelf() // 重绘
    }

    override fun draw(canvas: Canvas) {
        // 获取绘制区域的宽度和高度
        val bounds = bounds
        // Coordinates start at 0,0, not at bounds.left and bounds.top, so the bar is drawn as if
        // the bounds began at the canvas origin.
        val width = bounds.width()
        val height = bounds.height()

        // 先绘制背景（圆角矩形背景）
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, backgroundPaint)

        // 再绘制背景进度（圆角矩形背景）
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, backgroundPaint)

        // 绘制次进度条
        val secondaryProgressWidth = width * secondaryProgress // 使用 secondaryProgress 来计算宽度
        // The secondary bar is drawn first so the primary covers it where they overlap: width 200
        // with progress 0.3 and secondary 0.6 shows the primary over 0..60 and the secondary over
        // 60..120.
        canvas.drawRoundRect(0f, 0f, secondaryProgressWidth, height.toFloat(), radius, radius, secondaryPaint)

        // 绘制主进度条
        val progressWidth = width * progress // 使用 progress 来计算宽度
        canvas.drawRoundRect(0f, 0f, progressWidth, height.toFloat(), radius, radius, progressPaint)
    }

    /**
     * Alpha and color filter go to all three paints alike.
     */
    override fun setAlpha(alpha: Int) {
        progressPaint.alpha = alpha
        secondaryPaint.alpha = alpha
        backgroundPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        progressPaint.colorFilter = colorFilter
        secondaryPaint.colorFilter = colorFilter
        backgroundPaint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return android.graphics.PixelFormat.TRANSLUCENT
    }
}

/*
 * Draws a vertical progress bar in two rounded-rectangle passes that share one RectF and one
 * Paint. The first pass fills the whole view with one diagonal gradient as the track. The second
 * pass fills a strip, inset by border on the left and right, that rises from the bottom in
 * proportion to mProgress over max. Both passes use a radius of half the width, so the ends come
 * out round.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import velnelio.m55lp.xizjl.R

public class VerticalProgressTest @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): View(context,attrs,defStyleAttr) {
    val mRectF = RectF()
    val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val border = dpToPx(context, 2f)
    /**
     * Read only in onDraw. Assigning a new value does not redraw the view by itself.
     */
    var mProgress = 35f
    val max = 100f

    /**
     * The gradient runs diagonally from the top-left to the bottom-right corner. CLAMP holds the
     * end colours beyond those points.
     */
    private fun createGradient(width: Float, height: Float, startColor: Int, endColor: Int): LinearGradient {
        return LinearGradient(
            0f, 0f,
            width, height,
            startColor,
            endColor,
            Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val radius = width.toFloat() / 2
        mRectF.set(0f, 0f, width.toFloat(), height.toFloat())
        // New gradients are built on each draw, so changes in size or resource colours show up on
        // the next frame.
        var shader = createGradient(width.toFloat(), height.toFloat(), resources.getColor(R.color.color_start_color), resources.getColor(R.color.color_end_color))
        // 设置渐变色
        mPaint.shader = shader
        // 绘制背景
        canvas?.drawRoundRect(mRectF, radius, radius, mPaint)

        shader = createGradient(width.toFloat(), height.toFloat(), resources.getColor(R.color.color_start_color2), resources.getColor(R.color.color_end_color2))
        // Only the top edge depends on progress. Example: height 200 and mProgress 35 give a top
        // of 200 − 70 = 130, so the bar covers 130 to 200.
        mRectF.set(border.toFloat(), height.toFloat() - ( height.toFloat() * (mProgress/max)), width.toFloat() - border.toFloat(), height.toFloat())

        mPaint.shader = shader
        // 绘制进度条
        canvas?.drawRoundRect(mRectF, radius, radius, mPaint)

    }

}

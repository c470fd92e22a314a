/*
 * Draws a circular progress arc that starts at 12 o'clock and runs clockwise. Colour, stroke width
 * and starting progress come from styled attributes in init. updateProgress stores a new value and
 * invalidates, so onDraw recomputes the sweep from progress on the next frame. Progress is read as
 * a percentage of a full turn.
 */
package velnelio.m55lp.xizjl.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import velnelio.m55lp.xizjl.R

class RoundCountdownProgressView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 进度条颜色
    var progressColor = ContextCompat.getColor(context, R.color.color_ffb700)

    // 进度条宽度
    var progressWidth = 10

    // 当前进度
    var progress = 0

    // 画笔
    val mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        // Attributes are read by index into the styleable array, so 0, 1 and 2 must match the
        // order in which the attributes are declared there.
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundCountdownProgressView)
        progressColor = a.getColor(0, progressColor)
        progressWidth = a.getDimensionPixelSize(2, progressWidth)
        progress = a.getInteger(1, progress)
        a.recycle()
    }

    // 更新进度的方法
    fun updateProgress(newProgress: Int) {
        // 更新进度
        progress = newProgress
        // 重绘视图
        invalidate()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // 设置画笔
        mPaint.isAntiAlias = true
        mPaint.color = progressColor
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = progressWidth.toFloat()
        // The arc box is inset by half the stroke plus 1 px so the stroke stays inside the view.
        // The half uses integer division, so a width of 10 gives an inset of 6.
        mPaint.strokeCap = Paint.Cap.ROUND

        // 画布中间的圆形
        val arcRect = RectF(
                1f + progressWidth / 2,
                1f + progressWidth / 2,
                width - progressWidth / 2 - 1f,
                height - progressWidth / 2 - 1f
        )

        // 计算圆形的起始角度和扫过角度
        val startAngle = -90f
        // This is integer math: progress 25 gives 25*360/100 = 90, a quarter ring, and 33 gives
        // 118 after truncation. Values of 100 or more sweep at least 360 and draw a full ring.
        val sweepAngle = (progress * 360 / 100).toFloat()

        // 绘制圆形进度条
        canvas!!.drawArc(arcRect, startAngle, sweepAngle, false, mPaint)
    }
}

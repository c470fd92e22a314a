/*
 * Draws an arc that starts at the top of the view and sweeps clockwise, its angle growing linearly
 * toward a full circle over duration seconds. animateProgress drives progress with a ValueAnimator
 * from 0 to duration, and each update redraws. reset cancels the animator and clears the arc.
 * Detaching drops the animator, so the next animateProgress builds a new one.
 */
package velnelio.m55lp.xizjl.audio

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import app.util.LogUtil

import velnelio.m55lp.xizjl.R

/**
 * 执行弧形变化的动画
 */
class AudioProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    private var animator: ValueAnimator? = null
    private var progress: Float// 当前进度
    private val paint: Paint
    private var duration = 60f // 时长，默认一分钟;单位：秒

    init {
        paint = Paint()
        paint.isAntiAlias = true // 抗锯齿
        paint.isDither = true // 防抖动
        paint.style = Paint.Style.STROKE // 空心效果，弧形边框
        paint.strokeCap = Paint.Cap.ROUND // 圆头
        paint.strokeJoin = Paint.Join.ROUND // 连接部的形状
        paint.strokeWidth = 10f
        val array = context.obtainStyledAttributes(attrs, R.styleable.AudioProgressView)
        // Attribute index 0 is the duration in seconds (default 60) and index 1 is the arc color.
        duration = array.getFloat(0, 60f)
        val typedColor = array.getColor(
            1,
            context.resources.getColor(R.color.color_ff7c89)
        )
        paint.color = typedColor
        array.recycle()
        progress = padding
    }

    fun reset() {
        if (null != animator) animator!!.cancel()
        progress = 0f
        invalidate()
    }

    // 动画执行
    fun animateProgress() {
        progress = 0f
        // Built once and then reused; cancel before start makes a running animation restart from
        // 0.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, duration)
            animator?.addUpdateListener { animation: ValueAnimator ->
                LogUtil.d("AudioProgressView : ", animation.animatedValue.toString())
                progress = animation.animatedValue as? Float ?: 0f
                invalidate()
            }
            // Seconds are converted to milliseconds, so 60 becomes 60000 ms.
            animator?.duration = (duration * 1000).toLong()
        }
        animator?.interpolator = LinearInterpolator()
        animator?.cancel()
        animator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (animator != null) {
            animator?.cancel()
            animator = null
            clearAnimation()
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // 确定矩形大小
        val rectF = RectF(
            padding, padding, (measuredWidth - padding),
            (measuredHeight - padding)
        )
        // 画弧形
        canvas?.drawArc(rectF, -90f, (360 * (progress * 1.0f / duration)), false, paint)
    }

    companion object {
        private const val padding = 5f // 边距
    }
}

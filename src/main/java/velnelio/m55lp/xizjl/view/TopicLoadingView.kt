/*
 * Draws a three-dot loading indicator on top of the text. startLoading posts a runnable every 250
 * ms that advances step, redraws and reposts itself. onDraw then highlights the dot at step % 3.
 * The loop runs until stopLoading, or detaching the view, removes the pending runnable.
 */
package velnelio.m55lp.xizjl.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import velnelio.m55lp.xizjl.R

class TopicLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    private val loadingPaint by lazy { Paint() }

    private var padding = dpToPx(context, 6)
    private var radius = dpToPx(context, 3)


    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas) // 调用父View的onDraw
        loadingPaint.style = Paint.Style.FILL
        for (index in 0..2) {
            if (index == (step % 3)) {
                loadingPaint.color = ContextCompat.getColor(context, R.color.color_ff567b)
            } else {
                loadingPaint.color = ContextCompat.getColor(context, R.color.color_33ff567b)
            }


            // Left edges step by radius + padding. With 3 dp and 6 dp the dots start at 0, 9 and
            // 18 dp, and since each is 6 dp wide they leave 3 dp gaps.
            val l = ((index * radius) + (index * padding)).toFloat()
            val rectF = RectF(l, 0f, l + (radius * 2), radius * 2.toFloat())
            canvas?.drawArc(rectF, (0f), 360f, false, loadingPaint)
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopLoading()
    }


    private var step = 0
    private val runnable = Runnable {
        step++
        invalidate()
        startLoading()
    }

    fun startLoading() {
        // Removing first keeps at most one tick pending, so repeated calls do not speed up the
        // animation.
        removeCallbacks(runnable)
        postDelayed(runnable, 250)
    }

    fun stopLoading() {
        removeCallbacks(runnable)
    }
}

package velnelio.m55lp.xizjl.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * One line of text that scrolls to the left without end: copies of the text follow each other
 * [spacing] px apart, moving [speed] px a frame. It starts when text is set and it is attached;
 * pauseScroll keeps the position, stopScroll goes back to the start.
 */
class MarqueeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var text: CharSequence = ""
    private var textWidth = 0f
    private var spacing = 0
    private var speed = 1
    private var offset = 0f
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            val cycle = textWidth + spacing
            if (cycle > 0) offset = (offset + speed) % cycle
            invalidate()
            postOnAnimation(this)
        }
    }

    /** Text size in sp. */
    fun setTextSize(sp: Int) {
        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), resources.displayMetrics)
        measureText()
    }

    fun setTextColor(color: Int) {
        paint.color = color
        invalidate()
    }

    /** The gap in px between the end of the text and its next copy. */
    fun setSpacing(spacing: Int) {
        this.spacing = spacing.coerceAtLeast(0)
    }

    /** px moved each frame. */
    fun setSpeed(speed: Int) {
        this.speed = speed.coerceAtLeast(1)
    }

    fun setText(text: CharSequence?) {
        this.text = text ?: ""
        offset = 0f
        measureText()
        startScroll()
    }

    fun startScroll() {
        if (running) return
        running = true
        postOnAnimation(tick)
    }

    fun pauseScroll() {
        running = false
        removeCallbacks(tick)
    }

    fun stopScroll() {
        pauseScroll()
        offset = 0f
        invalidate()
    }

    fun release() {
        stopScroll()
        text = ""
        textWidth = 0f
    }

    private fun measureText() {
        textWidth = paint.measureText(text, 0, text.length)
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val fm = paint.fontMetrics
        val h = (fm.descent - fm.ascent).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (text.isEmpty()) return
        val fm = paint.fontMetrics
        val baseline = (height - fm.descent - fm.ascent) / 2
        val cycle = textWidth + spacing
        var x = -offset
        while (x < width) {
            canvas.drawText(text, 0, text.length, x, baseline, paint)
            x += cycle
            if (cycle <= 0f) break
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (text.isNotEmpty()) startScroll()
    }

    override fun onDetachedFromWindow() {
        pauseScroll()
        super.onDetachedFromWindow()
    }
}

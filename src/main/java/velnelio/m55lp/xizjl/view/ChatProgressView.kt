/*
 * Draws a circular loading indicator: a white disc, a background ring and a coloured arc that
 * spins one full turn per second while its length grows and shrinks. On each frame the animator
 * from createAnimator writes the arc's start angle and its sweep. The start angle is a delegated
 * property whose every write calls invalidate, so each frame ends in a redraw. onMeasure sets
 * radius and arcRect, which onDraw reads, so nothing sensible is drawn before the first measure
 * pass.
 */
package velnelio.m55lp.xizjl.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import kotlin.jvm.JvmOverloads
import kotlin.math.min
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import velnelio.m55lp.xizjl.R

class ChatProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : InfiniteAnimateView(context, attrs, defStyleAttr) {

    // Wraps the whole degrees into 0..359 and keeps the fractional part.
    private fun wrapAngle(angle: Float): Float {
        // Only the integer part is taken modulo 360 and the fraction is then added back: 725.5
        // gives 725 % 360 = 5, plus 0.5, so 5.5.
        var ret = (angle.toInt() % 360).toFloat()
        ret += angle - angle.toInt()
        return ret
    }

    private val whiteColor = ContextCompat.getColor(context, R.color.white)
    private val bgStrokeColor = ContextCompat.getColor(context, R.color.chat_progress_bg_stroke)
    private val strokeColor = ContextCompat.getColor(context, R.color.chat_progress_stroke)
    /**
     * Extra inset used only for the spinning arc's rectangle in onMeasure, not for the two
     * circles.
     */
    private val padding = context.resources.getDimension(R.dimen.chat_progress_padding)

    private val fillPaint: Paint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = whiteColor
        }
    private val bgStrokePaint: Paint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = bgStrokeColor
            strokeWidth = context.resources.getDimension(R.dimen.chat_progress_bg_stroke_width)
        }
    private val strokePaint: Paint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = context.resources.getDimension(R.dimen.chat_progress_stroke_width)
            color = strokeColor
        }

    private val angleProperty = AngleObserver(0f)
    private var currentAngle by angleProperty

    /**
     * Writing this does not redraw by itself. It relies on the invalidate from currentAngle, which
     * is set just before it in the same frame.
     */
    private var sweepAngle = MIN_SWEEP_ANGLE

    private val arcRect = RectF()

    private var radius: Float = 0f

    private val styledAttributes: TypedArray =
        context.obtainStyledAttributes(
            attrs,
            R.styleable.ChatProgressView,
            defStyleAttr,
            0
        )

    /**
     * The TypedArray is recycled in finally so it is released even if a lookup throws, and
     * styledAttributes must not be read after this block; each getColor falls back to the resource
     * colour when the attribute is absent.
     */
    init {
        try {
            strokePaint.color =
                styledAttributes.getColor(
                    1,
                    strokeColor
                )
            bgStrokePaint.color =
                styledAttributes.getColor(
                    2,
                    bgStrokeColor
                )
            strokePaint.color =
                styledAttributes.getColor(
                    0,
                    strokeColor
                )
        } finally {
            styledAttributes.recycle()
        }
    }

    /**
     * Runs linearly and forever from the current angle through one more full turn. The sweep comes
     * from r = value / 360, folded to at least 0.5. Starting at 0, a value of 90 gives r = 0.25,
     * folded to 0.75, so the sweep is 36 + 324 * 0.75 = 279. A value of 180 gives 198, and 0 gives
     * 360, so the arc shrinks to 198 degrees at half a turn and grows back.
     */
    override fun createAnimator(): Animator =
        ValueAnimator.ofFloat(currentAngle, currentAngle + FULL_CIRCLE_DEGREES).apply {
            interpolator = LinearInterpolator()
            duration = ANIMATION_DURATION
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                currentAngle = wrapAngle(it.animatedValue as Float)
                sweepAngle =
                    sweepForProgress((if (it.animatedValue as Float / FULL_CIRCLE_DEGREES >= 0.5f) (it.animatedValue as Float) / FULL_CIRCLE_DEGREES else 1 - (it.animatedValue as Float) / FULL_CIRCLE_DEGREES))
            }
        }

    /**
     * Painting order matters: the disc's radius is cut by half the ring's stroke so it fills up to
     * the ring's inner edge. The ring is centred on radius, and the arc is drawn last, on top,
     * inside arcRect.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawCircle(
            arcRect.centerX(),
            arcRect.centerY(),
            radius - bgStrokePaint.strokeWidth / 2,
            fillPaint
        )
        canvas.drawCircle(
            arcRect.centerX(),
            arcRect.centerY(),
            radius,
            bgStrokePaint
        )
        canvas.drawArc(
            arcRect,
            currentAngle,
            sweepAngle,
            false,
            strokePaint
        )
    }

    /**
     * Maps progress linearly onto 36..360, so 0 gives 36 and 1 gives 360; the input is not
     * clamped.
     */
    private fun sweepForProgress(progress: Float): Float =
        MIN_SWEEP_ANGLE + (FULL_CIRCLE_DEGREES - MIN_SWEEP_ANGLE) * progress

    private inner class AngleObserver(initialValue: Float) : ObservableProperty<Float>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Float,
            newValue: Float
        ) {
            invalidate()
        }
    }

    /**
     * Sizes come from the padded content box, but arcRect is centred on the full measured size.
     * For example, take 100 x 100 with no view padding, ring stroke 4, arc stroke 6 and padding
     * dimension 8. Then radius = 50 - 2 = 48 and halfStroke = 8 + 3 = 11, so size = 2 * 39 = 78
     * and arcRect spans 11..89 on both axes.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val heightHalf = (measuredHeight - paddingTop - paddingBottom) / 2f
        val widthHalf = (measuredWidth - paddingStart - paddingEnd) / 2f

        val halfStroke = padding + strokePaint.strokeWidth / 2

        val outerRadius = min(widthHalf, heightHalf) - bgStrokePaint.strokeWidth / 2
        radius = outerRadius
        val half = min(widthHalf, heightHalf) - halfStroke
        val size = 2 * half

        arcRect.left = (measuredWidth - size) / 2f
        arcRect.top = (measuredHeight - size) / 2f
        arcRect.right = (measuredWidth + size) / 2f
        arcRect.bottom = (measuredHeight + size) / 2f
    }

    companion object {
        private const val ANIMATION_DURATION = 1000L
        private const val MIN_SWEEP_ANGLE = 36f
        private const val FULL_CIRCLE_DEGREES = 360
    }
}

/*
 * Animates three white bars drawn side by side and centered in the view. Each frame runs tick to
 * move step between 0 and 20, redraws, and queues the next frame 10 ms later. The outer bars are
 * 10 + step tall and the middle bar 30 - step. The animating flag lets the animation pick up again
 * after the view is re-attached to a window, and onMeasure gives wrap_content a 30 by 30 size.
 */
package velnelio.m55lp.xizjl.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import velnelio.m55lp.xizjl.R

/**
 * Three bars pulsing: the outer bars grow while the middle bar shrinks, then the other way round.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class LivingWaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "VideoWaveView >> "

        const val BAR_COUNT = 3
        const val BAR_WIDTH = 6   // bar width
        const val BAR_CAP = 6
        const val FRAME_DELAY_MS = 10L
    }

    private val paint = Paint()
    private var sizeUp = true
    private var step = 0

    private val maxStep = 20
    private val stepSize = 1
    val shortHeight = 10
    /**
     * 10 + 20 * 1 = 30, the tallest a bar gets.
     */
    private val defaultHeight = shortHeight + (maxStep * stepSize)

    /**
     * Bars start at offsets 0, 12 and 24 and are each 6 wide, so the group spans exactly 30.
     */
    private val defaultWidth = 30
    /**
     * A single Rect is reused for every bar and frame; the first draw creates it.
     */
    private var barRect: Rect? = null

    private val heights = mutableListOf(shortHeight, defaultHeight, shortHeight)

    /**
     * 运行单次动画
     */
    private val runnable: () -> Unit = {
        tick()
        invalidate()
        startAnimation()
    }

    /**
     * One fixed Runnable instance is needed because removeCallbacks only removes the same object
     * that was posted.
     */
    private val frameRunnable = Runnable { runnable() }
    private var animating = false

    private fun tick() {
        // At step 5 the outer bars are 15 and the middle 25, so each outer bar plus the middle
        // always totals 40.
        heights[0] = stepSize * step + shortHeight
        heights[1] = defaultHeight - stepSize * step
        heights[2] = stepSize * step + shortHeight

        if (sizeUp) {
            // Heights use step before it changes, so from 0 it climbs to 20, turns and comes back:
            // both ends are drawn once each in a 40-frame cycle.
            step++
            if (step >= maxStep) {
                sizeUp = false
            }
        } else {
            step--
            if (step <= 0) {
                sizeUp = true
            }
        }
    }

    fun startAnimation() {
        animating = true
        // Clearing first keeps at most one frame pending, so repeated calls do not speed the
        // animation up.
        removeCallbacks(frameRunnable)
        postDelayed(frameRunnable, FRAME_DELAY_MS)
    }

    fun stopAnimation(){
        animating = false
        removeCallbacks(frameRunnable)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (animating) {
            startAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The flag stays true here, which is what lets onAttachedToWindow restart the frames.
        removeCallbacks(frameRunnable)
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (heights.size < BAR_COUNT) {
            return
        }
        val height = heights.lastOrNull() ?: return
        // Centers the 30-wide group horizontally: a width of 100 gives 35, so bars start at 35, 47
        // and 59.
        val leftX = (width - defaultWidth) / 2
        for(idx in 0 until BAR_COUNT){
            // Centers each bar vertically: a view height of 30 and a bar of 15 give 7.
            val startY = (this.height - heights[idx]) / 2
            val line = barRect?.apply {
                left = leftX + ((BAR_WIDTH * 2) * idx)
                top = startY
                right = left + BAR_WIDTH
                bottom = top + heights[idx]
            } ?: Rect(
                leftX + ((BAR_WIDTH * 2) * idx),
                startY,
                leftX + ((BAR_WIDTH * 2) * idx) + BAR_WIDTH,
                startY + heights[idx]
            ).also { barRect = it }
            canvas?.drawRect(line, paint)
        }
    }

    init {
        paint.isAntiAlias = true
        paint.isDither = true
        paint.style = Paint.Style.FILL
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = 5f
        paint.color = ContextCompat.getColor(context, R.color.white)
        paint.pathEffect = CornerPathEffect(3f)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        // AT_MOST (wrap_content) falls back to the defaults regardless of the parent's limit,
        // while EXACTLY and UNSPECIFIED keep the size from the spec.
        if (widthSpecMode == MeasureSpec.AT_MOST && heightSpecMode == MeasureSpec.AT_MOST) {
            widthSpecSize = defaultWidth
            heightSpecSize = defaultHeight
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            widthSpecSize = defaultWidth
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            heightSpecSize = defaultHeight
        }
        setMeasuredDimension(widthSpecSize, heightSpecSize)
    }
}

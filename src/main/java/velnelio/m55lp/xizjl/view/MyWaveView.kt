/*
 * Draws concentric rings that spread out from the view's centre, animated by re-posting its own
 * invalidation every FRAME_DURATION ms while running. Each frame grows every wave's radius and
 * lowers its alpha by fixed steps. A new wave is added every lifeSpan ms, and the list is capped
 * at waveCount. start clears the state and begins, while stop and detaching clear the waves and
 * cancel the posted task.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Paint.Cap
import android.graphics.Paint.Join
import android.graphics.Paint.Style
import android.util.AttributeSet
import android.view.View
import app.util.LogUtil
import app.live.overlay.WaveBean
import velnelio.m55lp.xizjl.R

class MyWaveView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : View(context, attributeSet, defStyle) {
    private val paint = Paint()
    private var waveColor: Int
    private var paintStyle: Style
    private val waves = mutableListOf<WaveBean>()

    private val waveAlphaLazy = lazy {
        val alpha = Color.alpha(waveColor).also { LogUtil.d(TAG, "alpha : $it") }
        if (alpha < 0 || alpha > 255) 0F else 1F * alpha
    }

    private val maxRadius: Float
    private val lifeSpan: Int
    private val ringGap: Float
    private val waveCount: Int
    private val loop: Boolean
    private var frameCount = 0
    /**
     * Radius step per frame spreads ringGap over lifeSpan / FRAME_DURATION frames; with the
     * defaults this is 5 / (60 / 30) = 2.5 px.
     */
    private val multiplyRadiusLazy = lazy { 1.0f * ringGap / (1.0f * lifeSpan / FRAME_DURATION) }
    /**
     * This uses integer division: with defaults 60*2/30 = 4, and alpha 255 gives 63.75 per frame,
     * so a wave fades over about waveCount - 1 lifespans.
     */
    private val reduceAlphaLazy = lazy { waveAlphaLazy.value / (lifeSpan * (waveCount - 1) / FRAME_DURATION) }
    private val invalidateTask = Runnable {
        postInvalidate()
    }

    private var running = false

    init {
        paint.isAntiAlias = true
        paint.isDither = true
        paint.strokeCap = Cap.ROUND
        paint.strokeJoin = Join.ROUND
        paint.strokeWidth = 2F

        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MyWaveView)
        maxRadius = typedArray.getDimension(4, 50f)
        lifeSpan = typedArray.getInt(3, 60)
        ringGap = typedArray.getDimension(5, 5f)
        waveCount = typedArray.getInt(2, 3)
        waveColor = typedArray.getColor(1, Color.WHITE)
        paintStyle = if (typedArray.getInt(6, 0) == 0) Style.STROKE else Style.FILL
        loop = typedArray.getBoolean(0, true)
        paint.color = waveColor
        paint.style = paintStyle
        typedArray.recycle()
    }

    private fun addWave(): WaveBean {
        val wave = WaveBean(maxRadius/2, getWaveAlpha())
        // The newest wave goes first; once the list exceeds waveCount, the oldest at index
        // waveCount is dropped.
        waves.add(0, wave)
        if (waves.size > waveCount) {
            waves.removeAt(waveCount)
        }
        // Restarts the timer that decides when the next wave appears.
        frameCount = 0
        return wave
    }

    fun start() {
        // stop first cancels any pending frame, so a repeated start does not run two frame loops.
        stop()
        running = true
        post(invalidateTask)
    }

    fun stop() {
        running = false
        removeCallbacks(invalidateTask)
        waves.clear()
        postInvalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        running = false
        waves.clear()
        removeCallbacks(invalidateTask)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // When stopped, nothing is drawn, so the postInvalidate in stop clears the rings.
        if (!running) return

        // The first frame after start only adds a wave, without growing it.
        if (waves.isEmpty()) {
            addWave()
        } else {
            waves.forEach {
                it.radius += getMultiplyRadius()
                it.alpha -= getReduceAlpha()
            }
            // frameCount counts milliseconds; with the defaults a new wave appears every 2 frames.
            frameCount += FRAME_DURATION
            if (frameCount >= lifeSpan) {
                addWave()
            }
        }

        if (waves.isEmpty()) return

        waves.forEach {
            // Alpha keeps decreasing below zero and is clamped for the paint.
            paint.alpha = if (it.alpha > 0) it.alpha.toInt() else 0
            canvas?.drawCircle(measuredWidth * 1F / 2, measuredHeight * 1F / 2, it.radius, paint)
        }
        // Other invalidations also call onDraw, so the pending frame is removed before re-posting
        // to keep a single loop.
        removeCallbacks(invalidateTask)
        postDelayed(invalidateTask, FRAME_DURATION.toLong())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        LogUtil.d(TAG, "reduceAlpha : ${getReduceAlpha()}")
        // Size ignores the measure specs; the defaults give 50 + 3*5*2 + 0.5, which is 80 px
        // square.
        val singleSize = (maxRadius + waveCount * ringGap * 2 + 0.5F).toInt()
        setMeasuredDimension(singleSize, singleSize)
    }

    private fun getMultiplyRadius(): Float {
        return multiplyRadiusLazy.value
    }

    private fun getReduceAlpha(): Float {
        return reduceAlphaLazy.value
    }

    private fun getWaveAlpha(): Float {
        return waveAlphaLazy.value
    }

    companion object {
        const val TAG = "MyWaveView :"
        const val FRAME_DURATION = 30
    }
}

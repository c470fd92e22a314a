/*
 * Draws a voice-level graph of 40 bars, each 3 px wide at a 17 px pitch, centred in a 666 px band.
 * onVolumeChanged, throttled to one accepted call per 80 ms, maps an amplitude to a level from 0
 * to 3. generateBars turns that level into a symmetric set of heights in barHeights and
 * invalidates, so onDraw paints them. In colorful mode each bar takes its color from colorHistory,
 * which the ARGB animator started in onFinishInflate fills with one entry per frame; otherwise the
 * paint is white. randomUpdater feeds the same path with a random level, and stopUpdates removes
 * its pending posts.
 */
package velnelio.m55lp.xizjl.view

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import app.util.LogUtil
import velnelio.m55lp.xizjl.R
import java.util.ArrayList
import java.util.Random

/**
 * Description:声纹的UI
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class InputVoiceWaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {


    companion object {
        const val LOG_TAG = "InputVoiceWaveView >> "
        /**
         * Base and step values are multiplied by STEP_SIZE to get pixels, and STEP_SIZE / 2 = 1 is
         * how far the level index moves between neighbouring bars.
         */
        const val STEP_SIZE = 2
        const val MIN_STEP = STEP_SIZE
        const val BAR_COUNT = 40
        const val LEVEL_COUNT = 4
        const val SHAPE_HEIGHT = 14
        const val LEVEL_MAX_INDEX = LEVEL_COUNT - 1
        const val ANIMATION_DURATION = 150L

        /**
         * For each level, BASE_VALUES gives the shortest candidate height and STEP_VALUES the gap
         * between candidates, both before scaling by STEP_SIZE.
         */
        private val BASE_VALUES = arrayOf(5, 6, 6, 8)
        private val STEP_VALUES = arrayOf(2, 6, 10, 14)
        val baseValues: Array<Int>
            get() {
                return BASE_VALUES
            }

        val stepValues: Array<Int>
            get() {
                return STEP_VALUES
            }
    }

    private val paint: Paint = Paint()
    private var colorful: Boolean = true
    /**
     * Intrinsic content width: 39 gaps of 17 px plus one 3 px bar gives 39 * 17 + 3 = 666 px. This
     * property hides the View's width, so onDraw calls getWidth() explicitly for the laid-out
     * width.
     */
    private val width: Int = 666
    /**
     * (8 + 14 * 3) * 2 = 100 px intrinsic height.
     */
    private val height: Int = (BASE_VALUES[LEVEL_MAX_INDEX] + (STEP_VALUES[LEVEL_MAX_INDEX] * 3)) * STEP_SIZE


    /**
     * Colors appended by the animator in onFinishInflate; onDraw pads it and reads one entry per
     * bar.
     */
    private val colorHistory = ArrayList<Int>()
    /**
     * The four heights available at the current level, rebuilt on every generateBars call.
     */
    private val candidateHeights = ArrayList<Int>()
    /**
     * Heights of the 40 bars from left to right; onDraw draws nothing until this holds BAR_COUNT
     * entries.
     */
    private val barHeights = ArrayList<Int>()
    /**
     * Picks a level in 0..3 at random; it only takes effect when posted to this view, and
     * stopUpdates cancels pending posts.
     */
    private val randomUpdater = Runnable {
        generateBars(Random().nextInt(LEVEL_COUNT))    // 0 ~ 3
    }


    init {
        paint.isAntiAlias = true
        paint.isDither = true
        paint.style = Paint.Style.FILL
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = 5f

        // The first attribute of the InputVoiceWaveView styleable selects colorful mode and
        // defaults to true; only a false value sets a fixed white paint, since colorful mode sets
        // the color per bar in onDraw.
        attrs?.let { ats ->
            val array = context.obtainStyledAttributes(ats, R.styleable.InputVoiceWaveView)
            colorful = array.getBoolean(0, true)
            if (!colorful) {
                paint.color = ContextCompat.getColor(context, R.color.white)
            }
            array.recycle()
        }
    }


    private fun generateBars(num: Int) {
        // Levels above 3 are ignored and the previous bars stay; volumeToLevel and randomUpdater
        // only produce 0..3.
        if (num > LEVEL_MAX_INDEX) {
            return
        }
        val baseValue: Int = BASE_VALUES[num] * STEP_SIZE
        val stepDelta: Int = STEP_VALUES[num] * STEP_SIZE

        candidateHeights.clear()

        // Candidate k is stepDelta * k + baseValue; e.g. level 0 gives 10, 14, 18, 22 px, and
        // level 3 gives 16, 44, 72, 100 px, matching the 100 px intrinsic height.
        for (i in 0 until LEVEL_COUNT) {
            candidateHeights.add(stepDelta * i + baseValue)
        }

        var maxValue: Int = candidateHeights[0]
        var minValue: Int = candidateHeights[LEVEL_MAX_INDEX]
        // The centre bar gets a random candidate. An index of 0 must move upward; otherwise
        // nextInt(2) == 0 picks the direction with even odds.
        var index: Int = Random().nextInt(LEVEL_COUNT)
        var incrementing = if (index != 0) Random().nextInt(STEP_SIZE) == 0 else true

        barHeights.clear()

        // Zero-fills all 40 slots so the indexed writes below stay in range.
        for (i in 0 until BAR_COUNT) {
            barHeights.add(i, 0)
        }

        var midIndex = BAR_COUNT / 2
        barHeights[midIndex] = candidateHeights[index]

        // 从中间向两侧对称填充，高度档位在相邻档之间来回移动
        for (i in 1..midIndex) {
            val left = midIndex - i
            val right = midIndex + i
            // The index bounces between 0 and 3, moving one step per bar pair and turning at
            // either end; e.g. starting at 2 and going up gives 3, 2, 1, 0, 1, 2.
            index =
                if (incrementing) {
                    if (index + 1 == LEVEL_COUNT) {
                        incrementing = false
                        index - STEP_SIZE / 2
                    } else {
                        index + STEP_SIZE / 2
                    }
                } else {
                    if (index - 1 < 0) {
                        incrementing = true
                        index + STEP_SIZE / 2
                    } else {
                        index - STEP_SIZE / 2
                    }
                }
            val logMessage = "$incrementing , index 取值范围 : $index"

            val value: Int = candidateHeights[index]
            // Writes the same height at equal distances left and right of bar 20; at i = 20 the
            // right index would be 40, which ends the loop, so bars 1 to 39 are written.
            if (left >= 0 && right <= (BAR_COUNT - 1)) {
                barHeights[left] = value
                barHeights[right] = value
            } else {
                break
            }
        }

        invalidate()
    }


    /**
     * Prepends copies of the oldest color until the list holds BAR_COUNT + 1 entries, so the first
     * bars reuse the earliest color; an empty list is left as it is.
     */
    private fun padColorHistory() {
        while (1 <= colorHistory.size && (BAR_COUNT) >= colorHistory.size) {
            colorHistory.add(0, colorHistory[0])
        }
    }


    fun stopUpdates() {
        removeCallbacks(randomUpdater)
    }

    private var lastUpdateTime: Long = System.currentTimeMillis()


    // 每 80ms 最多刷新一次
    fun onVolumeChanged(amplitude: Int) {
        val curTime: Long = System.currentTimeMillis()
        // Any call within 80 ms of the last accepted one is dropped, along with its amplitude.
        if (curTime - lastUpdateTime >= 80) {
            val level = volumeToLevel(amplitude)
            generateBars(level)
            lastUpdateTime = curTime
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        try {
            if (barHeights.size < BAR_COUNT) {
                return
            }
            var lastOffset = barHeights.lastOrNull()

            lastOffset?.let { _ ->
                if (1 <= colorHistory.size && (BAR_COUNT) > colorHistory.size) {
                    padColorHistory()
                }
                LogUtil.d("color_list_size : ", "${colorHistory.size} -> $BAR_COUNT")
                // Centres the 666 px band horizontally in the laid-out width; in a narrower view
                // startX is negative and the outer bars fall outside the view.
                val startX = (getWidth() - width) / 2

                for (i in 0 until BAR_COUNT) {
                    // Centres each bar vertically; e.g. in a 100 px tall view a 44 px bar spans y
                    // 28 to 72.
                    val startY: Int = (getHeight() - barHeights[i]) / 2
                    val left: Int = i * 17 + startX
                    val rect = Rect(left, startY, left + 3, (barHeights[i] + startY))
                    if (colorful) {
                        // Bar i uses colorHistory[i], or the newest color when the list is shorter
                        // than the bar index.
                        paint.color = if (i >= colorHistory.size) colorHistory[colorHistory.size - 1] else colorHistory[i]
                    }
                    canvas?.drawRect(rect, paint)
                }
            }

        } catch (e: Exception) {
            // 绘制异常时忽略
        }
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        // Animates between two fixed ARGB colors and appends each frame's color, so the length of
        // colorHistory depends on how many frames run; ofArgb is the API 21 call that the
        // RequiresApi annotation covers.
        val valueAnimator = ValueAnimator.ofArgb(-0x1b68f, -0x6f85)
        valueAnimator.interpolator = AccelerateDecelerateInterpolator()
        valueAnimator.setEvaluator(ArgbEvaluator())

        valueAnimator.addUpdateListener {
            val logMessage = "valueAnimator : ${it.animatedValue}"
            colorHistory.add(it.animatedValue as? Int ?: 0)
        }
        valueAnimator.start()
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val result_width: Int
        val result_height: Int

        // For wrap_content (AT_MOST), the intrinsic 666 x 100 px size is used instead of the
        // offered size.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            result_width = width
            result_height = height
        } else if (widthMode == MeasureSpec.AT_MOST) {
            result_height = heightSize
            result_width = width
        } else if (heightMode == MeasureSpec.AT_MOST) {
            result_width = widthSize
            result_height = height
        } else {
            // EXACTLY and UNSPECIFIED both take the offered size as given.
            result_width = widthSize
            result_height = heightSize
        }
        setMeasuredDimension(result_width, result_height)
    }


    /**
     * Maps the amplitude to a level in bands of four; e.g. 9 falls in 8..11 and gives level 2,
     * while anything outside 0..11, including negatives, gives level 3.
     */
    private fun volumeToLevel(volume: Int): Int {
        return when (volume) {
            in 0..3 -> 0
            in 4..7 -> 1
            in 8..11 -> 2
            else -> LEVEL_MAX_INDEX
        }
    }
}

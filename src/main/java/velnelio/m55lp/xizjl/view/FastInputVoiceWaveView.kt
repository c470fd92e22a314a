/*
 * Draws a row of 16 white bars whose heights form a random wave, symmetric around the middle bar,
 * as a voice-level indicator. onVolumeChanged throttles calls and maps the volume to one of three
 * levels through volumeToLevel, which also sets active. buildWave then fills barHeights from that
 * level's height table and invalidates. onDraw centres the row horizontally and each bar
 * vertically. When active is false, the bars get fixed heights instead of level heights.
 * stopUpdates removes any pending updateTask callbacks.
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
import app.util.LogUtil
import velnelio.m55lp.xizjl.R
import java.util.Random

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class FastInputVoiceWaveView @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet? = null,
                                                       defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "FastInputVoiceWaveView >> "

        const val UPDATE_INTERVAL_MS = 150L

        const val BAR_COUNT = 16

        const val LEVEL_COUNT = 3

        const val LAST_BAR_INDEX = BAR_COUNT - 1

        const val MAX_LEVEL_INDEX = LEVEL_COUNT - 1

        const val AMPLITUDE_SCALE = 2

        const val BAR_WIDTH = 6

        const val BAR_SPACING = 21

        const val MIN_SIZE = 16

        val baseAmplitudes = arrayOf(5, 6, 6)

        val steps = arrayOf(2, 6, 8)

    }


    private val paint = Paint()

    init {
        paint.apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL
            strokeCap = Paint.Cap.ROUND
            strokeWidth = 5f
            color = ContextCompat.getColor(context, R.color.white)
            pathEffect = CornerPathEffect(3f)
        }
    }

    private var barRect: Rect? = null


    private var active = false


    /**
     * Row width: 15 gaps of 21 px plus one 6 px bar, which is 321 px.
     */
    private val viewWidth = LAST_BAR_INDEX * BAR_SPACING + BAR_WIDTH


    /**
     * The tallest base plus twice the largest step, scaled, (6 + 8 * 2) * 2 = 44 px. onMeasure uses
     * it when the height is AT_MOST.
     */
    private val viewHeight = (baseAmplitudes[baseAmplitudes.size - 1] + steps[steps.size - 1] * 2) * AMPLITUDE_SCALE

    /**
     * 当前档位可选的柱高
     */
    private val levelHeights = arrayListOf<Int>()


    private val barHeights = arrayListOf<Int>()


    /**
     * Rebuilds the wave at a random level from 0 to 2.
     */
    private val updateTask = Runnable { buildWave(Random().nextInt(LEVEL_COUNT)) }

    private fun buildWave(i: Int) {

        // Levels above 2 return early, leaving the previous wave in place.
        if (i > MAX_LEVEL_INDEX) {
            return
        }

        // Level 1 gives a top of 12 and a step of 12, so levelHeights becomes 12, 24, 36.
        val topHeight = baseAmplitudes[i] * AMPLITUDE_SCALE
        val curStep = steps[i] * AMPLITUDE_SCALE

        levelHeights.clear()

        for (index in 0 until LEVEL_COUNT) {
            levelHeights.add(topHeight + curStep * index)
        }

        val mStartHeight = levelHeights[0]
        val mEndHeight = levelHeights[MAX_LEVEL_INDEX]
        var levelIndex: Int = Random().nextInt(LEVEL_COUNT)
        // The walk always starts upward from the lowest level. Otherwise the direction is a coin
        // flip.
        val needIncrement = levelIndex == 0 || Random().nextInt(2) == 0
        var up = needIncrement

        // Refilling with 16 zeros makes indices 0..15 exist before they are assigned.
        barHeights.clear()
        for (index in 0 until BAR_COUNT) {
            barHeights.add(index, 0)
        }


        val zeroAmplitudeHeight = if (!active) {
            21
        } else {
            levelHeights[levelIndex]
        }

        // Index 8 is the centre bar. While inactive it is 21 px tall.
        barHeights[8] = zeroAmplitudeHeight


        // 从中间向两侧对称地设置柱高，档位在相邻范围内来回波动
        for (index in 1..8) {

            // Each step moves the level by one and bounces at the ends. Starting at 1 going up,
            // bars 7/9, 6/10 and so on get levels 2, 1, 0, 1, 2, 1, 0, 1.
            val leftIndex = 8 - index
            val rightIndex = 8 + index
            levelIndex = if (up) {
                val newLevelIndex = levelIndex + 1
                if (newLevelIndex == LEVEL_COUNT) {
                    --levelIndex
                    up = false
                    levelIndex
                } else {
                    newLevelIndex
                }
            } else {
                val newLevelIndex = levelIndex - 1
                if (newLevelIndex < 0) {
                    ++levelIndex
                    up = true
                    levelIndex
                } else {
                    newLevelIndex
                }
            }


            LogUtil.logVerboseTagged("TestWaveView >> ", up.toString() + " , index 取值范围 : " + levelIndex)

            val height = if (!active) {
                MIN_SIZE
            } else {
                levelHeights[levelIndex]
            }

            // At index 8 the right index is 16, past 15, so the loop stops there and bar 0 keeps
            // height 0.
            if (leftIndex < 0 || rightIndex > LAST_BAR_INDEX) {
                break
            }
            barHeights[leftIndex] = height
            barHeights[rightIndex] = height
        }

        invalidate()

    }


    private fun volumeToLevel(volume: Int): Int {
        // Volume 0 clears active. Volumes 1–3 map to level 0, 4–7 to level 1, and 8 and above to
        // level 2. Negative volumes fall to the else branch, which gives level 2.
        return when (volume) {
            0 -> {
                active = false
                0
            }

            in 0..3 -> {
                active = true
                0
            }

            in 4..7 -> {
                active = true
                1
            }

            in 8..11 -> {
                active = true
                2
            }

            else -> {
                active = true
                2
            }
        }

    }

    private var lastUpdateTime = System.currentTimeMillis()


    fun stopUpdates() {
        removeCallbacks(updateTask)
    }

    fun onVolumeChanged(volume: Int) {
        val nextPool = System.currentTimeMillis()
        // Calls arriving within 80 ms (150 - 70) of the last accepted one are dropped.
        if (nextPool - lastUpdateTime < UPDATE_INTERVAL_MS-70) {
            return
        }
        lastUpdateTime = nextPool
        buildWave(volumeToLevel(volume))
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (barHeights.size < BAR_COUNT) {
            return
        }

        val lastPoint = barHeights.lastOrNull()


        if (lastPoint == null) {
            return
        }


        // With a width of 400, the row starts at (400 - 321) / 2 = 39.
        val startX = (width - viewWidth) / 2

        // 居中
        for (index in 0 until BAR_COUNT) {

            val startY = (height - barHeights[index]) / 2


            // A single Rect is reused for every bar and reset on each iteration.
            if (barRect == null) {
                barRect = Rect(startX + index * BAR_SPACING, startY, startX + index * BAR_SPACING + BAR_WIDTH, startY + barHeights[index])
            } else {
                barRect?.apply {
                    left = startX + index * BAR_SPACING
                    top = startY
                    right = startX + index * BAR_SPACING + BAR_WIDTH
                    bottom = startY + barHeights[index]
                }
            }


            barRect?.apply {
                canvas?.drawRect(this, paint)
            }
        }


    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        var widthSize: Int = MeasureSpec.getSize(widthMeasureSpec)

        var heightSize: Int = MeasureSpec.getSize(heightMeasureSpec)

        val widthMode: Int = MeasureSpec.getMode(widthMeasureSpec)

        val heightMode: Int = MeasureSpec.getMode(heightMeasureSpec)

        // An AT_MOST dimension takes the wave's own size. EXACTLY and UNSPECIFIED keep the spec
        // size.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            widthSize = viewWidth
            heightSize = viewHeight
        } else if (widthMode == MeasureSpec.AT_MOST) {
            widthSize = viewWidth
        } else if (heightMode == MeasureSpec.AT_MOST) {
            heightSize = viewHeight
        }
        setMeasuredDimension(widthSize, heightSize)

    }

}

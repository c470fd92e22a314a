/*
 * Draws a row of rounded vertical bars whose heights rise and fall like a voice level meter. The
 * starting heights form a symmetric profile built from evenly spaced levels, with the tallest bar
 * in the middle. A Runnable that reposts itself then moves every bar by one step per tick, turns
 * each bar around at the height limits, and redraws. startWave begins this loop, while stopWave or
 * detaching ends it and returns the bars to the starting profile. The level list, the direction
 * map and the current heights are shared state that both the tick and onDraw read.
 */
package velnelio.m55lp.xizjl.audio

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import velnelio.m55lp.xizjl.R

@SuppressLint("Recycle")
class AudioVoiceWaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * A single paint fills every bar, and its color comes from the baseColor attribute.
     */
    private val paint = Paint()

    //矩形条数量
    private var itemCount: Int = 3

    //背景条数量
    private var showBgItemCount: Int = 5
    /**
     * Lowest bar height in pixels; a falling bar turns upward once it reaches this value.
     */
    private var minHeight: Float = 10f

    //最大高度
    private var maxHeight: Float = 80f

    //矩形宽度默认6f
    private var barWidth = 6f

    //矩形间距
    private var spacing = 6f

    //步数
    private var stepCount: Int = 10

    //条的高度缩放模式：top 以中心为缩放点，bottom 以底部为缩放点
    private var type: Int = 0

    /**
     * Height change per tick, set to (maxHeight - minHeight) / (stepCount - 1), so a bar crosses
     * the full range in stepCount - 1 ticks.
     */
    private var step = 0f

    /**
     * Distinct heights, evenly spaced from minHeight to maxHeight, one for each of the itemCount
     * levels.
     */
    private val groupArray = arrayListOf<Float>()
    /**
     * Starting height of each of the showBgItemCount bars.
     */
    private val initArray = arrayListOf<Float>()

    /**
     * Heights that onDraw draws and each tick advances. Once it is assigned from initArray it is
     * the same list object, so clearing or filling it also changes initArray.
     */
    private var tempArray = ArrayList<Float>()

    //记录按照步数变化后的方向
    private val tempMap = linkedMapOf<Int, Boolean>()

    // 同一个 Runnable 实例，保证 removeCallbacks 能取消已投递的任务
    private val waveRunnable = Runnable { getWaveChangeArray() }


    init {
        paint.isAntiAlias = true
        paint.isDither = true
        paint.style = Paint.Style.FILL
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeWidth = 5f

        // Attributes override the field defaults. maxHeight falls back to 50 here, not the 80
        // above, and barWidth, spacing and stepCount are not read from attributes.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.AudioVoiceWaveView)
        showBgItemCount = ta.getInt(R.styleable.AudioVoiceWaveView_showBgColorItem, 5)
        itemCount = ta.getInt(R.styleable.AudioVoiceWaveView_showItemCount, 3)
        minHeight = ta.getFloat(R.styleable.AudioVoiceWaveView_minHeight, 10f)
        maxHeight = ta.getFloat(R.styleable.AudioVoiceWaveView_maxHeight, 50f)
        paint.color = ta.getColor(R.styleable.AudioVoiceWaveView_baseColor, Color.WHITE)
        type = ta.getInt(R.styleable.AudioVoiceWaveView_animType, 0)
        ta.recycle()
    }

    /**
     * 矩形组高度数组
     */
    @SuppressLint("LongLogTag")
    private fun getInitItemArray() {
        // With one item the level spacing below would divide by zero. Nothing is built instead,
        // initArray stays empty, and no bars are drawn.
        if (itemCount <= 1) {
            return
        }
        groupArray.clear()
        var maxHeight = this.maxHeight
        var minHeight = this.minHeight
        // Example with min 10, max 50 and three items: dis = 20, which gives levels [10, 30, 50],
        // and step = 40 / 9 ≈ 4.44.
        var dis = (maxHeight - minHeight) / (itemCount - 1)
        step = (maxHeight - minHeight) / (stepCount - 1)
        //从下往上开始赋值
        for (i in 0 until itemCount) {
            val k = i.toFloat()
            groupArray.add(minHeight + k * dis)
        }
        if (groupArray.isEmpty()) {
            return
        }
        val groupLog = "groupArray : $groupArray"

        //从中心开始赋值
        initArray.clear()
        for (i in 0 until showBgItemCount) {
            initArray.add(i, 0F)
        }

        //前半部分 从中间按距离递减赋值
        var gIndex = groupArray.size - 1
        // Walks from the centre outward and writes each level to a bar and to its mirror bar.
        // gIndex moves down through groupArray and then back up, so five bars with [10, 30, 50]
        // give [10, 30, 50, 30, 10].
        val centerIndex = showBgItemCount / 2
        var incr = false
        for (i in centerIndex downTo 0) {
            val newIndex = centerIndex - i + centerIndex
            // When showBgItemCount is even, the mirror index can run past the end; that pair is
            // then skipped.
            if (i >= 0 && newIndex <= showBgItemCount - 1) {
                initArray[i] = groupArray[gIndex]
                initArray[newIndex] = groupArray[gIndex]
            }
            // Bounces gIndex between the two ends of groupArray, so when there are more bars than
            // levels they keep cycling through the levels.
            if (incr) {
                gIndex++
                if (gIndex == groupArray.size - 1) {
                    incr = false
                }
            } else {
                gIndex--
                if (gIndex == 0) {
                    incr = true
                }
            }
        }
        val initLog = "initArray : $initArray"
    }


    /**
     * 更新初始值
     */
    private fun getWaveChangeArray() {
        // A missing profile, for example after stopWave emptied the shared list, is rebuilt and
        // all motion state is reset.
        if (initArray.isEmpty()) {
            getInitItemArray()
            tempMap.clear()
            tempArray.clear()
        }

        if (tempMap.isEmpty()) {
            for ((index, value) in initArray.withIndex()) {
                if (value >= 0) {
                    // Bars at the top level start out falling; all other bars start out rising.
                    val isUp = value != groupArray[groupArray.size - 1]
                    tempMap[index] = isUp
                }
            }
        }

        if (tempArray.isEmpty()) {
            // After this assignment tempArray and initArray are the same list.
            tempArray = initArray
        }

        // The values are copied first because tempArray is cleared and refilled in place.
        val array2 = ArrayList<Float>().apply {
            for (f in tempArray) {
                this.add(f)
            }
        }

        tempArray.clear()
        for ((index, value) in array2.withIndex()) {
            if (value >= 0) {
                var isUp = tempMap[index] ?: true
                var tempValue = value
                // Direction is checked before the step is applied, so a bar can pass a limit by
                // less than one step. With the levels above, 30 rises to about 47.8, then to 52.2,
                // and only then turns down.
                if (tempValue <= minHeight && !isUp) {
                    isUp = true
                }
                if (tempValue >= maxHeight && isUp) {
                    isUp = false
                }
                tempValue = if (isUp) {
                    tempValue + step
                } else {
                    tempValue - step
                }
                // Indices arrive in order, so adding at index appends to the end.
                tempArray.add(index, tempValue)
                tempMap[index] = isUp
            }
        }
        invalidate()

        // Reposts itself. With stepCount 10 the delay is 50 ms, which makes one sweep from
        // minHeight to maxHeight take about 450 ms.
        postDelayed(waveRunnable, (500 / stepCount).toLong())
    }

    /**
     * 开启动画
     */
    fun startWave() {
        // Removing the callback first keeps repeated calls from running several loops at once; the
        // first tick comes after 300 ms.
        removeCallbacks(waveRunnable)
        postDelayed(waveRunnable, 300)
    }

    fun stopWave() {
        removeCallbacks(waveRunnable)
        // Clearing tempArray also empties initArray when the two share a list, so the next draw
        // rebuilds and shows the starting profile.
        tempMap.clear()
        tempArray.clear()
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Ends the reposting loop when the view leaves the window.
        stopWave()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val height = measuredHeight
        val width = measuredWidth

        // Either nothing has been drawn yet or stopWave reset the bars, so the profile is built if
        // needed and drawn.
        if (tempArray.isEmpty()) {
            if (initArray.isNotEmpty()) {
                if (groupArray.isEmpty()) {
                    getInitItemArray()
                }
            } else {
                getInitItemArray()
            }
            tempArray = initArray
        }

        val initSizeLog = "initArray : size : ${initArray.size} $initArray"
        val tempSizeLog = "tempArray : size : ${tempArray.size} $tempArray"

        // The bar group is centred horizontally; five 6 px bars with four 6 px gaps span 54 px.
        val totalWidth = barWidth * showBgItemCount + spacing * (showBgItemCount - 1)
        val startX = (width - totalWidth) / 2
        for ((index, value) in tempArray.withIndex()) {
            if (value >= 0) {
                var rect = RectF()
                if (type != 1) {// 顶部缩放模式
                    val left = startX + index * (barWidth + spacing)
                    // The bar is centred vertically, so it grows both up and down.
                    val top = (height - value) / 2
                    val right = left + barWidth
                    val bottom = value + top
                    rect = RectF(left, top, right, bottom)
                } else {// 下列缩放模式
                    val left = startX + index * (barWidth + spacing)
                    // The bar sits on the bottom edge and grows upward.
                    val top = (height - value)
                    val right = left + barWidth
                    val bottom = height.toFloat()
                    rect = RectF(left, top, right, bottom)
                }
                canvas?.drawRoundRect(rect, 5F, 5F, paint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // A wrap-content width is one bar plus one gap per bar, which is 60 px with the defaults
        // and a little wider than the 54 px drawn. A wrap-content height is maxHeight. Exact or
        // unspecified sizes pass through unchanged.
        val specWidthSize = (showBgItemCount * (barWidth + spacing)).toInt()
        when {
            widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST -> {
                widthSize = specWidthSize
                heightSize = maxHeight.toInt()
            }
            widthMode == MeasureSpec.AT_MOST -> {
                widthSize = specWidthSize
            }
            heightMode == MeasureSpec.AT_MOST -> {
                heightSize = maxHeight.toInt()
            }
        }
        setMeasuredDimension(widthSize, heightSize)
    }

    companion object {
        const val TAG = "AudioVoice >> "

        /**
         * Values of the animType attribute, read into type.
         */
        const val ANIM_TYPE_TOP = 0
        const val ANIM_TYPE_BOTTOM = 1
    }

}

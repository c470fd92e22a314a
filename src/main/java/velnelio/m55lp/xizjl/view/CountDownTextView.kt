/*
 * Shows a countdown in whole seconds as prefix + formatted time + postfix. It updates once a
 * second by posting a Runnable that decrements time and redraws. At zero or below, it stops
 * reposting, calls timeOver and shows endText. The startCutDown overloads set the text parts and
 * the formatter and then draw the first value straight away. clearCountDown and detaching from the
 * window remove the pending tick.
 */
package velnelio.m55lp.xizjl.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * 时间倒计时显示区域
 *
 *
 * 每次重新设置时间需要调用{@link .startCutDown}
 *
 * 不再使用需要调用{@link .clearCountDown}
 *
 */
   class CountDownTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * 倒计时结束
     */
    var timeOver: (() -> Unit)? = null

    /**
     * 前缀
     */
    private var prefix: String? = null

    /**
     * 后缀
     */
    private var postfix: String? = null

    /**
     * 结束后显示文字
     */
    private var endText: String? = null

    /**
     * 时间显示规则
     */
    private var cutDownRule: ((Long) -> String)? = null

    /**
     * Seconds left. Each tick lowers it by one.
     */
    var time: Long = 0

    /**
     * 一小时的时间，3600秒
     */
    private val oneHour: Int = 60 * 60

    /**
     * Each run decrements and redraws, and refreshText posts this again, which forms the
     * one-second chain.
     */
    var runnable: Runnable = object : Runnable {
        override fun run() {
            time--
            refreshText()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshText() {
        // A start value of 0 or less ends at once: timeOver fires and endText is shown without the
        // view being made visible.
        if (time <= 0) {
            removeCallbacks(runnable)
            timeOver?.invoke()
            text = endText ?: ""
            return
        }
        visibility = View.VISIBLE
        // For example, with no prefix or postfix, time 75 and the minute rule, this shows "01 :
        // 15".
        text = "${prefix ?: ""}${cutDownRule?.invoke(time)}${postfix ?: ""}"
        postDelayed(runnable, 1000)
    }

    /**
     * Pads to two digits: 7 becomes "07", while 12 stays "12".
     */
    fun timeToString(num: Int): String {
        return if (num < 10) {
            "0$num"
        } else {
            num.toString()
        }
    }

    /**
     * 结束倒计时
     */
    fun clearCountDown() {
        // Setting time to 0 here does not call timeOver, and the text is left as it was.
        removeCallbacks(runnable)
        time = 0
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Time is kept, but reattaching does not resume the countdown; a startCutDown call is
        // needed.
        removeCallbacks(runnable)
    }

    /**
     * 再次也是用需要调用此方法，以便清除上次的倒计时
     * @param timeCut 时间，单位秒
     * @param post 后缀
     */
    fun startCutDown(
        pre: String? = null,
        post: String? = null,
        timeCut: Long? = null,
        endT: String? = null,
        rule: ((Long) -> String)? = this::formatTimeMinute
    ) {
        // A null timeCut hides the view. Otherwise the pending tick is removed and every setting
        // is replaced, so only one tick chain runs.
        timeCut?.run {
            removeCallbacks(runnable)
            prefix = pre
            postfix = post
            endText = endT
            time = this
            cutDownRule = rule
            refreshText()
        } ?: run {
            removeCallbacks(runnable)
            visibility = View.GONE
        }
    }

    /**
     * Keeps any earlier postfix and endText, and shows plain seconds.
     */
    fun startCutDown(pre: String, timeCut: Long) {
        prefix = pre
        timeCut.run {
            time = this
        }
        cutDownRule = this::formatTimeSecond
        refreshText()
    }

    /**
     * Keeps any earlier prefix and endText, and shows plain seconds.
     */
    fun startCutDownEnd(post: String, timeCut: Long) {
        postfix = post
        timeCut.run {
            time = this
        }
        cutDownRule = this::formatTimeSecond
        refreshText()
    }

    private fun formatTime(time: Long): String {
        val iTime = time.toInt()
        val hour = iTime / oneHour
        val minute = iTime / 60 % 60
        val second = iTime % 60

        return timeToString(hour) + ":" + timeToString(minute) + ":" + timeToString(second)
    }

    /**
     * Drops the hours: 3725 s gives 62 % 60 = 2 minutes and 5 seconds, shown as "02 : 05".
     */
    private fun formatTimeMinute(time: Long): String {
        val iTime = time.toInt()
        val minute = iTime / 60 % 60
        val second = iTime % 60
        return timeToString(minute) + " : " + timeToString(second)
    }

    private fun formatTimeSecond(time: Long): String {
        return time.toString()
    }
}

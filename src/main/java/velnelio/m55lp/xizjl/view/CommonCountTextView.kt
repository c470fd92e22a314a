/*
 * Shows a per-second countdown towards an absolute end time in epoch milliseconds. Both start
 * methods store the prefix, postfix, end text and formatter, cancel any pending tick and then call
 * setTime. setTime recomputes the remaining seconds from the clock on each tick and reposts
 * runnable until the count reaches zero, then invokes timeOver and shows the end text. stopCutDown
 * and detaching from the window cancel the pending tick.
 */
package velnelio.m55lp.xizjl.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.jvm.JvmOverloads
import kotlin.math.ceil

class CommonCountTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    def: Int = 0
) : AppCompatTextView(context, attrs, def) {

    var timeOver: (() -> Unit)? = null

    /** Sets the action run when the countdown runs out. */
    @JvmName("setTimeOverListener")
    fun setTimeOver(listener: (() -> Unit)?) {
        timeOver = listener
    }

    /**
     * Cancels without calling timeOver.
     */
    fun stopCutDown() {
        removeCallbacks(runnable)
        text = endText ?: ""
    }

    /**
     * removeCallbacks matches by instance, so the object held here must be the one that was
     * posted.
     */
    var runnable = object : Runnable {
        override fun run() {
           setTime()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(runnable)
    }

    private var endText: String? = null
    private var prefix: String? = null
    private var postfix: String? = null
    private var cutDownRule: ((countDown: Long) -> String)? = null
    private var endTime = 0L

    @SuppressLint("SetTextI18n")
    private fun setTime() {
        val millisUntilFinished: Long = endTime - System.currentTimeMillis()
        // Rounded up: 2300 ms left shows 3, and 0 or less becomes 0.
        val remainingSeconds = ceil(millisUntilFinished.div(1000.0)).toLong().coerceAtLeast(0L)
        if (remainingSeconds <= 0L) {
            removeCallbacks(runnable)
            timeOver?.invoke()
            text = endText ?: ""
            return
        }
        visibility = VISIBLE
        text = (prefix ?: "") + (cutDownRule?.invoke(remainingSeconds) ?: remainingSeconds.toString()) + (postfix ?: "")
        // Waits only until the next whole-second boundary. With 2300 ms left, the next tick comes
        // after 300 ms, when ceil gives exactly 2; an exact multiple of 1000 waits a full 1000 ms.
        postDelayed(runnable, if (millisUntilFinished % 1000L > 0L) millisUntilFinished % 1000L else 1000L)
    }

    fun startCountdownWithEndTime(
        endTime: Long,
        prefix: String? = null,
        postfix: String? = null,
        endText: String? = null,
        cutDownRule: ((countDown: Long) -> String)? = null
    ) {
        removeCallbacks(runnable)
        this.prefix = prefix
        this.postfix = postfix
        this.endText = endText
        this.cutDownRule = cutDownRule
        this.endTime = endTime
        setTime()
    }

    fun startCutDown(
        prefix: String? = null,
        postfix: String? = null,
        timeCut: Long? = null,
        endText: String? = null,
        cutDownRule: ((countDown: Long) -> String)? = null
    ) {
        // A missing or non-positive count hides the view without calling timeOver and leaves the
        // previously stored texts in place.
        if (timeCut == null || timeCut <= 0L) {
            removeCallbacks(runnable)
            visibility = GONE
            return
        }
        removeCallbacks(runnable)
        this.prefix = prefix
        this.postfix = postfix
        this.endText = endText
        this.cutDownRule = cutDownRule
        this.endTime = System.currentTimeMillis() + timeCut * 1000L
        setTime()
    }

    /** Counts down timeTemp seconds, each tick shown by formatTimeMethod, and zeroStr at the end. */
    fun startCutDown(timeTemp: Long, zeroStr: String?, formatTimeMethod: (Long) -> String) {
        startCutDown(timeCut = timeTemp, endText = zeroStr, cutDownRule = formatTimeMethod)
    }
}

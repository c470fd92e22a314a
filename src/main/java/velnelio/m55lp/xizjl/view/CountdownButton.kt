/*
 * A text-view button that counts down in whole seconds and then turns itself back on. Styled
 * attributes set the idle and counting looks, and updateUIForState applies whichever one
 * isCountingDown selects. Each start method sets isCountingDown, applies the counting look and
 * starts a one-second CountDownTimer. The timer's onTick writes the label and records
 * remainingMillis, and its onFinish calls reset. remainingMillis is shared by detach/attach and by
 * the saved state, so a countdown cut short by leaving the window or by recreation resumes from
 * the time left instead of the full duration.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import velnelio.m55lp.xizjl.R

class CountdownButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var countDownTimer: CountDownTimer? = null
    private var isCountingDown = false
    private var remainingMillis: Long = 0
    /**
     * Full duration that startCountdown uses when remainingMillis is 0; the countdown_duration
     * attribute can override it.
     */
    private var countdownSeconds = 60 // 默认60秒

    // 背景绘制
    private val backgroundDrawable = GradientDrawable()
    private var cornerRadius = 0f

    // 文本与颜色 - 默认状态
    private var defaultText = ""
    private var countdownTextFormat = ""
    private var defaultBackgroundColor = 0
    private var defaultTextColor = 0

    // 文本与颜色 - 倒计时状态
    private var countdownBackgroundColor = 0
    private var countdownTextColor = 0


    init {
        // The typed array must be recycled after reading, hence the finally block; passing
        // defStyleAttr lets the theme's text view style supply values too.
        var typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.CountdownButton,
            defStyleAttr, 0
        )
        try {
            // 全局属性
            cornerRadius = typedArray.getDimension(R.styleable.CountdownButton_android_radius, 0f)
            countdownSeconds = typedArray.getInt(R.styleable.CountdownButton_countdown_duration, 60)

            // 默认状态属性
            defaultText = typedArray.getString(R.styleable.CountdownButton_default_text) ?: "发送验证码"
            countdownTextFormat = typedArray.getString(R.styleable.CountdownButton_countdown_text_format) ?: "%ds"
            defaultBackgroundColor = typedArray.getColor(R.styleable.CountdownButton_default_background_color, ContextCompat.getColor(context, R.color.color_ff567b))
            defaultTextColor = typedArray.getColor(R.styleable.CountdownButton_default_text_color, ContextCompat.getColor(context, R.color.white))

            // 倒计时状态属性
            countdownBackgroundColor = typedArray.getColor(R.styleable.CountdownButton_countdown_background_color, ContextCompat.getColor(context, R.color.grey_pure))
            countdownTextColor = typedArray.getColor(R.styleable.CountdownButton_countdown_text_color, ContextCompat.getColor(context, R.color.white))

        } finally {
            typedArray.recycle()
        }

        // Applies the idle look only after every attribute is read, since until then the text and
        // colour fields still hold their empty and zero defaults.
        updateUIForState()
    }

    /**
     * In the counting state the label is left alone, because only the timers' onTick write the
     * seconds. Disabling the view keeps click listeners from firing while a countdown runs.
     */
    private fun updateUIForState() {
        if (isCountingDown) {
            backgroundDrawable.setColor(countdownBackgroundColor)
            setTextColor(countdownTextColor)
            isEnabled = false
        } else {
            text = defaultText
            backgroundDrawable.setColor(defaultBackgroundColor)
            setTextColor(defaultTextColor)
            isEnabled = true
        }
        backgroundDrawable.cornerRadius = cornerRadius
        background = backgroundDrawable
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
        // remainingMillis is kept so onAttachedToWindow can continue the countdown.
        isCountingDown = false
    }

    /**
     * Continues a countdown that was running when the view left the window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only a countdown stopped by detaching qualifies, because remainingMillis is above zero
        // then, while reset, which also runs when the timer finishes, sets it to 0.
        if (!isCountingDown && remainingMillis > 0) {
            startCountdown()
        }
    }

    /**
     * 重置按钮到初始的可点击状态
     */
    fun reset() {
        // Clearing remainingMillis makes the next startCountdown use the full countdownSeconds
        // duration again.
        isCountingDown = false
        remainingMillis = 0
        countDownTimer?.cancel()
        updateUIForState()
    }

    /**
     * 开始或继续倒计时
     */
    fun startCountdown() {
        // Ignored while a timer runs, so repeated clicks cannot start a second timer.
        if (isCountingDown) return

        isCountingDown = true
        updateUIForState()

        // 使用上次保存的剩余时间，如果不存在则使用默认时长
        val millisInFuture = if (remainingMillis > 0) remainingMillis else countdownSeconds * 1000L

        // Ticks every second; a tick with 59400 ms left shows 59400 / 1000 = 59 through the
        // default "%ds" format, giving "59s".
        countDownTimer = object : CountDownTimer(millisInFuture, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // 保存剩余时间
                remainingMillis = millisUntilFinished
                // 更新文本
                text = String.format(countdownTextFormat, millisUntilFinished / 1000)
            }

            override fun onFinish() {
                // 倒计时结束，恢复初始状态
                reset()
            }
        }.start()
    }

    /**
     * Counts from a caller-given number of seconds instead of the configured duration, and ignores
     * zero or negative input and calls made during a countdown. remainingMillis is set before the
     * first tick, so a detach right away still resumes from the full value.
     */
    fun startCountdownFrom(seconds: Int) {
        if (isCountingDown || seconds <= 0) return

        isCountingDown = true
        val millisInFuture = seconds * 1000L
        remainingMillis = millisInFuture
        updateUIForState()

        countDownTimer = object : CountDownTimer(millisInFuture, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                remainingMillis = millisUntilFinished
                text = String.format(countdownTextFormat, millisUntilFinished / 1000)
            }
            override fun onFinish() {
                reset()
            }
        }.start()
    }

    /**
     * 根据结束时间戳启动倒计时
     */
    fun startCountdownWithEndTime(endTimeMillis: Long) {
        // 如果已经在计时，则不执行任何操作
        if (isCountingDown) return

        // Time left is measured against the wall clock, so endTimeMillis must be in epoch
        // milliseconds.
        val millisInFuture = endTimeMillis - System.currentTimeMillis()

        if (millisInFuture <= 0) {
            // 如果结束时间已经过去，则不启动任何操作。
            return
        }

        // 如果倒计时未开始，则启动UI
        isCountingDown = true
        updateUIForState()

        countDownTimer = object : CountDownTimer(millisInFuture, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                remainingMillis = millisUntilFinished
                // Rounds up, so any fraction of a second counts as a whole one: 59400 ms gives 59
                // + 1 = 60, while exactly 59000 ms gives 59.
                val seconds = millisUntilFinished / 1000 + if (millisUntilFinished % 1000 > 0) 1 else 0 //  向上取整
                text = String.format(countdownTextFormat, seconds)
            }

            override fun onFinish() {
                // 倒计时正常结束，恢复初始状态
                reset()
            }
        }.start()
    }

    /**
     * Stores the counting flag and the time left so a recreated view can resume through
     * onRestoreInstanceState.
     */
    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val state = SavedState(superState)
        state.isCountingDown = isCountingDown
        state.remainingMillis = remainingMillis
        return state
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        // remainingMillis is restored before startCountdown, which then resumes from it rather
        // than from countdownSeconds.
        super.onRestoreInstanceState(state.superState)
        this.remainingMillis = state.remainingMillis
        if (state.isCountingDown) {
            startCountdown()
        }
    }

    /**
     * writeToParcel and the Parcel constructor must use the same field order: one byte for the
     * flag, then a long for the time left.
     */
    class SavedState : View.BaseSavedState {
        var isCountingDown: Boolean = false
        var remainingMillis: Long = 0

        constructor(superState: Parcelable?) : super(superState)
        private constructor(source: Parcel) : super(source) {
            isCountingDown = source.readByte() != 0.toByte()
            remainingMillis = source.readLong()
        }
        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeByte(if (isCountingDown) 1 else 0)
            out.writeLong(remainingMillis)
        }
        /**
         * Named CREATOR so the platform can find it when it rebuilds the state from a parcel.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(source: Parcel): SavedState = SavedState(source)
            override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
        }
    }
}

/*
 * Shows a timed red packet icon with a ring progress bar and a countdown label that hides itself
 * when the countdown ends. bindData stores the room and packet, and updateLuckyBag either starts
 * the shake animation and the per-second timer or hides the view. The timer ticks on an io thread
 * and delivers each remaining-seconds value on the main thread. Each value updates the progress
 * against remainingTime, which holds the starting total. Completion clears the packet, hides the
 * view and posts events. dismiss and detaching stop both the animator and the subscription, so no
 * tick touches views afterwards.
 */
package velnelio.m55lp.xizjl.view.liveroom

import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.event.EventBus
import app.tracking.StatisticsUtil
import app.util.ImageLoader
import app.util.LogUtil
import app.util.RoomNavigator
import app.util.TimeFormatter
import app.util.ViewUtil
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.RedBagBean
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.view.progress.RoundRectProgressLayout
import velnelio.m55lp.xizjl.view.setVisibleOrGoneSafely

class BossRequirementRedPacketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LiveRoomHeadThirdView.ShowViewCallback {

    private val resourceLayout: Int get() = R.layout.view_live_lucky_bag2

    private var roomInfo: RoomInfo? = null
    private var disposable: Disposable? = null
    private var luckyBag: RedBagBean? = null
    private var shakeAnimator: ObjectAnimator? = null
    private var finished: Boolean = false
    private var surplusCount: Int = 0
    /**
     * Total seconds of the current countdown, used as the progress denominator; it is only
     * captured while zero or when a longer countdown starts, so a restart of the same packet keeps
     * the old total until resetHint or dismiss zeroes it.
     */
    private var remainingTime = 0

    init {
        LayoutInflater.from(context).inflate(resourceLayout, this)
        findViewById<ImageView>(R.id.ivLiveLuckyBag).setImageResource(R.drawable.ic_new_bag)
        // Stays disabled until showView enables it.
        isEnabled = false
    }

    private fun startCountdown(time: Int) {
        if (time < 0) {
            return
        }
        if (remainingTime == 0 || time > remainingTime) {
            remainingTime = time
        }
        // Cancels any running timer first, so only one subscription drives the label and progress.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable?.dispose()
            disposable = null
        }
        // Emits time + 1 ticks, the first at once and then one per second, which the mapper turns
        // into time down to 0; for example, time = 3 gives 3, 2, 1, 0 over about three seconds,
        // then completion.
        Observable.intervalRange(0, (time + 1).toLong(), 0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .map(CountdownMapper(time))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Int> {
                override fun onSubscribe(d: Disposable) {
                    // Kept so dismiss, detaching or the next startCountdown can cancel this timer.
                    disposable = d
                    LogUtil.logVerboseTagged(LOG_TAG, "返回时间  ========  onSubscribe")
                }

                override fun onNext(aLong: Int) {
                    LogUtil.logVerboseTagged(LOG_TAG, "返回时间 ====== $aLong")
                    finished = false
                    findViewById<RoundRectProgressLayout>(R.id.liveLuckyBagLayout)?.run {
                        // For example, 45 seconds left of 60 gives 0.75, so progress is 25; the
                        // final tick of 0 gives 0 here, and onComplete then forces 100.
                        progress = calculateProgress(aLong, remainingTime)
                    }
                    if (aLong >= 0) {
                        if (findViewById<TextView>(R.id.tvLuckyBagTime) != null) {
                            setVisibleOrGoneSafely(findViewById<TextView>(R.id.tvLuckyBagTime), true)
                            findViewById<TextView>(R.id.tvLuckyBagTime)?.text =
                                TimeFormatter.formatMinutesSeconds(aLong.toLong())
                        }
                        // Writes the live remaining seconds back into the packet.
                        luckyBag?.end_seconds = aLong
                    } else {
                        setVisibleOrGoneSafely(findViewById<TextView>(R.id.tvLuckyBagTime), false)
                    }
                }

                override fun onError(e: Throwable) {
                    LogUtil.logVerboseTagged(LOG_TAG, "返回时间  ========" + e.message)
                }

                override fun onComplete() {
                    LogUtil.logVerboseTagged(LOG_TAG, "返回时间  ========  onComplete")
                    findViewById<RoundRectProgressLayout>(R.id.liveLuckyBagLayout)?.run {
                        progress = 100
                    }
                    finished = true
                    if (findViewById<ImageView>(R.id.ivLiveLuckyBag) != null) {
                        // Reads the packet icon before the packet is cleared below, so this order
                        // must be kept.
                        ImageLoader.loadSimpleCache(context, luckyBag?.icon1, findViewById(R.id.ivLiveLuckyBag))
                        findViewById<ImageView>(R.id.ivLiveLuckyBag)?.isClickable = true
                    }
                    luckyBag = null
                    // Hides the view and zeroes remainingTime, then asks listeners to refresh
                    // through a string event.
                    visibility = View.GONE
                    resetHint()
                    EventBus.getInstance()
                        .post("action_refresh_year_bag")
                }
            })
    }

    private fun updateLuckyBag() {
        luckyBag?.also {
            ImageLoader.loadSimpleCache(context, it.icon1, findViewById<ImageView>(R.id.ivLiveLuckyBag))
            // The timer starts only when both the count and the seconds are positive; otherwise
            // the view is hidden as if there were no packet.
            if (it.surplus_count!! > 0 && it.end_seconds!! > 0) {
                ViewUtil.hide(findViewById(R.id.luckyBagCountTv))
                startShakeAnimation()
                startCountdown(it.end_seconds!!)
            } else {
                luckyBag = null
                visibility = View.GONE
                resetHint()
            }
        } ?: run {
            luckyBag = null
            visibility = View.GONE
            resetHint()
        }
    }

    private fun resetHint() {
        // Zeroed so the next startCountdown captures the new total.
        remainingTime = 0
        EventBus.getInstance()
            .postWithCode("action_lucky_bag_hint2", 1048581, null)
    }

    private fun startShakeAnimation() {
        // Keyframes swing between -20 and +20 degrees every tenth of the cycle and begin and end
        // at 0, so the repeats join without a jump.
        val keyframe1 = Keyframe.ofFloat(0f, 0f)
        val keyframe2 = Keyframe.ofFloat(0.1f, -20f)
        val keyframe3 = Keyframe.ofFloat(0.2f, 20f)
        val keyframe4 = Keyframe.ofFloat(0.3f, -20f)
        val keyframe5 = Keyframe.ofFloat(0.4f, 20f)
        val keyframe6 = Keyframe.ofFloat(0.5f, -20f)
        val keyframe7 = Keyframe.ofFloat(0.6f, 20f)
        val keyframe8 = Keyframe.ofFloat(0.7f, -20f)
        val keyframe9 = Keyframe.ofFloat(0.8f, 20f)
        val keyframe10 = Keyframe.ofFloat(0.9f, -20f)
        val keyframe11 = Keyframe.ofFloat(1f, 0f)

        val animation = PropertyValuesHolder.ofKeyframe(
            "rotation",
            keyframe1, keyframe2,
            keyframe3, keyframe4,
            keyframe5, keyframe6,
            keyframe7, keyframe8,
            keyframe9, keyframe10, keyframe11
        )

        shakeAnimator?.end()
        shakeAnimator = ObjectAnimator.ofPropertyValuesHolder(findViewById<ImageView>(R.id.ivLiveLuckyBag), animation)
        // A repeatCount of 5 means six plays of 2000 ms, about 12 seconds of shaking.
        shakeAnimator?.duration = 2000
        shakeAnimator?.repeatCount = 5
        shakeAnimator?.start()
    }

    fun openDetail() {
        StatisticsUtil.onEventDefault("999327")
        // The page URL comes from the current packet, which is null after completion or hiding.
        RoomNavigator.openWebPage(context, roomInfo, luckyBag?.url, "春节红包", 2)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the animation and the timer so no later tick updates a detached view.
        shakeAnimator?.end()
        shakeAnimator = null
        if (disposable != null) {
            if (!disposable!!.isDisposed) {
                disposable!!.dispose()
            }
            disposable = null
        }
    }

    fun bindData(roomInfo: RoomInfo?, luckyBagInfo: RedBagBean) {
        this.roomInfo = roomInfo
        this.luckyBag = luckyBagInfo
        surplusCount = luckyBagInfo.surplus_count
        updateLuckyBag()
    }

    /** Percentage of the countdown that has elapsed, rounded down to whole steps. */
    fun calculateProgress(time: Int, number: Int): Int {
        return if (time == 0 || number == 0) 0 else
            ((1 - BigDecimal(time).divide(BigDecimal(number), 2, RoundingMode.FLOOR)
                .toDouble()) * 100).toInt()
    }

    fun dismiss() {
        // Unlike completion, this keeps the packet and posts no events, so bindData can show it
        // again.
        visibility = View.GONE
        shakeAnimator?.end()
        shakeAnimator = null
        finished = true
        remainingTime = 0
        if (disposable != null) {
            if (!disposable!!.isDisposed) {
                disposable!!.dispose()
            }
            disposable = null
        }
    }

    override fun showView() {
        // Animates only from GONE, so repeated calls while visible do nothing; it scales from 0 to
        // full size over 300 ms.
        if (visibility == View.GONE) {
            val animX = ObjectAnimator.ofFloat(this, View.SCALE_X, 0.0f, 1.0f)
            val animY = ObjectAnimator.ofFloat(this, View.SCALE_Y, 0.0f, 1.0f)
            AnimatorSet().apply {
                duration = 300
                playTogether(animX, animY)
                setTarget(this@BossRequirementRedPacketView)
                start()
            }
            isEnabled = true
            visibility = View.VISIBLE
        }
    }

    /** Maps the elapsed tick count to the seconds still remaining. */
    private class CountdownMapper(private val time: Int) : Function<Long, Int> {
        override fun apply(aLong: Long): Int {
            // For example, time 10 at tick 3 gives 7 seconds left.
            return (time - aLong).toInt()
        }
    }

    fun getRoomOneLuckyBagId(): Int {
        // Always returns 0.
        return 0
    }

    companion object {
        private const val LOG_TAG = "LiveLuckyBagView"
    }
}

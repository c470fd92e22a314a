/*
 * Runs a lucky-bag countdown badge in a live room. bind stores the room and bag, then
 * refreshLuckyBag either hides the view or shows the bag count, shakes the icon and starts a
 * once-per-second countdown. Each tick updates a progress ring and time label and writes the
 * remaining seconds back into the bag. When the countdown completes, or the bag is empty or
 * expired, the bag is cleared, the view is hidden and a reset event is posted. The countdown
 * total, the subscription and the animator are shared state, and release or detaching from the
 * window clears them.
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
import app.util.AppUtils
import app.util.LogUtil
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
import velnelio.m55lp.xizjl.bean.LuckyBagInfo
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.view.progress.RoundRectProgressLayout
import velnelio.m55lp.xizjl.view.setVisibleOrGone

class LiveLuckyBagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LiveRoomHeadThirdView.ShowViewCallback {

    companion object {
        private val logTag = "LiveLuckyBagView"
    }

    /**
     * Kept so openLuckyBagPage can pass it to the web page it opens.
     */
    private var roomInfo: RoomInfo? = null
    private var luckyBag: LuckyBagInfo? = null
    private var subscription: Disposable? = null
    private var shakeAnimator: ObjectAnimator? = null
    /**
     * Total seconds of the current countdown, used as the progress denominator; 0 means it has not
     * been captured yet.
     */
    private var countdownTime = 0
    private var countdownFinished = false

    init {
        LayoutInflater.from(context).inflate(getResourceLayout(), this)
        // Starts disabled; showView enables it when it first becomes visible.
        isEnabled = false
    }

    private fun getResourceLayout(): Int {
        return R.layout.view_live_lucky_bag
    }


    private fun startCountdown(time: Int) {
        // 获取计时
        if (time < 0) return
        // Captures the total on the first start or a longer one, so a restart mid-countdown keeps
        // the original total as the denominator. notifyHintReset and release set it back to 0.
        if (countdownTime == 0 || time > countdownTime) {
            countdownTime = time
        }
        // Disposes any running countdown first so two timers never tick into the same views.
        if (subscription?.isDisposed == false) {
            subscription?.dispose()
            subscription = null
        }
        // Emits 0..time at one-second steps, first one immediately, and CountdownMapper turns them
        // into remaining seconds. For time = 3 the observer sees 3, 2, 1, 0 and then onComplete.
        Observable.intervalRange(
            0,
            (time + 1).toLong(),
            0,
            1,
            TimeUnit.SECONDS
        )
            .subscribeOn(Schedulers.io())
            .map(CountdownMapper(time))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Int> {
                override fun onSubscribe(d: Disposable) {
                    // Stored so a later restart, release or detach can cancel this countdown.
                    subscription = d
                    LogUtil.logVerboseTagged(logTag, "返回时间  ========  onSubscribe")
                }

                override fun onNext(aLong: Int) {
                    LogUtil.logVerboseTagged(logTag, "返回时间 ====== $aLong")
                    countdownFinished = false
                    val progress = computeProgress(aLong, countdownTime)
                    val layout: RoundRectProgressLayout? = findViewById(R.id.liveLuckyBagLayout)
                    layout?.setProgress(progress)
                    if (aLong >= 0) {
                        if (findViewById<TextView>(R.id.tvLuckyBagTime) != null) {
                            setVisibleOrGone(findViewById<TextView>(R.id.tvLuckyBagTime), true)
                            findViewById<TextView>(R.id.tvLuckyBagTime)
                                ?.text = (TimeFormatter.formatMinutesSeconds(aLong.toLong()))
                        }
                        // Writes the remaining seconds back into the bag, so a later bind of the
                        // same object resumes from here instead of the first value.
                        luckyBag?.lastTime = aLong
                    } else {
                        setVisibleOrGone(findViewById<TextView?>(R.id.tvLuckyBagTime), false)
                    }
                }

                override fun onComplete() {
                    LogUtil.logVerboseTagged(logTag, "返回时间  ========  onComplete")
                    val layout: RoundRectProgressLayout? = findViewById(R.id.liveLuckyBagLayout)
                    // Forces a full ring, because computeProgress returns 0 rather than 100 for
                    // the final 0 tick.
                    layout?.setProgress(100)
                    countdownFinished = true
                    if (findViewById<ImageView?>(R.id.ivLiveLuckyBag) != null) {
                        findViewById<ImageView?>(R.id.ivLiveLuckyBag)
                            ?.setImageResource(R.drawable.ic_lucky_bag_small_icon)
                        findViewById<ImageView?>(R.id.ivLiveLuckyBag)?.setClickable(true)
                    }

                    luckyBag = null
                    setVisibility(View.GONE)
                    notifyHintReset()
                }

                override fun onError(e: Throwable) {
                    LogUtil.logVerboseTagged(logTag, "返回时间  ========" + e.message)
                }
            })
    }

    private fun refreshLuckyBag() {
        // Hides the view unless the bag exists with a positive count and time remaining.
        if (luckyBag != null && luckyBag?.num!! > 0) {
            if (luckyBag?.lastTime!! <= 0) {
                luckyBag = null
                setVisibility(View.GONE)
                notifyHintReset()
                return
            } else {
                // The count badge shows only for more than one bag and is capped at "99+". For
                // example, 150 shows as "99+".
                if (luckyBag?.num!! > 1) {
                    ViewUtil.show(findViewById<TextView?>(R.id.luckyBagCountTv))
                    var countTvValue: String? = luckyBag?.num.toString()
                    if (luckyBag?.num!! > 99) {
                        countTvValue = "99+"
                    }
                    findViewById<TextView?>(R.id.luckyBagCountTv)?.text = (countTvValue)
                } else {
                    ViewUtil.hide(findViewById<TextView?>(R.id.luckyBagCountTv))
                }
                startShakeAnimation()
                val lstTime = luckyBag?.lastTime!!
                // Countdown starts from the bag's remaining seconds, which onNext keeps updating.
                startCountdown(lstTime)
            }
        } else {
            luckyBag = null
            setVisibility(View.GONE)
            notifyHintReset()
        }
    }

    private fun notifyHintReset() {
        // Clears the captured total so the next countdown records a fresh one.
        countdownTime = 0
        EventBus.getInstance().post("action_lucky_bag_hint", 1048581, null)
    }

    private fun startShakeAnimation() {
        // Rotation swings between -20 and +20 degrees every tenth of the cycle, then settles back
        // at 0.
        val originalRotTransition = PropertyValuesHolder.ofKeyframe(
            "rotation",
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(0.1f, -20f),
            Keyframe.ofFloat(0.2f, 20f),
            Keyframe.ofFloat(0.3f, -20f),
            Keyframe.ofFloat(0.4f, 20f),
            Keyframe.ofFloat(0.5f, -20f),
            Keyframe.ofFloat(0.6f, 20f),
            Keyframe.ofFloat(0.7f, -20f),
            Keyframe.ofFloat(0.8f, 20f),
            Keyframe.ofFloat(0.9f, -20f),
            Keyframe.ofFloat(1f, 0f)
        )

        shakeAnimator?.end()
        shakeAnimator =
            ObjectAnimator.ofPropertyValuesHolder(findViewById<ImageView>(R.id.ivLiveLuckyBag), originalRotTransition).apply {
                duration = 2000
                // Five repeats give six 2-second cycles, about 12 seconds of shaking in total.
                repeatCount = 5
                start()
            }
    }

    fun openLuckyBagPage() {
        StatisticsUtil.onEventDefault("999327")
        // Uses the bag's url, which is null once the countdown has completed or the bag was
        // rejected.
        AppUtils.openWebPage(
            getContext(),
            roomInfo,
            luckyBag?.url,
            "福袋",
            1
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the shake and the timer so neither keeps touching views after detachment.
        shakeAnimator?.end()
        shakeAnimator = null
        if (subscription != null) {
            if (subscription?.isDisposed == false) {
                subscription?.dispose()
            }
            subscription = null
        }
    }

    class CountdownMapper(val time: Int) : Function<Long, Int> {

        override fun apply(t: Long): Int {
            // Maps the elapsed tick count to the seconds left. For time = 60, tick 15 gives 45.
            return time - t.toInt()
        }
    }

    /**
     * Returns the elapsed share as a percentage, which is 100 minus the remaining share. The
     * remaining share is floored to two decimals, so 30 of 60 gives 50. A zero total returns 0,
     * which avoids a divide by zero, and so does a zero current time.
     */
    fun computeProgress(currentTime: Int, totalCount: Int): Int {
        if (currentTime == 0 || totalCount == 0) {
            return 0
        } else {
            return ((1 - BigDecimal(currentTime).divide(
                BigDecimal(totalCount),
                2,
                RoundingMode.FLOOR
            ).toDouble()) * 100).toInt()
        }
    }

    fun release() {
        shakeAnimator?.end()
        shakeAnimator = null
        // Besides stopping the shake and the timer, release also clears the countdown total so a
        // later bind starts fresh.
        countdownFinished = true
        countdownTime = 0
        if (subscription?.isDisposed == false) {
            subscription?.dispose()
        }
        subscription = null
    }

    fun bind(roomInfo: RoomInfo?, luckyBag: LuckyBagInfo) {
        this.roomInfo = roomInfo
        this.luckyBag = luckyBag
        refreshLuckyBag()

    }

    /**
     * Only acts when the view is gone. It scales the view up from 0 to full size in 300 ms, then
     * enables it and makes it visible.
     */
    override fun showView() {
        if (getVisibility() == View.GONE) {
            val scaleX = ObjectAnimator.ofFloat(this, View.SCALE_X, 0f, 1f)
            val scaleY = ObjectAnimator.ofFloat(this, View.SCALE_Y, 0f, 1f)
            val set = AnimatorSet()
            set.setDuration(300)
            set.playTogether(scaleX, scaleY)
            set.setTarget(this)
            set.start()
            isEnabled = true
            setVisibility(View.VISIBLE)
        }
    }
}

/*
 * A live-room lucky-bag widget that shows a countdown ring and timer, then lets the user open the
 * bag's web page. bind stores the room and bag, and restoreCountdown either resumes from the bag's
 * lastTime with a shake animation or hides the view and posts a hint event. The countdown is an
 * RxJava interval on the io scheduler, mapped to remaining seconds and observed on the main
 * thread. Each tick updates the progress ring and text, and writes the remaining seconds back into
 * the bag. The shared disposable and animator are released by hideAndRelease and
 * onDetachedFromWindow.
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
import velnelio.m55lp.xizjl.bean.LuckyBagInfo
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.view.progress.RoundRectProgressLayout
import velnelio.m55lp.xizjl.view.setVisibleOrGoneSafely

/**
 * 暑期任务福袋
 */
class SummerRequirementRedPacketView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LiveRoomHeadThirdView.ShowViewCallback {

    private var roomInfo: RoomInfo? = null
    private var luckyBag: LuckyBagInfo? = null

    /**
     * Bag count taken from bind; restoreCountdown needs it above zero, and onComplete hides the
     * view only when it is at most 1.
     */
    var num: Int = 0
        private set

    private var animator: ObjectAnimator? = null
    /**
     * Total seconds used as the progress denominator; it is kept across resumed countdowns and
     * reset to 0 by resetAndSendHint and hideAndRelease.
     */
    private var totalTime: Int = 0
    private var isFinish: Boolean = false

    private val resourceLayout: Int
        get() = R.layout.view_live_lucky_bag

    /**
     * Is 0 when no bag is bound.
     */
    val roomOneLuckyBagId: Int
        get() = luckyBag?.roomOneLuckyBagId ?: 0

    private var disposable: Disposable? = null

    companion object {
        private const val TAG = "LiveLuckyBagView"
    }

    init {
        LayoutInflater.from(context).inflate(resourceLayout, this)

        val ivLiveLuckyBag = findViewById<ImageView>(R.id.ivLiveLuckyBag)
        ivLiveLuckyBag.setImageResource(R.drawable.ic_new_bag)

        // Stays disabled until showView enables it.
        isEnabled = false
    }

    private fun startCountdown(countdownTime: Int) {
        if (countdownTime < 0) {
            return
        }
        // If the first countdown is 60 and a later resume starts at 25, totalTime stays 60, so the
        // ring continues rather than restarting from empty.
        if (totalTime == 0 || countdownTime > totalTime) {
            totalTime = countdownTime
        }

        // Cancels any running timer so two subscriptions never write the same views.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
            disposable = null
        }
        // Emits 0 through countdownTime, the first immediately and then one per second; with 3 the
        // mapper turns 0,1,2,3 into 3,2,1,0.
        Observable.intervalRange(0,(countdownTime+1).toLong(),0,1,TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .map(RemainingSecondsMapper(countdownTime))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Int> {
                    override fun onSubscribe(d: Disposable) {
                        // Kept so hideAndRelease, onDetachedFromWindow or the next startCountdown
                        // can cancel it.
                        disposable = d
                        LogUtil.logVerboseTagged(TAG, "返回时间  ========  onSubscribe")
                    }

                    override fun onNext(remainingSeconds: Int) {
                        LogUtil.logVerboseTagged(TAG, "返回时间 ====== $remainingSeconds")

                        isFinish = false
                        // With 15 seconds left of 60 the ratio is 0.25, giving progress 75.
                        findViewById<RoundRectProgressLayout>(R.id.liveLuckyBagLayout)?.progress =
                            computeProgress(remainingSeconds, totalTime)

                        if (remainingSeconds >= 0) {
                            val luckyBagTime = findViewById<TextView>(R.id.tvLuckyBagTime)
                            if (luckyBagTime != null) {
                                setVisibleOrGoneSafely(luckyBagTime, true)
                                luckyBagTime.text = TimeFormatter.formatMinutesSeconds(remainingSeconds.toLong())
                            }
                            // Storing the remaining time lets a later bind resume from this point
                            // instead of from the start.
                            luckyBag?.lastTime = remainingSeconds
                        } else {
                            val luckyBagTime = findViewById<TextView>(R.id.tvLuckyBagTime)
                            setVisibleOrGoneSafely(luckyBagTime, false)
                        }
                    }

                    override fun onError(e: Throwable) {
                        LogUtil.logVerboseTagged(TAG, "返回时间  ========" + e.message)
                    }

                    override fun onComplete() {
                        LogUtil.logVerboseTagged(TAG, "返回时间  ========  onComplete")

                        // Forced to 100 because computeProgress returns 0 when the remaining time
                        // reaches 0.
                        findViewById<RoundRectProgressLayout>(R.id.liveLuckyBagLayout)?.progress = 100

                        isFinish = true
                        findViewById<ImageView>(R.id.ivLiveLuckyBag)?.isClickable = true
                        EventBus.getInstance().post("action_refresh_summer_bag")

                        //没有其它福袋时隐藏并发送提示
                        if (num <= 1) {
                            // With more than one bag the view stays visible and only the refresh
                            // event is posted.
                            luckyBag = null
                            visibility = GONE
                            resetAndSendHint()
                        }
                    }
                })
    }

    /**
     * 还原倒计时
     */
    private fun restoreCountdown() {
        if (luckyBag != null && num > 0) {
            // lastTime must be non-null here. A positive value restarts both the shake and the
            // timer from that value.
            if (luckyBag?.lastTime!! > 0) {
                startShakeAnimation()
                startCountdown(luckyBag?.lastTime!!)
                return
            }
        }
        //福袋数为0或倒计时已结束
        luckyBag = null
        visibility = GONE
        resetAndSendHint()
    }

    private fun resetAndSendHint() {
        // Clearing totalTime makes the next bag's first countdown set a fresh total.
        totalTime = 0
        EventBus.getInstance().sendMessage(
            "action_lucky_bag_hint2", 1048581, null
        )
    }

    private fun startShakeAnimation() {
        // Rotation swings between -20 and 20 degrees every tenth of the cycle and ends back at 0.
        val holder = PropertyValuesHolder.ofKeyframe(
            "rotation", Keyframe.ofFloat(0f, 0f), Keyframe.ofFloat(0.1f, -20f), Keyframe.ofFloat(0.2f, 20f), Keyframe.ofFloat(0.3f, -20f), Keyframe.ofFloat(0.4f, 20f), Keyframe.ofFloat(0.5f, -20f), Keyframe.ofFloat(0.6f, 20f), Keyframe.ofFloat(0.7f, -20f), Keyframe.ofFloat(0.8f, 20f), Keyframe.ofFloat(0.9f, -20f), Keyframe.ofFloat(1f, 0f)
        )

        val luckyBagImg = findViewById<ImageView>(R.id.ivLiveLuckyBag)
        animator?.end()
        animator = ObjectAnimator.ofPropertyValuesHolder(luckyBagImg, holder)
        // Each swing cycle lasts 2000 ms. A repeatCount of 5 runs it six times in all, about 12
        // seconds.
        animator?.duration = 2000
        animator?.repeatCount = 5
        animator?.start()
    }

    fun share() {
        StatisticsUtil.onEventDefault("999327")
        // Opens the bag url, which updateBagCount may have replaced since bind.
        RoomNavigator.openWebPage(context, roomInfo, luckyBag?.url, "福袋", 2)
    }

    /**
     * The remaining/total ratio is floored to two decimals and inverted into elapsed percent. A
     * zero remaining time or zero total yields 0.
     */
    fun computeProgress(currentProgress: Int, maxProgress: Int): Int {
        return if (currentProgress == 0 || maxProgress == 0) {
            0
        } else (100 * (1 - BigDecimal(currentProgress).divide(BigDecimal(maxProgress), 2, RoundingMode.FLOOR).toDouble())).toInt()
    }

    /**
     * 隐藏并释放
     */
    fun hideAndRelease() {
        // Unlike onDetachedFromWindow, this also hides the view and clears totalTime, so a later
        // bind starts a fresh total.
        visibility = GONE
        animator?.end()
        animator = null
        isFinish = true
        totalTime = 0
        if (disposable != null) {
            if (!disposable!!.isDisposed) {
                disposable!!.dispose()
            }
            disposable = null
        }
    }

    /**
     * Stops the animation and the timer when the view leaves the window, so no tick touches a
     * detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (animator != null) {
            animator!!.end()
            animator = null
        }
        if (disposable != null) {
            if (!disposable!!.isDisposed) {
                disposable!!.dispose()
            }
            disposable = null
        }
    }

    override fun showView() {
        // The scale-in runs only from GONE, so repeated calls do not restart the animation.
        if (visibility == GONE) {
            val animator1 = ObjectAnimator.ofFloat(this, SCALE_X, 0f, 1f)
            val animator2 = ObjectAnimator.ofFloat(this, SCALE_Y, 0f, 1f)
            val animatorSet = AnimatorSet()
            animatorSet.duration = 300
            animatorSet.playTogether(animator1, animator2)
            animatorSet.setTarget(this)
            animatorSet.start()
            isEnabled = true
            visibility = VISIBLE
        }
    }

    /**
     * num must be set before restoreCountdown, which checks it to choose between resuming and
     * hiding.
     */
    fun bind(roomInfo: RoomInfo?, luckyBagInfo: LuckyBagInfo) {
        this.roomInfo = roomInfo
        this.luckyBag = luckyBagInfo
        this.num = luckyBagInfo.num

        restoreCountdown()
        // The icon is loaded after the countdown decision, even when that decision has hidden the
        // view.
        ImageLoader.loadSimpleCache(
            context, luckyBag?.icon2, findViewById(R.id.ivLiveLuckyBag)
        )
    }

    private val bags: ArrayList<LuckyBagInfo> by lazy { ArrayList() }


    /**
     * The num parameter only drives the badge and does not change the num property.
     */
    fun updateBagCount(num: Int, url: String) {
        luckyBag?.url = url
        // The badge shows only for more than one bag; for example, 150 is shown as "99+".
        if (num > 1) {
            ViewUtil.show(findViewById<View>(R.id.luckyBagCountTv))
            var count = num.toString()
            if (num > 99) {
                count = "99+"
            }
            findViewById<TextView>(R.id.luckyBagCountTv)?.text = count
        } else {
            ViewUtil.hide(findViewById<View>(R.id.luckyBagCountTv))
        }
    }

    /**
     * Turns the interval's tick index into seconds left by subtracting it from the starting total.
     */
    private class RemainingSecondsMapper(private val totalSeconds: Int) : Function<Long, Int> {
        override fun apply(t: Long): Int {
            return toRemainingSeconds(t)
        }

        private fun toRemainingSeconds(aLong: Long): Int {
            return totalSeconds - aLong.toInt()
        }
    }
}

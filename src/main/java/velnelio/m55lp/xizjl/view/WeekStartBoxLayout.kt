/*
 * A live-room widget for a weekly star treasure box, which counts down to a claim window and then
 * lets the user open the box. `startDownTime` subscribes to a per-second tick stream and maps each
 * tick to the seconds remaining. `onTick` turns those seconds into a label and a progress value,
 * and in the last ten seconds switches `type` to 2 and starts the shaking animation.
 * `openWeekStarBox` only sends its request in that state. `endDownTime`, `release` and
 * `onDetachedFromWindow` all dispose the shared `disposable`, so no tick updates the view after
 * teardown.
 */
package velnelio.m55lp.xizjl.view

import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit

import app.event.EventBus
import app.core.BannerViewManager
import app.util.ToastUtil3

import kotlinx.android.synthetic.main.layout_week_start_box.view.*

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.Observable

import velnelio.m55lp.xizjl.R
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.fragment.base.BaseLiveCommonFragment
import velnelio.m55lp.xizjl.view.dialog.LiveCommonDialog
import velnelio.m55lp.xizjl.view.dialog.WeekStartResultDialog
import velnelio.m55lp.xizjl.view.liveroom.LiveRoomHeadThirdView

/**
 * Implements the head-view callback through `showView`, which pops the box back in with a scale
 * animation.
 */
class   WeekStartBoxLayout @JvmOverloads constructor(val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(mContext, attrs, defStyleAttr), LiveRoomHeadThirdView.ShowViewCallback {
    val fullHeight: Int = context.resources.displayMetrics.heightPixels
    val marginBottom: Int
    var type = 1  //1倒计时  2打开宝箱
    var time: Int = 0
    /**
     * Holds the active countdown subscription; every path that starts or stops the countdown
     * disposes it first and then clears it.
     */
    var disposable: Disposable? = null
    var liveCommonDialog: LiveCommonDialog? = null
    var roomId: String? = ""
    /**
     * Blocks a second open request while one is in flight; it is set to true only on entering the
     * claim state.
     */
    var isClicked = false
    var bannerCallback: BannerViewManager.BannerCallback? = null
    /**
     * Becomes false after the first open response, and only then may countdown ticks call
     * `showView` to reveal a hidden box.
     */
    private var isFirstShow = true
    var downY = 0f
    var lastY = 0f

    init {
        val layoutInflater = LayoutInflater.from(mContext)
        layoutInflater.inflate(R.layout.layout_week_start_box, this)
        marginBottom = mContext.dpToPx(50)
    }

    /**
     * countdown time end
     */
    fun endDownTime() {
        // Fills the progress to 100, then resets to the countdown state and hides the box.
        weekStarLayout?.setProgress(100)
        type = 1
        visibleOrGoneSafely(false)
        if (disposable != null) {
            if (!disposable!!.isDisposed) {
                disposable?.dispose()
            }
            disposable = null
        }
        EventBus.getInstance().post("action_week_star_box_hint", 1048581, null)
    }

    /**
     * getProgress
     */
    fun getProgress(time: Int, number: Int): Int {
        // A zero time or zero total gives 0, which also avoids dividing by zero. Otherwise the
        // ratio is floored to two decimals; for example, time 145 and number 290 give 0.50, so the
        // result is (1 − 0.5) × 100 = 50.
        return if (time == 0 || number == 0) {
            0
        } else {
            ((1 - BigDecimal(time).divide(BigDecimal(number), 2, RoundingMode.FLOOR).toDouble()) * 100).toInt()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.end()
        animator = null
        // Stops ticks once the view leaves the window, so `onTick` never touches a detached view.
        if (disposable != null) {
            if (!disposable!!.isDisposed) {
                disposable?.dispose()
            }
            disposable = null
        }
    }

    private var animator: ObjectAnimator? = null

    /**
     * open week star box
     */
    fun openWeekStarBox() {
        // A request is sent only when the box is claimable, the previous request has finished and
        // a callback and room id exist.
        if (type == 2) {
            if (isClicked && bannerCallback != null) {
                if (!TextUtils.isEmpty(roomId)) {
                    // Cleared before the request so that repeated taps send only one.
                    isClicked = false
                    HttpHelper.getInstance().openWeekStarBox(BaseLiveCommonFragment::class.java, roomId, {
                        isFirstShow = false
                        if (it != null) {
                            visibleOrGoneSafely(false)
                            if (it.win == 1) {
                                WeekStartResultDialog(mContext, bannerCallback, roomId).show(it)
                            } else {
                                ToastUtil3.showShort("很遗憾没有抽中礼物")
                            }
                        } else {
                            // A null response re-enables clicking, but only if the claim window is
                            // still open.
                            if (type == 2)
                                isClicked = true
                        }
                    })
                }
            }
        } else {
            ToastUtil3.showShort("倒计时结束后开奖")
        }
    }


    @SuppressLint("CheckResult")
    fun release() {
        animator?.end()
        animator = null
        // Unlike `onDetachedFromWindow`, this also returns the box to the countdown state.
        type = 1
        if (disposable != null) {
            if (!disposable!!.isDisposed) {
                disposable?.dispose()
            }
            disposable = null
        }
    }

    fun setRid(roomId: String?) {
        this.roomId = roomId
    }

    override fun showView() {
        if (visibility == View.GONE) {
            // Runs only when the box is GONE, so repeated calls do not restart the pop-in.
            val alphaAnimation = ObjectAnimator.ofFloat(this, ViewGroup.SCALE_X, *floatArrayOf(0f, 1f))
            val alphaAnimation2 = ObjectAnimator.ofFloat(this, ViewGroup.SCALE_Y, *floatArrayOf(0f, 1f))
            val animation = AnimatorSet()
            //duration 是动画播放的时长，单位是毫秒
            animation.duration = 300
            //playTogether 说明这几个动画同时开始执行
            animation.playTogether(alphaAnimation, alphaAnimation2)
            //setTarget 就是你要为那个 view 添加动画
            animation.setTarget(this)
            //start 就是开始这个动画
            animation.start()
            visibility = View.VISIBLE
        }

    }

    /**
     * start BreathingAnim
     */
    fun startBreathingAnim() {
        if (animator == null) {
            // Swings ±20° at every tenth of the cycle, which is a swing every 200 ms over the 2000
            // ms period, and ends at 0° so each repeat starts level.
            val propertyValuesHolder = PropertyValuesHolder.ofKeyframe(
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

            animator = ObjectAnimator.ofPropertyValuesHolder(week_start_box_iv, propertyValuesHolder)
            //动画周期为2000ms
            animator?.duration = 2000
            //无限重复
            animator?.repeatCount = ObjectAnimator.INFINITE

        }
        // The animator is built once and reused; later calls only restart it.
        if (week_start_box_iv != null && animator != null) {
            animator?.start()
        }
    }

    /**
     * start downtime
     */
    fun startDownTime(downTime: Int) {
        // A non-positive time skips the countdown and goes straight to the ended state.
        if (downTime > 0) {
            time = downTime
            // Any earlier countdown is cancelled first, so two subscriptions never drive the same
            // views.
            if (disposable != null) {
                if (!disposable!!.isDisposed) {
                    disposable?.dispose()
                }
                disposable = null
            }
            week_start_box_iv?.setImageResource(R.drawable.icon_week_start_box)
            Observable.intervalRange(0, time.toLong(), 0, 1, TimeUnit.SECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(object : Function<Long, Int> {
                        // Turns the elapsed tick count `t` into the seconds remaining, `time - t`.
                        override fun apply(t: Long): Int {
                            return time - (t.toInt())
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Int> {
                        override fun onSubscribe(d: Disposable) {
                            // Stored so that `endDownTime`, `release` and detaching can cancel the
                            // stream.
                            this@WeekStartBoxLayout.disposable = d
                        }

                        override fun onNext(o: Int) {
                            onTick(o)
                        }

                        override fun onError(t: Throwable) {
                            // A stream error ends the countdown the same way completion does.
                            endDownTime()
                        }

                        override fun onComplete() {
                            endDownTime()
                        }


                        @SuppressLint("SetTextI18n")
                        private fun onTick(l: Int) {
                            try {
                                if (mContext is Activity && (mContext as Activity).isFinishing)
                                    return
                                // Minutes wrap at 5, so the display never shows more than 4
                                // minutes.
                                val minute = l / 60 % 5
                                val second = l % 60
                                // The last ten seconds form the claim window. For example, l = 10
                                // gives minute 0 and second 10, which enters this branch.
                                if (minute == 0 && second <= 10) {
                                    if (second == 0) {
                                        weekStarLayout?.setProgress(0)
                                    }
                                    // Guarded so the state switch, the animation start and the
                                    // label change happen once per window rather than on every
                                    // tick.
                                    if (type != 2) {
                                        isClicked = true
                                        type = 2
                                        startBreathingAnim()
                                        week_start_box_time_tv?.text = "待领取"
                                    }
                                } else {
                                    if (!isFirstShow)
                                        showView()
                                    if (type != 1) {
                                        type = 1
                                        if (animator != null && animator?.isRunning == true) {
                                            animator?.end()
                                        }
                                    }
                                    // The shown countdown is shifted by 10 seconds, so it reaches
                                    // 0:00 when the claim window opens. For example, l = 70 gives
                                    // a loadTime of 60 and a label of "1:00".
                                    val loadTime = l - 10
                                    val minute = loadTime / 60 % 5
                                    val second = loadTime % 60
                                    if (second < 10) {
                                        week_start_box_time_tv?.text = "$minute:0$second"
                                    } else {
                                        week_start_box_time_tv?.text = "$minute:$second"
                                    }
                                    val nowTime = minute * 60 + second
                                    // The total is `time - 10` capped at 290, so progress is
                                    // measured over at most the displayed span.
                                    weekStarLayout?.setProgress(getProgress(nowTime, if (290 > time - 10) time - 10 else 290))
                                }
                            } catch (e: Throwable) {

                            }

                        }
                    })
        } else {
            endDownTime()
        }
    }
}

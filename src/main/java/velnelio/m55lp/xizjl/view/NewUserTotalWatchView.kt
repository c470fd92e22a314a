/*
 * Shows a live-room watch-task badge made of an icon, a progress frame and a short status label,
 * all driven by the WatchTask passed to show. For a running task, show starts a one-second RxJava
 * countdown. Each tick updates the label and progress, and completion switches to the
 * reward-pending state; the pending and finished states set progress to 100. A RunwayTextView
 * plays one-off scrolling messages and, through runwayFinish, hands back to the static label. The
 * countdown subscription and a shared wobble animator live in fields and are torn down on detach
 * or release, and showView pops the whole view in when it is gone.
 */
package velnelio.m55lp.xizjl.view

import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.ChatMessage
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.bean.WatchTask
import velnelio.m55lp.xizjl.view.liveroom.LiveRoomHeadThirdView
import velnelio.m55lp.xizjl.view.progress.RoundRectProgressLayout
import app.util.ImageLoader
import app.util.TimeFormatter
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit

class NewUserTotalWatchView @JvmOverloads constructor(
    val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(mContext, attrs, defStyleAttr), LiveRoomHeadThirdView.ShowViewCallback {

    /**
     * Subscription of the running countdown; it is disposed and cleared at the start of every show
     * call, on detach and on release, so at most one countdown updates the label.
     */
    var disposable : Disposable? = null
    /**
     * Wobble animator on the icon, built lazily by startBreathingAnim and reused; it is ended when
     * the countdown ticks or the task is fully done, and set to null on detach and release so the
     * next call rebuilds it.
     */
    var animator: ObjectAnimator? = null
    init {
        // Inflating with this as root attaches the layout's children directly, which is why every
        // lookup below is a findViewById on this view.
        LayoutInflater.from(context).inflate(R.layout.view_new_user_total_watch, this)
    }


    /**
     * Task from the previous show call; status 4 compares against it so the scrolling all-done
     * message plays only when the status has just changed to 4, not on a first call or a repeated
     * 4.
     */
    var lastDataBean: WatchTask? = null

    /**
     * Resets the label, scroll text size and any countdown, then renders by task_status: 2 reward
     * waiting, 1 counting down, 4 all done; other values and a null task get only the reset.
     * Afterwards it loads the icon, sets the scroll-finish handler and remembers the task.
     */
    @SuppressLint("SetTextI18n")
    fun show(b: WatchTask?, roomInfo: RoomInfo?) {
        findViewById<TextView>(R.id.boxGetNoScroll).text = ""
        findViewById<RunwayTextView>(R.id.boxGet).textSize = 8F
        disposable?.dispose()
        disposable = null
        when (b?.task_status) {
            2 -> {
                // 待领取
                if (ZalvoTiaApplication.needShowWatchRewardTip && b?.isInit == false) {
                    findViewById<TextView>(R.id.boxGetNoScroll).text = ""
                    findViewById<RunwayTextView>(R.id.boxGet)
                        .showText("任务完成，奖励待领取",
                            ChatMessage(),context.dpToPx(48
                            )
                        ) {

                        }
                    findViewById<RunwayTextView>(R.id.boxGet).visibility = View.VISIBLE
                    findViewById<RunwayTextView>(R.id.boxGet).restartScroll()
                    ZalvoTiaApplication.needShowWatchRewardTip = false
                } else {
                    findViewById<TextView>(R.id.boxGetNoScroll).text =
                        "待领取"
                    findViewById<TextView>(R.id.boxGetNoScroll).textSize = 8F
                    startBreathingAnim()
                }
                findViewById<RoundRectProgressLayout>(R.id.watchTaskLayout).progress =
                    100

            }
            1 -> {

                // remain_time is both the countdown length in seconds and, together with number,
                // the input to the progress bar.
                val remianTime = b!!.remain_time
                if (disposable!=null) {

                    if (disposable != null && !disposable!!.isDisposed) {
                        disposable?.dispose()
                        disposable = null
                    }

                }
                val progress = getProgress(remianTime, b!!.number)
                findViewById<RoundRectProgressLayout>(R.id.watchTaskLayout).progress =
                    progress
                // Emits 0 up to remianTime once a second, starting immediately, mapped to the
                // seconds left: for remianTime 3 the ticks are 3, 2, 1, 0 and then onComplete
                // runs. Results are observed on the main thread because they update views.
                Observable.intervalRange(0, remianTime + 1L, 0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .map(Function<Long, Int> { aLong ->
                        remianTime - aLong.toInt()
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Int> {
                        override fun onSubscribe(d: Disposable) {
                            // Storing the handle here lets the next show call, detach or release
                            // cancel this countdown.
                            disposable = d
                        }

                        override fun onNext(integer: Int) {
                            val taskRemainTime = integer
                            // Each tick redraws the label and progress bar; at the last tick, 0,
                            // getProgress returns 0 just before onComplete sets 100.
                            if (taskRemainTime >= 0) {
                                findViewById<TextView>(R.id.boxGetNoScroll).text =
                                    TimeFormatter.formatMinutesSeconds(
                                        taskRemainTime.toLong()
                                    )
                                findViewById<RoundRectProgressLayout>(R.id.watchTaskLayout).progress =
                                    getProgress(taskRemainTime, b!!.number)
                                // Ticks stop any wobble left over from an earlier pending state.
                                if (animator != null && animator!!.isRunning) {
                                    animator?.end()
                                }
                            }
                        }

                        override fun onError(e: Throwable) {
                            // errors are ignored, the countdown just stops
                        }

                        override fun onComplete() {
                            // Same branching as status 2, reached when the countdown runs out,
                            // except that isInit is not checked here.
                            if (ZalvoTiaApplication.needShowWatchRewardTip) {
                                findViewById<TextView>(R.id.boxGetNoScroll).text = ""

                                findViewById<RunwayTextView>(R.id.boxGet)
                                    .showText("任务完成，奖励待领取",
                                        ChatMessage(), context.dpToPx(48
                                        )
                                    ) {

                                    }
                                findViewById<RunwayTextView>(R.id.boxGet).visibility = View.VISIBLE
                                findViewById<RunwayTextView>(R.id.boxGet).restartScroll()
                                ZalvoTiaApplication.needShowWatchRewardTip = false
                            } else {
                                findViewById<TextView>(R.id.boxGetNoScroll).text =
                                    "待领取"
                                findViewById<TextView>(R.id.boxGetNoScroll).textSize = 8F
                                startBreathingAnim()
                            }
                            findViewById<RoundRectProgressLayout>(R.id.watchTaskLayout).progress =
                                100

                        }
                    })
            }
            4 -> {
                animator?.end()
                // Only a change from a different earlier status plays the scrolling message;
                // otherwise the static label is shown at the smaller 7sp size.
                if (lastDataBean != null && lastDataBean!!.task_status != b!!.task_status) {
                    findViewById<TextView>(R.id.boxGetNoScroll).text = ""
                    findViewById<RunwayTextView>(R.id.boxGet)
                        .showText("今日观看任务已全部完成",
                            ChatMessage(),context.dpToPx(48
                            )
                        ) {

                        }
                    findViewById<RunwayTextView>(R.id.boxGet).visibility = View.VISIBLE
                    findViewById<RunwayTextView>(R.id.boxGet).restartScroll()
                } else {
                    findViewById<TextView>(R.id.boxGetNoScroll).text =
                        "全部完成"
                    findViewById<TextView>(R.id.boxGetNoScroll).textSize = 7F
                }
                findViewById<RoundRectProgressLayout>(R.id.watchTaskLayout).progress =
                    100

            }
            else -> {}
        }
        val url = b?.icon_url
        // A null or empty URL leaves whatever image the icon view already holds.
        if (!url.isNullOrEmpty()) {
            ImageLoader.loadSimpleCache(mContext,  b?.icon_url,findViewById<ImageView>(R.id.boxSvga) )
        }
        // Runs when a scrolling message ends: it restores the static label matching this call's
        // task, restarts the wobble unless the status is 4, and hides the scroll view. Each show
        // call replaces the handler, so it always uses the latest task.
        findViewById<RunwayTextView>(R.id.boxGet).runwayFinish = {
            if (b?.task_status==4) {
                findViewById<TextView>(R.id.boxGetNoScroll).text = "全部完成"
                findViewById<TextView>(R.id.boxGetNoScroll).textSize = 7F
            } else {
                findViewById<TextView>(R.id.boxGetNoScroll).text = "待领取"
                findViewById<TextView>(R.id.boxGetNoScroll).textSize = 8F
                startBreathingAnim()
            }

            findViewById<RunwayTextView>(R.id.boxGet).visibility = View.GONE
        }
        lastDataBean = b
    }

    /**
     * Percentage of the task done: 1 minus the remaining share floored to two decimals, times 100,
     * truncated. With 75 left of 300, 75/300 = 0.25 and the result is 75; a remaining time or
     * total of 0 gives 0.
     */
    fun getProgress(taskRemainTime: Int, total: Int): Int {
        if (taskRemainTime == 0||total==0) {
            return 0
        }
        val time =
            BigDecimal(taskRemainTime).divide(BigDecimal(total), 2, RoundingMode.FLOOR).toDouble()
        return ((1 - time) * 100).toInt()
    }

    /**
     * Stops the wobble and the countdown when the view leaves the window so neither keeps touching
     * its views; animator is nulled so it is rebuilt on next use.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.end()
        animator = null
        if (disposable!=null) {
            if (disposable != null && !disposable!!.isDisposed) {
                disposable?.dispose()
            }
            disposable = null
        }
    }

    /**
     * Does the same teardown as detach, and also drops the scroll-finish handler and releases the
     * scroll view; call it before discarding the view.
     */
    fun release() {
        findViewById<RunwayTextView>(R.id.boxGet)?.runwayFinish = null
        findViewById<RunwayTextView>(R.id.boxGet)?.release()
        animator?.end()
        animator = null
        if (disposable!=null) {
            if (disposable != null && !disposable!!.isDisposed) {
                disposable?.dispose()
            }
            disposable = null
        }

    }

    /**
     * Pops the view in by scaling both axes from 0 to 1 over 300 ms; a view that is already
     * visible or invisible is left alone. Visibility is set right after the start, so the scale-up
     * is what appears.
     */
    override fun showView() {
        if (visibility == View.GONE) {
            //使用ObjectAnimator设置X、Y轴动画
            val animatorX = ObjectAnimator.ofFloat(
                this,
                View.SCALE_X, 0F, 1F
            )
            val animatorY = ObjectAnimator.ofFloat(
                this,
                View.SCALE_Y, 0F, 1F
            )
            //设置animatorSet动画
            val animatorSet = AnimatorSet()
            animatorSet.setDuration(300)
            animatorSet.playTogether(animatorX, animatorY)
            animatorSet.setTarget(this)
            animatorSet.start()
            visibility = View.VISIBLE
        }
    }

    fun startBreathingAnim() {
        // Built only once: the 11 keyframes are spaced 0.1 apart and alternate the icon's rotation
        // between -20 and 20 degrees, starting and ending at 0. Over 2000 ms each swing takes 200
        // ms, and the cycle repeats until ended.
        if (animator == null) {
            val anim1: Keyframe = Keyframe.ofFloat(0F, 0F)
            val anim2: Keyframe = Keyframe.ofFloat(.1f, -20F)
            val anim3: Keyframe = Keyframe.ofFloat(.2f, 20F)
            val anim4: Keyframe = Keyframe.ofFloat(.3f, -20F)
            val anim5: Keyframe = Keyframe.ofFloat(.4f, 20F)
            val anim6: Keyframe = Keyframe.ofFloat(.5f, -20F)
            val anim7: Keyframe = Keyframe.ofFloat(.6f, 20F)
            val anim8: Keyframe = Keyframe.ofFloat(.7f, -20F)
            val anim9: Keyframe = Keyframe.ofFloat(.8f, 20F)
            val anim10: Keyframe = Keyframe.ofFloat(.9f, -20F)
            val anim11: Keyframe = Keyframe.ofFloat(1F, 0F)

            val pvhRotation: PropertyValuesHolder = PropertyValuesHolder.ofKeyframe(
                "rotation", anim1, anim2, anim3,
                anim4, anim5, anim6, anim7, anim8, anim9, anim10, anim11
            )

            //执行动画
            animator = (ObjectAnimator.ofPropertyValuesHolder(
                findViewById<ImageView>(R.id.boxSvga),
                pvhRotation
            ))
            animator?.duration = 2000
            animator?.repeatCount = ValueAnimator.INFINITE
        }
        // The animator starts only when the icon view is found.
        findViewById<ImageView>(R.id.boxSvga)?.let {
            animator?.start()
        }
    }

}

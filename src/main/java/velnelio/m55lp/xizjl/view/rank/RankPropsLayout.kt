/*
 * Shows one prop icon with an optional per-second countdown, and takes itself out of its parent
 * when the countdown ends or an animator it listens to finishes. A caller calls setViewType to
 * pick the icon and start the timer, and may call slideIn. The Rx subscription and the two
 * animators are the state that release and onDetachedFromWindow tear down. isRemoveState makes
 * removeSelf act at most once per attachment.
 */
package velnelio.m55lp.xizjl.view.rank

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import app.util.LogUtil

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.shape.RoundTextView

class RankPropsLayout @JvmOverloads constructor(
    val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(mContext, attrs, defStyleAttr), Animator.AnimatorListener {

    private var slideAnimator: ObjectAnimator? = null
    var removeObjectAnimator: ObjectAnimator? = null
    private var disposable: Disposable? = null
    var isRemoveState = false
    var isRemove = false

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtil.logDebugTagged(TAG, "onDetachedFromWindow")
        //View 从 Window 解绑的时候调用此方法
        //子 View 从 ViewTree 解绑的时候，也会调用该方法
        release()
        // Disposing here stops ticks from arriving after the view has left the window. Resetting
        // isRemoveState lets a re-attached view be removed again.
        if (!(disposable == null || disposable!!.isDisposed)) {
            disposable!!.dispose()
            disposable = null
        }
        isRemoveState = false
    }

    companion object {
        private const val TAG = "S2RankPropsLayout"
    }

    fun startCountdown(time: Int) {
        // A new countdown replaces any running one, so two timers never write to the same text.
        if (!(disposable == null || disposable!!.isDisposed)) {
            disposable!!.dispose()
            disposable = null
        }
        // intervalRange emits 0 through time, the first value at once and then one per second,
        // which is time + 1 values. CountdownMapper(time) maps tick k to time - k, so time = 3
        // gives 3, 2, 1, 0, and the stream completes about three seconds in.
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
                    disposable = d
                }

                override fun onNext(integer: Int) {//倒计时秒
                    findViewById<RoundTextView>(R.id.propsTimeTv)?.text = "$integer"
                }

                override fun onComplete() {
                    disposable?.dispose()
                    disposable = null
                    LogUtil.logDebugTagged(TAG, "startPropDownTime onComplete")
                    // Both completion and error end in removeSelf, so the item leaves the screen
                    // even if the stream fails.
                    removeSelf()
                }

                override fun onError(e: Throwable) {
                    disposable?.dispose()
                    disposable = null
                    LogUtil.logDebugTagged(TAG, "startPropDownTime onError")
                    removeSelf()
                }
            })
    }

    fun removeSelf() {
        LogUtil.logDebugTagged(TAG, "removeView isRemoveState-$isRemoveState")
        // The flag is set before the Activity check. Once a call returns early for a finishing
        // Activity, later calls also do nothing until the view is detached.
        if (isRemoveState) return
        isRemoveState = true
        if (!(mContext is Activity) || (mContext as Activity).isFinishing) return
        if (parent != null && parent is ViewGroup) {
            (parent as ViewGroup).removeView(this)
        }
    }

    class CountdownMapper(private val time: Int) : Function<Long, Int> {
        override fun apply(aLong: Long): Int {
            return time - aLong.toInt()
        }
    }

    fun slideIn() {
        // The view starts 240 px right of its laid-out position and slides back to it over 500 ms.
        slideAnimator = ObjectAnimator.ofFloat(this, "translationX", 240f, 0f)
        slideAnimator?.duration = 500
        slideAnimator?.start()
    }

    fun setViewType(type: Int, time: Int, useDirection: String) {
        LogUtil.logDebugTagged(TAG, "setViewType type-$type time-$time useDirection-$useDirection")
        // Types 1, 2 and 4 choose the icon, and any other type keeps the layout's default image.
        when (type) {
            1 -> {
                findViewById<ImageView>(R.id.propsIv)?.setImageResource(R.drawable.ic_s_rank_prop_ssbj)
            }

            2 -> {
                findViewById<ImageView>(R.id.propsIv)?.setImageResource(R.drawable.ic_s_rank_prop_yxdp)
            }

            4 -> {
                findViewById<ImageView>(R.id.propsIv)?.setImageResource(R.drawable.ic_s_rank_prop_lzkj)
            }
        }

        when (useDirection) {
            "right" -> {

            }

            "left" -> {

            }
        }
        // Type 4 never counts down, and its time text is hidden. Other types start a timer only
        // when time is positive; with time 0 the text stays visible but keeps its layout value.
        if (time > 0 && type != 4) {//类型4不显示倒计时
            startCountdown(time)
        }
        findViewById<RoundTextView>(R.id.propsTimeTv)?.setVisibleOrGone(type != 4)
    }

    fun release() {
        LogUtil.logDebugTagged(TAG, "onRelease")
        if (slideAnimator != null) {
            slideAnimator?.end()
            slideAnimator = null
        }
        if (removeObjectAnimator != null) {
            // The listener is removed before end() because ending a running animator calls
            // onAnimationEnd, which would otherwise remove this view from its parent during
            // release.
            removeObjectAnimator?.removeListener(this)
            removeObjectAnimator?.end()
            removeObjectAnimator = null
        }
    }

    init {
        LayoutInflater.from(mContext).inflate(R.layout.layout_rank_props_item, this)
    }

    override fun onAnimationStart(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
        // Removes the view from its parent unless the context is not an Activity or is finishing.
        // Unlike removeSelf, this path ignores isRemoveState.
        if (!(mContext is Activity) || (mContext as Activity).isFinishing) return
        if (parent != null && parent is ViewGroup) {
            (parent as ViewGroup).removeView(this)
        }
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationRepeat(animation: Animator?) {
    }

}

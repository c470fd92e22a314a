/*
 * Shows a rank-board prop card that slides in from the right, counts down its active seconds, then
 * slides out and detaches itself. setViewType sets the prop name, then either starts a one-second
 * RxJava countdown or shows a fixed label when time is not positive. When the countdown completes
 * or fails, removeView runs a 500 ms translationX animation to 240, and this view, as that
 * animator's listener, removes itself from its parent when the animation ends. The disposable and
 * both animators are shared state that is cleared on detach. isRemoveState blocks a second
 * slide-out until then.
 */
package velnelio.m55lp.xizjl.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import java.util.concurrent.TimeUnit

import velnelio.m55lp.xizjl.R

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Rank榜道具礼物
 */
class RankPropsLayout @JvmOverloads constructor(val mContext: Context,
                                                attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(mContext, attrs, defStyleAttr), Animator.AnimatorListener {

    var isRemove: Boolean = false

    /** 是否正在移除 **/
    var isRemoveState: Boolean = false
    private var disposable: Disposable? = null

    init {
        LayoutInflater.from(mContext).inflate(R.layout.layout_rank_props, this)
    }

    /**
     * intervalRange emits 0..time, so there are time+1 values and the first is immediate; they map
     * to time..0. For time 3 the label reads 3, 2, 1, 0, then onComplete starts the slide-out.
     */
    private fun startPropDownTime(time: Int) {
        // Any earlier countdown is stopped first, so two counters never both write the label or
        // both trigger removal.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable?.dispose()
            disposable = null
        }
        Observable.intervalRange(0, (time + 1).toLong(), 0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .map(CountdownMapper(time))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Int> {
                override fun onSubscribe(d: Disposable) {
                    // Keeping the handle lets a restart or onDetachedFromWindow stop the timer.
                    disposable = d
                }

                /**
                 * 更新倒计时
                 */
                override fun onNext(t: Int) {
                    findViewById<TextView?>(R.id.rankPropTimeTv)?.text = "生效中 ${t}s"
                }

                // Completion arrives right after the 0 emission, which ends the card's life.
                override fun onComplete() {
                    disposable?.dispose()
                    disposable = null
                    removeView()
                }

                // A failed timer also slides the card out instead of leaving it on screen.
                override fun onError(e: Throwable) {
                    disposable?.dispose()
                    disposable = null
                    removeView()
                }

            })
    }

    /** 入场动画 **/
    private var addObjectAnimator: ObjectAnimator? = null

    /** 移除动画 **/
    var removeObjectAnimator: ObjectAnimator? = null
    override fun onAnimationStart(animation: Animator?) {
    }

    /**
     * Only an Activity context that is not finishing leads to removal from the parent. With any
     * other context, the view stays attached after sliding out.
     */
    override fun onAnimationEnd(animation: Animator?) {
        mContext.let {
            if (it is Activity && !it.isFinishing) {
                val viewParent = this.parent as? ViewGroup
                viewParent?.removeView(this)
            }
        }
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationRepeat(animation: Animator?) {
    }

    /** 移除子view **/
    fun removeView() {
        // Repeated calls while leaving are ignored. The flag is reset only in
        // onDetachedFromWindow.
        if (isRemoveState) {
            return
        }
        isRemoveState = true
        // The animator is built once and kept until onRelease nulls it.
        if (removeObjectAnimator == null) {
            removeObjectAnimator =
                ObjectAnimator.ofFloat(this, "translationX", *floatArrayOf(0f, 240f))
        }
        removeObjectAnimator?.setDuration(500)
        removeObjectAnimator?.start()
        // This listener is what makes onAnimationEnd detach the view.
        removeObjectAnimator?.addListener(this)
    }

    /** 类型 1-水淹七军 2-火烧连营 3-万箭齐发 4-无懈可击 5 美人计 **/
    fun setViewType(type: Int, time: Int) {
        // Types outside 1..5 leave the name text as it was.
        when (type) {
            1 -> {
                this.findViewById<TextView?>(R.id.rankPropNameTv)?.text = "水淹七军"
            }
            2 -> {
                this.findViewById<TextView?>(R.id.rankPropNameTv)?.text = "火烧连营"
            }
            3 -> {
                this.findViewById<TextView?>(R.id.rankPropNameTv)?.text = "万箭齐发"
            }
            4 -> {
                this.findViewById<TextView?>(R.id.rankPropNameTv)?.text = "无懈可击"
            }
            5 -> {
                this.findViewById<TextView?>(R.id.rankPropNameTv)?.text = "美人计"
            }
        }
        // A time of 0 or less shows the fixed label and starts no countdown, so the card never
        // slides out on its own.
        if (time > 0) {
            startPropDownTime(time)
        } else {
            this.findViewById<TextView>(R.id.rankPropTimeTv).text = "已保星"
        }
    }

    /** 显示View **/
    fun showAddView() {
        // A new animator replaces any earlier one without ending it. The card moves from a 240 px
        // offset back to 0 over 500 ms.
        addObjectAnimator =
            ObjectAnimator.ofFloat(this, "translationX", *floatArrayOf(240f, 0f))
        addObjectAnimator?.setDuration(500)
        addObjectAnimator?.start()
    }

    /**
     * Ends the animators, stops the countdown and clears isRemoveState so the instance can slide
     * out again if it is re-added.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onRelease()
        if (disposable != null && !disposable!!.isDisposed) {
            disposable?.dispose()
            disposable = null
        }
        isRemoveState = false
    }

    /** 释放View **/
    fun onRelease() {
        // end() jumps each animator to its final value.
        addObjectAnimator?.end()
        addObjectAnimator = null
        // The listener is removed before end(), so forcing the slide-out to finish does not call
        // onAnimationEnd and remove the view again.
        removeObjectAnimator?.removeListener(this)
        removeObjectAnimator?.end()
        removeObjectAnimator = null
    }
}

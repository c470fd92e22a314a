/*
 * Shows a two-sided PK panel: each side's avatar, blood and volume, a result icon per side, a
 * title and a seconds countdown. The side is picked by an isLeft flag or by separate left and
 * right arguments, and the views come from the inflated layout. The countdown is an RxJava
 * interval that RemainingCountMapper turns into remaining seconds. It ticks on the computation
 * scheduler and is drawn on the main thread. Its subscription lives in mDisposable, which
 * startCountdown and detaching clear first, so one view runs at most one countdown.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.util.ImageLoader
import app.util.LogUtil
import app.util.RoomNavigator
import kotlinx.android.synthetic.main.layout_animal_pk.view.*
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.PkMvpUser
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class AnimalPkView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * The running countdown's subscription, set in onSubscribe and cleared by disposeCountdown; it
     * is null when no countdown is running.
     */
    var mDisposable: Disposable? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_animal_pk, this)
    }

    /**
     * A null user or a null headimage hides that side's avatar group; otherwise the group is shown
     * and the image loads into that side's ImageView.
     */
    fun updateHead(isLeft: Boolean, mvpUser: PkMvpUser?) {
        if (isLeft) {
            if (mvpUser?.headimage != null) {
                setVisibleOrGone(gp_left_head, true)
                ImageLoader.loadWithPlaceholderBitmap(
                    context,
                    mvpUser.headimage,
                    iv_left_head
                )
            } else {
                setVisibleOrGone(gp_left_head, false)
            }
        } else {
            if (mvpUser?.headimage != null) {
                setVisibleOrGone(gp_right_head, true)
                ImageLoader.loadWithPlaceholderBitmap(
                    context,
                    mvpUser.headimage,
                    iv_right_head
                )
            } else {
                setVisibleOrGone(gp_right_head, false)
            }
        }
    }

    fun updateProgress(blood: Int?, volume: Long?, isLeft: Boolean) {
        if (isLeft) {
            tv_animal_pk_left_num.text = volume?.toString()
            tv_animal_pk_left_real_num.text = "$blood/100"
            // Blood is read as a percentage, so 35 gives a bar fraction of 0.35; a null blood
            // counts as 100 and fills the bar.
            progress_left_pk.setProgress((blood?.toFloat() ?: 100f) / 100)
        } else {
            tv_animal_pk_right_num.text = volume?.toString()
            tv_animal_pk_right_real_num.text = "$blood/100"
            progress_right_pk.setProgress((blood?.toFloat() ?: 100f) / 100)
        }
    }

    /** 显示 pk 结果：0 平局；1 成功；-1、2 不显示 */
    fun showResult(leftResult: Int, rightResult: Int) {
        val iconLeft = findViewById<ImageView>(R.id.iv_pk_result_left)
        updateResultIcon(iconLeft, leftResult)

        val iconRight = findViewById<ImageView>(R.id.iv_pk_result_right)
        updateResultIcon(iconRight, rightResult)
    }

    /**
     * The icon is made visible first, so only -1 and 2 hide it; any other value outside 0 and 1
     * leaves it visible with the image it already had.
     */
    private fun updateResultIcon(image: ImageView, statu: Int) {
        setVisibleOrGone(image, true)
        when (statu) {
            -1, 2 -> setVisibleOrGone(image, false)
            0 -> image.setImageResource(R.drawable.ic_animal_pk_draw)
            1 -> image.setImageResource(R.drawable.ic_animal_pk_success)
        }
    }

    /**
     * interval emits 0, 1, 2... once a second, starting at once; take(count + 1) keeps count + 1
     * ticks and the mapper turns tick t into count - t. So count 3 shows 3, 2, 1, 0 and completes
     * about 3 seconds in. Any earlier countdown is disposed first.
     */
    fun startCountdown(count: Long, aFunction: Function0<Unit>? = null) {
        disposeCountdown()
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(count + 1)
            .map(RemainingCountMapper(count))
            .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                private fun showTime(time: Long) {
                    LogUtil.log("pkkkkk", "Thread:${Thread.currentThread()}  time = $time")
                    // The time view is looked up on every tick, and the update is skipped when it
                    // is not found.
                    val tv = findViewById<TextView>(R.id.pkTimeTv)
                    when {
                        tv != null -> {
                            tv.text = RoomNavigator.formatTime(time.toInt())
                        }
                    }
                }

                override fun onComplete() {
                    // The subscription is cleared before the callback, so a countdown the callback
                    // starts keeps running.
                    disposeCountdown()
                    aFunction?.invoke()
                }

                // On error the subscription is only cleared; aFunction is not called.
                override fun onError(e: Throwable) {
                    disposeCountdown()
                }

                override fun onNext(t: Long) {
                    showTime(t)
                }

                override fun onSubscribe(d: Disposable) {
                    mDisposable = d
                }
            })
    }

    fun disposeCountdown() {
        mDisposable?.dispose()
        mDisposable = null
    }

    fun releaseCountdown() {
        disposeCountdown()
    }

    /**
     * Cancelling here stops ticks from reaching a detached view and keeps aFunction from running
     * afterward.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposeCountdown()
    }

    fun setTitleName(titleName: String) {
        findViewById<TextView>(R.id.pkTitleTv).text = titleName
    }

    /**
     * Turns elapsed ticks into remaining seconds: with count 10, tick 4 maps to 6.
     */
    private class RemainingCountMapper(private val count: Long) : Function<Long, Long> {
        override fun apply(t: Long): Long {
            return count - t
        }
    }
}

/*
 * Shows a 3v3 PK result panel pinned near the top of the screen: setData shows the dialog, runs an
 * entry animation and fills the red and blue sides from an MBLive3V3DataBean. The animations are
 * chained, side panels first, then the title, then the confirm button, and the last step starts a
 * ten-second countdown that dismisses the dialog when it reaches zero. The countdown's Disposable
 * is the one piece of shared state: startDownTimer replaces it, and onStop and
 * setOnDismissListener dispose it so no tick reaches the views after the dialog has gone.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.makeramen.roundedimageview.RoundedImageView

import java.util.concurrent.TimeUnit

import app.util.ImageLoader
import app.util.LogUtil

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.MBLive3V3DataBean
import velnelio.m55lp.xizjl.bean.MBLive3V3ListBean
import velnelio.m55lp.xizjl.view.setVisibleOrInvisible
import velnelio.m55lp.xizjl.view.shape.RoundTextView

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class Pk3v3ResultDialog(val mContext: Context): Dialog(mContext) {

    /**
     * Seconds the countdown starts from; with 10 the button label runs from 10s down to 0s.
     */
    private var time = 10

    /**
     * Subscription of the running countdown, set in onSubscribe and cleared whenever the timer is
     * stopped or restarted.
     */
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_3v3_pk_result)

        // Full width, content height and top gravity with a vertical margin of 0.2 put the panel
        // about a fifth of the screen height below the top edge, over a 60% dim behind it.
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val dm = DisplayMetrics()
            it.windowManager.defaultDisplay.getMetrics(dm)
            val lp = it.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.verticalMargin = 0.2F
            lp.alpha = 1.0f //透明程度
            lp.dimAmount = 0.6f //黑暗程度
            it.attributes = lp
            it.setGravity(Gravity.TOP)
            it.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        }

        initView()

        initEvents()
    }

    /**
     * Dialog.onStop runs when the dialog is dismissed, so disposing here keeps later ticks and the
     * dismiss call in onComplete from reaching a closed dialog.
     */
    override fun onStop() {
        disposable?.dispose()
        disposable = null
        super.onStop()
    }

    fun initView() {
        // initEvents, called right after this in onCreate, sets a new click listener on the same
        // button, and that later listener is the one that stays.
        findViewById<RoundTextView>(R.id.pk_result_i_know_tv).setOnClickListener { if (isShowing) dismiss() }
    }

    fun initEvents() {
        findViewById<RoundTextView>(R.id.pk_result_i_know_tv)?.setOnClickListener { dismiss() }
    }

    /**
     * Entry point that shows the dialog; super.show() must come before startAnimation and
     * initDialogData because the first show runs onCreate, which inflates the views they look up.
     * A non-null bean that arrives while the dialog is up closes and reopens it, so the animation
     * replays with the new result; a null bean only shows and animates, leaving whatever the views
     * held before.
     */
    fun setData(bean: MBLive3V3DataBean?) {
        bean?.run{
            LogUtil.log("chatmessage   show pk3v3ResultDialog teamName $succTeamName")
            if (isShowing) {
                dismiss()
            }
            super.show()
            startAnimation()
            initDialogData(this)
        }?:run {
            super.show()
            startAnimation()
        }
    }

    private fun initDialogData(data: MBLive3V3DataBean) {
        data.run{
            val succTeamName = data.succTeamName
            // The winner string decides the badges: "red" marks the left side as winner, "blue"
            // the right side, and anything else, including null, gives both sides the same neutral
            // badge.
            if(TextUtils.equals("red", succTeamName)){
                findViewById<ImageView>(R.id.pk_result_rank_left_iv)?.setImageResource(R.drawable.icon_pk_result_win)
                findViewById<ImageView>(R.id.pk_result_rank_right_iv)?.setImageResource(R.drawable.icon_pk_result_fail)
            }else if(TextUtils.equals("blue", succTeamName)){
                findViewById<ImageView>(R.id.pk_result_rank_left_iv)?.setImageResource(R.drawable.icon_pk_result_fail)
                findViewById<ImageView>(R.id.pk_result_rank_right_iv)?.setImageResource(R.drawable.icon_pk_result_win)
            }else{
                findViewById<ImageView>(R.id.pk_result_rank_left_iv)?.setImageResource(R.drawable.icon_pk_result_ok)
                findViewById<ImageView>(R.id.pk_result_rank_right_iv)?.setImageResource(R.drawable.icon_pk_result_ok)
            }
            // Left is the red side and right the blue side, matching the badge order above.
            findViewById<TextView>(R.id.pk_result_rank_left_tv)?.text = redTotalPrice.toString()
            findViewById<TextView>(R.id.pk_result_rank_right_tv)?.text = blueTotalPrice.toString()

            // teamList[0] fills the left avatars and teamList[1] the right ones; a team is drawn
            // only when it has at least three members, and only its first three are used, so a
            // two-member team keeps the avatars shown before.
            if (teamList != null && teamList.size >= 2) {
                if ((teamList[0] as List<MBLive3V3ListBean>).size >= 3) {
                    ImageLoader.loadWithPlaceholderBitmap(
                        mContext, (teamList[0] as List<MBLive3V3ListBean>)[0].headimage,
                        findViewById<RoundedImageView>(R.id.pk_result_left_head_iv1)
                    )
                    ImageLoader.loadWithPlaceholderBitmap(
                        mContext, (teamList[0] as List<MBLive3V3ListBean>)[1].headimage,
                        findViewById<RoundedImageView>(R.id.pk_result_left_head_iv2)
                    )
                    ImageLoader.loadWithPlaceholderBitmap(
                        mContext, (teamList[0] as List<MBLive3V3ListBean>)[2].headimage,
                        findViewById<RoundedImageView>(R.id.pk_result_left_head_iv3)
                    )
                }
                if ((teamList[1] as List<MBLive3V3ListBean>).size >= 3) {
                    ImageLoader.loadWithPlaceholderBitmap(
                        mContext, (teamList[1] as List<MBLive3V3ListBean>)[0].headimage,
                        findViewById<RoundedImageView>(R.id.pk_result_right_head_iv_1)
                    )
                    ImageLoader.loadWithPlaceholderBitmap(
                        mContext, (teamList[1] as List<MBLive3V3ListBean>)[1].headimage,
                        findViewById<RoundedImageView>(R.id.pk_result_right_head_iv_2)
                    )
                    ImageLoader.loadWithPlaceholderBitmap(
                        mContext, (teamList[1] as List<MBLive3V3ListBean>)[2].headimage,
                        findViewById<RoundedImageView>(R.id.pk_result_right_head_iv_3)
                    )
                }
            }
        }
    }

    /**
     * Setting a dismiss listener also stops any running countdown before the listener is handed to
     * Dialog.
     */
    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        disposable?.run{
            if (!isDisposed) disposable?.dispose()
        }
        disposable = null
        super.setOnDismissListener(listener)
    }

    /**
     * Title and button are hidden first and revealed by the animation callbacks below, so the
     * button cannot be tapped and the countdown cannot start until the sequence ends.
     */
    fun startAnimation() {
        findViewById<ImageView>(R.id.pk_result_title_iv).setVisibleOrInvisible(false)
        findViewById<RoundTextView>(R.id.pk_result_i_know_tv).setVisibleOrInvisible(false)

        // The title slides up from half its own height below into place over 500 ms.
        val mlAnim =
            TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.0f)
        mlAnim?.run{
            duration = 500
        }
        // The left panel enters from one own width to the left and the right panel from one width
        // to the right, both over 500 ms, so they arrive at the same time.
        val leftAnim = TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f)
        leftAnim?.run{
            duration = 500
        }
        val rightAnim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f)
        rightAnim?.run{
            duration = 500
        }

        findViewById<ConstraintLayout>(R.id.pk_result_left_layout).run{
            startAnimation(leftAnim)
        }
        findViewById<ConstraintLayout>(R.id.pk_result_right_layout).run {
            startAnimation(rightAnim)
        }

        // The end of the right panel's slide starts the title; the left panel needs no listener
        // because both slides share the same duration.
        rightAnim?.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {

            }
            override fun onAnimationEnd(animation: Animation?) {
                findViewById<ImageView>(R.id.pk_result_title_iv).setVisibleOrInvisible(true)
                findViewById<ImageView>(R.id.pk_result_title_iv).startAnimation(mlAnim)
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })

        mlAnim?.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {

            }
            // Last step of the chain: showing the button and starting the countdown only here
            // means the ten seconds count from when the whole result is visible.
            override fun onAnimationEnd(animation: Animation?) {
                findViewById<RoundTextView>(R.id.pk_result_i_know_tv).setVisibleOrInvisible(true)
                //开启窗口倒计时
                startDownTimer()
            }
            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
    }

    /**
     * Any earlier countdown is disposed first, so a replayed animation leaves a single timer
     * running.
     */
    private fun startDownTimer() {
        if (disposable != null) {
            if (!disposable!!.isDisposed) {
                disposable!!.dispose()
            }
            disposable = null
        }
        // intervalRange emits 0 to time, the first at once and then one per second, and map turns
        // each into remaining seconds: with time 10 it emits 11 values, 10, 9 … 0, so the label
        // ends at 0s and onComplete dismisses about ten seconds after the start.
        Observable.intervalRange(0, time + 1.toLong(), 0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .map { aLong -> (time - aLong).toInt() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Int> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(currentTime: Int) {
                    showCountdown(currentTime)
                }

                // A failed timer closes the dialog just as normal completion does.
                override fun onError(e: Throwable) {
                    dismiss()
                }

                override fun onComplete() {
                    dismiss()
                }
            })
    }

    /**
     * 显示倒计时时间
     */
    private fun showCountdown(currentTime: Int) {
        // currentTime 7 shows as "我知道了(7s)".
        findViewById<RoundTextView>(R.id.pk_result_i_know_tv)?.text = "我知道了(${currentTime}s)"
    }

}

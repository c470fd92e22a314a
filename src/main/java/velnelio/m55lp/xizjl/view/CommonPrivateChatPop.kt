/*
 * Shows a top-of-screen notice dialog for an incoming private-chat greeting, with the sender's
 * avatar, nickname and message text, plus a shaking "watch" button. When the dialog is shown it
 * vibrates, starts the button animation, starts a timer that closes the dialog after about five
 * seconds, and reports an impression for the sender's uid. Tapping the button reports a click,
 * posts a navigation event and closes the dialog. The animator and the timer are shared state, and
 * both are released on every close path. The dialog is shown or dismissed only while the host
 * Activity is alive.
 */
package velnelio.m55lp.xizjl.view

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Vibrator
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import app.event.EventDispatcher
import app.util.ImageLoader
import app.util.RoomConst
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.net.MalformedURLException
import java.util.concurrent.TimeUnit
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.NoticeInfo
import velnelio.m55lp.xizjl.manager.PrivateChatManager
import velnelio.m55lp.xizjl.view.dialog.BaseDialog

/**
 * mData can be swapped later through setPrivateChatData, which also refreshes the views that
 * initView found.
 */
class CommonPrivateChatPop(var mContext: Context, var mData: NoticeInfo): BaseDialog(mContext), DialogInterface.OnShowListener {
    private var headIv: ImageView? = null
    private var nickNameTv: TextView? = null
    private var greetContentTv: TextView? = null
    private var watchTv: TextView? = null
    override fun getContentView(): Int {
        return R.layout.view_common_private_chat
    }
    private var mDisposable: Disposable? = null

    private var rotationAnimator: ObjectAnimator? = null
    /**
     * 开始倒计时弹窗显示时间
     */
    private fun countDownShowTime() {
        // 先重置，再开始倒计时
        closeTimer()
        // The first tick comes at 0 s and the last at 5 s, so take(6) completes about five seconds
        // after show; onComplete then closes the dialog.
        Observable.interval(0,1,TimeUnit.SECONDS)
            .take(6)
            .map(CountdownMapper) // 将发射的数字转换成剩余秒数: 5 - T
            .subscribeOn(Schedulers.io())  // 指定调度器
            .observeOn(AndroidSchedulers.mainThread())  // 主线程调度器
            .subscribe(object : Observer<Any> {
                // Kept so that closeTimer can stop the countdown early, for example when the user
                // taps the button or the dialog is dismissed.
                override fun onSubscribe(d: Disposable) {
                    // 将订阅关系存入mDisposable中，便于需要时使用
                    mDisposable = d
                }

                override fun onError(e: Throwable) {
                }
                // The mapped value is passed to onTick, whose body is empty, so the remaining
                // seconds are not shown anywhere.
                override fun onNext(t: Any) {
                    onTick((t as Number).toLong())
                }

                // dismiss() leads to onDismiss, which also calls closeTimer; closeTimer does
                // nothing the second time because mDisposable is already null.
                override fun onComplete() {
                    // 结束，隐藏弹窗
                    dismiss()
                    closeTimer()
                }
                protected fun onTick(number: Long) {}
            })
    }

    /**
     * Turns tick index n into seconds left, 5 - n: tick 0 gives 5 and tick 5 gives 0.
     */
    object CountdownMapper : Function<Any, Any> {
        private fun remainingSeconds(number: Long): Long {
            return 5 - number
        }

        override fun apply(t: Any): Any {
            val number = (t as Number).toLong()
            return remainingSeconds(number)
        }
    }

    /**
     * Slides the button between 0 and -20 px, 200 ms each way, and repeats until onDismiss or
     * dismiss cancels it.
     */
    private fun startTranslateAnim() {
        rotationAnimator = ObjectAnimator.ofFloat(watchTv, "translationX", 0.0f, -20f)
        rotationAnimator?.repeatMode = ObjectAnimator.REVERSE
        rotationAnimator?.repeatCount = ObjectAnimator.INFINITE
        rotationAnimator?.duration = 200
        rotationAnimator?.start()
    }

    /**
     * 关闭计时器
     */
    fun closeTimer() {
        // Clearing the field after dispose lets countDownShowTime and the close paths call this
        // repeatedly without effect.
        if (mDisposable != null) {
            mDisposable?.dispose()
            mDisposable = null
        }
    }

    override fun setOnBackgroundDismiss(): Boolean {
        return true
    }

    override fun dismiss() {
        // Dismisses only while the Activity is not destroyed; with a
        // non-Activity context this never dismisses.
        if (mContext is Activity && !(mContext as Activity).isDestroyed) {
            super.dismiss()
        } else {
            // onDismiss will not run, so stop here what it would stop.
            rotationAnimator?.cancel()
            rotationAnimator = null
            closeTimer()
        }
    }

    override fun setBackgroundDimAlpha(): Float {
        return 0.0f
    }

    /**
     * Places the window at the top of the screen and uses the upAnimation style for its enter and
     * exit.
     */
    override fun getWindows(window: Window?) {
        super.getWindows(window)
        window?.setGravity(Gravity.TOP)
        window?.setWindowAnimations(R.style.upAnimation)
    }

    override fun initEvents() {
        super.initEvents()
        // The listener runs onShow. watchTv is null until initView runs, so if this ran first, ?.
        // would skip the click listener.
        setOnShowListener(this)
        watchTv?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Type 2 marks a click; onShow reports type 1 for the impression.
                PrivateChatManager.getInstance().reportActivity(2, mData.uid)
                // When the live session is interrupted, it asks for the private chat to be shown
                // directly. Otherwise it asks the main screen to switch to tab position 2.
                if (RoomConst.isLiveInterrupted) {
                    EventDispatcher.getInstance().postEvent("action_show_privatechat")
                } else {
                    var bundle = Bundle()
                    bundle.putInt("position", 2)
                    EventDispatcher.getInstance().postEventWithBundle("act_set_main_tab_position",bundle)
                }
                dismiss()
            }
        })
    }

    override fun onShow(dialog: DialogInterface?) {
        // One try covers every step. If an earlier step throws, for example the vibrator call, the
        // later steps do not run: no animation, no timer and no report, so the dialog stays open
        // until it is closed by hand.
        try {
            val vibrator = mContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(50)
            startTranslateAnim()
            countDownShowTime()
            // A null uid is reported as "0".
            PrivateChatManager.getInstance().reportActivity(1, mData?.uid ?: "0")
        } catch (ex: Exception) {
        }
    }

    /**
     * Stops the shake and the countdown so that neither runs against a closed dialog.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        if (rotationAnimator != null) {
            rotationAnimator?.cancel()
            rotationAnimator?.end()
            rotationAnimator = null
        }
        closeTimer()

    }

    @Throws(MalformedURLException::class)
    override fun initView() {
        super.initView()
        // Lets back press or an outside touch close the dialog, subject to BaseDialog's own
        // handling.
        setCancelable(true)
        headIv = findViewById(R.id.head_Iv)
        nickNameTv = findViewById(R.id.nickNameTv)
        greetContentTv = findViewById(R.id.greetContentTv)
        watchTv = findViewById(R.id.watchTv)
        setPrivateChatData(mData)
    }

    /**
     * runCatching swallows failures, so if the image load throws, the nickname and content are
     * left as they were.
     */
    fun setPrivateChatData(data: NoticeInfo) {
        this.mData = data
        runCatching {
            ImageLoader.loadWithPlaceholderBitmap(mContext, data.headImg, headIv)
            nickNameTv?.text = data.nickname
            // TextUtils.equals accepts null, so a missing isSound falls through to the plain text
            // content.
            if (TextUtils.equals(data.isSound, "1")) {
                greetContentTv?.text = "[语音]"
            } else {
                greetContentTv?.text = data.content
            }
        }
    }

    /**
     * With a non-Activity context, or a finishing or destroyed Activity, the dialog is never
     * shown.
     */
    override fun show() {
        if (mContext is Activity && !(mContext as Activity).isFinishing && !(mContext as Activity).isDestroyed) {
            super.show()
        }
    }
}

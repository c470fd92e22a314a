/*
 * Full-width popup anchored at the top that shows the content of a pay-success bean and closes on
 * its button or when a timed countdown ends. toggle shows it after 500 ms, but only while the
 * context is a non-finishing Activity, and sets the global isUserMedalPopShowing flag.
 * closeAndRelease clears that flag only when the current user has no beans left in the application
 * map. It also stops the timer, drops the handler and posts an event. bind sets the title and the
 * bean that the button passes to UserGetMedalDialog.
 */
package app.live.overlay

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import app.AppGlobals
import app.event.EventBus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.NewUserPaySuccessBean
import velnelio.m55lp.xizjl.view.dialog.UserGetMedalDialog

class UserMedalPopup(context: Context) : PopupWindow() {

    private var titleView: TextView? = null
    private var goButton: View? = null

    private var paySuccessBean: NewUserPaySuccessBean? = null

    private var timerDisposable: Disposable? = null
    /**
     * Set to null by closeAndRelease, after which toggle's postDelayed call no longer does
     * anything.
     */
    private var handler: Handler? = Handler()
    private var context: Context? = null

    /**
     * The popup takes focus but ignores outside touches, and ColorDrawable(0) gives it a
     * transparent background.
     */
    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.view_user_new_medal, null)
        this.context = context
        bindViews(contentView)
        bindGoButton()
        setContentView(contentView)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = false
        update()
        setBackgroundDrawable(ColorDrawable(0))
        animationStyle = R.style.AnimationPreview
    }

    private fun bindGoButton() {
        goButton?.setOnClickListener {
            // The popup is closed and released first; the dialog then gets whatever bean bind
            // stored, which is null if bind was never called.
            closeAndRelease()
            context?.let { UserGetMedalDialog(it).show(paySuccessBean) }
        }
    }


    private fun bindViews(contentView: View?) {
        titleView = contentView?.findViewById(R.id.tv_user_medal_title)
        goButton = contentView?.findViewById(R.id.rtv_go_user_medal)
    }

    private fun trackUpgradeEvent() {
        EventBus.getInstance().post("action_user_medal_upgrade", 1048581, null)
    }

    private fun startCountdown() {
        // intervalRange(0, 8, 0, 1 s) emits 0 through 7, the first at once and then one per
        // second, so completion and closeAndRelease come about 7 seconds after the start.
        timerDisposable = Observable.intervalRange(0, 8, 0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(TimerTickConsumer)
            .doOnComplete { closeAndRelease() }
            .doOnError { closeAndRelease() }
            .subscribe()
    }

    object TimerTickConsumer : Consumer<Long> {
        override fun accept(t: Long?) {

        }

    }

    fun closeAndRelease() {
        // Any exception in these steps ends the method silently, and the later steps are skipped.
        try {
            // A null user or uid gives the key "null", because toString is called on the nullable
            // value.
            val userId = (AppGlobals.currentUser?.uid).toString()
            var existBeans = ZalvoTiaApplication.getNewUserPaySuccessMap()[userId]
            // The flag stays true while this user still has beans in the map.
            if (existBeans == null || existBeans.size == 0) {
                ZalvoTiaApplication.isUserMedalPopShowing = false
            }
            // This method can run more than once (button, timer, toggle). Later calls find the
            // timer and handler already null but post the event again.
            dismiss()
            if (timerDisposable != null) {
                if (!timerDisposable!!.isDisposed) timerDisposable?.dispose()
                timerDisposable = null
            }

            if (handler != null) {
                handler?.removeCallbacksAndMessages(null)
            }
            handler = null

            trackUpgradeEvent()
        } catch (e: Exception) {
            //ignore
        }
    }

    fun bind(newUserPaySuccessBean: NewUserPaySuccessBean?) {
        this.paySuccessBean = newUserPaySuccessBean
        titleView?.text = newUserPaySuccessBean?.content
    }

    fun toggle() {
        if (!isShowing) {
            ZalvoTiaApplication.isUserMedalPopShowing = true
            handler?.postDelayed(Runnable {
                context?.let {
                    if (it is Activity && !it.isFinishing) {
                        // The countdown starts even when showAtLocation is skipped because the
                        // popup is already showing.
                        startCountdown()
                        try {
                            if (!isShowing) {
                                showAtLocation(contentView, Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 0)
                            }
                        } catch (e: Exception) {
                            //ignored
                        }

                    } else {
                        ZalvoTiaApplication.isUserMedalPopShowing = false
                    }
                }


            }, 500L)
        } else {
            dismiss()
            // closeAndRelease calls dismiss as well, so this path dismisses the popup twice.
            closeAndRelease()
        }
    }

}

/*
 * A countdown badge for a new-user offer that can be dragged vertically and tapped. Its visibility
 * and countdown follow shared flags in NewUserHelper. show() sets visibility from device, and
 * setTime() starts the countdown and marks popupShowing. setTimeWhenLoginOut() stops the countdown
 * and resets both flags so a later setTime can start it again. The touch listener moves the view
 * and returns true on a drag release, which keeps the click listener from firing.
 */
package velnelio.m55lp.xizjl.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import app.AppGlobals
import app.bus.ActionBus
import app.util.LogUtil
import velnelio.m55lp.xizjl.R

class NewUserCutDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var onNewUserClick: (() -> Unit)? = null

    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    var downY: Float = 0.0f

    var originY: Float = 0.0f

    private val minTouch = context.dpToPx(100)

    private val maxTouch = context.resources.displayMetrics.heightPixels - minTouch

    /**
     * Translation kept from the previous drag; each move adds the finger's offset from downY to
     * it.
     */
    var recordTranslationY: Float = 0.0f

    init {
        LayoutInflater.from(context).inflate(R.layout.view_new_user_cut_down, this)

        setOnClickListener {
            onNewUserClick?.invoke()
        }

        LogUtil.d("NewUserTouchEvent : ", "screenHeight : ${context.resources.displayMetrics.heightPixels}")

        setOnTouchListener(object : OnTouchListener {

            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                event ?: return true

                when(event.action) {

                    MotionEvent.ACTION_DOWN -> {
                        downY = event.rawY
                        // originY keeps the press point for the tap-or-drag test on release.
                        originY = downY
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val rawY = event.rawY
                        LogUtil.d("NewUserTouchEvent : ", "rawY : $rawY , top : $top , translanY : $translationY , Y : ${y}")

                        // Upward moves stop once the view is above its parent's top, and downward
                        // moves stop once translationY is zero or more, so dragging only lifts the
                        // view above its starting spot.
                        if(y < 0 && rawY - downY < 0) {
                            return true
                        }

                        if(translationY >= 0 && rawY - downY > 0) {
                            return true
                        }

                        translationY = rawY - downY + recordTranslationY
                    }

                    MotionEvent.ACTION_UP -> {
                        recordTranslationY = translationY
                        // A release farther than the touch slop from the press returns true, so no
                        // click is performed. A shorter one returns false, and the view's own
                        // handling then fires onNewUserClick.
                        return if(Math.abs(event.rawY - originY) > touchSlop) {
                            true
                        }else {
                            false
                        }
                    }

                }


                return false
            }
        })
    }

    private fun formatNewUserTime(timeTemp: Long): String {
        // timeTemp is read as seconds, e.g. 3725 gives 01:02:05; zero or less gives all zeros.
        if (timeTemp <= 0) return "00:00:00"
        val value = timeTemp.toInt()
        val hour = value / 3600
        val minute = (value % 3600) / 60
        val second = value % 60

        return "${hour.formatTwoDigits()}:${minute.formatTwoDigits()}:${second.formatTwoDigits()}"
    }

    fun dismiss() {
        visibleOrGone(false)
        // setTime still runs after hiding, so a countdown that has not started yet begins while
        // the view is gone.
        setTime( "dismiss")
    }

    fun setTime(msg: String) {
        if (AppGlobals.currentUser != null) {
            LogUtil.d("NewUserCutDownView : ", "$msg : canShow : ${NewUserHelper.device} , alreadySetTime : ${NewUserHelper.popupShowing} , lastTime : ${NewUserHelper.surplusTime}")
            if (NewUserHelper.device && !NewUserHelper.popupShowing && NewUserHelper.surplusTime > 0) {
                findViewById<CommonCountTextView>(R.id.countTv).startCutDown(timeTemp = NewUserHelper.surplusTime, zeroStr = "00:00:00", formatTimeMethod = ::formatNewUserTime)
                // When the countdown ends, device is cleared so show() keeps the view hidden, and
                // a dismiss action is posted on ActionBus.
                findViewById<CommonCountTextView>(R.id.countTv).setTimeOver {
                    LogUtil.d("NewUserCutDownView : ", "倒计时结束")
                    NewUserHelper.device = false
                    ActionBus.getInstance().post("action_new_user_dismiss_dialog_event")
                }
                // Marking popupShowing stops later show or dismiss calls from restarting the
                // countdown.
                NewUserHelper.popupShowing = true
            }
        }
    }

    fun setTimeWhenLoginOut(msg: String) {
        LogUtil.d("NewUserCutDownView : setTimeWhenLoginOut -> ", "msg : $msg")
        findViewById<CommonCountTextView>(R.id.countTv).stopCutDown()
        visibleOrGone(false)
        NewUserHelper.device = true
        NewUserHelper.popupShowing = false
    }

    @SuppressLint("SetTextI18n")
    fun show() {
        visibleOrGone(NewUserHelper.device)
        setTime( "show")
    }

}

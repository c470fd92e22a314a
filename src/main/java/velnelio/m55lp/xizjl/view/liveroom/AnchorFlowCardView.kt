/*
 * Shows a floating card with a title and a per-second countdown that the user can drag around the
 * screen. Touch events move it by changing translationX and translationY within bounds, and a
 * touch that stays within the touch slop counts as a click. The fields lastX, lastY, downX and
 * downY carry drag state from one event to the next. startCountDown and releaseCountDown share one
 * Rx subscription, so at most one countdown drives the text at a time, and the card is hidden when
 * the countdown ends.
 */
package velnelio.m55lp.xizjl.view.liveroom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.AppGlobals
import app.util.LogUtil
import app.util.TimeFormatter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.setVisibleOrGoneSafely

class AnchorFlowCardView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context!!, attrs, defStyleAttr) {

    /**
     * Holds the horizontal translation committed when the last drag ended, so the next drag
     * continues from it; the initial value is read at construction, before any layout.
     */
    var lastX: Float = left.toFloat()
    /**
     * Raw Y of the previous touch event, so vertical dragging moves the card by the change since
     * the last event.
     */
    var lastY: Float = 0F
    var downX: Float = 0F
    var downY: Float = 0F
    private var tv_flow_card_title: TextView
    private var tv_flow_card_countdwon: TextView
    val fullHeight: Int = context?.resources?.displayMetrics?.heightPixels ?: 0
    val marginBottom = dpToPx(context,50)

    private fun getResourceLayout() = R.layout.view_anchor_flow_card_countdown

    init {
        LayoutInflater.from(context).inflate(getResourceLayout(), this)
        tv_flow_card_title = findViewById(R.id.tv_flow_card_title)
        tv_flow_card_countdwon = findViewById(R.id.tv_flow_card_countdwon)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        var disallowIntercept = true
        // Sent on every event, including ACTION_DOWN, so the parent cannot take the gesture away
        // mid-drag.
        this.parent.requestDisallowInterceptTouchEvent(disallowIntercept)
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        val action = ev?.action ?: return true
        val currentY = ev.rawY.toInt()
        when (action) {
            MotionEvent.ACTION_DOWN -> {//手指按下
                downX = ev.rawX
                downY = ev.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                // Horizontal target is the committed offset plus the finger's travel since down,
                // e.g. lastX -100 and a 30 px drag right gives -70.
                val currentViewX = ev.rawX - downX
                val targetX = lastX + currentViewX
                if (targetX <= AppGlobals.getScreenShortSide(context) - width) {
                    if (x < 0F && ev.rawX - downX < 0F) {
                    } else if (translationX >= 0F && ev.rawX - downX > 0F) {
                    } else {
                        translationX = targetX
                    }
                }

                // The new translationY applies only strictly between the top limit and bot; e.g.
                // fullHeight 2000, measuredHeight 200 and marginBottom 150 px give bot 1650.
                if (ev.rawY - 0 > ev.y) {
                    if (ev.rawY + this.height < fullHeight) {
                        val bot = (fullHeight - this.measuredHeight - marginBottom).toFloat()
                        val top = ev.y - ev.rawY + translationY + 150
                        val lastTarget = this.translationY + (currentY - lastY).toInt()
                        if (top < lastTarget && lastTarget < bot) {
                            this.translationY = lastTarget
                        }
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                var touchSlop = ViewConfiguration.get(context).scaledTouchSlop
                // A gesture whose travel on both axes stays under the system touch slop is treated
                // as a tap and reported as a click.
                if (Math.abs(ev.rawX - downX) < touchSlop && Math.abs(ev.rawY - downY) < touchSlop) {
                    performClick();
                }
                lastX = translationX
            }
        }
        // Updated for every action, including DOWN, so the first MOVE measures its delta from the
        // press point.
        lastY = currentY.toFloat()
        // Always consuming the event keeps the rest of the gesture coming to this view.
        return true
    }

    private var disposable: Disposable? = null

    /**
     * Hides the card and disposes any running countdown; with no countdown active it only hides
     * the view.
     */
    fun releaseCountDown() {
        this.setVisibleOrGoneSafely(false)
        disposable?.let {
            if (!it.isDisposed) {
                disposable?.dispose()
            }
            disposable = null
        }
    }

    /**
     * A non-positive duration hides the card instead of starting a countdown; a null title keeps
     * whatever title was shown before.
     */
    fun startCountDown(title: String?, duration: Long) {
        if (duration<= 0L) {
            releaseCountDown()
        } else {
            this.setVisibleOrGoneSafely(true)
            if (title != null) {
                tv_flow_card_title.text = title
            }
            // Disposing the previous subscription first means a restart never leaves two timers
            // writing the same text.
            disposable?.dispose()
            // For duration 3 this emits 0, 1 and 2 at 0, 1 and 2 seconds, so the text reads 3, 2,
            // 1; completion follows the last value at once and hides the card.
            disposable = Observable.intervalRange(0, duration, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    LogUtil.e(" =AnchorFlowCardView = $it")
                    tv_flow_card_countdwon.text = TimeFormatter.formatDuration(duration - it)
                }
                .doOnComplete {
                    releaseCountDown()
                }.doOnError {
                    releaseCountDown()
                }.subscribe()
        }
    }


}

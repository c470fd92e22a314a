/*
 * A follow prompt that slides in, hides itself after 5 s, and can be pushed upward by the user.
 * show plays the enter animation, resets translationY and posts hideRunnable. hide cancels that
 * runnable, plays the exit animation and sets the view to GONE. onTouchEvent lets the user drag
 * the view only upward and, on release, either moves it up by its full height or returns it to 0,
 * using a 23 dp threshold. setAttentionClick wires the follow button to a lambda the caller
 * supplies.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.shape.RoundTextView

class MBLiveAttentionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the raw screen Y of the last ACTION_DOWN, which is the origin for the drag offset.
     */
    var downY: Float = 0f
    var hideRunnable: Runnable? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_mblive_attention_view, this)
    }


    /**
     * The tween runs 200 ms from the current translationY to values, while translationY itself is
     * set to the target immediately.
     */
    private fun startTranslationAnimator(values: Float) {
        val translateAnimation = TranslateAnimation(
            0f,
            0f,
            this.translationY - values,
            0f
        ).apply {
            duration = 200
        }
        startAnimation(translateAnimation)
        translationY = values
    }

    /**
     * Asking the parent not to intercept keeps vertical drags on this view from being taken by a
     * scrolling parent.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        //禁止父View拦截事件
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }


    fun hide() {
        // Cancelling the pending auto-hide prevents a second exit animation after a manual hide.
        removeCallbacks(hideRunnable)
        val hideAnimation = AnimationUtils.loadAnimation(context, R.anim.translate_out_bottom_top)
        startAnimation(hideAnimation)
        visibility = View.GONE
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            downY = event.rawY
        } else if (event?.action == MotionEvent.ACTION_MOVE) {
            // Only upward moves change the offset. For example, a press at 500 that moves to 450
            // gives -50, while moving below 500 keeps the last offset.
            if (event.rawY < downY) {
                translationY = event.rawY - downY
            }
        } else if (event?.action == MotionEvent.ACTION_UP) {
            // If the view is released more than 23 dp up, it moves up by its whole height;
            // otherwise it goes back to 0.
            if (translationY < -context.dpToPx(23)) {
                startTranslationAnimator(-height.toFloat())
            } else {
                startTranslationAnimator(0f)
            }
        }
        return true
    }


    fun setAttentionClick(clickListener: (() -> Unit)?) {
        findViewById<RoundTextView>(R.id.attentionButton).setOnClickListener(AttentionClickListener(clickListener))
    }

    fun show() {
        val showAnimation = AnimationUtils.loadAnimation(context, R.anim.translate_in_top_bottom)
        startAnimation(showAnimation)
        translationY = 0f
        visibility = View.VISIBLE
        removeCallbacks(hideRunnable)
        // The runnable is stored so that hide can remove it with removeCallbacks.
        hideRunnable = Runnable {
            hide()
        }
        postDelayed(hideRunnable, 5000)
    }

    /**
     * A null lambda makes clicks on the follow button do nothing.
     */
    class AttentionClickListener(private val clickListener: (() -> Unit)?) : OnClickListener {

        override fun onClick(v: View?) {
            clickListener?.invoke()
        }
    }

}

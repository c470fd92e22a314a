/*
 * Custom ConstraintLayout that inflates a badge showing an envelope count and pops itself into
 * view when the live-room header asks it to. setEnvelopeNum writes the count into the giftNum
 * text, and showView, the ShowViewCallback hook, runs a 300 ms scale-up from 0 only while the view
 * is GONE.
 */
package velnelio.m55lp.xizjl.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.liveroom.LiveRoomHeadThirdView

/**
 * 封装：爱情宣言 红包提示View
 */
class LoveRevelationEnvelopeView @JvmOverloads constructor(
    val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(mContext, attrs, defStyleAttr), LiveRoomHeadThirdView.ShowViewCallback {

    init {
        LayoutInflater.from(mContext).inflate(R.layout.view_love_revelation_envelope_num, this)
    }

    fun setEnvelopeNum(num: Int) {
        // Counts above 99 are capped at the text "99+". For example, 150 shows "99+" and 99 shows
        // "99".
        if (num > 99) {
            findViewById<TextView>(R.id.giftNum).text = "99+"
        } else {
            findViewById<TextView>(R.id.giftNum).text = num.toString()
        }
    }

    override fun showView() {
        if (visibility == View.GONE) {
            val scaleXAnimator = ObjectAnimator.ofFloat(this, View.SCALE_X, 0f, 1.0f)
            val scaleYAnimator = ObjectAnimator.ofFloat(this, View.SCALE_Y, 0f, 1.0f)
            val animatorSet = AnimatorSet()
            animatorSet.setDuration(300)
            animatorSet.playTogether(scaleXAnimator, scaleYAnimator)
            animatorSet.setTarget(this)
            animatorSet.start()
            // Setting VISIBLE here is what makes later showView calls skip the animation, because
            // the GONE check above then fails.
            visibility = View.VISIBLE
        }
    }

}

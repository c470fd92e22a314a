/*
 * Shows one gift message at a time as an animated overlay with an optional combo counter built
 * from digit images. pushMsg starts a playback only while currentPlayStatus is 0: it fills the two
 * text views, rebuilds the counter, plays an 800 ms entry animation and a short scale pulse on the
 * counter row, then posts message 0 to viewHandler with a 3000 ms delay. When that message fires,
 * endAnima plays a 300 ms exit animation and hides the content. A message that positionGroupGift
 * sees as a continuation of the current combo goes through groupGiftAnim instead, which redraws
 * the counter, pulses it and restarts the 3000 ms timer.
 */
package velnelio.m55lp.xizjl.common.util.gift_distrbuition

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import java.lang.ref.SoftReference

import app.gift.bounce.BounceBombAnimHelper.BombPlayEndAnimListener
import app.gift.bounce.BounceBombAnimHelper.BombViewRefAnimListener
import app.gift.bounce.GiftDistributionAnimHelper.GiftCountViewShowAnimatorListener

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.ChatMessage

//手雷
class BounceBombView @JvmOverloads constructor(val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(mContext, attrs, defStyleAttr) {

    val TAG = "GiftDistributionChildView"
    /**
     * The message on screen now. positionGroupGift compares incoming messages against it, and
     * nothing here clears it when the exit animation runs.
     */
    var currentChatMessage: ChatMessage? = null
    //0：闲置。1：播放中
    var currentPlayStatus = 0
    /**
     * BounceDistributionManager assigns this so the next pending message can be handed over.
     */
    var playEndListener: (() -> Unit)? = null
    /**
     * Both animations are loaded on first use and then reused with the same duration and listener.
     */
    var startAnimation: Animation? = null
    var endAnimation: Animation? = null

    init {
        // Inflating with this as the parent lets the findViewById calls below find the layout's
        // children.
        LayoutInflater.from(context).inflate(R.layout.layout_bounce_bomb, this)
    }

    private fun setDataAndStartAnim(giftMsg: ChatMessage) {
        currentChatMessage = giftMsg

        findViewById<TextView>(R.id.textview).text = currentChatMessage?.text_up
        findViewById<TextView>(R.id.tv_bounce_bomb_num).text = currentChatMessage?.text_down

        // A giftCount of 0 is drawn as count 1 with combo 1. Since addCountView adds images only
        // for a combo above 1, both rows end up empty.
        if (currentChatMessage?.giftCount == 0) {
            addCountView(1, 1)
        } else {
            currentChatMessage?.let { addCountView(it.giftCount, it.hit_count) }
        }

        startAnima()

        // The pulse goes to the combo row when hit_count is above 1, and to giftCountGroup
        // otherwise.
        if ((currentChatMessage?.hit_count ?: 0) > 1) {
            startCountAndIconAnim(findViewById<LinearLayout>(R.id.continuousContainsView))
        } else {
            startCountAndIconAnim(findViewById<LinearLayout>(R.id.giftCountGroup))
        }

        // Schedules the hide after 3000 ms. groupGiftAnim removes and reposts this message, so
        // each new hit extends the display.
        viewHandler.sendEmptyMessageDelayed(0, 3000)
    }

    /**
     * Clears both rows, then, for a combo above 1, adds an "X" image followed by one image per
     * decimal digit. For example, 25 gives three images: X, 2, 5. giftCountGroup is only cleared
     * here.
     */
    private fun addCountView(countNum: Int, continuousCountNum: Int) {
        findViewById<LinearLayout>(R.id.continuousContainsView).removeAllViews()
        findViewById<LinearLayout>(R.id.giftCountGroup).removeAllViews()

        // One LayoutParams instance, WRAP_CONTENT in both directions, is shared by every image
        // added below.
        val params = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )

        if (continuousCountNum > 1) {
            val continuousCountLogo = ImageView(context)
            continuousCountLogo.setImageResource(
                getContinuousCountsDrawable(
                    "X"
                )
            )
            continuousCountLogo.layoutParams = params
            findViewById<LinearLayout>(R.id.continuousContainsView).addView(continuousCountLogo)

            // The value is above 1 here, so toString yields only digit characters and each one
            // maps to its own drawable.
            continuousCountNum.toString().forEach {
                val child = ImageView(context)
                child.setImageResource(getContinuousCountsDrawable(it.toString()))
                child.layoutParams = params
                findViewById<LinearLayout>(R.id.continuousContainsView).addView(child)
            }
        }
    }

    /**
     * Maps a one-character digit string to its count drawable. Any other string, including
     * multi-digit ones, maps to gift_distribution_count_x.
     */
    private fun getCountsDrawable(num: String): Int {
        return when (num) {
            "1" -> R.drawable.gift_distribution_count_1
            "2" -> R.drawable.gift_distribution_count_2
            "3" -> R.drawable.gift_distribution_count_3
            "4" -> R.drawable.gift_distribution_count_4
            "5" -> R.drawable.gift_distribution_count_5
            "6" -> R.drawable.gift_distribution_count_6
            "7" -> R.drawable.gift_distribution_count_7
            "8" -> R.drawable.gift_distribution_count_8
            "9" -> R.drawable.gift_distribution_count_9
            "0" -> R.drawable.gift_distribution_count_0
            else -> R.drawable.gift_distribution_count_x
        }
    }

    private fun getContinuousCountsDrawable(num: String): Int {
        // Same mapping for the combo set. "X" is not matched by any digit case and lands on the
        // else branch.
        return when (num) {
            "1" -> R.drawable.gift_distribution_continuous_count_1
            "2" -> R.drawable.gift_distribution_continuous_count_2
            "3" -> R.drawable.gift_distribution_continuous_count_3
            "4" -> R.drawable.gift_distribution_continuous_count_4
            "5" -> R.drawable.gift_distribution_continuous_count_5
            "6" -> R.drawable.gift_distribution_continuous_count_6
            "7" -> R.drawable.gift_distribution_continuous_count_7
            "8" -> R.drawable.gift_distribution_continuous_count_8
            "9" -> R.drawable.gift_distribution_continuous_count_9
            "0" -> R.drawable.gift_distribution_continuous_count_0
            else -> R.drawable.gift_distribution_continuous_count_x
        }
    }

    private fun startAnima() {
        if (startAnimation == null) {
            startAnimation = AnimationUtils.loadAnimation(context, R.anim.act_close_enter)
            // The code-set duration overrides the value from the animation resource.
            startAnimation?.duration = 800
            startAnimation?.interpolator = AccelerateDecelerateInterpolator()
            startAnimation?.setAnimationListener(BombViewRefAnimListener(SoftReference(this)))
        }
        // Runs on the whole view while only the inner cl_bounce_bomb layout becomes visible.
        startAnimation(startAnimation)
        findViewById<ConstraintLayout>(R.id.cl_bounce_bomb).visibility = View.VISIBLE
    }

    private fun endAnima() {
        if (endAnimation == null) {
            endAnimation = AnimationUtils.loadAnimation(context, R.anim.alpha_in)
            endAnimation?.duration = 300
            endAnimation?.setAnimationListener(BombPlayEndAnimListener(SoftReference(this)))
        }
        startAnimation(endAnimation)
        // The inner layout becomes invisible right after the exit animation starts on this view,
        // not when it ends.
        findViewById<ConstraintLayout>(R.id.cl_bounce_bomb).visibility = View.INVISIBLE
    }

    /**
     * Both axes shrink together from 1.2 to 0.5 in 60 ms, then both grow from 0.5 to 1 in another
     * 60 ms, about 120 ms in all. before() orders the two halves.
     */
    private fun startCountAndIconAnim(view: View) {
        val continuousCountScaleAnimStart1 = ObjectAnimator.ofFloat(view, "scaleX", 1.2f, 0.5f)
        continuousCountScaleAnimStart1.duration = 60
        val continuousCountScaleAnimStart2 = ObjectAnimator.ofFloat(view, "scaleY", 1.2f, 0.5f)
        continuousCountScaleAnimStart2.duration = 60

        val continuousCountScaleAnimEnd1 = ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f)
        continuousCountScaleAnimEnd1.duration = 60
        val continuousCountScaleAnimEnd2 = ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f)
        continuousCountScaleAnimEnd2.duration = 60
        val continuousCountAnimEnd = AnimatorSet()
        continuousCountAnimEnd.play(continuousCountScaleAnimEnd1).with(continuousCountScaleAnimEnd2)
        val continuousCountAnim = AnimatorSet()
        continuousCountAnim.play(continuousCountScaleAnimStart1)
            ?.with(continuousCountScaleAnimStart2)?.before(continuousCountAnimEnd)
        continuousCountAnim.addListener(GiftCountViewShowAnimatorListener(SoftReference(view)))
        continuousCountAnim.start()
    }

    /**
     * Plays the same 120 ms pulse as startCountAndIconAnim, wrapped in one more AnimatorSet that
     * holds only it.
     */
    private fun startCountAnim(countGroup: View) {
        val continuousCountScaleAnimStart1 =
            ObjectAnimator.ofFloat(countGroup, "scaleX", 1.2f, 0.5f)
        continuousCountScaleAnimStart1.duration = 60
        val continuousCountScaleAnimStart2 =
            ObjectAnimator.ofFloat(countGroup, "scaleY", 1.2f, 0.5f)
        continuousCountScaleAnimStart2.duration = 60

        val continuousCountScaleAnimEnd1 = ObjectAnimator.ofFloat(countGroup, "scaleX", 0.5f, 1f)
        continuousCountScaleAnimEnd1.duration = 60
        val continuousCountScaleAnimEnd2 = ObjectAnimator.ofFloat(countGroup, "scaleY", 0.5f, 1f)
        continuousCountScaleAnimEnd2.duration = 60
        val continuousCountAnimEnd = AnimatorSet()
        continuousCountAnimEnd.play(continuousCountScaleAnimEnd1).with(continuousCountScaleAnimEnd2)
        val continuousCountAnim = AnimatorSet()
        continuousCountAnim.play(continuousCountScaleAnimStart1)
            ?.with(continuousCountScaleAnimStart2)?.before(continuousCountAnimEnd)
        continuousCountAnim.addListener(GiftCountViewShowAnimatorListener(SoftReference(countGroup)))
        val continuousCountAnimSet = AnimatorSet()
        continuousCountAnimSet.play(continuousCountAnim)

        continuousCountAnimSet.start()
    }

    //连击礼物动画
    fun groupGiftAnim(giftMsg: ChatMessage) {
        // currentChatMessage becomes this hit, so later hits are compared against the latest
        // hit_count.
        currentChatMessage = giftMsg
        // Rebuilds the combo row for the new, higher hit_count.
        addCountView(giftMsg.giftCount, giftMsg.hit_count)

        if (giftMsg.hit_count > 1) {
            startCountAnim(findViewById<LinearLayout>(R.id.continuousContainsView))
        } else {
            startCountAnim(findViewById<LinearLayout>(R.id.giftCountGroup))
        }

        // Drops the pending hide so that only one timer is active, then restarts the full 3000 ms.
        viewHandler.removeMessages(0)
        viewHandler.sendEmptyMessageDelayed(0, 3000)
    }

    /**
     * Handler() without a Looper binds to the looper of the thread that constructs the view. The
     * soft reference lets get() return null once the view is gone, and then the message does
     * nothing.
     */
    class ViewHandler (val childView : SoftReference<BounceBombView>) : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {
                childView.get()?.endAnima()
            }
        }
    }
    /**
     * Initializers run in order, so this is built after inflation. It is only used once a message
     * is pushed.
     */
    var viewHandler = ViewHandler(SoftReference(this))


    //1为连击动画，0为新动画
    fun positionGroupGift(chatMessage: ChatMessage?): Int {
        if (chatMessage == null) {
            // A null message counts as a new animation.
            return 0
        }
        var groupState = 0

        // A continuation needs the same hit_time and uid as the current message and a strictly
        // larger hit_count. With a current hit_count of 3, an incoming 5 gives 1, while 3 or 2
        // give 0.
        if (currentChatMessage?.hit_time == chatMessage.hit_time && currentChatMessage?.uid == chatMessage.uid) {
            if ((currentChatMessage?.hit_count ?: 0) < chatMessage.hit_count) {
                groupState = 1
            }
        }

        return groupState
    }

    fun pushGroupGift(chatMessage: ChatMessage) {
        // Repeats the continuation check, so pushing a message that does not continue the combo
        // changes nothing.
        if (positionGroupGift(chatMessage) == 1) {
            groupGiftAnim(chatMessage)
        }
    }

    fun pushMsg(chatMessage: ChatMessage) {
        // While status is 1, the message is not stored here and is ignored.
        if (currentPlayStatus == 0) {
            currentPlayStatus = 1
            setDataAndStartAnim(chatMessage)
        }
    }

    fun isCanPlay(): Boolean {
        return currentPlayStatus == 0
    }

}

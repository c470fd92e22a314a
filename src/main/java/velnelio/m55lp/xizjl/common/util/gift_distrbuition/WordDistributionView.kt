/*
 * Shows a hot-word banner that carries either an image or text, plus a combo count drawn from
 * digit images, and animates it. setDataAndPlayAnim is the only entry point: it picks image or
 * text mode and wires a throttled click that forwards a HotWord to inputHelper. It then rebuilds
 * the count images, fades the banner in and schedules its hide, and finally slides the gift icon
 * in before making the count pop. The banner, icon and count animations are each created on first
 * use, kept in fields and reused on later calls.
 */
package velnelio.m55lp.xizjl.common.util.gift_distrbuition

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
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

import com.tencent.qcloud.tim.uikit.emoji.EmojiManager

import java.lang.ref.SoftReference

import app.AppGlobals
import app.core.base.module.util.DisplayUtil
import app.util.ImageLoader
import app.gift.bounce.GiftDistributionAnimHelper

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.HotWord
import velnelio.m55lp.xizjl.bean.WordCombo
import velnelio.m55lp.xizjl.view.clickWithTriggerToast
import velnelio.m55lp.xizjl.view.dialog.MBInputDialogHelper
import velnelio.m55lp.xizjl.view.setVisibleOrGone

class WordDistributionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     *  接口
     * */
    var inputHelper: MBInputDialogHelper? = null


    /**
     * 开始播放的动画
     */
    var startAnimation: Animation? = null

    /**
     * 结束时候的动画
     */
    var endAnimation: Animation? = null

    private val hideRunnable = Runnable { endAnima() }

    var giftIconAnimation: ObjectAnimator? = null

    init {
        // Passing this as the root attaches the layout's children directly to this view, which is
        // why every findViewById below is called on this.
        LayoutInflater.from(context).inflate(R.layout.mb_live_word_distribution_item, this)
    }

    private fun addCountView(continuousCountNum: Int) {
        // Both containers are cleared first, so a repeated call replaces the previous digits
        // instead of adding to them.
        this.findViewById<LinearLayout>(R.id.continuousView).removeAllViews()
        this.findViewById<LinearLayout>(R.id.giftCountGroup).removeAllViews()
        /*gift count view*/

        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )

        // A count below 1 leaves the container empty. For 12 it holds three images: the "X" image,
        // then the images for "1" and "2".
        if (continuousCountNum >= 1) {
            //add "X"
            val imageView = ImageView(context)
            // "X" is not a digit, so it falls to the else branch and gives the x drawable.
            var num = getCountsDrawable("X")
            imageView.setImageResource(num)
            imageView.layoutParams = params
            this.findViewById<LinearLayout>(R.id.continuousView).addView(imageView)

            val countStr = continuousCountNum.toString()
            for (ind in countStr.indices) {
                val i: Char = countStr[ind]
                val imageView = ImageView(context)
                num = getCountsDrawable(i.toString())
                imageView.setImageResource(num)
                imageView.layoutParams = params
                this.findViewById<LinearLayout>(R.id.continuousView).addView(imageView)
            }
        }
    }

    /**
     *  设置播放数据并撒花
     * */
    fun setDataAndPlayAnim(hotWordCombo: WordCombo) {

        val hotWord = hotWordCombo
        val type: Int
        // A non-empty imgsrc selects image mode with type 2. A null or empty imgsrc selects text
        // mode with type 0, which is passed on in the HotWord.
        if (hotWord.imgsrc != null && hotWord.imgsrc!!.isNotEmpty()) {
            type = 2
            ImageLoader.loadDefaultPlaceholder(
                context, hotWord.imgsrc,
                findViewById<ImageView>(R.id.iv_distribution_word)
            )
            setSrcVisible(true)
        } else {
            type = 0
            findViewById<TextView>(R.id.tv_distribution_word_content).text = hotWord.content
            setSrcVisible(false)
        }
        // Clicks are throttled by EmojiManager.getClickTime(); a click inside that interval shows
        // the toast text instead of running the block.
        findViewById<ConstraintLayout>(R.id.cl_distribution_word).clickWithTriggerToast(
            EmojiManager.getClickTime(),
            "您说话太快了，坐下来喝杯茶吧"
        ) {
            inputHelper?.sendChatMsgLive(
                null,
                HotWord(hotWord.content, hotWord.imgsrc, type, hotWord.id.toString() + "", "", 1, 0,"")
            )
        }

        // The count images are built before the animations start, so the pop animation later
        // scales the new digits.
        addCountView(hotWord.num)

        startAnima()

        val view = this.findViewById<LinearLayout>(R.id.continuousView)
        startCountAndIconAnim(view)
    }

    private fun setSrcVisible(isShow: Boolean) {
        findViewById<ImageView>(R.id.iv_distribution_word).setVisibleOrGone(isShow)
        findViewById<TextView>(R.id.tv_distribution_word_content).setVisibleOrGone(!isShow)
    }

    /**
     *  显示词条布局
     * */
    private fun startAnima() {
        if (startAnimation == null) {
            startAnimation =
                AnimationUtils.loadAnimation(context, R.anim.act_close_enter)
            // These values replace the duration and interpolator loaded from the resource. Because
            // they are set only once, later calls reuse the same instance.
            startAnimation?.duration = 800

            startAnimation?.interpolator = AccelerateDecelerateInterpolator()
        }

        // The animation runs on this whole view, while the visibility below is set on the inner
        // banner layout.
        startAnimation(startAnimation)
        val root = findViewById<ConstraintLayout>(R.id.cl_distribution_word)
        root.visibility = View.VISIBLE

        // A banner shown again restarts the hide callback's three seconds.
        removeCallbacks(hideRunnable)
        postDelayed(hideRunnable, 3000)
    }

    private fun endAnima() {
        if (endAnimation == null) {
            endAnimation = AnimationUtils.loadAnimation(context, R.anim.alpha_in)
            endAnimation?.duration = 300
        }
        startAnimation(endAnimation)
        val root = findViewById<ConstraintLayout>(R.id.cl_distribution_word)
        // INVISIBLE keeps the banner's layout space, so the surrounding layout does not shift when
        // it hides.
        root.visibility = INVISIBLE
    }

    /**
     * Takes a single character; anything other than "0" to "9" returns the x drawable.
     */
    private fun getCountsDrawable(num: String): Int {
        val drawable: Int
        when (num) {
            "0" -> drawable = R.drawable.gift_distribution_count_0
            "1" -> drawable = R.drawable.gift_distribution_count_1
            "2" -> drawable = R.drawable.gift_distribution_count_2
            "3" -> drawable = R.drawable.gift_distribution_count_3
            "4" -> drawable = R.drawable.gift_distribution_count_4
            "5" -> drawable = R.drawable.gift_distribution_count_5
            "6" -> drawable = R.drawable.gift_distribution_count_6
            "7" -> drawable = R.drawable.gift_distribution_count_7
            "8" -> drawable = R.drawable.gift_distribution_count_8
            "9" -> drawable = R.drawable.gift_distribution_count_9
            else -> drawable = R.drawable.gift_distribution_count_x
        }
        return drawable
    }

    private fun startCountAndIconAnim(view: View) {
        if (giftIconAnimation == null) {
            // Slides disGiftIcon along x from -180 dp to its resting position; the dp value is
            // converted with the application context.
            giftIconAnimation = ObjectAnimator.ofFloat(
                this.findViewById<ImageView>(R.id.disGiftIcon),
                "translationX",
                DisplayUtil.dpToPx(AppGlobals.appContext, -180F).toFloat(),
                0F
            )

            giftIconAnimation?.startDelay = 200
            giftIconAnimation?.duration = 480
            giftIconAnimation?.interpolator = AccelerateDecelerateInterpolator()
        }

        // The count shrinks from 1.2 to 0.5 in 60 ms, then grows from 0.5 back to 1.0 in another
        // 60 ms.
        val scaleXAnimator1 = ObjectAnimator.ofFloat(view, "scaleX", 1.2f, 0.5f)
        scaleXAnimator1.duration = 60

        val scaleYAnimator1 = ObjectAnimator.ofFloat(view, "scaleY", 1.2f, 0.5f)
        scaleYAnimator1.duration = 60

        val scaleXAnimator2 = ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1.0f)
        scaleXAnimator2.duration = 60

        val scaleYAnimator2 = ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1.0f)
        scaleYAnimator2.duration = 60

        val scaleAnimatorSet = AnimatorSet()
        scaleAnimatorSet.play(scaleXAnimator2).with(scaleYAnimator2)
        val giftCountViewSet = AnimatorSet()
        giftCountViewSet.play(scaleXAnimator1)?.with(scaleYAnimator1)?.before(scaleAnimatorSet)
        // The listener holds the count view only through a SoftReference.
        giftCountViewSet.addListener(GiftDistributionAnimHelper.GiftCountViewShowAnimatorListener(SoftReference(view)))
        val animatorSetAll = AnimatorSet()
        // Sequence: the icon waits 200 ms and slides for 480 ms, so the 120 ms count pop runs from
        // about 680 ms to 800 ms.
        animatorSetAll.play(giftIconAnimation)
            .before(giftCountViewSet)
        animatorSetAll.start()
    }
}

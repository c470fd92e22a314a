/*
 * A full-size SVGA player with a close button 200dp above the bottom, stepping through a sequence
 * of animations loaded from a remote path. svgStatus holds the current step: tapping the player at
 * step 0 switches to looping box2 and shows the close button, and tapping the player or the close
 * button at step 1 plays box3 once. An animation of type 0 moves to step 1 by itself when it
 * finishes. When type 2 finishes, onSuccess gets url, or an empty string when url is null, and the
 * view empties and hides itself.
 */
package velnelio.m55lp.xizjl.manager

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.LogUtil
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.common.party.SvgUtil
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.setVisibleOrGone

class RetentionSvgView : ConstraintLayout {
    private val TAG = RetentionSvgView::class.java.getSimpleName()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr: Int=0) : super(context, attrs, defStyleAttr)

    var mSvgaImage = SVGAImageView(context)
    val textView: TextView = TextView(context)
    val imageView: ImageView = ImageView(context)

    var svgStatus = 0
    var url: String? = null
    var onSuccess: ((String) -> Unit)? = null

    init {
        // One pass with Forward fill keeps the last frame on screen after the animation ends.
        mSvgaImage.loops = 1
        mSvgaImage.fillMode = SVGAImageView.FillMode.Forward
        mSvgaImage.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(mSvgaImage)

        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.bottomToBottom = LayoutParams.PARENT_ID
        layoutParams.startToStart = LayoutParams.PARENT_ID
        layoutParams.endToEnd = LayoutParams.PARENT_ID
        layoutParams.bottomMargin = context.dpToPx(200)
        imageView.layoutParams = layoutParams
        imageView.setImageResource(R.drawable.ic_retention_close)
        imageView.setVisibleOrGone(false)
        imageView.setOnClickListener {
            // Disabling the player keeps further taps from restarting the final animation.
            mSvgaImage.isEnabled = false
            mSvgaImage.loops = 1
            playAnimation("user_retained_blind_box3.svga", 2)
            imageView.setVisibleOrGone(false)
            removeView(imageView)
        }
        addView(imageView)
        mSvgaImage.setOnClickListener {
            // Taps at step 2 do nothing.
            if (svgStatus == 0) {
                mSvgaImage.stopAnimation()
                mSvgaImage.loops = -1
                playAnimation("user_retained_blind_box2.svga", 1)
                imageView.setVisibleOrGone(true)
            } else if (svgStatus == 1) {
                mSvgaImage.isEnabled = false
                mSvgaImage.loops = 1
                playAnimation("user_retained_blind_box3.svga", 2)
                imageView.setVisibleOrGone(false)
                removeView(imageView)
            }
        }
    }

    fun playAnimation(svgName: String, type: Int) {
        LogUtil.debug(TAG, "svgName = $svgName   type = $type")
        // Set before the file loads, so taps during loading already see the new step.
        svgStatus = type
        SvgUtil.startNewSvg("https://img.img.streamhub.example/public/webImg/mobile/recharge/$svgName", { videoEntity: SVGAVideoEntity ->
            mSvgaImage.setVideoItem(videoEntity)
            mSvgaImage.startAnimation()
            // The callback is replaced on each load, so only the latest type's finish handling
            // runs.
            mSvgaImage.callback = object : SvgUtil.NoOpAnimCallback() {
                override fun onFinished() {
                    if (type == 0) {
                        mSvgaImage.loops = -1
                        playAnimation("user_retained_blind_box2.svga", 1)
                        imageView.setVisibleOrGone(true)
                    } else if (type == 2) {
                        mSvgaImage.stopAnimation(true)
                        onSuccess?.invoke(url ?: "")
                        removeAllViews()
                        setVisibleOrGone(false)
                    }
                }
            }
        })
    }
}

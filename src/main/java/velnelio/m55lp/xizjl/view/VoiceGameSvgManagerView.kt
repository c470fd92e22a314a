/*
 * Plays SVGA animations for voice-game love and team-PK effects on one SVGAImageView inflated into
 * this layout. Each show or disappear call takes a preloaded entity from VoiceGameSvgHelper, sizes
 * the player from the screen width, sets this view's top margin, attaches a listener, makes both
 * views visible and starts playback. If the entity is still null, the call asks the helper to load
 * that set, reports false and plays nothing. reset brings size, margin and visibility back to a
 * neutral state, and detaching stops and clears the player.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.live.overlay.SvgaFinishCallback
import app.util.LogUtil
import com.opensource.svgaplayer.SVGAImageView
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.common.util.VoiceGameSvgHelper

class VoiceGameSvgManagerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr){

    companion object{
        /**
         * Prefix for the debug logs of computed top margins.
         */
        const val  Tag = "VoiceGameSvgManagerView : "
    }


    init {

        // Inflating into this view makes voiceGameSvg a direct child, which every method looks up
        // by id.
        LayoutInflater.from(context).inflate(R.layout.view_voice_game_svg, this)


    }


    fun showLoveCutDown(context: Context, onTeamPkSvgFinish: ((Boolean) -> Unit)? = null){
        val helper = VoiceGameSvgHelper
        // A missing entity makes the listener see false at once, so callers must treat false as
        // "not played", not as finished.
        var entity = helper.loveCutDownEntity ?: run { helper.initLoveSvg(); onTeamPkSvgFinish?.invoke(false);return}

        findViewById<SVGAImageView>(R.id.voiceGameSvg).layoutParams = findViewById<SVGAImageView>(R.id.voiceGameSvg).layoutParams.apply {
            // On a 1080px-wide screen the square is 360 by 360px.
            val w = screenW/3
            width = w
            height = w
        }
        // The margin moves this whole view, not only the player inside it.
        layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin = context.dpToPx(144)
        }

        // Set before startAnimation so the end of this play reaches this call's listener,
        // replacing any listener left by an earlier call.
        findViewById<SVGAImageView>(R.id.voiceGameSvg).callback = LoveCutDownCallback(onTeamPkSvgFinish)

        setVisibleOrGone(this,true)
        setVisibleOrGone(findViewById<SVGAImageView>(R.id.voiceGameSvg),true)

        findViewById<SVGAImageView>(R.id.voiceGameSvg).setVideoItem(entity)
        findViewById<SVGAImageView>(R.id.voiceGameSvg).startAnimation()

    }

    fun showLoveBg(context: Context, onTeamPkSvgFinish: ((Boolean) -> Unit)? = null){
        val helper = VoiceGameSvgHelper
        var entity = helper.loveBgEntity ?: run { helper.initLoveSvg(); onTeamPkSvgFinish?.invoke(false);return}

        findViewById<SVGAImageView>(R.id.voiceGameSvg).layoutParams = findViewById<SVGAImageView>(R.id.voiceGameSvg).layoutParams.apply {
            val w = screenW
            width = w
            // For 1080px width, 1080 × 0.52 = 561.6, truncated by toInt to 561px.
            height =  (w*0.52).toInt()
        }
        layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin = context.dpToPx(130)
        }
        findViewById<SVGAImageView>(R.id.voiceGameSvg).callback = LoveBgShowCallback(onTeamPkSvgFinish)

        setVisibleOrGone(this,true)
        setVisibleOrGone(findViewById<SVGAImageView>(R.id.voiceGameSvg),true)

        findViewById<SVGAImageView>(R.id.voiceGameSvg).setVideoItem(entity)
        findViewById<SVGAImageView>(R.id.voiceGameSvg).startAnimation()
    }

    /**
     * Uses the same size and 130dp margin as showLoveBg, so the disappear clip lines up with the
     * shown background.
     */
    fun disappearLoveBg(context: Context,onFinish: ((Boolean) -> Unit)? = null){
        val helper = VoiceGameSvgHelper
        var entity = helper.loveDisappearEntity ?: run { helper.initLoveSvg(); onFinish?.invoke(false);return}

        findViewById<SVGAImageView>(R.id.voiceGameSvg).layoutParams = findViewById<SVGAImageView>(R.id.voiceGameSvg).layoutParams.apply {
            val w = screenW
            width = w
            height =  (w*0.52).toInt()
        }
        layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin = context.dpToPx(130)
        }

        findViewById<SVGAImageView>(R.id.voiceGameSvg).callback = LoveBgFinishCallback(onFinish)

        setVisibleOrGone(this,true)
        setVisibleOrGone(findViewById<SVGAImageView>(R.id.voiceGameSvg),true)

        findViewById<SVGAImageView>(R.id.voiceGameSvg).setVideoItem(entity)
        findViewById<SVGAImageView>(R.id.voiceGameSvg).startAnimation()
    }

    fun showTeamPkCutDown(context: Context, onTeamPkSvgFinish: ((Boolean) -> Unit)? = null){
        val helper = VoiceGameSvgHelper
        var entity = helper.teamPkCutDownEntity ?: run { helper.initTeamPkSvg(); onTeamPkSvgFinish?.invoke(false);return}

        findViewById<SVGAImageView>(R.id.voiceGameSvg).layoutParams = findViewById<SVGAImageView>(R.id.voiceGameSvg).layoutParams.apply {
            val w = screenW
            width = w
            // For 1080px width, 1080 × 0.827 = 893.16, so 893px tall.
            height =  (w*0.827).toInt()
        }
        // top margin = designed top offset minus the offset scaled from a 750px-wide design
        val realTop = context.dpToPx(284)
        // For 1080px width, 1080 × 245 / 750 = 352.8, truncated to 352; if dpToPx(284) gave 852
        // the margin is 500px, and a result below zero pulls the view upward.
        val nowTop = (screenW*245*1.0f/750).toInt()
        LogUtil.d(Tag,"real : $realTop , now : $nowTop")
        layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin = realTop - nowTop
        }

        findViewById<SVGAImageView>(R.id.voiceGameSvg).callback = TeamPkCutDownCallback(onTeamPkSvgFinish)

        setVisibleOrGone(this,true)
        setVisibleOrGone(findViewById<SVGAImageView>(R.id.voiceGameSvg),true)

        findViewById<SVGAImageView>(R.id.voiceGameSvg).setVideoItem(entity)
        findViewById<SVGAImageView>(R.id.voiceGameSvg).startAnimation()
    }

    /**
     * Reports progress instead of completion: onAnimationStart fires once playback passes 2% and
     * onTeamPkSvgFinish(true) once it passes 40%, while a missing entity still yields false.
     */
    fun showTeamPkSvg(context: Context, onTeamPkSvgFinish: ((Boolean) -> Unit)? = null, onAnimationStart: (()-> Unit) ?= null){

        val helper = VoiceGameSvgHelper
        var entity = helper.teamPkBgEntity ?: run { helper.initTeamPkSvg(); onTeamPkSvgFinish?.invoke(false);return}


        findViewById<SVGAImageView>(R.id.voiceGameSvg).layoutParams = findViewById<SVGAImageView>(R.id.voiceGameSvg).layoutParams.apply {
            val w = screenW
            width = w
            height =  (w*1.333).toInt()
        }
        // top margin = designed top offset minus the offset scaled from a 750px-wide design
        val realTop = context.dpToPx(176)
        // For 1080px width, 1080 × 328 / 750 = 472.32, so nowTop is 472.
        val nowTop = (screenW*328*1.0f/750).toInt()
        LogUtil.d(Tag,"real : $realTop , now : $nowTop")
        layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin = realTop - nowTop
        }

        // Re-arming here matters because a previous play stopped before its end leaves the flags
        // false, which would suppress both events.
        shouldDoSetAnimation = true
        showldShowPkView = true
        findViewById<SVGAImageView>(R.id.voiceGameSvg).callback = object : SvgaFinishCallback() {
            private val onFinish = onTeamPkSvgFinish
            // Left empty so the listener is not called a second time; the 40% step has already
            // reported true.
            override fun onFinished() {

            }

            override fun onStep(frame: Int, percentage: Double) {
                super.onStep(frame, percentage)

                if (percentage > 0.02 && shouldDoSetAnimation) {
                    shouldDoSetAnimation = false
                    onAnimationStart?.invoke()
                }

                if (percentage > 0.4 && showldShowPkView) {
                    showldShowPkView = false
                    onFinish?.invoke(true)
                }

                // Re-arms both flags at the end of a pass, so another pass through the frames
                // fires both events again.
                if(percentage >= 1){
                    shouldDoSetAnimation = true
                    showldShowPkView = true
                }
            }
        }

        setVisibleOrGone(this,true)
        setVisibleOrGone(findViewById<SVGAImageView>(R.id.voiceGameSvg),true)

        findViewById<SVGAImageView>(R.id.voiceGameSvg).setVideoItem(entity)
        findViewById<SVGAImageView>(R.id.voiceGameSvg).startAnimation()
    }

    fun disappearTeamPkSvg(context: Context, onTeamPkSvgFinish: ((Boolean) -> Unit)? = null){
        val helper = VoiceGameSvgHelper
        var entity = helper.teamPkDisappearEntity ?: run { helper.initTeamPkSvg(); onTeamPkSvgFinish?.invoke(false);return}

        findViewById<SVGAImageView>(R.id.voiceGameSvg).layoutParams = findViewById<SVGAImageView>(R.id.voiceGameSvg).layoutParams.apply {
            val w = screenW
            width = w
            height =  (w*1.333).toInt()
        }
        // top margin = designed top offset minus the offset scaled from a 750px-wide design
        val realTop = context.dpToPx(174)
        // For 1080px width, 1080 × 332 / 750 = 478.08, so nowTop is 478.
        val nowTop = (screenW*332*1.0f/750).toInt()
        LogUtil.d(Tag,"real : $realTop , now : $nowTop")
        layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin = realTop - nowTop
        }

        findViewById<SVGAImageView>(R.id.voiceGameSvg).callback = TeamPkFinishCallback(onTeamPkSvgFinish)

        setVisibleOrGone(this,true)
        setVisibleOrGone(findViewById<SVGAImageView>(R.id.voiceGameSvg),true)

        findViewById<SVGAImageView>(R.id.voiceGameSvg).setVideoItem(entity)
        findViewById<SVGAImageView>(R.id.voiceGameSvg).startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Any exception from stopping or clearing is swallowed, so it never propagates out of
        // onDetachedFromWindow.
        try {
            if (findViewById<SVGAImageView>(R.id.voiceGameSvg) != null) {
                findViewById<SVGAImageView>(R.id.voiceGameSvg).stopAnimation()
                findViewById<SVGAImageView>(R.id.voiceGameSvg).clear()
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Computed on first access and then kept for the life of this view.
     */
    private val screenW: Int by lazy { getScreenWidth(context) }
    /**
     * These flags belong to the view, so every showTeamPkSvg call shares them. Each call
     * re-arms them before its play starts.
     */
    private var shouldDoSetAnimation = true
    private var showldShowPkView = true
    /**
     * Hides the view and restores FIT_XY scaling, full-width wrap-content size and zero top
     * margin; the next show call sets its own size and margin again.
     */
    fun reset(){
        findViewById<SVGAImageView>(R.id.voiceGameSvg).scaleType = ImageView.ScaleType.FIT_XY
        setVisibleOrGone(this,false)
        findViewById<SVGAImageView>(R.id.voiceGameSvg).layoutParams.apply {
            width = screenW
            height =  LayoutParams.WRAP_CONTENT
            // Assigning the params object back is what makes the changed width and height take
            // effect.
            findViewById<SVGAImageView>(R.id.voiceGameSvg).layoutParams = this
        }
        layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin = 0
        }
    }

    /**
     * A nested class, not an inner one, so it holds only the listener and not this view; it
     * reports true when the disappear play ends.
     */
    class TeamPkFinishCallback(private val onFinish: ((Boolean) -> Unit)?) : SvgaFinishCallback(){
        override fun onFinished() {
            onFinish?.invoke(true)
        }
    }

    class LoveBgFinishCallback(private val onFinish: ((Boolean) -> Unit)?) : SvgaFinishCallback(){
        override fun onFinished() {
            onFinish?.invoke(true)
        }
    }

    class LoveBgShowCallback(private val onFinish: ((Boolean) -> Unit)?) : SvgaFinishCallback(){
        override fun onFinished() {
            onFinish?.invoke(true)
        }
    }

    class LoveCutDownCallback(private val onFinish: ((Boolean) -> Unit)?) : SvgaFinishCallback(){
        override fun onFinished() {
            onFinish?.invoke(true)
        }
    }

    /**
     * Unlike the other named callbacks, it runs super.onFinished() before reporting true.
     */
    class TeamPkCutDownCallback(private val onFinish: ((Boolean) -> Unit)?) : SvgaFinishCallback(){
        override fun onFinished() {
            super.onFinished()
            onFinish?.invoke(true)
        }
    }



}

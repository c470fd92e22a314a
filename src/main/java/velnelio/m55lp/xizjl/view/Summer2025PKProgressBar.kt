/*
 * Shows a two-sided PK score bar with a countdown and four SVGA animations. setData reveals the
 * panel, starts the countdown, sizes both sides from the scores and loads the animations once.
 * reset hides the panel, cancels the countdown and releases the started animations. It also bumps
 * a generation counter, so loads still in flight are discarded. When the countdown ends, the panel
 * hides and countDownFinish runs.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.AppUtils
import app.util.CountdownTimer
import app.util.ViewStateUtil
import com.opensource.svgaplayer.SVGAImageView
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.shape.RoundTextView
import velnelio.m55lp.xizjl.bean.SummerPkData
import velnelio.m55lp.xizjl.common.party.SvgUtil

class Summer2025PKProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * 倒計時完成回調
     */
    var countDownFinish: (() -> Unit)? = null

    /**
     * Holds only views whose animation actually started; reset releases each one and clears the
     * list.
     */
    private var svgImageViews = mutableListOf<SVGAImageView>()

    private val countdownTool  by lazy {
        CountdownTimer()
    }

    /**
     * svg 是否已開始加載
     */
    private var svgLoaded = false

    /**
     * Incremented by reset(), so loads issued before it are ignored when they complete.
     */
    private var svgGeneration = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.view_summer_pk_progress, this)
    }


    /**
     * Example: scores of 30 against 10 give the left side 0.75. Scores of 99 against 1 give 0.99,
     * clamped to 0.75, so each side keeps at least a quarter. Both SVGA bars take the larger
     * share. When both scores are 0, only the numbers change.
     */
    private fun updateScores(selfScore: Long, opponentScore: Long) {
        findViewById<TextView>(R.id.tv_left_num).text = selfScore.toString()
        findViewById<TextView>(R.id.tv_right_num).text = opponentScore.toString()

        val sum = selfScore + opponentScore
        if (sum > 0) {
            val leftProgress = (selfScore.toFloat() / sum).coerceIn(0.25f, 0.75f)
            findViewById<RoundTextView>(R.id.iv_left_bg).apply {
                (layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth =
                    leftProgress
            }

            val progressW = kotlin.math.max(leftProgress, 1 - leftProgress)
            findViewById<SVGAImageView>(R.id.leftSvgImage).apply {
                (layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth =
                    progressW
            }

            findViewById<SVGAImageView>(R.id.rightSvgImage).apply {
                (layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth =
                    progressW
            }
        }
    }

    /**
     * Each tick formats its value with AppUtils.formatTime into tv_time. On finish the panel is
     * hidden before countDownFinish is called.
     */
    private fun startCountdown(endTime: Long){

        countdownTool.start(
            endTime,
            {
                ViewStateUtil.setTextSafely(findViewById<TextView>(R.id.tv_time), AppUtils.formatTime(it.toInt()))
            }, {
                findViewById<ConstraintLayout>(R.id.consParent).visibleOrGone(false)
                countDownFinish?.invoke()
            }
        )
    }

    /**
     * The generation captured here differs once reset has run, so a late result is neither shown
     * nor tracked.
     */
    private fun startSvgAnimation(svgView: SVGAImageView, url: String) {
        val generation = svgGeneration
        SvgUtil.startNewSvg(url, {
            if (generation == svgGeneration) {
                svgView.setVideoAndStartAnim(it)
                svgImageViews.add(svgView)
            }
        })
    }

    private fun loadSvgAssets() {
        // The flag is set as soon as the requests are issued, not when they complete. Only reset
        // clears it.
        if (svgLoaded) {
            return
        }
        findViewById<SVGAImageView>(R.id.iv_left_progress).also {
            startSvgAnimation(it, "https://img.assets.example/public/activity/2025/summerFestival/live/m/leftShip.svga")
        }
        findViewById<SVGAImageView>(R.id.rightSvgImage).also {
            startSvgAnimation(it, "https://img.assets.example/public/activity/2025/summerFestival/live/m/PKArticleBlue.svga")
        }
        findViewById<SVGAImageView>(R.id.leftSvgImage).also {
            startSvgAnimation(it, "https://img.assets.example/public/activity/2025/summerFestival/live/m/PKArticleOrange.svga")
        }
        findViewById<SVGAImageView>(R.id.iv_right_progress).also {
            startSvgAnimation(it, "https://img.assets.example/public/activity/2025/summerFestival/live/m/rightShip.svga")
        }
        svgLoaded = true
    }

    /**
     * Leaves the view hidden until the next non-null setData.
     */
    fun reset(){
        findViewById<ConstraintLayout>(R.id.consParent).visibleOrGone(false)
        countdownTool.cancel()
        svgImageViews.forEach {
            with(SvgUtil) { it.releaseView() }
        }
        svgImageViews.clear()
        svgLoaded = false
        svgGeneration++
    }

    /**
     * A null argument changes nothing. Each call restarts the countdown and refreshes the scores.
     * The animations load only on the first call after construction or reset.
     */
    fun setData(data: SummerPkData?){
        data?.let {
            findViewById<ConstraintLayout>(R.id.consParent).visibleOrGone(true)
            startCountdown(it.time)
            updateScores(it.self_score, it.opponent_score)
            loadSvgAssets()
        }
    }
}

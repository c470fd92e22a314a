/*
 * Starts the PK animation on the owner view, and does nothing once the owner has been cleaned up.
 * With isChange it sets FIT_CENTER, which PkSvgaFinishCallback changes to FIT_START on finish. The
 * layout backdrop is semi-transparent black when showShadow is set and transparent otherwise. It
 * then shows the owner and the player, loads svgaVideoEntity and starts it.
 */
package velnelio.m55lp.xizjl.view

import android.graphics.Color
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import velnelio.m55lp.xizjl.R
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import app.util.LogUtil

class PkSvgaPlayAction(
    private val owner: PkStartSvgManagerView,
    private val isChange: Boolean,
    private val showShadow: Boolean,
    private val svgaVideoEntity: SVGAVideoEntity,
) :
    () -> Unit {
    override fun invoke() {
        if (owner.isDestroyed) {
            return
        }
        LogUtil.log(" isPlay onMainThread")
        if (isChange) {
            owner.findViewById<SVGAImageView>(R.id.voiceGameSvg).scaleType =
                ImageView.ScaleType.FIT_CENTER
        }
        owner.findViewById<ConstraintLayout>(R.id.voiceGameLayout)
            .setBackgroundColor(if (showShadow) Color.parseColor("#7f000000") else Color.parseColor("#00000000"))
        owner.setVisibleOrGone(true)
        owner.findViewById<SVGAImageView>(R.id.voiceGameSvg).apply {
            setVisibleOrGone(true)
            setVideoItem(svgaVideoEntity)
            startAnimation()
        }
    }
}

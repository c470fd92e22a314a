/*
 * Runs as a main-thread block holding a ready SVGA entity and its dynamic entity. It dims the
 * manager's container, shows the manager and the SVGA view, binds the animation and starts it.
 * S3RankFinishListener restores the transparent background and hides both views afterwards.
 */
package velnelio.m55lp.xizjl.view

import com.almefen.live.view.S3RankPkSvgaHandler
import android.graphics.Color
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import velnelio.m55lp.xizjl.R
import com.opensource.svgaplayer.SVGADynamicEntity
import app.util.LogUtil

class S3RankPlayBlock(
    val parent: S3RankPkSvgaHandler,
    val svgaVideoEntity: SVGAVideoEntity,
    val dynamicEntity: SVGADynamicEntity
) : Function0<Unit> {
    override fun invoke() {
        // The block may run after the manager is destroyed, and then it does nothing.
        if (parent.manager.isDestroyed) return
        LogUtil.log(" isPlay onMainThread")
        if (parent.isChange) {
            // FIT_CENTER is used only in change mode; the finish listener switches back to
            // FIT_START.
            parent.manager.findViewById<SVGAImageView>(R.id.voiceGameSvg).scaleType = ImageView.ScaleType.FIT_CENTER
        }
        parent.manager.findViewById<ConstraintLayout>(R.id.voiceGameLayout).setBackgroundColor(Color.parseColor("#7f000000"))
        setVisibleOrGone(parent.manager, true)
        setVisibleOrGone(parent.manager.findViewById<SVGAImageView>(R.id.voiceGameSvg), true)
        // Binding the dynamic entity here gives the animation its custom images and texts before
        // it starts.
        parent.manager.findViewById<SVGAImageView>(R.id.voiceGameSvg).setVideoItem(svgaVideoEntity, dynamicEntity)
        parent.manager.findViewById<SVGAImageView>(R.id.voiceGameSvg).startAnimation()
    }
}

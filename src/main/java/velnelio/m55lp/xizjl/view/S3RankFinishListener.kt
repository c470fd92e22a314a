/*
 * Clears the rank PK overlay when the SVGA animation ends, undoing what S3RankPlayBlock set up.
 * All views are reached through the S3RankPkSvgaHandler's manager. The handler also supplies
 * isChange and the onPkSvgFinish callback.
 */
package velnelio.m55lp.xizjl.view

import com.almefen.live.view.S3RankPkSvgaHandler
import android.graphics.Color
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.opensource.svgaplayer.SVGAImageView
import velnelio.m55lp.xizjl.R
import app.live.overlay.SvgaFinishCallback

class S3RankFinishListener(
    val parent: S3RankPkSvgaHandler
) : SvgaFinishCallback() {
    override fun onFinished() {
        super.onFinished()
        // Nothing is reported if the manager was destroyed during playback.
        if (parent.manager.isDestroyed) return
        if (parent.isChange) {
            parent.manager.findViewById<SVGAImageView>(R.id.voiceGameSvg).scaleType = ImageView.ScaleType.FIT_START
        }
        // Success is reported before the overlay is hidden.
        parent.onPkSvgFinish?.invoke(true)
        parent.manager.findViewById<ConstraintLayout>(R.id.voiceGameLayout).setBackgroundColor(Color.parseColor("#00000000"))
        setVisibleOrGoneSafely(parent.manager.findViewById<SVGAImageView>(R.id.voiceGameSvg), false)
        // The SVGA view is hidden first, then the whole manager view.
        setVisibleOrGoneSafely(parent.manager, false)
    }
}

/*
 * Ends a video PK start animation. Once the SVGA view reports finished, it tells the parent's
 * onPkSvgFinish that playback succeeded, then undoes the playback setup on the parent's manager.
 */
package com.almefen.live.view

import android.graphics.Color
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.live.overlay.SvgaFinishCallback
import com.opensource.svgaplayer.SVGAImageView
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.ShowVideoPkStartSvgaNew as VideoPkSvgaHandler
import velnelio.m55lp.xizjl.view.setVisibleOrGoneSafely

class VideoPkFinishCallback(
    val parent: VideoPkSvgaHandler,
) : SvgaFinishCallback() {
    /**
     * 播放完毕
     */
    override fun onFinished() {
        super.onFinished()
        // Skipped when the manager is destroyed, so no callback fires and no views are touched.
        if (parent.manager.isDestroyed) return
        parent.onPkSvgFinish?.invoke(true)
        // Restores FIT_START where change mode had switched the view to FIT_CENTER for playback.
        if (parent.isChange) {
            parent.manager.findViewById<SVGAImageView>(R.id.voiceGameSvg).scaleType =
                ImageView.ScaleType.FIT_START
        }
        parent.manager.findViewById<ConstraintLayout>(R.id.voiceGameLayout)
            .setBackgroundColor(Color.parseColor("#00000000"))
        parent.manager.findViewById<SVGAImageView>(R.id.voiceGameSvg).setVisibleOrGoneSafely(false)
        parent.manager.setVisibleOrGoneSafely(false)
    }
}

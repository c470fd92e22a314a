/*
 * Starts a video PK start animation on the main thread, using an already loaded entity and filled
 * dynamic slots. It reads the manager and isChange from the parent handler.
 */
package com.almefen.live.view

import android.graphics.Color
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.LogUtil
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.ShowVideoPkStartSvgaNew as VideoPkSvgaHandler
import velnelio.m55lp.xizjl.view.setVisibleOrGone

class VideoPkMainThreadAction(
    val parent: VideoPkSvgaHandler,
    val svgaVideoEntity: SVGAVideoEntity,
    val dynamicEntity: SVGADynamicEntity,
    ) : () -> Unit {
    override fun invoke() {
        // The manager may be destroyed before this runs; in that case nothing is shown.
        if (parent.manager.isDestroyed) return
        LogUtil.log(" isPlay onMainThread")
        parent.manager.findViewById<ConstraintLayout>(R.id.voiceGameLayout)
            .setBackgroundColor(Color.parseColor("#7f000000"))
        // Change mode centers the animation; the finish callback later returns it to FIT_START.
        if (parent.isChange) {
            parent.manager.findViewById<SVGAImageView>(R.id.voiceGameSvg).scaleType =
                ImageView.ScaleType.FIT_CENTER
        }
        parent.manager.setVisibleOrGone(true)
        parent.manager.findViewById<SVGAImageView>(R.id.voiceGameSvg).setVisibleOrGone(true)
        // The item must be set before startAnimation so the view plays this entity with these
        // slots.
        parent.manager.findViewById<SVGAImageView>(R.id.voiceGameSvg)
            .setVideoItem(svgaVideoEntity, dynamicEntity)
        parent.manager.findViewById<SVGAImageView>(R.id.voiceGameSvg).startAnimation()
    }
}

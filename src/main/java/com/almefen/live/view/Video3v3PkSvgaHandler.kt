/*
 * Plays the six-head 3v3 PK start animation once it has loaded. A null entity reports false
 * through onPkSvgFinish. Otherwise the SVGA view gets a finish callback, the container and view
 * are sized from the manager's screen width, six avatar slots are filled, and a main-thread block
 * dims the background, shows the views and starts playback. When playback ends, the callback
 * reports true and hides everything again. Both callbacks recheck manager.isDestroyed because they
 * run after the load.
 */
package com.almefen.live.view

import android.graphics.Color
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.LogUtil
import app.live.overlay.SvgaFinishCallback
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.PkStartSvgManagerView
import velnelio.m55lp.xizjl.view.runOnMainThread
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.setVisibleOrGoneSafely

class Video3v3PkSvgaHandler(
    val manager: PkStartSvgManagerView,
    val onPkSvgFinish: ((Boolean) -> Unit)?,
    val isChange: Boolean,
    val headUrl: List<String>,
) : (SVGAVideoEntity?) -> Unit {
    override fun invoke(entity: SVGAVideoEntity?) {
        if (manager.isDestroyed) return
        if (entity == null) {
            onPkSvgFinish?.invoke(false)
        } else {
            manager.findViewById<SVGAImageView>(R.id.voiceGameSvg).run {
                callback = object : SvgaFinishCallback() {
                    override fun onFinished() {
                        super.onFinished()
                        if (manager.isDestroyed) return
                        onPkSvgFinish?.invoke(true)
                        // FIT_START undoes the FIT_CENTER that change mode sets when playback
                        // starts.
                        if (isChange) {
                            manager.findViewById<SVGAImageView>(R.id.voiceGameSvg)
                                .scaleType = ImageView.ScaleType.FIT_START
                        }
                        // Clears the translucent dim set before playback, then hides the animation
                        // view and the whole manager.
                        manager.findViewById<ConstraintLayout>(R.id.voiceGameLayout)
                            .setBackgroundColor(Color.parseColor("#00000000"))
                        manager.findViewById<SVGAImageView>(R.id.voiceGameSvg)
                            .setVisibleOrGoneSafely(false)
                        manager.setVisibleOrGoneSafely(false)
                    }
                }
            }

            // Change mode halves the animation view's width, so 720 becomes 360, while the
            // container stays at full width.
            val collapsedSize = if (isChange) manager.screenW / 2 else manager.screenW
            manager.findViewById<ConstraintLayout>(R.id.voiceGameLayout).let {
                val params = it.layoutParams
                params.width = manager.screenW
                // Both size functions return -1, which is Android's MATCH_PARENT, so both heights
                // fill the parent whatever the width.
                params.height = Video3v3SizeFunction3(params.width)
                it.layoutParams = params
            }
            manager.findViewById<SVGAImageView>(R.id.voiceGameSvg).let {
                val params = it.layoutParams
                params.width = collapsedSize
                params.height = Video3v3SizeFunction5(params.width)
                it.layoutParams = params
            }

            val dynamicEntity = SVGADynamicEntity()
            LogUtil.log(" isPlay runOnBackground")
            // headUrl must hold at least six entries; each URL fills the fixed slot key beside it,
            // in list order.
            manager.setSvgBitmap(dynamicEntity, headUrl[0], "img_266")
            manager.setSvgBitmap(dynamicEntity, headUrl[1], "img_267")
            manager.setSvgBitmap(dynamicEntity, headUrl[2], "img_268")
            manager.setSvgBitmap(dynamicEntity, headUrl[3], "img_272")
            manager.setSvgBitmap(dynamicEntity, headUrl[4], "img_273")
            manager.setSvgBitmap(dynamicEntity, headUrl[5], "img_274")

            val svgaVideoEntity = entity
            // View changes are posted to the main thread. The destroyed check is repeated because
            // the manager can be torn down before the block runs.
            runOnMainThread {
                if (manager.isDestroyed) return@runOnMainThread
                LogUtil.log(" isPlay onMainThread")
                if (isChange) {
                    manager.findViewById<SVGAImageView>(R.id.voiceGameSvg).scaleType =
                        ImageView.ScaleType.FIT_CENTER
                }

                manager.findViewById<ConstraintLayout>(R.id.voiceGameLayout)
                    .setBackgroundColor(Color.parseColor("#7f000000"))
                manager.setVisibleOrGone(true)
                manager.findViewById<SVGAImageView>(R.id.voiceGameSvg).setVisibleOrGone(true)
                // The entity and its filled slots must be set before startAnimation, which plays
                // whatever item the view holds.
                manager.findViewById<SVGAImageView>(R.id.voiceGameSvg)
                    .setVideoItem(svgaVideoEntity, dynamicEntity)
                manager.findViewById<SVGAImageView>(R.id.voiceGameSvg).startAnimation()
            }
        }
    }
}

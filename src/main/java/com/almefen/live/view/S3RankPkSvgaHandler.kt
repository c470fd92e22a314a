/*
 * Configures and starts a rank PK start animation once its SVGA entity has loaded. A null entity
 * reports false through onPkSvgFinish. Otherwise the handler attaches a finish listener, sizes the
 * container and the animation view from the manager's screen width, and fills image and text slots
 * of an SVGADynamicEntity from the first two team entries. A main-thread block then plays the
 * animation, and both the listener and that block receive this handler so they can read its state.
 */
package com.almefen.live.view

import android.content.Context
import android.graphics.BitmapFactory
import androidx.constraintlayout.widget.ConstraintLayout
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.PkStartSvgManagerView
import velnelio.m55lp.xizjl.view.S3RankFinishListener
import velnelio.m55lp.xizjl.view.S3RankSizeFallback3 as S3RankSizeFunction3
import velnelio.m55lp.xizjl.view.S3RankSizeFallback5 as S3RankSizeFunction5
import velnelio.m55lp.xizjl.view.S3RankPlayBlock as S3RankPkSvgaMainThread
import velnelio.m55lp.xizjl.view.runOnMainThread
import velnelio.m55lp.xizjl.bean.TeamListBean

class S3RankPkSvgaHandler(
    val manager: PkStartSvgManagerView,
    val onPkSvgFinish: ((Boolean) -> Unit)?,
    val isChange: Boolean,
    val teamList: ArrayList<TeamListBean?>?,
    val isMystery: Boolean,
    val context: Context,
) : (SVGAVideoEntity?) -> Unit {
    override fun invoke(entity: SVGAVideoEntity?) {
        // A destroyed manager gets no view changes and no callback.
        if (manager.isDestroyed) return
        if (entity == null) {
            onPkSvgFinish?.invoke(false)
        } else {
            manager.findViewById<SVGAImageView>(R.id.voiceGameSvg).run {
                callback = S3RankFinishListener(this@S3RankPkSvgaHandler)
            }
            // Change mode halves the animation view's width, so 1080 becomes 540; the container
            // below always spans the full width.
            val collapsedSize = if (isChange) manager.screenW / 2 else manager.screenW
            manager.findViewById<ConstraintLayout>(R.id.voiceGameLayout).let {
                val params = it.layoutParams
                params.width = manager.screenW
                params.height = S3RankSizeFunction3(params.width)
                it.layoutParams = params
            }
            manager.findViewById<SVGAImageView>(R.id.voiceGameSvg).let {
                val params = it.layoutParams
                params.width = collapsedSize
                params.height = S3RankSizeFunction5(params.width)
                it.layoutParams = params
            }
            val dynamicEntity = SVGADynamicEntity()
            // A null list, entry, head image or nickname leaves that slot with the animation's own
            // content.
            teamList?.run {
                this[0]?.headimage?.run {
                    manager.setSvgBitmap(dynamicEntity, this, "img_6461")
                }
            }
            teamList?.run {
                this[0]?.nickname?.run {
                    manager.updateText("img_6462", this, dynamicEntity)
                }
            }
            // Mystery mode fills the second side's slots with the bundled mystery head icon and a
            // fixed label instead of the second team entry.
            if (isMystery) {
                val mysteryBitmap = BitmapFactory.decodeResource(
                    context.resources,
                    R.drawable.sendgift_mystery_head_icon_new
                )
                dynamicEntity.setDynamicImage(mysteryBitmap, "img_6464")
                manager.updateText("img_6463", "神秘人", dynamicEntity)
            } else {
                teamList?.run {
                    this[1]?.headimage?.run {
                        manager.setSvgBitmap(dynamicEntity, this, "img_6464")
                    }
                }
                teamList?.run {
                    this[1]?.nickname?.run {
                        manager.updateText("img_6463", this, dynamicEntity)
                    }
                }
            }
            val svgaVideoEntity = entity
            runOnMainThread(S3RankPkSvgaMainThread(this, svgaVideoEntity, dynamicEntity))

        }
    }
}

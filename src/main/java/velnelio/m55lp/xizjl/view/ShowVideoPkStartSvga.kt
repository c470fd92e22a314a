/*
 * Plays an animation in the manager's voiceGameSvg view once its SVGA file has been parsed: an
 * instance is passed as a (SVGAVideoEntity?) -> Unit and runs with the parse result. A null entity
 * reports false to onPkSvgFinish. Otherwise it registers a finish callback, sizes the overlay,
 * binds both side texts and images into a SVGADynamicEntity, and inside runOnMainThread shows a
 * dimmed overlay and starts playback. The finish callback reports true and hides everything again.
 * Each stage returns early once manager.isDestroyed is set.
 */
package velnelio.m55lp.xizjl.view

import android.graphics.Color
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.live.overlay.SvgaFinishCallback
import app.util.LogUtil
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import velnelio.m55lp.xizjl.R

/**
 * isChange selects a half-screen-width animation that uses FIT_CENTER while playing and FIT_START
 * after it ends. The two texts and two images fill named slots of the animation.
 */
class ShowVideoPkStartSvga(
    private val manager: PkStartSvgManagerView,
    private val onPkSvgFinish: ((Boolean) -> Unit)?,
    private val isChange: Boolean,
    private val leftText: String?,
    private val rightText: String?,
    private val rightImage: String?,
    private val leftImage: String?
) : Function1<SVGAVideoEntity?, Unit> {
    override fun invoke(entity: SVGAVideoEntity?) {
        // When the manager is already destroyed, onPkSvgFinish is not called at all, with neither
        // true nor false.
        if (manager.isDestroyed) return

        if (entity == null) {
            onPkSvgFinish?.invoke(false)
        } else {
            // The callback is set before playback starts, so the end of this run is observed.
            manager.findViewById<SVGAImageView>(R.id.voiceGameSvg)
                .setCallback(object : SvgaFinishCallback() {
                    override fun onFinished() {
                        if (manager.isDestroyed) return
                        onPkSvgFinish?.invoke(true)

                        if (isChange) {
                            manager.findViewById<SVGAImageView>(R.id.voiceGameSvg).scaleType =
                                ImageView.ScaleType.FIT_START
                        }

                        manager.findViewById<ConstraintLayout>(R.id.voiceGameLayout)
                            .setBackgroundColor(Color.parseColor("#00000000"))

                        // The animation view is hidden first and then the whole manager view,
                        // undoing the two calls that showed them before playback.
                        manager.findViewById<SVGAImageView>(R.id.voiceGameSvg).setVisibleOrGoneSafely(false)

                        manager.setVisibleOrGoneSafely(false)
                    }
                })

            // Example: on a 1080 px screen, isChange gives a 540 px wide animation inside a 1080
            // px layout, otherwise both are 1080 px; integer division drops an odd pixel.
            val gameSvgaWith = if (isChange){
                manager.getScreenW()/2
            }else{
                manager.getScreenW()
            }

            manager.findViewById<ConstraintLayout>(R.id.voiceGameLayout).apply {
                layoutParams.width = manager.getScreenW()
                // -1 is MATCH_PARENT. Assigning layoutParams back to itself makes the view request
                // a new layout, so the edited width and height take effect.
                layoutParams.height = -1
                layoutParams = layoutParams
            }

            manager.findViewById<SVGAImageView>(R.id.voiceGameSvg).apply {
                layoutParams.width = gameSvgaWith
                layoutParams.height = -1
                layoutParams = layoutParams
            }

            val dynamicEntity = SVGADynamicEntity()
            LogUtil.log(" isPlay runOnBackground")
            // Texts are applied only when non-null, while both image values are passed on even
            // when null, leaving that case to setSvgBitmap.
            leftText?.let { manager.updateText("img_404", it, dynamicEntity) }
            rightText?.let { manager.updateText("img_405", it, dynamicEntity) }

            manager.setSvgBitmap(dynamicEntity, rightImage, "img_266")
            manager.setSvgBitmap(dynamicEntity, leftImage, "img_272")

            runOnMainThread {
                if (manager.isDestroyed) return@runOnMainThread
                LogUtil.log(" isPlay onMainThread")

                // A semi-transparent black backdrop is shown during playback, and onFinished
                // resets it to fully transparent.
                manager.findViewById<ConstraintLayout>(R.id.voiceGameLayout)
                    .setBackgroundColor(Color.parseColor("#7f000000"))
                if (isChange) {
                    manager.findViewById<SVGAImageView>(R.id.voiceGameSvg).scaleType =
                        ImageView.ScaleType.FIT_CENTER
                }
                manager.setVisibleOrGone(true)

                manager.findViewById<SVGAImageView>(R.id.voiceGameSvg)
                    .setVisibleOrGone(true)

                // The dynamic entity is passed together with the video item so the bound texts and
                // images appear in this playback.
                manager.findViewById<SVGAImageView>(R.id.voiceGameSvg)
                    .setVideoItem(entity, dynamicEntity)

                manager.findViewById<SVGAImageView>(R.id.voiceGameSvg).startAnimation()
            }

        }
    }
}

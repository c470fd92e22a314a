/*
 * Runs the same play-and-hide sequence as ShowVideoPkStartSvga, but adds no texts or images: the
 * SVGADynamicEntity passed to setVideoItem stays empty. A null parse result reports false to
 * onPkSvgFinish. Otherwise a finish callback is set, the overlay and animation are sized from the
 * screen width, and runOnMainThread shows the dimmed overlay and starts playback. The finish
 * callback reports true, restores the scale type and hides the overlay. Each stage returns early
 * once manager.isDestroyed is set.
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

class ShowVideoPkStartSvgaNew(
    val manager: PkStartSvgManagerView,
    val onPkSvgFinish: ((Boolean) -> Unit)?,
    val isChange: Boolean,
) : Function1<SVGAVideoEntity?, Unit> {
    override fun invoke(entity: SVGAVideoEntity?) {
        // When the manager is already destroyed, nothing is reported to onPkSvgFinish.
        if (manager.isDestroyed) return

        if (entity == null) {
            onPkSvgFinish?.invoke(false)
        } else {
            manager.findViewById<SVGAImageView>(R.id.voiceGameSvg)
                .setCallback(object : SvgaFinishCallback() {
                    override fun onFinished() {
                        // The base SvgaFinishCallback.onFinished runs before the isDestroyed
                        // check, so its work happens even after the manager is destroyed.
                        super.onFinished()
                        if (manager.isDestroyed) return
                        onPkSvgFinish?.invoke(true)

                        if (isChange) {
                            manager.findViewById<SVGAImageView>(R.id.voiceGameSvg).scaleType =
                                ImageView.ScaleType.FIT_START
                        }

                        manager.findViewById<ConstraintLayout>(R.id.voiceGameLayout)
                            .setBackgroundColor(Color.parseColor("#00000000"))

                        manager.findViewById<SVGAImageView>(R.id.voiceGameSvg).setVisibleOrGoneSafely(false)

                        manager.setVisibleOrGoneSafely(false)
                    }
                })

            // On a 1080 px screen with isChange true, the animation gets 540 px inside a 1080 px
            // layout; a 1081 px screen also gives 540 px by integer division.
            val gameSvgaWith = if (isChange){
                manager.getScreenW()/2
            }else{
                manager.getScreenW()
            }

            manager.findViewById<ConstraintLayout>(R.id.voiceGameLayout).apply {
                layoutParams.width = manager.getScreenW()
                // -1 is MATCH_PARENT, and assigning layoutParams back requests a relayout so the
                // new size applies.
                layoutParams.height = -1
                layoutParams = layoutParams
            }

            manager.findViewById<SVGAImageView>(R.id.voiceGameSvg).apply {
                layoutParams.width = gameSvgaWith
                layoutParams.height = -1
                layoutParams = layoutParams
            }

            // Nothing is added to this entity, so setVideoItem receives no replacement texts or
            // images.
            val dynamicEntity = SVGADynamicEntity()
            LogUtil.log(" isPlay runOnBackground")

            runOnMainThread {
                if (manager.isDestroyed) return@runOnMainThread
                LogUtil.log(" isPlay onMainThread")

                // A half-transparent black backdrop is shown for the duration of playback, and
                // onFinished clears it.
                manager.findViewById<ConstraintLayout>(R.id.voiceGameLayout)
                    .setBackgroundColor(Color.parseColor("#7f000000"))
                // FIT_CENTER is used while playing, and the finish callback switches to FIT_START.
                if (isChange) {
                    manager.findViewById<SVGAImageView>(R.id.voiceGameSvg).scaleType =
                        ImageView.ScaleType.FIT_CENTER
                }
                manager.setVisibleOrGone(true)

                manager.findViewById<SVGAImageView>(R.id.voiceGameSvg)
                    .setVisibleOrGone(true)

                manager.findViewById<SVGAImageView>(R.id.voiceGameSvg)
                    .setVideoItem(entity, dynamicEntity)

                manager.findViewById<SVGAImageView>(R.id.voiceGameSvg).startAnimation()
            }

        }
    }
}

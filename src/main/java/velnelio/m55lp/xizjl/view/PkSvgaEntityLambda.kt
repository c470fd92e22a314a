/*
 * Handles the result of loading an SVGA animation. A null entity reports failure through
 * onPkSvgFinish; a destroyed host view is ignored. Otherwise it installs PkSvgaFinishCallback,
 * sizes the container and the SVGA view for normal or change mode, then passes the entity to
 * PkSvgaPlayAction on the main thread.
 */
package velnelio.m55lp.xizjl.view

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import velnelio.m55lp.xizjl.R

class PkSvgaEntityLambda(
    val view: PkStartSvgManagerView,
    val onPkSvgFinish: ((Boolean) -> Unit)?,
    val isChange: Boolean,
    val showShadow: Boolean
) : Function1<SVGAVideoEntity?, Unit> {
    override fun invoke(entity: SVGAVideoEntity?) {
        // A destroyed host returns without calling onPkSvgFinish, so the caller hears nothing.
        if (view.isDestroyed) return
        if (entity == null) {
            onPkSvgFinish?.invoke(false)
            return
        }
        // The callback is set before playback is queued, so the finish event cannot be missed.
        view.findViewById<SVGAImageView>(R.id.voiceGameSvg).callback = PkSvgaFinishCallback(view, isChange, onPkSvgFinish)
        // In change mode the animation only takes half the screen width
        val svgaWidth = if (isChange) view.getScreenW() / 2 else view.getScreenW()

        val layout = view.findViewById<ConstraintLayout>(R.id.voiceGameLayout)
        val layoutParams = layout.layoutParams
        layoutParams.width = view.getScreenW()
        // The container is sized to the full screen width, with its height taken from
        // S2RankSizeFallback3 for that width.
        layoutParams.height = S2RankSizeFallback3.invoke(layoutParams.width)
        layout.layoutParams = layoutParams

        val svgaView = view.findViewById<SVGAImageView>(R.id.voiceGameSvg)
        val svgaParams = svgaView.layoutParams
        svgaParams.width = svgaWidth
        // S2RankSizeFallback5 returns MATCH_PARENT for any width, so the height fills the
        // container.
        svgaParams.height = S2RankSizeFallback5.invoke(svgaWidth)
        svgaView.layoutParams = svgaParams

        // Sets a fixed 135 dp top margin, converted to pixels for this device.
        view.findViewById<SVGAImageView>(R.id.voiceGameSvg)?.let {
            (it.layoutParams as ViewGroup.MarginLayoutParams).topMargin = dpToPx(view.context, 135)
        }
        // View changes for playback are queued on the main thread.
        runOnMainThread(PkSvgaPlayAction(view, isChange, showShadow, entity))
    }
}

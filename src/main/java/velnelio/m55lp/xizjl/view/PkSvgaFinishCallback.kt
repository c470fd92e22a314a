/*
 * Finish listener for the PK player. After the base SvgaFinishCallback work it does nothing if the
 * owner has been cleaned up. Otherwise it sets FIT_START when isChange is true, moves the player
 * to a 105 dp top margin, reports true to onPkSvgFinish, makes the backdrop transparent, and hides
 * the player and the owner view. The callback runs before anything is hidden.
 */
package velnelio.m55lp.xizjl.view

import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import velnelio.m55lp.xizjl.R
import com.opensource.svgaplayer.SVGAImageView
import app.live.overlay.SvgaFinishCallback

class PkSvgaFinishCallback(
    private val owner: PkStartSvgManagerView,
    private val isChange: Boolean,
    private val onPkSvgFinish: ((Boolean) -> Unit)?,
) :
    SvgaFinishCallback() {
    override fun onFinished() {
        super.onFinished()
        if (owner.isDestroyed) {
            return
        }
        if (isChange) {
            owner.findViewById<SVGAImageView>(R.id.voiceGameSvg).scaleType =
                ImageView.ScaleType.FIT_START
        }
        owner.findViewById<SVGAImageView>(R.id.voiceGameSvg)?.run {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin =
               dpToPx(owner.context,105)  // 设置外边距
        }
        onPkSvgFinish?.invoke(true)
        owner.findViewById<ConstraintLayout>(R.id.voiceGameLayout)
            .setBackgroundColor(Color.parseColor("#00000000"))
        owner.findViewById<SVGAImageView>(R.id.voiceGameSvg).setVisibleOrGoneSafely(false)
        owner.setVisibleOrGoneSafely(false)
    }

}

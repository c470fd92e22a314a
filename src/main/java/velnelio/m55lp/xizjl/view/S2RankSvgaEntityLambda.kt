/*
 * Receives the loaded rank PK SVGA entity and prepares it for playback. A null entity reports
 * false to onPkSvgFinish. Otherwise it installs S2RankFinishListener, sizes the container and the
 * SVGA view, and builds an SVGADynamicEntity. Keys img_2 and img_133 get the first team entry's
 * avatar and name. Keys img_3 and img_134 get the second entry's, or a mystery placeholder. The
 * whole setup is then handed to S2RankPlayBlock on the main thread.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.constraintlayout.widget.ConstraintLayout
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.TeamListBean
import com.opensource.svgaplayer.SVGADynamicEntity
class S2RankSvgaEntityLambda(
    val view: PkStartSvgManagerView,
    val onPkSvgFinish: ((Boolean) -> Unit)?,
    val isChange: Boolean,
    val teamList: ArrayList<TeamListBean?>?,
    val isMystery: Boolean,
    val mContext: Context
) : Function1<SVGAVideoEntity?, Unit> {
    override fun invoke(entity: SVGAVideoEntity?) {
        if (view.isDestroyed) return
        if (entity == null) {
            onPkSvgFinish?.invoke(false)
            return
        }
        // The listener keeps a reference to this object and reads view, isChange and onPkSvgFinish
        // from it when playback finishes.
        view.findViewById<SVGAImageView>(R.id.voiceGameSvg).callback = S2RankFinishListener(this)
        // In change mode the animation only takes half the screen width
        val svgaWidth = if (isChange) view.getScreenW() / 2 else view.getScreenW()

        val layout = view.findViewById<ConstraintLayout>(R.id.voiceGameLayout)
        val layoutParams = layout.layoutParams
        layoutParams.width = view.getScreenW()
        layoutParams.height = S2RankSizeFallback3.invoke(layoutParams.width)
        layout.layoutParams = layoutParams

        val svgaView = view.findViewById<SVGAImageView>(R.id.voiceGameSvg)
        val svgaParams = svgaView.layoutParams
        svgaParams.width = svgaWidth
        svgaParams.height = S2RankSizeFallback5.invoke(svgaWidth)
        svgaView.layoutParams = svgaParams

        val dynamicEntity = SVGADynamicEntity()
        // A non-null teamList must have an entry at index 0. A null list, a null entry or a null
        // field leaves that key unfilled.
        teamList?.get(0)?.headimage?.let { view.setSvgBitmap(dynamicEntity, it, "img_2") }
        teamList?.get(0)?.nickname?.let { view.updateText("img_133", it, dynamicEntity) }
        if (isMystery) {
            // A mystery opponent gets a placeholder avatar and name
            val bitmap: Bitmap = BitmapFactory.decodeResource(
                mContext.resources,
                R.drawable.sendgift_mystery_head_icon_new
            )
            // The local drawable takes the place of the second entry's avatar, and teamList index
            // 1 is not read.
            dynamicEntity.setDynamicImage(bitmap, "img_3")
            // Shows a fixed name string instead of the second entry's nickname.
            view.updateText("img_134", "\u795e\u79d8\u4eba", dynamicEntity)
        } else {
            // Outside mystery mode, a non-null teamList must also have an entry at index 1.
            teamList?.get(1)?.headimage?.let { view.setSvgBitmap(dynamicEntity, it, "img_3") }
            teamList?.get(1)?.nickname?.let { view.updateText("img_134", it, dynamicEntity) }
        }
        runOnMainThread(S2RankPlayBlock(this, entity, dynamicEntity))
    }
}

/*
 * Plays a one-shot SVGA animation for a pass purchase. The init block loads "pass_check.svga" from
 * a local copy when one exists, otherwise from a remote address, and SvgaCallback fills in the
 * purchase text and gift image once parsing completes. The callback reaches the view only through
 * a SoftReference, so it does nothing after the view has been collected. Tapping the "img_231"
 * area, or a parse error, stops the animation and removes the view through the Activity's
 * WindowManager, which requires that the view was added as a window there.
 */
package app.live.overlay

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.text.TextUtils
import app.util.DomainConfigManager
import app.util.ToastUtil3
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.FileInputStream
import java.lang.ref.SoftReference
import java.net.URL
import velnelio.m55lp.xizjl.bean.PassCheckBuy
import velnelio.m55lp.xizjl.common.util.BigResourcesDownManage

class PassCheckView(val mContext: Context,
    val passCheckBuy: PassCheckBuy) : SVGAImageView(mContext) {
    private val svgaParser = SVGAParser.shareParser()

    init{
        // A single loop with FillMode.Forward keeps the final frame on screen after playback ends.
        loops = 1
        fillMode = SVGAImageView.FillMode.Forward
        try {
            val callback = SvgaCallback(SoftReference<PassCheckView>(this))
            // A null result means there is no local file, so the animation is decoded over the
            // network; the base address first goes through replaceResourceDomain.
            val activeSvga = BigResourcesDownManage.getInstance().getActiveSvga("pass_check.svga")
            if (activeSvga == null) {
                svgaParser.decodeFromURL(URL(DomainConfigManager.getInstance().replaceResourceDomain("https://img.example/resource/mobile/activeSvga/") + "pass_check.svga"), callback, null)
            } else {
                svgaParser.decodeFromInputStream(FileInputStream(activeSvga), "pass_check.svga", callback, true, null, "pass_check.svga")
            }
        } catch (e: Exception) {
            // Failures while starting the load, such as a missing file in FileInputStream, are
            // only printed; the view stays empty and no callback runs.
            e.printStackTrace()
        }
    }


    class SvgaCallback(val viewRef: SoftReference<PassCheckView>) : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            // mContext and passCheckBuy are non-null properties, so these checks are true only
            // when the SoftReference has been cleared.
            if (viewRef.get()?.mContext == null || viewRef.get()?.passCheckBuy == null) {
                return
            }
            val svgaDrawable = com.opensource.svgaplayer.SVGADynamicEntity()

            // The keys are layer names inside pass_check.svga: img_231 is the close target,
            // img_200 takes the text and img_250 takes the gift image.
            svgaDrawable.setClickArea("img_231")
            viewRef.get()?.setOnAnimKeyClickListener(object : com.opensource.svgaplayer.SVGAClickAreaListener {
                override fun onClick(clickKey: String) {
                    if (viewRef.get()?.mContext == null) {
                        return
                    }
                    if (TextUtils.equals(clickKey, "img_231")) {
                        viewRef.get()?.clearAnimation()
                        viewRef.get()?.stopAnimation()
                        viewRef.get()?.clear()
                        val activity = viewRef.get()?.mContext as? Activity
                        activity?.windowManager?.removeView(viewRef.get())
                    }
                }
            })

            val textPaint = TextPaint()
            // The size of 34 is in pixels as given to TextPaint; the text is white, bold and
            // centered in the img_200 layer.
            textPaint.setTextSize(34F)
            textPaint.setFakeBoldText(true)
            textPaint.setColor(Color.parseColor("#FFFFFF"))
            textPaint.textAlign = Paint.Align.CENTER
            // A null desc or bigImg leaves that layer as it is drawn in the file.
            viewRef.get()?.passCheckBuy?.desc?.let { svgaDrawable.setDynamicText(it, textPaint, "img_200") }

            viewRef.get()?.passCheckBuy?.giftInfo?.bigImg?.let {
                svgaDrawable.setDynamicImage(it, "img_250")
            }
            // The dynamic entity goes in with the video item, so the click area, text and image
            // apply to the playback started on the next line.
            viewRef.get()?.setVideoItem(videoItem, svgaDrawable)
            viewRef.get()?.startAnimation()

        }

        override fun onError() {
            // The toast shows even when the view is already gone; otherwise cleanup matches the
            // close tap.
            ToastUtil3.showLong("当前网络较差，请前往开奖记录查看奖励")
            if (viewRef.get()?.mContext == null) {
                return
            }
            viewRef.get()?.clearAnimation()
            viewRef.get()?.stopAnimation()
            viewRef.get()?.clear()
            val activity = viewRef.get()?.mContext as? Activity
            activity?.windowManager?.removeView(viewRef.get())
        }
    }
}

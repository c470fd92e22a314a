package app.util

import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.lang.ref.SoftReference
import org.json.JSONObject

/**
 * Plays a parsed noble enter-room effect ([specialId] names the effect) in the view, with the
 * images of [specialBitMap] put into the effect's slots. specialBitMap is a JSON object of slot
 * key to image url, e.g. {"img_12":"https://…/head.png"}; text that is no such object fills no slot.
 */
class SpecialEnterSvgaCallback(
    private val imageViewRef: SoftReference<SVGAImageView>?,
    private val specialId: String?,
    private val specialBitMap: String?
) : SVGAParser.ParseCompletion {

    override fun onComplete(videoItem: SVGAVideoEntity) {
        val view = imageViewRef?.get() ?: return
        val dynamicItem = SVGADynamicEntity()
        try {
            val slots = JSONObject(specialBitMap ?: "")
            for (key in slots.keys()) {
                val url = slots.optString(key)
                if (url.isNotEmpty()) dynamicItem.setDynamicImage(url, key)
            }
        } catch (e: Exception) {
            LogUtil.log("SpecialEnterSvgaCallback", "effect $specialId: no slot images (${e.message})")
        }
        view.setVideoItem(videoItem, dynamicItem)
        view.startAnimation()
    }

    /** A failed parse leaves the view as it was. */
    override fun onError() {
    }
}

package app.util

import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * Decode result of one SVGA animation: the entity goes to [callback], a failed decode passes null.
 * [name] only labels the log line.
 */
class VoiceGameSvgaCallback(
    private val name: String = "",
    private val callback: ((SVGAVideoEntity?) -> Unit)? = null
) : SVGAParser.ParseCompletion {

    override fun onComplete(videoItem: SVGAVideoEntity) {
        callback?.invoke(videoItem)
    }

    override fun onError() {
        LogUtil.log("VoiceGameSvga", "decode failed: $name")
        callback?.invoke(null)
    }
}

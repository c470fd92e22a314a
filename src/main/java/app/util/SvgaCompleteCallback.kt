/*
 * Parse callback that puts a parsed SVGA animation into an image view and starts playing it. The
 * view is held through a SoftReference, so a null reference or a reclaimed view makes onComplete
 * do nothing. Parse errors are ignored.
 */
package app.util

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.lang.ref.SoftReference

/**
 * SVGA 动画解析完成回调，解析完成后自动播放。
 *
 * @property imageViewRef 软引用持有的 SVGAImageView，解析完成后设置数据并播放
 */
class SvgaCompleteCallback(val imageViewRef: SoftReference<SVGAImageView>?) : SVGAParser.ParseCompletion {

    override fun onComplete(videoItem: SVGAVideoEntity) {
        if (imageViewRef != null) {
            val view = imageViewRef.get()
            if (view != null) {
                view!!.setVideoItem(videoItem)
            }
        }
        if (imageViewRef != null) {
            val view = imageViewRef.get()
            if (view != null) {
                view!!.startAnimation()
            }
        }
    }

    override fun onError() {
    }
}

/*
 * Forwards an SVGA parse result to the optional onFinish callback and logs it under svgName. On
 * error it passes null first, then deletes the file named svgName through BigResourcesDownManage.
 */
package app.core

import app.util.LogUtil
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import velnelio.m55lp.xizjl.common.util.BigResourcesDownManage

open class SvgaDownloadCallback (private val svgName: String, val onFinish: ((videoItem: SVGAVideoEntity?) -> Unit)? = null):
    SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        LogUtil.logMessage("ActivitySvgaDownLoadHelper onComplete : $svgName")
        onFinish?.invoke(videoItem)
    }

    override fun onError() {
        onFinish?.invoke(null)
        LogUtil.logMessage("ActivitySvgaDownLoadHelper onError : $svgName")
        BigResourcesDownManage.getInstance().deleteFile(svgName)
    }



}

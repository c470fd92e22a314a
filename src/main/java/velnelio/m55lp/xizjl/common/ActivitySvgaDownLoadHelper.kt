/*
 * Fetches an SVGA animation in a GlobalScope coroutine on Dispatchers.IO. It asks
 * BigResourcesDownManage for a local file at the domain-replaced base plus name. If a file comes
 * back it is decoded from that file, and otherwise it is decoded from the network URL. Results
 * come back through SvgaDownloadCallback, and each caught failure passes null to the callback on
 * the IO thread.
 */
package velnelio.m55lp.xizjl.common

import velnelio.m55lp.xizjl.common.util.BigResourcesDownManage
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.FileInputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.AppGlobals
import app.core.SvgaDownloadCallback
import app.util.DomainConfigManager
import app.util.LogUtil

fun downloadOrUseNetSVGA(downloadMain:String,downloadName:String,downloadCallBack:((SVGAVideoEntity?)->Unit)? = null) {
    GlobalScope.launch ( Dispatchers.IO ){
        runCatching {
            LogUtil.log("下载的地址 ======================= " + DomainConfigManager.getInstance().replaceResourceDomain(downloadMain) + downloadName)
            try {
                val file = BigResourcesDownManage.getInstance().getSvgaFile(
                    DomainConfigManager.getInstance().replaceResourceDomain(downloadMain), downloadName
                )
                // Without a callback the file lookup still runs, but nothing is decoded.
                if (downloadCallBack != null) {
                    // Parse the locally cached file if present, otherwise load it from the network
                    if (file != null) {
                        val fileInputStream = FileInputStream(file)
                        runCatching {
                            // downloadName serves as the parser's cache key, and true lets the
                            // parser close the file stream.
                            SVGAParser(AppGlobals.application).decodeFromInputStream(
                                fileInputStream,
                                downloadName,
                                SvgaDownloadCallback(downloadName) { downloadCallBack?.invoke(it) },
                                true
                            )
                        }.onFailure {
                            downloadCallBack?.invoke(null)
                        }
                        // Returning here stops the network decode from also running once a local
                        // file was found.
                        return@launch
                    }
                    runCatching {
                        SVGAParser(AppGlobals.application).decodeFromURL(
                            URL(
                                DomainConfigManager.getInstance().replaceResourceDomain(downloadMain) + downloadName
                            ), SvgaDownloadCallback(downloadName) { downloadCallBack?.invoke(it) }
                        )
                    }.onFailure {
                        downloadCallBack?.invoke(null)
                    }
                }
            } catch (e: Exception) {
                // This catches exceptions from the lookup or from opening the file. The outer
                // runCatching catches any Throwable that is left.
                downloadCallBack?.invoke(null)
            }
        }.onFailure {
            downloadCallBack?.invoke(null)
        }
    }
}

/** The name the hall uses for [downloadOrUseNetSVGA]. */
fun loadActivitySvga(downloadMain: String, downloadName: String, downloadCallBack: ((SVGAVideoEntity?) -> Unit)? = null) =
    downloadOrUseNetSVGA(downloadMain, downloadName, downloadCallBack)

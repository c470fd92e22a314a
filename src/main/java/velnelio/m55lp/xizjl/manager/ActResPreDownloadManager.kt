/*
 * Fetches animation and video resources listed by the server so they are on disk before they are
 * needed. startPreDownload asks the download-source endpoint for the list. Each entry of type 1
 * goes to the SVGA path and each entry of type 2 goes to the big-resource downloader. Depending on
 * its expire flag, an entry is either downloaded or only created as a local file. The request is
 * registered with the call tracker under this class, and cancelPreDownload cancels it through that
 * key.
 */
package velnelio.m55lp.xizjl.manager

import app.util.ActivityStackManager
import app.util.DomainConfigManager
import app.util.FileUtil
import app.util.LogUtil
import com.normemex.zalvotia_base.utils.ZalvoTiaFilePathManager
import kotlin.LazyThreadSafetyMode
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import velnelio.m55lp.xizjl.bean.DownloadSource
import velnelio.m55lp.xizjl.bean.PreDownloadResource
import velnelio.m55lp.xizjl.common.downloadOrUseNetSVGA
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.common.util.BigResourcesDownManage

class ActResPreDownloadManager {

    fun startPreDownload() {
        requestDownloadSources()
    }

    /** The same as cancelPreDownload, under the name the main tab uses. */
    fun stopPreDownload() = cancelPreDownload()

    fun cancelPreDownload() {
        ActivityStackManager.getCallTracker().cancel(ActResPreDownloadManager::class.java)
    }

    /**
     * Sends os=1 with the GET. A failed request or a non-200 status downloads nothing and reports
     * nothing.
     */
    private fun requestDownloadSources() {
        val params = NSRequestParams()
        params.put("os", "1")
        val dataCall = HttpClient.getInstance().get("https://api.liveshow.example/common/getDownloadSource", params, object : HttpCallback<PreDownloadResource>() {
            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: PreDownloadResource?) {
                if (statusCode == 200 && response != null) {
                    response.data.forEach {
                        // Entries of any type other than 1 or 2 are skipped.
                        if (it.type == 1) {
                            //svg资源
                            downloadSvgFile(it)
                        } else if (it.type == 2) {
                            //大资源，也就是视频
                            downloadBigResource(it)
                        }
                    }
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {

            }
        })
        // The call is tracked under this class right after it is issued, so cancelPreDownload can
        // reach it through the tracker.
        ActivityStackManager.getCallTracker().addCall(ActResPreDownloadManager::class.java, dataCall)
    }

    /**
     * Any throwable from logging, downloading or file creation is swallowed, so one bad entry does
     * not stop the loop in onSuccess.
     */
    private fun downloadSvgFile(it: DownloadSource) {
        try {
            LogUtil.log(TAG, "executeDownloadSvgFile url-->" + it.url + " name-->" + it.name)
            // With expire 1 the SVGA is downloaded or reused by its url and name. Any other value
            // only creates giftPath plus the name as a file.
            if (it.expire == 1) {
                downloadOrUseNetSVGA(it.url, it.name)
            } else {
                FileUtil.createFile(giftPath + it.name)
            }
        } catch (e : Throwable) {

        }
    }

    private fun downloadBigResource(it: DownloadSource) {
        try {
            // The URL's domain is swapped for the configured resource domain before the name is
            // appended.
            val resourceUrl = DomainConfigManager.getInstance().replaceResourceDomain(it.url)
            LogUtil.log(TAG, "executeDownloadSvgFile resourceUrl-->$resourceUrl name-->" + it.name)
            if (it.expire == 1) {
                // The download URL is resourceUrl followed by the name, for example a resource URL
                // plus intro.mp4. The file is saved under videoPath with that same name.
                BigResourcesDownManage.get().downloadVideoFile(resourceUrl + it.name, videoPath, it.name, null)
            } else {
                FileUtil.createFile(videoPath + it.name)
            }
        } catch (e : Throwable) {

        }
    }

    companion object {
        private val TAG = ActResPreDownloadManager::class.java.simpleName
        /**
         * Both paths are resolved once, when the companion object is first initialised.
         */
        val videoPath = ZalvoTiaFilePathManager.getLazyInstance().resolvePath(".video/")
        val giftPath = ZalvoTiaFilePathManager.getLazyInstance().resolvePath(".gift/")


        val instance: ActResPreDownloadManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED)  {
            ActResPreDownloadManager()
        }
    }
}

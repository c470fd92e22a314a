/*
 * Starts a gift resource download only when the file named by path is absent from the ".gift/"
 * directory resolved by the path manager. The downloader receives the same url and path, and its
 * listener only logs the outcome. Any exception thrown while resolving the path or starting the
 * download is swallowed by runCatching.
 */
package app.util

import android.content.Context
import com.normemex.zalvotia_base.utils.ZalvoTiaFilePathManager
import java.io.File
import l.z.a.m.v0.rg.filesize.DownloadListener
import l.z.a.m.v0.rg.filesize.Downloader

object GiftResourceLoader {
   //下载礼物资源文件
    @JvmStatic
    fun downloadGiftImage(
        context: Context?,
        url: String,
        path: String
    ) {
        runCatching {
            val file = File(ZalvoTiaFilePathManager.getLazyInstance().resolvePath(".gift/"), path)
            if(!file.exists()){
                val mDownLoader = Downloader(context)
                mDownLoader.downloadGift(url, path, object :
                    DownloadListener {
                    override fun onDownloadSuccess() {
                        LogUtil.log("Romantic","下载完成$path")
                    }

                    override fun onDownloadFailed(errorMsg: String?) {
                        LogUtil.log("Romantic","下载失败$errorMsg")
                    }
                })
            }
        }

    }
}

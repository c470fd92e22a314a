/*
 * Keeps a disk cache of splash ad files under the "splashcover" path and downloads missing ones in
 * the background. Callers ask getCachedFile for a URL. It returns the file only when the file
 * exists, is non-empty, and AppConfig has recorded it as downloaded. Otherwise it starts at most
 * one download per file name and reports not ready. The downloading set is the shared guard:
 * getCachedFile adds the name, and success, failure or a non-http URL each remove it, so a later
 * call can retry.
 */
package velnelio.m55lp.xizjl.common.download

import android.text.TextUtils
import app.core.AppConfig
import l.z.a.m.download.DownloadManager
import app.util.LogUtil
import app.core.util.WorkerPool
import com.normemex.zalvotia_base.utils.ZalvoTiaFilePathManager
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Collections

class SplashAdDownloadManager {
    private val TAG = "SplashVideoAdDownloadManager"

    private val downloadPath: String = ZalvoTiaFilePathManager.get().resolvePath("splashcover")

    /**
     * Synchronized because names are added on the caller's thread and removed from the download
     * work started on WorkerPool.
     */
    private val downloading: MutableSet<String> = Collections.synchronizedSet(HashSet<String>())

    companion object {
        val INSTANCE: SplashAdDownloadManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SplashAdDownloadManager() }
    }

    /**
     * @description 获取缓存文件
     * @return file,Boolean  file!=null是已经下载，否则开始下载
     */
    fun getCachedFile(url: String?): Pair<File?, Boolean> {
        // The cache name is the text between the last slash and the last dot (or the end, if the
        // last segment has no dot), so ".../ads/b.mp4" becomes "b".
        val fileName = extractFileName(url ?: "")
        val file = File(downloadPath, fileName)
        LogUtil.log(TAG, "$fileName-------------------${file.absolutePath}--------${AppConfig.getInstance().isSplashVideoState(fileName)}")
        // An existing file may still be partial, so the AppConfig flag, set only after a
        // successful download, is what marks it complete.
        if (file.exists() && getAvailableBytes(file) > 0 && AppConfig.getInstance().isSplashVideoState(fileName)) {
            return Pair(file, true)
        } else {
            // add returns false while the name is in flight, so repeated calls during a download
            // neither delete the partial file nor start a second download.
            if (!downloading.add(fileName)) {
                return Pair(null, false)
            }
            // Removes any stale or incomplete file before the new download writes to the same
            // name.
            file.delete()
            WorkerPool.getInstance().execute {
                download(url ?: "", fileName)
            }
            return Pair(null, false)
        }
    }

    /**
     * @description 提取文件名
     */
    private fun extractFileName(url: String) = if (!TextUtils.isEmpty(url)) {
        val slash = url.lastIndexOf("/")
        val point = url.lastIndexOf(".")
        // The name is cut at the last dot only when that dot comes after the last slash, so dots
        // in directory names are kept; for example, "a.b/c" gives "c".
        url.substring(slash + 1, if (point > slash) point else url.length)
    } else {
        ""
    }

    private fun download(url: String, fileName: String) {
        // startsWith("http") already matches https URLs. Any other URL is skipped, and its name is
        // released so it is not stuck as downloading.
        if (url.startsWith("http") || url.startsWith("https")) {
            DownloadManager.getInstance().downloadFile(url, downloadPath, fileName, object : DownloadManager.DownloadCallback {
                override fun onDownloading(progress: Long, total: Long) {
                }

                override fun onDownloadSuccess(file: File?) {
                    LogUtil.log(TAG, "下载完成" + url)
                    // The state flag is saved only when a real file was reported, so a null or
                    // missing file is retried on the next call.
                    if(file != null && file.exists()) {
                        AppConfig.getInstance().setSplashVideoState(fileName)
                    }
                    downloading.remove(fileName)
                }

                override fun onDownloadFailed(e: Exception?) {
                    downloading.remove(fileName)
                }
            })
        } else {
            downloading.remove(fileName)
        }
    }

    fun getDownloadPath() = downloadPath

    /**
     * Uses available() on a fresh stream as the size check and returns 0 on any error. A missing
     * file is created empty, which also gives 0.
     */
    fun getAvailableBytes(file: File): Long {
        var inputStream: FileInputStream? = null
        try {
            if (!file.exists()) {
                file.createNewFile()
                return 0
            }
            inputStream = FileInputStream(file)
            return inputStream.available().toLong()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (exception: IOException) {
            }
        }
        return 0
    }
}

/*
 * Finds or fetches a video whose address is the application-wide alphaVideoUrl, caching it under
 * context.cacheDir. getFileName takes the part of the URL after the last slash, and
 * getCachedFilePath joins that name to the cache directory. startDownload hands the video to
 * BigResourcesDownManage only when no usable cached copy exists, the URL and name are non-empty,
 * and the network type is "WIFI".
 */
package app.live.overlay

import android.content.Context
import android.text.TextUtils
import java.io.File
import app.util.LogUtil
import app.util.RoomNavigator
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.common.util.BigResourcesDownManage

/**
 *
 * Description:视频下载控制器
 */
object AlphaVideoHelper {

    const val TAG = "MBLiveAlphaVideoHelper >> :"

    fun startDownload(context: Context) {

        val filePath = getCachedFilePath(context)

        if (!TextUtils.isEmpty(filePath)) {
            return
        }

        val netUrl = getDownloadUrl()
        val fileName = getFileName()
        // 本地无文件,进而进行下载
        if (TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(
                netUrl
            ) && !TextUtils.isEmpty(fileName)
            && TextUtils.equals("WIFI", RoomNavigator.getNetworkType())
        ) {
            LogUtil.d(TAG, "start : start down load video file")
            // The file goes into the same cache directory under the same name that
            // getCachedFilePath checks, so the next call finds it.
            val dirPath = getCacheDirPath(context)
            BigResourcesDownManage.getInstance().downloadVideoFile(netUrl, dirPath, fileName, null)
        }

        // Runs whenever no cached file was found, even when the video download was skipped for a
        // non-Wi-Fi network or a missing URL or name.
        BigResourcesDownManage.getInstance().downloadDialogResources()
    }

    /**
     * 获取缓存文件文件夹路径
     */
    fun getCacheDirPath(context: Context): String {
        return context.cacheDir.path
    }

    /**
     * 获取文件名
     */
    fun getFileName(): String? {
        // The global URL is read on each call, so a new alphaVideoUrl gives a new name and a
        // different cache file.
        val downloadUrl = ZalvoTiaApplication.alphaVideoUrl ?: return null
        if (TextUtils.isEmpty(downloadUrl)) {
            return null
        }
        // The name is everything after the last "/", for example "a/b.mp4" gives "b.mp4". A URL
        // that ends right at that slash gives null.
        val start = downloadUrl.lastIndexOf("/")
        // A URL without any slash gives no name at all, so "clip.mp4" returns null and not
        // "clip.mp4".
        if (start < 0) {
            return null
        }
        var fileName: String? = null
        if (start + 1 < downloadUrl.length) {
            fileName = downloadUrl.substring(start + 1)
        }
        return fileName
    }

    /**
     * 下载地址
     */
    private fun getDownloadUrl(): String? {
        // Only null is logged as "empty"; an empty string is logged as nothing after the prefix.
        LogUtil.d(
            TAG, "down load url : "
                    + (if (ZalvoTiaApplication.alphaVideoUrl == null) "empty" else ZalvoTiaApplication.alphaVideoUrl)
        )

        if (TextUtils.isEmpty(ZalvoTiaApplication.alphaVideoUrl)) {
            return null
        }
        return ZalvoTiaApplication.alphaVideoUrl
    }

    /**
     * 获取缓存的文件
     */
    fun getCachedFilePath(context: Context): String? {
        val fileName = getFileName()
        if (TextUtils.isEmpty(fileName)) {
            return null
        }
        val file = File(getCacheDirPath(context), fileName)
        // A zero-length file counts as not cached, so startDownload requests the video again.
        return if (file.exists() && file.length() > 0) {
            file.absolutePath
        } else null
    }


}

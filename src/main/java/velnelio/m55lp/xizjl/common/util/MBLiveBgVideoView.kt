/*
 * Plays a looping background video inside a frame layout, first fetching it over HTTP into a local
 * cache folder. setVideoView makes the view visible and passes the URL to loadUrl. loadUrl plays
 * the cached copy named after the URL's last path segment if that copy has readable bytes;
 * otherwise it queues a DownloadTask, whose success callback posts playFile back to the main
 * thread. The prepared listener starts and loops playback, and errors hide the view. Creating the
 * view also starts a background sweep of cached files older than ten days, and detaching stops
 * playback.
 */
package velnelio.m55lp.xizjl.common.util

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import l.z.a.m.download.DownloadManager
import app.util.LogUtil
import app.util.SafeThreadPool
import app.util.TaskExecutor
import com.normemex.zalvotia_base.utils.ZalvoTiaFilePathManager
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import velnelio.m55lp.xizjl.view.CustomVideoView

class MBLiveBgVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val tag = "MBLiveBgVideoView"

    /**
     * Set only by setVideoViewLocalUrl and setVideoView; reading it earlier throws because it is
     * lateinit.
     */
    lateinit var url: String
    var videoView: CustomVideoView = CustomVideoView(context)
    /**
     * Folder path shared by the expiry sweep, the cache lookup in loadUrl and the download target.
     */
    private val cacheDir = ZalvoTiaFilePathManager.getLazyInstance().resolvePath("live_video_bg")

    init {
        // The sweep runs on an executor thread, so construction does not wait for the directory
        // scan.
        clearExpiredFiles()
        videoView.layoutParams = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT,
            1F
        )
        addView(videoView)
        videoView.setOnPreparedListener { mp ->
            try {
                mp.start()
                mp.isLooping = true // 设置循环播放
            } catch (e: Exception) {
            }
        }
        // Returning true marks the error as handled, so VideoView shows no error dialog of its
        // own.
        videoView.setOnErrorListener(object : MediaPlayer.OnErrorListener {
            override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
                visibility = GONE
                // stopPlayback runs on the main thread before this callback returns.
                run {
                    try {
                        videoView?.stopPlayback()
                    } catch (e: Exception) {
                    }
                }
                return true
            }
        })
    }

    private fun clearExpiredFiles() {
        TaskExecutor.getInstance().execute(Runnable {
            val file = File(cacheDir)
            if (file.exists()) {
                val childFiles = file.listFiles()
                childFiles?.forEach { childFile ->
                    LogUtil.log(tag, "childFile = ${childFile.path}")
                    val lastUpdateModified = System.currentTimeMillis() - childFile.lastModified()
                    // Integer division by 86,400,000 ms per day truncates, so a file 10.9 days old
                    // counts as 10 and is kept, while one 11 days old is deleted.
                    val intervalDays = lastUpdateModified / (24 * 60 * 60 * 1000) // 文件保存间隔天数
                    if (intervalDays > 10) {
                        childFile.delete()
                    }
                }
            }
        })
    }

    fun loadUrl(url: String) {
        val fileName = extractFileName(url)
        // The file name is derived first, so an empty result, as for a URL ending in "/", also
        // stops here.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(fileName)) {
            return
        }

        // Any URL containing "http" passes, which covers https too; other schemes are ignored.
        if (!(url.contains("http") || url.contains("https"))) {
            return
        }

        try {
            val cacheFile = File(cacheDir, fileName)
            // A zero-byte cached file is treated as missing and fetched again.
            if (cacheFile.exists() && getAvailableBytes(cacheFile) > 0) {
                playFile(File(cacheDir, fileName))
            } else {
                // Keyed by url, the same key the failure callback hands to removeTask.
                TaskExecutor.getInstance().executeUnique(url, DownloadTask(url, fileName))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 从url中提取最后一个 "/" 后面的子串作为文件名
     *
     * @return 文件名称
     */
    fun extractFileName(url: String): String {
        if (TextUtils.isEmpty(url)) {
            return ""
        }
        return url.substring(url.lastIndexOf("/") + 1)
    }

    /**
     * 文件存在 可读的前提下返回文件的可读字节数
     */
    fun getAvailableBytes(file: File): Long {
        var availableSize: Long = 0
        var fis: FileInputStream? = null
        try {
            // A missing file is created empty and 0 is returned, so callers treat it as unusable.
            if (!file.exists()) {
                file.createNewFile()
            } else {
                fis = FileInputStream(file)
                // available() returns an Int, so the count is at most Int.MAX_VALUE.
                availableSize = fis.available().toLong()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                fis?.close()
            } catch (e: IOException) {
            }
        }
        return availableSize
    }

    fun playFile(file: File) {
        if (!file.exists()) {
            return
        }
        // Exceptions while setting up playback are swallowed here.
        try {
            videoView.setVideoURI(Uri.fromFile(file))
            videoView.requestFocus()
            videoView.start()
        } catch (e: Exception) {
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // run just executes the block inline; stopPlayback releases the player when the view
        // leaves the window.
        run {
            try {
                videoView.stopPlayback()
            } catch (e: Exception) {
            }
        }
    }

    fun setVideoViewLocalUrl(url: String) {
        this.url = url
        // Bypasses the cache and download path and plays the given local path directly.
        videoView.setVideoPath(this.url)
        videoView.requestFocus()
        videoView.start()
    }

    fun setVideoView(url: String) {
        this.url = url
        // Made visible again because an earlier playback error may have set it to GONE.
        visibility = View.VISIBLE
        loadUrl(this.url)
    }

    private var viewCache: HashMap<Int, View>? = null

    fun clearViewCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }

    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View>()
        }
        // A null lookup result is stored too, so an id that is not found is searched again on each
        // call.
        var retView = viewCache!![id]
        if (retView == null) {
            retView = this.findViewById<View>(id)
            viewCache!![id] = retView
        }
        return retView
    }

    private inner class DownloadTask(val url: String, val fileName: String) : Runnable {
        override fun run() {
            // Runs on the executor thread and downloads into cacheDir under fileName.
            DownloadManager.getInstance().downloadFile(
                url,
                cacheDir,
                fileName,
                DownloadCallback()
            )
        }

        private inner class DownloadCallback : DownloadManager.DownloadCallback {
            override fun onDownloadFailed(e: Exception) {
                TaskExecutor.getInstance().removeTask(url)
            }

            override fun onDownloadSuccess(file: File) {
                // 下载完成后在主线程上播放
                this@MBLiveBgVideoView.post(Runnable {
                    // 使用本地维护的缓存路径和文件名，不使用回调传入的文件
                    val cacheFile = File(cacheDir, fileName)
                    playFile(cacheFile)
                })
            }

            override fun onDownloading(progress: Long, total: Long) {}
        }
    }
}

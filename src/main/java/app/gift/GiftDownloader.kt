/*
 * Starts a background download of a gift image into the gift cache dir when its local file is
 * missing or empty. Each gift id can start at most once per 30 seconds. The check and the update
 * of downloadTimes run under the instance lock, so two callers cannot both pass for the same id.
 * The worker thread writes the time again under the same lock. Exceptions are swallowed, so
 * callers get neither a result nor an error.
 */
package app.gift

import app.util.AppUtils
import app.util.DomainConfigManager
import app.util.LogUtil
import java.io.File

class GiftDownloader {
    /**
     * Maps gift id to the last start time in milliseconds; 150 is only the initial capacity, and
     * this class only adds or overwrites entries.
     */
    var downloadTimes = LinkedHashMap<String, Long>(150)
    fun download(file: File, gid: String, v: String) {
        try {
            if (gid == "0") return
            // Only download when the cached file is missing or empty
            if (!file.exists() || file.length() == 0L) {
                val filePath = AppUtils.getGiftCacheDir()
                val shouldDownload = synchronized(this) {
                    val lastDownLoadTime = if (downloadTimes[gid] == null) (0L) else downloadTimes[gid]!!
                    // Skip if the same gift was requested within the last 30 seconds
                    (downloadTimes[gid] == null ||
                        System.currentTimeMillis() - lastDownLoadTime > 30 * 1000).also { if (it) downloadTimes[gid] = System.currentTimeMillis() }
                }
                if (shouldDownload) {
                    object : Thread() {
                        override fun run() {
                            // The time is refreshed on the worker thread when it runs.
                            synchronized(this@GiftDownloader) { downloadTimes[gid] = System.currentTimeMillis() }
                            LogUtil.debug("Url:" + DomainConfigManager.getInstance().replaceResourceDomain("https://img.img.example/resource/mobile/image/chat/mgift") + gid + ".png?v=" + v)
                            // The saved name "mgift<id>_<v>" matches the file GiftBitmapCache
                            // reads for the same id and version.
                            AppUtils.downloadFile(filePath, DomainConfigManager.getInstance().replaceResourceDomain("https://img.img.example/resource/mobile/image/chat/mgift") + gid + ".png?v=" + v, "mgift" + gid + "_" + v)
                        }
                    }.start()
                }
            }
        } catch (ignored: Exception) {
        }
    }


    companion object{
        // Lazily created shared instance
        private var instance: GiftDownloader? = null
            get() {
                if (field == null) {
                    field = GiftDownloader()
                }
                return field
            }

        fun get(): GiftDownloader {
            return instance!!
        }
    }
}

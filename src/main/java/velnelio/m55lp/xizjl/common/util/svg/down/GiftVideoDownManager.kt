/*
 * Downloads versioned MP4 gift animations into one directory, naming each file gid_updatetime and
 * deleting older versions of the same gift. Two download chains run on a single-thread executor: a
 * bulk chain fed from the cached gift list (downQueue, with cacheQueue holding the overflow) and a
 * selected-gift chain fed by queueSelectDownload (selectQueue). Each chain starts one download at
 * a time, and its listener schedules the next step when that download completes or fails. Both
 * listeners post start, progress, complete and error events on the EventBus, so the UI can follow
 * a download by gift id.
 */
package velnelio.m55lp.xizjl.common.util.svg.down

import android.os.Bundle
import android.text.TextUtils
import velnelio.m55lp.xizjl.bean.VideoGiftDownBean
import velnelio.m55lp.xizjl.common.util.AppInitDownloadResHelper
import velnelio.m55lp.xizjl.common.util.svg.LiveSvgManager
import com.normemex.zalvotia_base.utils.ZalvoTiaFilePathManager
import java.io.File
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.concurrent.Executors
import kotlin.LazyThreadSafetyMode
import app.event.EventBus
import l.z.a.m.download.DownloadManager
import app.util.DomainConfigManager
import app.util.LogUtil
import l.z.a.m.v0.rg.filesize.getFileSize

/**
 * Queue state is shared across threads without locks except in loadGiftList, so it is accessed
 * through the lazy singleton instance.
 */
class GiftVideoDownManager {
    private val tag = "GiftVideoDownManager"

    /**
     * MP4文件后缀
     */
    private val mp4Suffix = ".mp4"

    /**
     * Every existence check, old-version deletion and download target uses this directory.
     */
    private val gifDir: String = ZalvoTiaFilePathManager.getLazyInstance().resolvePath(".gift/")

    // 队列
    private var downQueue: LinkedList<VideoGiftDownBean> = LinkedList<VideoGiftDownBean>()
    /**
     * Holds gifts beyond the first ten found by loadGiftList; only downloadNextCache takes items
     * from it, one per call.
     */
    private var cacheQueue: LinkedList<VideoGiftDownBean> = LinkedList<VideoGiftDownBean>()
    private var selectQueue: LinkedList<VideoGiftDownBean> = LinkedList<VideoGiftDownBean>()
    /**
     * Set when a selected download starts or reports progress. It is cleared only when
     * loadSelectDown finds the queue empty or by clearQueues, and it stops queueSelectDownload
     * from scheduling a second chain.
     */
    private var selectDownloading = false

    //避免重复添加
    private var queuedGids: LinkedHashMap<String, String> = LinkedHashMap()

    // 线程池
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Used only to resume a deferred gift once its selected download completes.
     */
    private val svgManager: LiveSvgManager = LiveSvgManager.getInstance()

    /** 选中的礼物id **/
    var selectedGid = "0"

    /**
     * Each run starts at most one download, and the chain continues only because downListener
     * schedules this task again on completion or error.
     */
    var loadDownTask = Runnable {
        loadDown()
    }
    /**
     * Advanced by selectListener in the same way that downListener advances loadDownTask.
     */
    var loadSelectTask = Runnable {
        loadSelectDown()
    }
    /**
     * Posts state 1 on start, 2 on progress, 3 on complete and 4 on error for the selected gift.
     * It also keeps selectedGid pointing at the gift in flight.
     */
    private var selectListener = object : DownloadManager.ProgressListener {
        override fun onStart(gid: String?) {
            // A null id is stored as "0", which isGidReady treats as ready.
            selectedGid = gid ?: "0"
            LogUtil.logVerbose("selectedMP4 ========================  onStartLoading")
            if (TextUtils.isEmpty(gid).not()) {
                val data = Bundle()
                data.putString("giftId", gid)
                data.putInt("state", 1)
                EventBus.getInstance()
                        .post("action_select_gift_download", 1048581, data)
            }
        }

        override fun onComplete(file: File?, gid: String?) {
            selectedGid = "0"
            // The deferred gift is resumed before the next selected download is scheduled.
            svgManager.resumeDeferredGift(gid)
            executor?.execute(loadSelectTask)
            LogUtil.logVerbose("selectedMP4 ========================  onDownloadSuccess")
            if (TextUtils.isEmpty(gid).not()) {
                val data = Bundle()
                data.putString("giftId", gid)
                data.putInt("state", 3)
                EventBus.getInstance()
                        .post("action_select_gift_download", 1048581, data)
            }
        }

        override fun onProgress(progress: Long, total: Long, gid: String?) {
            selectDownloading = true
            LogUtil.logVerbose("selectedMP4 ========================  onDownloading$progress")
            if (TextUtils.isEmpty(gid).not()) {
                val data = Bundle()
                data.putString("giftId", gid)
                data.putInt("state", 2)
                // Only the raw progress value, cast to Int, is sent; total is not forwarded.
                data.putInt("progress", progress.toInt())
                EventBus.getInstance()
                        .post("action_select_gift_download", 1048581, data)
            }
        }

        override fun onError(e: Exception?, gid: String?) {
            selectedGid = "0"
            LogUtil.logVerbose("selectedMP4 ========================  onDownloadFailed")
            if (TextUtils.isEmpty(gid).not()) {
                val data = Bundle()
                data.putString("giftId", gid)
                data.putInt("state", 4)
                EventBus.getInstance()
                        .post("action_select_gift_download", 1048581, data)
            }
            // A failure still advances the chain. The gid stays in queuedGids, so
            // queueSelectDownload will not re-add it until clearQueues runs.
            executor?.execute(loadSelectTask)
        }
    }
    /**
     * Posts the same events as selectListener but leaves selectedGid alone. downloadNextCache also
     * uses this listener, so a completed cache download schedules loadDownTask.
     */
    var downListener = object : DownloadManager.ProgressListener {
        override fun onStart(gid: String?) {
            if (TextUtils.isEmpty(gid).not()) {
                val data = Bundle()
                data.putString("giftId", gid)
                data.putInt("state", 1)
                EventBus.getInstance()
                        .post("action_select_gift_download", 1048581, data)
            }
        }

        override fun onComplete(file: File?, gid: String?) {
            if (TextUtils.isEmpty(gid).not()) {
                val data = Bundle()
                data.putString("giftId", gid)
                data.putInt("state", 3)
                EventBus.getInstance()
                        .post("action_select_gift_download", 1048581, data)
            }
            executor?.execute(loadDownTask)
        }

        override fun onProgress(progress: Long, total: Long, gid: String?) {
            if (TextUtils.isEmpty(gid).not()) {
                val data = Bundle()
                data.putString("giftId", gid)
                data.putInt("state", 2)
                data.putInt("progress", progress.toInt())
                EventBus.getInstance()
                        .post("action_select_gift_download", 1048581, data)
            }
        }

        override fun onError(e: Exception?, gid: String?) {
            if (TextUtils.isEmpty(gid).not()) {
                val data = Bundle()
                data.putString("giftId", gid)
                data.putInt("state", 4)
                EventBus.getInstance()
                        .post("action_select_gift_download", 1048581, data)
            }
            executor?.execute(loadDownTask)
        }
    }

    /**
     * Ends the chain quietly on an empty queue; exceptions are swallowed, so a bad bean stops the
     * chain without any event.
     */
    fun loadDown() {
        if (instance.downQueue.isNullOrEmpty()) {
            LogUtil.logDebugTagged(tag, "loadDown    stop  ")
            return
        }
        try {
            val videoGiftDownBean = instance.downQueue.pollFirst()
            if (videoGiftDownBean == null) {
                loadDown()
            }
            downloadMp4(videoGiftDownBean)
        } catch (e: Exception) {
        }
    }

    /**
     * For gid "123" and updatetime "5", the request is the domain-replaced base plus
     * "123.mp4?v=5", and the file is saved as "123_5" in gifDir.
     */
    private fun downloadMp4(bean: VideoGiftDownBean?) {
        LogUtil.logDebugTagged(tag, "  downMp4  ${bean?.gid}")
        var baseUrl = DomainConfigManager.getInstance().replaceResourceDomain("https://img.cdn.example/resource/mobile/phoneGiftMp4/mgift")
        baseUrl = "$baseUrl${bean?.gid}$mp4Suffix?v=${bean?.updatetime}"
        val fileName = bean?.gid + "_" + bean?.updatetime
        DownloadManager.getInstance().downloadWithProgress(baseUrl, gifDir, fileName, bean?.gid, downListener)
    }

    private fun downloadSelectMp4(bean: VideoGiftDownBean?) {
        LogUtil.logDebugTagged(tag, "downSelectMp4  downMp4  ${bean?.gid}")
        // Set before the request, so a queueSelectDownload call during the gap before the first
        // callback does not start a parallel chain.
        selectDownloading = true
        var baseUrl = DomainConfigManager.getInstance().replaceResourceDomain("https://img.cdn.example/resource/mobile/phoneGiftMp4/mgift")
        baseUrl = "$baseUrl${bean?.gid}$mp4Suffix?v=${bean?.updatetime}"
        val fileName = bean?.gid + "_" + bean?.updatetime
        DownloadManager.getInstance().downloadWithProgress(baseUrl, gifDir, fileName, bean?.gid, selectListener)
    }

    /**
     * Runs on the executor while holding this object's lock. Gifts needing download fill downQueue
     * up to ten, counting entries already there, and the rest go to cacheQueue. For example, 25
     * such gifts on an empty queue give 10 and 15.
     */
    fun loadGiftList() {
        executor?.execute {
            synchronized(this@GiftVideoDownManager) {
                try {
                    val giftList = AppInitDownloadResHelper.getCachedData()?.data?.mp4GiftList
                    LogUtil.logDebugTagged(tag, "  start  ${giftList?.size}")
                    giftList?.let { list ->
                        list.forEach { gift ->
                            gift?.let {
                                // This check also deletes older files of the gift as a side
                                // effect.
                                if (needsDownload(it.gid, it.updatetime)) {
                                    val bean = VideoGiftDownBean(it.gid, it.updatetime, it.isshow)
                                    if (downQueue.size < 10) {
                                        downQueue.add(bean)
                                    } else {
                                        cacheQueue.add(bean)
                                    }
                                }
                            }
                        }

                        if (downQueue.size > 0) {
                            // Queued behind the current task on the single thread, so the chain
                            // starts only after the whole list has been sorted.
                            executor?.execute(loadDownTask)
                        }
                    }

                    LogUtil.logDebugTagged(tag, "  start   size = ${downQueue.size}   cache size  ${cacheQueue.size}")
                } catch (e: Exception) {
                    LogUtil.logDebugTagged(tag, "start    error$e")
                }
            }
        }
    }

    /**
     * 加入选中礼物的下载队列
     */
    fun queueSelectDownload(gid: String) {
        try {
            // Only MP4 gifts that isGidReady accepts are considered. The task is scheduled
            // whenever no selected chain is running, even if nothing new was added; loadSelectDown
            // then just clears the flag.
            if (AppInitDownloadResHelper.isMp4Gift(gid) && isGidReady(gid)) {
                val updatetime = AppInitDownloadResHelper.getGiftVersion(gid)
                if (needsDownload(gid, updatetime)) {
                    val giftDownBean = VideoGiftDownBean(gid, updatetime, "")
                    // Deduplication is by gid only, and entries stay after the download finishes.
                    synchronized(selectQueue) {
                        if (TextUtils.isEmpty(queuedGids[gid])) {
                            selectQueue.add(giftDownBean)
                            queuedGids[gid] = gid
                        }
                    }
                }

                if (!selectDownloading) {
                    executor?.execute(loadSelectTask)
                }
            }
        } catch (e: Exception) {
        }
    }

    fun loadSelectDown() {
        // An empty queue ends the chain and clears the flag, so the next queueSelectDownload
        // restarts it.
        if (instance.selectQueue.isNullOrEmpty()) {
            selectDownloading = false
            LogUtil.logDebugTagged(tag, "loadSelectDown  stop  ")
            return
        }
        try {
            val selectBean = synchronized(instance.selectQueue) { instance.selectQueue.pollFirst() }
            if (selectBean == null) {
                loadSelectDown()
            }
            downloadSelectMp4(selectBean)
        } catch (e: Exception) {
        }
    }

    /**
     * 判断是否需要更新MP4礼物
     */
    fun needsDownload(gid: String, updatetime: String): Boolean {
        // For gid "12" and updatetime "7", the file "12_6" is deleted and "12_7" is kept. "123_7"
        // survives because it does not start with "12_".
        val versionedFileName = "${gid}_${updatetime}"
        val versionedFile = File(gifDir, versionedFileName)

        /** 删除旧版本的文件 */
        val gifFile = File(gifDir)
        if (gifFile.exists()) {
            gifFile.listFiles()?.forEach { file ->
                if (!TextUtils.equals(versionedFileName, file.name)) {
                    if (file.name.startsWith("${gid}_") && file.exists()) {
                        file.delete()
                    }
                }
            }
        }
        // A file that exists but is empty still counts as needing download.
        return !versionedFile.exists() || getFileSize(versionedFile) <= 0
    }

    /**
     * Performs the same cleanup as needsDownload and returns the opposite result, but returns
     * false for a null gid. A null updatetime yields the name "gid_null".
     */
    fun isDownloaded(gid: String?, updatetime: String?): Boolean {
        gid ?: return false
        val versionedFileName = "${gid}_${updatetime}"
        val versionedFile = File(gifDir, versionedFileName)

        /** 删除旧版本的文件 */
        val gifFile = File(gifDir)
        if (gifFile.exists()) {
            gifFile.listFiles()?.forEach { file ->
                if (!TextUtils.equals(versionedFileName, file.name)) {
                    if (file.name.startsWith("${gid}_") && file.exists()) {
                        file.delete()
                    }
                }
            }
        }
        return versionedFile.exists() && getFileSize(versionedFile) > 0
    }

    /** GiftGridAdapter2's name for isGiftDownloaded: true while the gift still needs downloading. */
    fun needDownload(gid: String): Boolean = isGiftDownloaded(gid)

    /**
     * 返回true表示该礼物仍需下载
     */
    fun isGiftDownloaded(gid: String): Boolean {
        try {
            // An exception from the version lookup or the file check falls through to false.
            val updatetime = AppInitDownloadResHelper.getGiftVersion(gid)
            if (needsDownload(gid, updatetime)) {
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * Returns true for an empty or "0" gid, for the selected gift in flight, or when the current
     * file is missing or empty. It returns false when the file is present or a lookup throws.
     */
    fun isGidReady(gid: String?): Boolean {
        if (TextUtils.isEmpty(gid) || TextUtils.equals("0", gid)) {
            return true
        }
        try {
            if (TextUtils.equals(gid, selectedGid)) {
                return true
            }

            val updatetime = AppInitDownloadResHelper.getGiftVersion(gid)
            if (needsDownload(gid!!, updatetime)) {
                return true
            }

        } catch (e: Exception) {
        }
        return false
    }


    /**
     * Touches only the selected-gift side; downQueue and cacheQueue are kept. An in-flight
     * selected download is not cancelled, and its listener still schedules loadSelectTask.
     */
    fun clearQueues() {
        selectDownloading = false
        synchronized(selectQueue) {
            selectQueue.clear()
            queuedGids.clear()
        }
        LogUtil.logDebugTagged(tag, "clear  ")
    }


    /**
     * Runs on the caller's thread, not the executor, and starts one cache item. Its completion
     * schedules loadDownTask, not another cache item.
     */
    fun downloadNextCache() {
        if (instance.cacheQueue.isNullOrEmpty()) {
            LogUtil.logDebugTagged(tag, "downNextDown   stop  ")
            return
        }
        LogUtil.logDebugTagged(tag, "downNextDown   start  ")
        try {
            val giftDownBean = instance.cacheQueue.pollFirst()
            giftDownBean?.let {
                var baseUrl = DomainConfigManager.getInstance().replaceResourceDomain("https://img.cdn.example/resource/mobile/phoneGiftMp4/mgift")
                baseUrl = "$baseUrl${giftDownBean?.gid}$mp4Suffix?v=${giftDownBean?.updatetime}"
                val fileName = giftDownBean?.gid + "_" + giftDownBean?.updatetime
                DownloadManager.getInstance().downloadWithProgress(baseUrl, gifDir, fileName, giftDownBean?.gid, downListener)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 从文件名中取出礼物id
     */
    fun getGidFromFile(file: File?): String {
        // "123_5" gives "123". A name without "_" gives "", and a null file throws inside the try
        // and also gives "".
        try {
            val parts = file?.name?.split("_")
            if (parts?.size!! > 1) {
                return parts?.get(0) ?: ""
            }
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * Stays true from queueing until clearQueues, even after the download completes.
     */
    fun isSelectQueued(gid: String): Boolean {
        return !TextUtils.isEmpty(queuedGids[gid])
    }

    companion object {
        /**
         * Created once under a lock; loadDown, loadSelectDown and downloadNextCache read their
         * queues through this instance.
         */
        @get:JvmName("instanceHolder")
        val instance: GiftVideoDownManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GiftVideoDownManager() }

        @JvmStatic
        fun getInstance(): GiftVideoDownManager = instance
    }
}

/*
 * Downloads and caches SVGA animations and MP4 videos in one gift directory, and hands back the
 * local file when a usable copy is already there. A lazily created singleton holds named groups of
 * file names and one shared Downloader, which is created by whichever fetch method needs it first.
 * The batch methods start a plain thread, walk one group and call a per-file fetch method with a
 * base URL passed through DomainConfigManager. Each fetch method treats a file as cached only when
 * it exists and getFileLength reports more than zero bytes; otherwise it starts an asynchronous
 * download and returns null, so callers must ask again later. Videos take a separate path through
 * OkHttpManager and report their result through a callback.
 */
package velnelio.m55lp.xizjl.common.util

import android.text.TextUtils
import app.AppGlobals
import app.util.AppUtils
import app.util.DomainConfigManager
import app.util.LogUtil
import l.z.a.m.v0.rg.filesize.DownloadListener
import l.z.a.m.v0.rg.filesize.Downloader
import com.senseme.effects.download.OkHttpManager
import com.tencent.qcloud.tim.uikit.utils.MD5Utils
import com.normemex.zalvotia_base.utils.ZalvoTiaFilePathManager
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Holds no per-call state apart from the lazily created downloader, so every fetch method shares
 * the same directory and download client.
 */
class BigResourcesDownManage {

    /**
     * Log tag for every LogUtil call in this class.
     */
    private val tag = BigResourcesDownManage::class.java.simpleName

    companion object {

        /**
         * Each constant is a bare file name. Fetch methods append it to a base URL and use it as
         * the file name under svgaDir, so a name must match the server file exactly.
         */
        const val VALENTINES_DAY_SVGA = "valentines_day.svga"                                                      // 情人节动画
        // 大R入场动画 START(只包含5个)
        const val ENTERROOM_LOCALTYCOON_2000558_SVGA = "enterroom_localtycoon_2000558.svga"
        const val ENTERROOM_LOCALTYCOON_2000559_SVGA = "enterroom_localtycoon_2000559.svga"
        const val ENTERROOM_LOCALTYCOON_2000556_SVGA = "enterroom_localtycoon_2000556.svga"
        const val ENTERROOM_LOCALTYCOON_2000557_SVGA = "enterroom_localtycoon_2000557.svga"
        const val ENTERROOM_LOCALTYCOON_2000555_SVGA = "enterroom_localtycoon_2000555.svga"
        // 大R入场动画 END

        const val CELEBRATION_PARTY_UPDATE_SVGA = "celebration_party_update5.4.2.svga"
        const val CELEBRATION_PARTY_KING_SVGA = "celebration_party_king5.4.2.svga"
        const val PARTY_TRAILER_SVGA = "party_trailer.svga"
        const val PARTY_COUNT_DOWN_SVGA = "party_count_down.svga"

        const val ANIM_NIUDAN_SVGA = "anim_niudan.svga"
        const val ANIM_YELLOW_EGG_SVGA = "anim_yellow_egg.svga"

        /**
         * 星座宝箱 MP4
         */
        const val GIFT_OPEN_BOX_CONSTELLATION_MP4 = "gift_open_box_constellation.mp4"

        /** 新手专享礼包 START ---------------------------------------*/
        const val CHAT_GUIDE_SEND_POP_SVGA = "chat_guide_send_pop.svga"
        const val NEW_USER_TREASURE_GET_BAG_SVGA = "new_user_treasure_get_bag.svga"
        const val NEW_USER_TREASURE_GET_BAG_VIBRATE_SVGA = "new_user_treasure_get_bag_vibrate.svga"
        const val NEW_USER_TREASURE_GET_GIFT_VIBRATE_SVGA = "new_user_treasure_get_gift_vibrate.svga"
        const val NEW_USER_TREASURE_OPEN_BAG_SVGA = "new_user_treasure_open_bag.svga"
        /** 新手专享礼包 END ---------------------------------------*/

        const val FILE_2000725_SVGA = "2000725.svga"
        const val FILE_2000724_SVGA = "2000724.svga"

        const val PK_1V1_TO_START_SVGA = "1v1_to_start.svga"
        const val GAME_PK_START_SVGA = "game_pk_start.svga"
        const val PK_3V3_TO_START_SVGA = "3v3_to_start.svga"
        const val SVG_HAPPY_PK_SVGA = "svg_happy_pk.svga"
        const val HAPPY_CHAT_PK_RESULT_WIN_SVGA = "happy_chat_pk_result_win.svga"
        const val HAPPY_CHAT_PK_RESULT_LOSE_SVGA = "happy_chat_pk_result_lose.svga"
        const val HAPPY_CHAT_PK_RESULT_DRAW_SVGA = "happy_chat_pk_result_draw.svga"
        const val NEW_PK_START_SVGA = "new_pk_start.svga"
        const val NEW_PK_RESULT_WIN_SVGA = "new_pk_result_win.svga"
        const val NEW_PK_RESULT_LOSE_SVGA = "new_pk_result_lose.svga"
        const val NEW_PK_RESULT_DRAW_SVGA = "new_pk_result_draw.svga"

        const val HUOSHAO_SVGA = "huoshao.svga"
        const val SHUIYAN_SVGA = "shuiyan.svga"
        const val FIELD1_SVGA = "field1.svga"
        const val FIELD2_SVGA = "field2.svga"
        const val FIELD3_SVGA = "field3.svga"

        // 超清来袭,飞机
        const val HD_COMES_SVGA = "HDComes.svga" // 超清来袭
        const val PLANE_SVGA = "Plane.svga" // 飞机

        // 闯关成功,闯关失败
        const val CHALLENGE_SUCCEED_SVGA = "challenge_succeed.svga"
        const val CHALLENGE_FAILURE_SVGA = "challenge_failure.svga"
        const val PK_START_SVGA = "pkStartSvga.svga"

        const val S3_PK_START_SVGA = "S3PKStartSvga.svga"
        const val S3_TASK_SVGA = "S3task.svga"
        const val S3_RANK_WLZH_SVGA = "s3_rank_wlzh.svga"
        const val S3_RANK_GLD_SVGA = "s3_rank_gld.svga"

        // ny的猫
        const val NYCAT_OPEN_PACKAGE_SVGA = "nycat_open_package.svga"
        const val NYCAT_COMPOSE_SVGA = "nycat_compose.svga"

        const val HEART_CORRECT_MAN_SVGA = "heart_correct_man.svga"
        const val NYTIGER_SLEEPTIGER_SVGA = "nytiger_sleeptiger.svga"
        const val TEAMPK_MVP_UP_MAN_SVGA = "teampk_mvp_up_man.svga"
        const val NYTIGER_WEAKTIGER_SVGA = "nytiger_weaktiger.svga"
        const val TEAMPK_MVP_UP_WOMAN_SVGA = "teampk_mvp_up_woman.svga"
        const val ONE_PAY_START_SVGA = "one_pay_start.svga"
        const val TEAMPK_MVP_MAN_SVGA = "teampk_mvp_man.svga"
        const val THIRTY_PAY_START_SVGA = "thirty_pay_start.svga"
        const val TEAMPK_MVP_WOMAN_SVGA = "teampk_mvp_woman.svga"
        const val HUNDRED_PAY_START_SVGA = "hundred_pay_start.svga"
        const val HEART_CORRECT_FAILURE_SVGA = "heart_correct_failure.svga"

        const val RANK_PROP_WINNING_SVGA = "rank_prop_winning.svga"
        const val HEART_CORRECT_SUCCESS_SVGA = "heart_correct_success.svga"
        const val WISH_BIND_BOX_SVGA = "wish_bind_box.svga"
        const val HEART_CORRECT_WOMAN_SVGA = "heart_correct_woman.svga"
        const val WISH_BIND_BOSS_BOX_SVGA = "wish_bind_boss_box.svga"

        const val VOICE_PK_BG_START_SVGA = "voice_pk_bg_start.svga"
        const val VOICE_CHAOS_START_SVGA = "voice_chaos_start.svga"

        // 大R入场（新） START
        const val ENTERROOM_LOCALTYCOON_2000561_SVGA = "enterroom_localtycoon_2000561.svga"
        const val ENTERROOM_LOCALTYCOON_2000560_SVGA = "enterroom_localtycoon_2000560.svga"
        // 大R入场（新） END

        @get:JvmName("instanceHolder")
        private var instance: BigResourcesDownManage? = null
            get() {
                // The getter creates the instance on first read and returns the same one
                // afterwards; @get:JvmName exposes that getter to Java as instanceHolder.
                if (field == null) {
                    field = BigResourcesDownManage()
                }
                return field
            }

        /** The same instance under the name most callers use. */
        fun getInstance(): BigResourcesDownManage = get()

        /**
         * Reading instance goes through the getter above, which assigns the field before returning
         * it, so the non-null assertion does not throw here.
         */
        fun get(): BigResourcesDownManage {
            return instance!!
        }
    }

    /**
     * Resolved once, when the singleton is constructed. Every fetch method looks up and stores
     * files directly under this directory by name.
     */
    private val svgaDir = "${ZalvoTiaFilePathManager.getLazyInstance().resolvePath(".gift/")}"

    /**
     * Read by downloadBigResources, which fetches each name through getOldBackSvga.
     */
    private var animFiles: ArrayList<String> = arrayListOf(
        ANIM_NIUDAN_SVGA
        , ANIM_YELLOW_EGG_SVGA
    )

    // 星座宝箱mp4
    private var mp4Files: ArrayList<String> = arrayListOf(
        GIFT_OPEN_BOX_CONSTELLATION_MP4
    )

    // 新手专享礼包相关
    private var newUserFiles: ArrayList<String> = arrayListOf(
        CHAT_GUIDE_SEND_POP_SVGA,
        NEW_USER_TREASURE_GET_BAG_SVGA,
        NEW_USER_TREASURE_GET_BAG_VIBRATE_SVGA,
        NEW_USER_TREASURE_GET_GIFT_VIBRATE_SVGA,
        NEW_USER_TREASURE_OPEN_BAG_SVGA
    )

    /**
     * Fetched by downloadActiveResources through getActiveSvga, which uses a fixed base URL and
     * not one chosen by the caller.
     */
    private var heartAndMvpFiles: ArrayList<String> = arrayListOf(
            HEART_CORRECT_MAN_SVGA,
            TEAMPK_MVP_UP_MAN_SVGA,
            TEAMPK_MVP_UP_WOMAN_SVGA,
            TEAMPK_MVP_MAN_SVGA,
            TEAMPK_MVP_WOMAN_SVGA,
            HEART_CORRECT_FAILURE_SVGA,
            HEART_CORRECT_SUCCESS_SVGA,
            HEART_CORRECT_WOMAN_SVGA
    )

    // 大R 入场动画
    private var localTycoonFiles: ArrayList<String> = arrayListOf(
        ENTERROOM_LOCALTYCOON_2000561_SVGA,
        ENTERROOM_LOCALTYCOON_2000560_SVGA,
        ENTERROOM_LOCALTYCOON_2000558_SVGA,
        ENTERROOM_LOCALTYCOON_2000559_SVGA,
        ENTERROOM_LOCALTYCOON_2000556_SVGA,
        ENTERROOM_LOCALTYCOON_2000557_SVGA,
        ENTERROOM_LOCALTYCOON_2000555_SVGA
    )

    private var voicePkFiles: ArrayList<String> = arrayListOf(
        VOICE_PK_BG_START_SVGA,
        VOICE_CHAOS_START_SVGA
    )

    // ny的猫
    private val nycatFiles: ArrayList<String> = arrayListOf(
            NYCAT_OPEN_PACKAGE_SVGA,
            NYCAT_COMPOSE_SVGA
    )

    // ny的虎
    private val nytigerFiles: ArrayList<String> = arrayListOf(
            NYTIGER_SLEEPTIGER_SVGA,
            NYTIGER_WEAKTIGER_SVGA
    )

    // 付费弹窗
    private val dialogFiles: ArrayList<String> = arrayListOf(
            HUNDRED_PAY_START_SVGA,
            THIRTY_PAY_START_SVGA,
            ONE_PAY_START_SVGA
    )

    private var pkStartFiles: ArrayList<String> = arrayListOf(
        PK_1V1_TO_START_SVGA, PK_3V3_TO_START_SVGA
    )

    var resourceEnabled = true
    var dialogEnabled = true
    private var numberedFiles: ArrayList<String> = arrayListOf(
        FILE_2000725_SVGA, FILE_2000724_SVGA
    )

    /**
     * Shared by all fetch methods and built with the application context on first need. A null
     * check before each use creates it lazily instead of at construction.
     */
    private var downloader: Downloader? = null

    /**
     * 大资源预下载
     */
    fun downloadBigResources() {

        // 移动网络下不预下载
        if (TextUtils.equals("MOBILE", AppUtils.getNetworkType())) return

        // Only runs when getNetworkType returned something other than "MOBILE"; any other value,
        // including an unknown one, lets the pre-download go ahead.
        LogUtil.d(tag, "download_svga >> checkBigResources : 00")

        // Moves the per-file existence checks and download starts off the caller's thread. Both
        // groups run in order on this one thread, and the method returns at once.
        Thread(Runnable {

            // The list is never null, so the let block always runs. The base URL is rebuilt for
            // each item, and getOldBackSvga skips the download when svgaDir does not exist yet.
            animFiles?.let {
                for (item in it) {
                    val filePath = DomainConfigManager.getInstance().replaceResourceDomain("https://static.example/resource/mobile/activity/old2020/")
                    getOldBackSvga(filePath, item)
                }
            }

            // Same flow as the block above, but with its own base folder.
            newUserFiles?.let {
                for (item in it) {
                    val filePath = DomainConfigManager.getInstance().replaceResourceDomain("https://static.example/resource/mobile/activity/newusertreasure/")
                    getOldBackSvga(filePath, item)
                }
            }

        }).start()
    }

    /**
     * Has no mobile-network check, unlike downloadBigResources. getSvgaFile does not require
     * svgaDir to exist beforehand, so it tries the download either way.
     */
    fun downloadDialogResources() {
        Thread(Runnable {
            dialogFiles.forEach {
                val filePath = DomainConfigManager.getInstance().replaceResourceDomain("https://static.example/resource/mobile/activity/dialog/")
                getSvgaFile(filePath, it)
            }
        }).start()
    }

    /**
     * Also has no network check. Each name resolves against the activeSvga base URL inside
     * getActiveSvga.
     */
    fun downloadActiveResources() {
        Thread(Runnable {
            heartAndMvpFiles?.let {
                for (item in it) {
                    getActiveSvga(item)
                }
            }
        }).start()
    }

    /**
     * svgaUrl is treated as a file name relative to svgaDir. A null or empty value returns at
     * once, and the deletion itself runs on the RxJava io scheduler.
     */
    fun deleteFile(svgaUrl: String?) {
        if (TextUtils.isEmpty(svgaUrl)) return
        Observable
            .fromCallable {
                try {
                    val file = File(svgaDir, svgaUrl)
                    if (file.exists()) {
                        file.delete()
                    }
                } catch (e: Exception) {
                }
                // Any exception from the delete is swallowed and the callable always emits true.
                // The subscription ignores the result, so callers get no signal either way.
                true
            }.subscribeOn(Schedulers.io()).subscribe()
    }

    /**
     * @param url 下载地址
     * @param parentDir 父路径
     * @param fileName 视频名字
     * @param downloadCallback
     */
    fun downloadVideoFile(url: String?, parentDir: String, fileName: String?, downloadCallback: ((File?) -> Unit)? = null) {
        // With a missing url or name, the callback gets null right away on the caller's thread and
        // nothing is written.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(fileName)) {
            downloadCallback?.invoke(null)
            return
        }
        val p = File(parentDir)
        // mkdirs creates any missing parent folders too, so a nested parentDir works on first use.
        if (!p.exists()) p.mkdirs()
        val file = File(parentDir, fileName)
        // An existing non-empty file counts as already downloaded and goes straight to the
        // callback. The exists check runs first, so getFileLength's create-if-missing side effect
        // is not reached here.
        if (file.exists() && getFileLength(file) > 0) {
            downloadCallback?.invoke(file)
            return
        }
        try {
            // Creates an empty placeholder file. A failure is only logged, and the download still
            // starts.
            file.createNewFile()
        } catch (e: Exception) {
            LogUtil.e(e.message)
        }
        LogUtil.d(tag, "downLoad : url : $url , path : ${file.absolutePath}")
        // Launched in GlobalScope on the IO dispatcher, so the download is not tied to any screen
        // or lifecycle. From here on the callback fires from the listener or from this coroutine,
        // not from the caller's thread.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                OkHttpManager.getInstance().downLoadVideoFile(url, parentDir, fileName, object : DownloadListener {
                    override fun onDownloadSuccess() {
                        LogUtil.d(tag, "end : down load video file success")
                        downloadCallback?.invoke(file)
                    }

                    override fun onDownloadFailed(errorMsg: String?) {
                        // Removing the file means a partly written copy cannot pass the length
                        // check on the next call and be returned as complete.
                        file.delete()
                        downloadCallback?.invoke(null)
                        LogUtil.d(tag, "end : down load video file failure : $errorMsg")
                    }
                })
            } catch (e: Throwable) {
                // Catches anything thrown while starting the download and cleans up the same way
                // as a reported failure, so the callback still receives null.
                file.delete()
                downloadCallback?.invoke(null)
                LogUtil.d(tag, "onFailure : down load video file failure")
            }
        }
    }

    // 文件不存在时创建空文件并返回0
    fun getFileLength(file: File): Long {
        var fis: FileInputStream? = null
        var len: Long = 0
        try {
            if (!file.exists()) {
                file.createNewFile()
            } else {
                fis = FileInputStream(file)
                len = fis.available().toLong()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                // The stream is closed in finally on every path, and a failure while closing is
                // ignored.
                fis?.close()
            } catch (e: IOException) {
            }
        }
        return len
    }

    /**
     * The cache name comes from MD5Utils.parseUrlToFileName applied to the whole URL, so different
     * URLs get separate entries. The use is recorded before the presence check, even when the
     * method then returns null.
     */
    fun getSvgaFileFromUrl(url: String): File? {
        val name = MD5Utils.parseUrlToFileName(url)
        LogUtil.d(tag, "download_svga >> getFileSvga : $name")
        try {
            val file = File(svgaDir, name)
            AppResManager.getInstanceHolder().recordResourceUse(name, file.getAbsolutePath())
            // A zero-length file counts as missing, so an empty placeholder triggers a fresh
            // download instead of being returned.
            if (file.exists() && getFileLength(file) > 0L) {
                return file
            }
            // 未下载成功文件
            if(downloader == null){
                downloader = Downloader(AppGlobals.appContext)
            }
            // Downloads the full URL under the derived name. This call returns null while the
            // transfer runs; a later call returns the file once a non-empty copy exists at this
            // path.
            downloader?.downloadGift(url, name, object: DownloadListener{
                override fun onDownloadSuccess() {
                    LogUtil.d(tag, "download_svga >> Success : url = $url  name = $name")
                }

                override fun onDownloadFailed(errorMsg: String?) {
                    if (file != null){
                        // Deletes the local path on failure so that a leftover file is not taken
                        // as cached.
                        file.delete()
                    }
                    LogUtil.d(tag, "download_svga >> fialed : url = $url  name = $name")
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Builds the download URL by joining url and name, so url must end with a separator. For
     * example, the dialog base folder plus "one_pay_start.svga" forms the full address. Use is
     * recorded only when a cached file is returned.
     */
    fun getSvgaFile(url: String, name: String): File? {
        LogUtil.d(tag, "download_svga >> getFileSvga : $name")
        try {
            val file = File(svgaDir, name)
            if (file.exists() && getFileLength(file) > 0) {
                AppResManager.getInstanceHolder().recordResourceUse(name, file.absolutePath)
                return file
            }
            // 未下载成功文件
            if(downloader == null){
                downloader = Downloader(AppGlobals.appContext)
            }
            // Same lazy download as getSvgaFileFromUrl, but under the plain given name and not a
            // hashed one.
            downloader?.downloadGift("$url$name", name, object: DownloadListener{
                override fun onDownloadSuccess() {
                    LogUtil.d(tag, "download_svga >> Success : url = $url$name")
                }

                override fun onDownloadFailed(errorMsg: String?) {
                    if (file != null){
                        file.delete()
                    }
                    LogUtil.d(tag, "download_svga >> fialed : url = $url$name")
                }
            })

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Records the use first, then returns null without downloading if svgaDir is missing. Its
     * failure handler only logs and deletes nothing, unlike getSvgaFile.
     */
    fun getOldBackSvga(url: String, name: String): File? {
        LogUtil.d(tag, "download_svga >> getOldBackSvga : $name")
        try {
            val file = File(svgaDir, name)
            AppResManager.getInstanceHolder().recordResourceUse(name, file.absolutePath)
            if (!File(svgaDir).exists()) {
                return null
            }
            if (file.exists() && getFileLength(file) > 0) {
                return file
            }
            // 未下载成功文件
            if(downloader == null){
                downloader = Downloader(AppGlobals.appContext)
            }
            downloader?.downloadGift("$url$name", name, object: DownloadListener{
                override fun onDownloadSuccess() {
                    LogUtil.d(tag, "download_svga >> Success : url = $url$name")
                }

                override fun onDownloadFailed(errorMsg: String?) {
                    LogUtil.d(tag, "download_svga >> fialed : url = $url$name")
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The URL is the activeSvga base passed through replaceResourceDomain plus the name. Download
     * failures are dropped without logging or cleanup.
     */
    fun getActiveSvga(name: String): File? {
        try {
            val file = File(svgaDir, name)
            AppResManager.getInstanceHolder().recordResourceUse(name, file.absolutePath)
            if (!File(svgaDir).exists()) {
                return null
            }
            if (file.exists() && getFileLength(file) > 0) {
                return file
            }
            // 未下载成功文件
            if(downloader == null){
                downloader = Downloader(AppGlobals.appContext)
            }
            downloader?.downloadGift(DomainConfigManager.getInstance().replaceResourceDomain("https://static.example/resource/mobile/activeSvga/") + name, name, object: DownloadListener{
                override fun onDownloadSuccess() {
                    LogUtil.d(tag, "downloadSuccess")
                }

                override fun onDownloadFailed(errorMsg: String?) {
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Same checks as getOldBackSvga, with a base URL from the caller and any file name, not only
     * SVGA. Failures are ignored.
     */
    fun getDownloadFile(url: String, fileName: String): File? {
        try {
            val file = File(svgaDir, fileName)
            AppResManager.getInstanceHolder().recordResourceUse(fileName, file.absolutePath)
            if (!File(svgaDir).exists()) {
                return null
            }
            if (file.exists() && getFileLength(file) > 0) {
                return file
            }
            // 未下载成功文件
            if(downloader == null){
                downloader = Downloader(AppGlobals.appContext)
            }
            downloader?.downloadGift("$url$fileName", fileName, object: DownloadListener{
                override fun onDownloadSuccess() {
                    LogUtil.d(tag, "download >> Success : url = $url  fileName = $fileName")
                }

                override fun onDownloadFailed(errorMsg: String?) {
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Works the other way round from the get methods: it downloads only when a complete copy
     * already exists, fetching it again under the same name. It returns nothing.
     */
    fun  redownloadSvga(url: String, name: String){
        try {

            // 仅在本地已有完整文件时重新下载
            val file = File(svgaDir, name)
            // Any missing directory, missing file or zero length skips the refresh. For example, a
            // 0-byte placeholder returns here, while a 12,000-byte copy goes on to download.
            if (!File(svgaDir).exists() || !file.exists() || getFileLength(file) <= 0) {
                return
            }
            if(downloader == null){
                downloader = Downloader(AppGlobals.appContext)
            }
            downloader?.downloadGift("$url$name", name, object: DownloadListener{
                override fun onDownloadSuccess() {
                    LogUtil.d(tag, "download_svga >> Success : url = $url$name")
                }

                override fun onDownloadFailed(errorMsg: String?) {
                    if (file != null){
                        // A failed refresh deletes the existing copy, so the next get call finds
                        // nothing and downloads from scratch.
                        file.delete()
                    }
                    LogUtil.d(tag, "download_svga >> fialed : url = $url$name")
                }
            })
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
}

/*
 * Builds absolute paths under a root made of the app's internal files directory plus the
 * NINE_SHOW_DIR folder. One shared instance comes from a synchronized lazy holder. init must run
 * with a Context before rootPath or resolvePath is read, because basePath is lateinit and reading
 * it earlier throws UninitializedPropertyAccessException. The companion also holds folder and name
 * constants, most ending in a slash and some not.
 */
package com.normemex.zalvotia_base.utils

import android.content.Context
import java.io.File
import kotlin.LazyThreadSafetyMode

class ZalvoTiaFilePathManager private constructor() {
    /**
     * Set only by init; a second init call replaces it, and every later path follows it because
     * nothing is cached.
     */
    private lateinit var basePath: String

    /**
     * Trimming first avoids a doubled slash: a base of "/data/files/" or "/data/files" both give
     * "/data/files/zalvoTia/", which always ends in a slash.
     */
    val rootPath: String
        get() = basePath.trimEnd('/') + "/" + NINE_SHOW_DIR

    /**
     * Joins the root and filePath with File, so "skin/a.png" becomes
     * "<files>/zalvoTia/skin/a.png"; segments such as ".." are kept, not collapsed.
     */
    fun resolvePath(filePath: String): String {
        return File(rootPath, filePath).absolutePath
    }

    fun init(context: Context) {
        basePath = context.filesDir.path
    }

    companion object {
        const val SKIN_DIR = "skin/"

        /**
         * 表情文件目录
         */
        const val EMOJI_DIR = ".emoji/"

        /**
         * 直播相关资源文件目录
         */
        const val LIVE_RES_DIR = ".liveRes/"

        /**
         * 九秀文件夹
         */
        const val NINE_SHOW_DIR = "zalvoTia/"

        /**
         * SVGA文件夹
         */
        const val SVGA_DIR = ".svga/"

        /**
         * 视频文件夹
         */
        const val VIDEO_DIR = ".video/"

        /**
         * 礼物文件夹
         */
        const val GIFT_DIR = ".gift/"

        /**
         * 头像挂件存储地址
         */
        const val FRAME_DIR = ".frame/"

        /**
         * decompress存储地址
         */
        const val ZIP_DIR = ".zip/"

        /**
         * 音乐
         */
        const val MUSIC_DIR = "music"
        /**
         * These rank style names carry no slash, unlike most folder constants above.
         */
        const val S2_RANK_CJSJ = "s2_rank_cjsj"// 直播赛事赛事得票榜的样式处理
        // 直播赛事 赛事战榜 赛事得票战榜
        const val S2_RANK_BFWL = "s2_rank_bfwl"
        const val S2_RANK_FJCY = "s2_rank_fjcy"
        const val S2_RANK_YUPM = "s2_rank_yupm"
        const val S2_RANK_HTSD = "s2_rank_htsd"
        const val S3_RANK_SSBJ = "s3_rank_ssbj"// 赛事战榜 赛事碎片消耗战榜
        const val S3_RANK_YXDP = "s3_rank_yxdp"  // 赛事战榜 赛事游戏得票战榜
        // 赛事战榜 赛事直播流水战榜
        const val S3_RANK_LZKJ = "s3_rank_lzkj"

        /**
         * 美颜
         */
        const val BEAUTY_DIR = "beauty"

        /**
         * 下载
         */
        const val DOWNLOAD_DIR = "download"

        /**
         * 推流
         */
        const val LIVE_PUSH_RES_DIR = ".LivePushRes/"

        /**
         * 视频会议 文件名
         */
        const val VC_DIR = "vc/"

        /**
         * 截图
         */
        const val SCREENSHOT_DIR = "screenshot/"
        /**
         * 相册文件
         */
        const val PHOTO_DIR = "photo/"
        /**
         * 游戏文件地址
         */
        const val GAME_DIR = "ZalvoTiaGame/"
        /**
         * 二维码存储文件夹名
         */
        const val QRCODE_DIR = "qrcord/"
        /**
         * 音频录制路径
         */
        const val AUDIO_RECORD_DIR = "audio_record/"
        /**
         * 活动直播间背景文件路径
         */
        const val LIVE_VIDEO_BG_DIR = "live_video_bg"
        /**
         * 活动直播页狂欢Nine记录
         */
        const val LIVE_CARNIVAL_DIR = ".live_carnival"
        /**
         * 直播间派对包厢 时间挂件文件路径
         */
        const val LIVE_PARTY_BORDER_DIR = "live_party_border"
        /**
         * 我的更新时间挂件文件路径
         */
        const val LIVE_UPDATE_BORDER_DIR = "live_update_border"
        /**
         * 春节更新时间挂件文件路径
         */
        const val YEAR_UPDATE_BORDER_DIR = "year_update_border"

        /**
         * Returns the same instance as getLazyInstance; the first call of either one creates it.
         */
        fun get(): ZalvoTiaFilePathManager {
            return lazyInstance.value
        }

        /** The same instance under the name most callers use. */
        @JvmStatic
        fun getLazyInstance(): ZalvoTiaFilePathManager = lazyInstance.value

        /**
         * SYNCHRONIZED makes concurrent first calls build only one instance, and the private
         * constructor makes it the sole one.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ZalvoTiaFilePathManager() }
    }
}

/*
 * Queues incoming gift messages and plays them one at a time in an inflated view stub. Gifts with
 * source type 1 go to an SVGA player, and all others go to a video gift view. Play state lives in
 * the stub's R.id.tag_svg_anim tag: playNext starts a gift only when that tag is not true, and the
 * views' completion callbacks clear it and call playNext again, so each finished animation pulls
 * the next one. Assets come from a parse cache, a versioned file under the gift directory, or a
 * remote fetch plus background download, and older files for the same gid are deleted. inflateView
 * must run before any gift plays, because it sets the views, the parser and the callbacks.
 */
package velnelio.m55lp.xizjl.common.util.svg

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.ImageView

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.normemex.zalvotia_base.utils.ZalvoTiaFilePathManager

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.lang.ref.SoftReference
import java.net.MalformedURLException
import java.net.URL
import java.util.LinkedHashMap
import java.util.LinkedList

import svga.callback.AnimationListener
import com.opensource.svgaplayer.SVGASoundManager
import com.opensource.svgaplayer.SVGADynamicEntity

import app.AppGlobals
import app.gift.GiftAnimListener
import app.gift.LiveGiftFrameCache
import app.util.DomainConfigManager
import app.util.LogUtil
import l.z.a.m.v0.rg.filesize.Downloader
import l.z.a.m.v0.rg.filesize.DownloadListener
import app.bus.ActionBus

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.ChatMessage
import velnelio.m55lp.xizjl.bean.SvgResBean
import velnelio.m55lp.xizjl.common.util.AppInitDownloadResHelper
import velnelio.m55lp.xizjl.common.util.AppResManager
import velnelio.m55lp.xizjl.common.util.gift.LiveRoomGiftView
import velnelio.m55lp.xizjl.common.util.svg.down.GiftVideoDownManager

/**
 * 联播间管理器 (大礼物管理动画)
 *
 */
class AssociatedLiveSvgManager {

    /**
     * Holds the playing flag as a view tag: true means busy, while null or false means idle.
     */
    var stubView: ViewStub? = null
    /**
     * Soft references, so every use goes through get(); once the view is reclaimed or released,
     * the step silently does nothing.
     */
    var giftViewRef: SoftReference<LiveRoomGiftView>? = null
    private val tag = AssociatedLiveSvgManager::class.java.simpleName
    var svgaViewRef: SoftReference<SVGAImageView>? = null
    var svgaParser: SVGAParser? = null
    /**
     * Pending gifts in arrival order; retried video gifts are pushed back to the front with
     * addFirst.
     */
    private val giftQueue = LinkedList<GiftData>()
    /**
     * Per-gid retry counts for video gifts; playNext clears the map whenever the next video gift's
     * gid differs from the previous gift.
     */
    private val addMapCount = LinkedHashMap<String, Int>(1)
    /**
     * Gifts parked after exhausting their retries, keyed by gid, so a later gift with the same gid
     * replaces the earlier one; addPlay moves them back to the queue.
     */
    private val pendingGifts = LinkedHashMap<String, GiftData>()
    /**
     * The gift being loaded or played; the load methods and the view callbacks all read it.
     */
    private var currentGift: GiftData? = null
    /**
     * Created lazily by the first download and reused afterwards.
     */
    private var downloader: Downloader? = null
    /**
     * The no-argument Handler binds to the looper of the thread that builds the singleton; all
     * delayed retries and restarts run there.
     */
    private val handler = Handler()

    /**
     * Cached assets are stored here as gid_version.svga for SVGA gifts and gid_version with no
     * suffix for video gifts.
     */
    private val giftDir = ZalvoTiaFilePathManager.getLazyInstance().resolvePath(".gift/")
    private val svgaSuffix = ".svga"
    /**
     * svgaSuffix names local files, while svgSuffix ends the remote SVGA URL.
     */
    private val svgSuffix = ".svga"
    private val mp4Suffix = ".mp4"

    /**
     * Routes both views' completion events back into the queue; inflateView calls it once, after
     * the references exist.
     */
    private fun setupCallbacks() {
        // SVG动画回调
        svgaViewRef?.get()?.apply {
            scaleType = ImageView.ScaleType.FIT_END
            setCallback(object : AnimationListener {
                override fun onFinished() {
                    LogUtil.logDebugTagged(this@AssociatedLiveSvgManager.tag, "onFinished")
                    // The tag must be cleared before playNext, or isAnimating would still report
                    // true and the queue would stall.
                    stubView?.setTag(R.id.tag_svg_anim, null)
                    val gid = currentGift?.gid!!
                    playNext()
                    val list = ZalvoTiaApplication.getGiftDanmuIdList()
                    if (list.isNotEmpty() && list.contains(gid)) {
                        ActionBus.getInstance().post("action_play_gift_danmu")
                    }
                }

                override fun onPause() {}
                override fun onRepeat() {}
                // Every frame re-marks the stub as busy, so no other gift starts while the SVGA is
                // running.
                override fun onStep(i: Int, v: Double) {
                    stubView?.setTag(R.id.tag_svg_anim, true)
                }
            })
        }

        // 礼物视图回调
        giftViewRef?.get()?.apply {
            // Posts the gift danmu action only when the current gid appears in the application's
            // gift danmu list.
            onCompleted = {
                val list = ZalvoTiaApplication.getGiftDanmuIdList()
                val gid = currentGift?.gid!!
                if (list.isNotEmpty() && list.contains(gid)) {
                    ActionBus.getInstance().post("action_play_gift_danmu")
                }
            }
            init(object : GiftAnimListener {
                override fun onStart() {
                    LogUtil.logDebugTagged(this@AssociatedLiveSvgManager.tag, "startAction")
                }

                override fun onFinish() {
                    LogUtil.logDebugTagged(this@AssociatedLiveSvgManager.tag, "endAction")
                    // After 600 ms the view is cleared, the stub is marked idle and the next gift
                    // is pulled, so a queued gift never starts within 600 ms of a video ending.
                    this@AssociatedLiveSvgManager.handler.postDelayed({
                        clearAnimation()
                        stubView?.setTag(R.id.tag_svg_anim, null)
                        playNext()
                    }, 600)
                }

                override fun onError() {
                    LogUtil.logDebugTagged(this@AssociatedLiveSvgManager.tag, "onError")
                }

                override fun onPrepared() {
                    // Setting the busy flag is posted to the handler, so it runs on the handler's
                    // thread rather than on the caller's.
                    this@AssociatedLiveSvgManager.handler.post {
                        LogUtil.logDebugTagged(this@AssociatedLiveSvgManager.tag, "onPrepared")
                        stubView?.setTag(R.id.tag_svg_anim, true)
                    }
                }
            })
        }
    }

    /**
     * Reads the tag as a nullable Boolean; only an explicit true counts as busy, and both null and
     * false mean idle.
     */
    private fun isAnimating(): Boolean {
        return stubView?.getTag(R.id.tag_svg_anim) as Boolean? ?: false
    }

    /**
     * Builds the remote SVGA URL from the current gid, then plays from the frame cache, a local
     * file or the network. For example, gid 123 gives the base path, then "123", then ".svga".
     */
    private fun loadSvgaAnimation() {
        var url =
            "${
                DomainConfigManager.getInstance().replaceResourceDomain("https://img.img.cdn.example/resource/mobile/newSvga/mgift")
            }${currentGift?.gid}$svgSuffix"
        // Gids 500 and 2000 use the base path variant that ends in an underscore.
        if (currentGift != null && (currentGift?.gid == 500 || currentGift?.gid == 2000)) {
            url =
                "${
                    DomainConfigManager.getInstance().replaceResourceDomain("https://img.img.cdn.example/resource/mobile/newSvga/mgift_")
                }${currentGift?.gid}$svgSuffix"
        }
        //助力活动显示
        if (currentGift != null && currentGift?.gid == -999999) {
            // Gid -999999 ignores the gid and points at one fixed activity asset.
            url = DomainConfigManager.getInstance()
                .replaceResourceDomain("https://img.img.cdn.example/resource/mobile/activity/heart2022/wish_finished.svga")
        }

        svgaViewRef?.get()?.apply {
            visibility = View.VISIBLE
            // Only one of the two views is visible at a time.
            giftViewRef?.get()?.visibility = View.INVISIBLE

            clearsAfterDetached = true
            loops = 1
            fillMode = SVGAImageView.FillMode.Clear

            // The cache is keyed by the gid string; a hit skips all file and network work.
            val entry = LiveGiftFrameCache.getInstance().getEntry(currentGift?.gid.toString())
            if (entry != null) {
                // Builds dynamic layers from svgRes and skips entries with no resUrl or key.
                // resType 1 entries become text drawn with resUrl as the string, and all others
                // are loaded as image URLs under their key.
                val svgaSound = SVGADynamicEntity()
                currentGift?.svgRes?.let { svgRes ->
                    svgRes.forEach {
                        if (it == null || TextUtils.isEmpty(it.resUrl) || TextUtils.isEmpty(it.key)) {
                            return@forEach
                        }
                        if (it.resType == 1) {
                            val paint = TextPaint().apply {
                                textSize = it.textSize.toFloat()
                                isFakeBoldText = true
                                color = Color.parseColor(it.textColor)
                                textAlign = Paint.Align.LEFT
                            }

                            // Alignment mapping: 0 gives normal and 2 gives opposite; any other
                            // value, including 1, centers the text.
                            val textAlign = when (it.textAlign) {
                                0 -> Layout.Alignment.ALIGN_NORMAL
                                2 -> Layout.Alignment.ALIGN_OPPOSITE
                                else -> Layout.Alignment.ALIGN_CENTER
                            }
                            // Text wraps at 400 pixels, with line spacing multiplier 1 and no
                            // extra spacing.
                            val svgaTextLayout = StaticLayout(it.resUrl, paint, 400, textAlign, 1f, 0f, true)
                            svgaSound.setDynamicText(svgaTextLayout, it.key)
                        } else {
                            svgaSound.setDynamicImage(it.resUrl, it.key)
                        }
                    }
                }
                setVideoItem(entry, svgaSound)
                startAnimation()
            } else {
                // Parse callback that repeats the layer building, then stores the parsed item in
                // the frame cache before playing, so later gifts with this gid take the cached
                // branch.
                val parseCompletion = object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        LogUtil.logDebugTagged(this@AssociatedLiveSvgManager.tag, "ParseCom= " + giftQueue.size + "     ")
                        val svgaSound = SVGADynamicEntity()
                        currentGift?.svgRes?.let { svgRes ->
                            svgRes.forEach {
                                if (it == null || TextUtils.isEmpty(it.resUrl) || TextUtils.isEmpty(it.key)) {
                                    return@forEach
                                }
                                if (it.resType == 1) {
                                    val paint = TextPaint().apply {
                                        textSize = it.textSize.toFloat()
                                        isFakeBoldText = true
                                        color = Color.parseColor(it.textColor)
                                        textAlign = Paint.Align.LEFT
                                    }

                                    val textAlign = when (it.textAlign) {
                                        0 -> Layout.Alignment.ALIGN_NORMAL
                                        2 -> Layout.Alignment.ALIGN_OPPOSITE
                                        else -> Layout.Alignment.ALIGN_CENTER
                                    }
                                    val svgaTextLayout =
                                        StaticLayout(it.resUrl, paint, 400, textAlign, 1f, 0f, true)
                                    svgaSound.setDynamicText(svgaTextLayout, it.key)
                                } else {
                                    svgaSound.setDynamicImage(it.resUrl, it.key)
                                }
                            }
                        }

                        LiveGiftFrameCache.getInstance().putEntry(currentGift?.gid.toString(), videoItem)
                        setVideoItem(videoItem, svgaSound)
                        startAnimation()
                    }

                    // A failed parse marks the stub idle and moves on to the next queued gift.
                    override fun onError() {
                        LogUtil.logDebugTagged(this@AssociatedLiveSvgManager.tag, "ParseCompletion onError ")
                        stubView?.setTag(R.id.tag_svg_anim, null)
                        playNext()
                    }
                }

                val version = AppInitDownloadResHelper.getVersion(currentGift?.gid?.toString(), 1)
                // A missing or blank gid returns before any file or network work.
                val gid = currentGift?.gid?.toString() ?: return
                if (gid.isBlank()) return
                // For example, gid 123 with version "5" gives the download URL url?v=5 and the
                // local name 123_5.svga.
                val downUrl = url + "?v=" + version
                val giftDown = gid + "_" + version + svgaSuffix
                val newFile = File(giftDir, giftDown)
                AppResManager.instanceHolder.recordResourceUse(giftDown, newFile.absolutePath)
                val parentFile = File(giftDir)
                if (parentFile.exists()) {
                    // Deletes other files whose names start with the gid and "_"; for 123_5.svga this removes
                    // an older 123_4.svga.
                    parentFile.listFiles()?.forEach {
                        if (!TextUtils.equals(giftDown, it.name) && it.name.startsWith(gid + "_")) {
                            if (it.exists()) {
                                it.delete()
                            }
                        }
                    }
                }

                // A non-empty local file is parsed from a stream. Otherwise the SVGA is parsed
                // straight from the URL, and the file is downloaded alongside it so the next play
                // is local.
                if (newFile.exists() && fileLength(newFile) > 0) {
                    svgaParser?.decodeFromInputStream(FileInputStream(newFile), newFile.absolutePath, parseCompletion, true, null, null)
                } else {
                    try {
                        // A malformed URL is only logged; the download below still starts.
                        svgaParser?.decodeFromURL(URL(url), parseCompletion, null)
                    } catch (e: MalformedURLException) {
                        e.printStackTrace()
                    }
                    downloadSvga(downUrl, gid, version)
                }
            }
        }
    }

    /**
     * Shows the video view and plays the current gift's MP4. It first checks whether
     * GiftVideoDownManager has this gid selected, then looks for a local file, and otherwise
     * starts a download or requeues the gift.
     */
    private fun loadVideoAnimation() {
        giftViewRef?.get()?.visibility = View.VISIBLE
        svgaViewRef?.get()?.visibility = View.INVISIBLE
        val gid = currentGift?.gid?.toString()
        val version = AppInitDownloadResHelper.getVersion(gid, 1)
        LogUtil.logDebugTagged(tag, "loadSvgaAnimation   downgift    version = $version")
        if (gid.isNullOrBlank()) return
        // While this gid is selected, the gift is put back at the front of the queue, up to 10
        // times per gid; the eleventh attempt parks it in pendingGifts.
        if (gid == GiftVideoDownManager.getInstance().selectedGid) {
            try {
                val count = addMapCount[gid] ?: 0
                if (count < 10) {
                    giftQueue?.addFirst(currentGift!!)
                    addMapCount[gid] = count + 1
                } else {
                    pendingGifts?.put(gid, currentGift!!)
                }
            } catch (_: Exception) {
            }
            // After 1 s the stub is marked idle with false, which isAnimating treats the same as
            // null, and the queue is retried.
            handler.postDelayed({
                stubView?.setTag(R.id.tag_svg_anim, false)
                playNext()
            }, 1000)
            return
        }

        // The video file name has no suffix; for example, gid 123 with version "5" gives 123_5,
        // which matches the name downloadGiftVideo writes.
        val giftDown = gid + "_" + version
        val newFile = File(giftDir, giftDown)
        AppResManager.instanceHolder.recordResourceUse(giftDown, newFile.absolutePath)
        val parentFile = File(giftDir)
        if (parentFile.exists()) {
            parentFile.listFiles()?.forEach {
                if (!TextUtils.equals(giftDown, it.name) && it.name.startsWith(gid + "_")) {
                    if (it.exists()) {
                        it.delete()
                    }
                }
            }
        }

        // A non-empty local file plays once, with the gift's svgRes layers.
        if (newFile.exists() && fileLength(newFile) > 0) {
            LogUtil.logDebugTagged(tag, "loadSvgaAnimation start  gid = $gid   addMCount = ${addMapCount.size}")
            giftViewRef?.get()?.playWithSvgRes("$giftDir/$giftDown", currentGift?.svgRes)
            giftViewRef?.get()?.setLoopCount(1)
        } else {
            val downUrl =
                DomainConfigManager.getInstance().replaceResourceDomain("https://img.img.cdn.example/resource/mobile/phoneGiftMp4/mgift") + gid + mp4Suffix + "?v=" + version
            // Marks the stub idle during the download, so other queued gifts can play meanwhile.
            stubView?.setTag(R.id.tag_svg_anim, null)
            // The download starts only if GiftVideoDownManager does not already list this gid; a
            // successful download appends a fresh copy of the gift to the queue.
            if (!GiftVideoDownManager.getInstance().isSelectQueued(gid)) {
                LogUtil.logDebugTagged(tag, "loadSvgaAnimation   downgift    gid = $gid")
                downloadGiftVideo(downUrl, gid, version, currentGift!!.source_type, currentGift!!.time, currentGift!!.count, currentGift?.svgRes)
            } else {
                LogUtil.logDebugTagged(tag, "loadSvgaAnimation    restart     addMCount = ${addMapCount.size}  count = ${addMapCount[gid]}")
                try {
                    val count = addMapCount[gid] ?: 0
                    // When the download is already queued, the retry cap is 3 instead of 10; for
                    // example, the fourth attempt for one gid is parked.
                    if (count < 3) {
                        giftQueue?.addFirst(currentGift!!)
                        addMapCount[gid] = count + 1
                    } else {
                        pendingGifts?.put(gid, currentGift!!)
                    }
                } catch (_: Exception) {
                }
                handler.postDelayed({
                    playNext()
                }, 1000)
            }
        }
    }

    /**
     * Downloads an SVGA into gid_version.svga. Success only logs, because playback already runs
     * from the URL; failure advances the queue.
     */
    private fun downloadSvga(path: String, gid: String?, version: String?) {
        if (gid.isNullOrBlank() || version.isNullOrBlank()) return
        if (downloader == null) {
            downloader = Downloader(AppGlobals.context)
        }
        val file = gid + "_" + version + svgaSuffix
        downloader?.downloadGift(path, file, object : DownloadListener {
            override fun onDownloadSuccess() {
                LogUtil.logVerboseTagged(tag, "downloadSuccess")
            }

            override fun onDownloadFailed(errorMsg: String?) {
                playNext()
            }
        })
    }

    /**
     * Downloads a gift MP4 to gid_updatetime. On success, it rebuilds a GiftData from the passed
     * fields, appends it to the queue and calls playNext; if the gid is not numeric, the append is
     * skipped silently.
     */
    private fun downloadGiftVideo(path: String, gid: String, updatetime: String, source_type: Int, time: Long, count: Int, svgRes: MutableList<SvgResBean>?) {
        if (downloader == null) {
            downloader = Downloader(AppGlobals.context)
        }
        downloader?.apply {
            downloadGift(path, "$gid${"_"}$updatetime", object : DownloadListener {
                override fun onDownloadSuccess() {
                    try {
                        giftQueue?.add(GiftData(gid.toInt(), source_type, time, count, svgRes))
                    } catch (_: Exception) {
                    }
                    playNext()
                    LogUtil.logVerboseTagged(this@AssociatedLiveSvgManager.tag, "video downloadSuccess")
                }

                override fun onDownloadFailed(errorMsg: String?) {
                    playNext()
                }
            })
        }
    }

    // 播放队列中的下一个礼物动画
    private fun playNext() {
        // Starts the next gift only when the stub is idle and the queue is non-empty; otherwise
        // the call does nothing.
        val isFun = !isAnimating()
        LogUtil.logDebugTagged(tag, "isFun $isFun")

        if (isFun && giftQueue.isNotEmpty()) {
            // Marking the stub busy before loading means a reentrant playNext from a callback
            // cannot start a second gift.
            stubView?.setTag(R.id.tag_svg_anim, true)
            val preGift = currentGift
            currentGift = giftQueue.pollFirst()
            currentGift?.let {
                LogUtil.logDebugTagged(tag, "nextHideMessage " + currentGift)
                if (currentGift?.source_type == 1) {
                    LogUtil.logDebugTagged(tag, "loadSvgaAnimation")
                    loadSvgaAnimation()
                } else {
                    try {
                        // Retry counts reset when the gid changes. For gifts 7, 7, 8, the count
                        // for 7 survives the repeat and is cleared when 8 starts.
                        if (preGift?.gid != currentGift?.gid) {
                            addMapCount.clear()
                        }
                    } catch (_: Exception) {
                    }
                    LogUtil.logDebugTagged(tag, "loadVideoAnimation")
                    loadVideoAnimation()
                }
            }
        }
    }

    /**
     * Synchronized on the manager; it stamps the gift with the current time and appends it to the
     * end of the queue. A null message is ignored.
     */
    @Synchronized
    fun addGift(entry: ChatMessage?) {
        entry?.run {
            giftQueue?.add(GiftData(getGid(), source_type, System.currentTimeMillis(), getGiftCount(), getSvgRes()?.let { com.google.gson.Gson().fromJson<MutableList<SvgResBean>>(it, object : com.google.gson.reflect.TypeToken<MutableList<SvgResBean>>() {}.type) }))
            LogUtil.logDebugTagged(this@AssociatedLiveSvgManager.tag, "startPlay   size = ${giftQueue?.size}     ")
            playNext()
        }
    }

    /**
     * Moves a parked gift for this gid back to the end of the queue and tries to play it. A blank
     * gid, or a gid with nothing parked, does nothing.
     */
    fun addPlay(gid: String?) {
        if (gid.isNullOrBlank()) return
        synchronized(gid) {
            val data = pendingGifts[gid]
            LogUtil.logDebugTagged(tag, "addPlay     gid $gid  giftData  = ${data?.gid} ")
            data?.let {
                giftQueue?.add(it)
                pendingGifts.remove(gid)
                playNext()
            }
        }
    }

    /**
     * Queue entry built from a chat message; svgRes carries the dynamic text and image layers for
     * the animation.
     */
    data class GiftData(val gid: Int, val source_type: Int, val time: Long, val count: Int, var svgRes: MutableList<SvgResBean>?) : Serializable

    /**
     * 获取文件大小
     */
    fun fileLength(file: File): Long {
        var fileLength = 0L
        var fis: FileInputStream? = null
        try {
            if (!file.exists()) {
                file.createNewFile()
            } else {
                fis = FileInputStream(file)
                fileLength = fis.available().toLong()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                fis?.close()
            } catch (_: IOException) {
            }
        }
        return fileLength
    }

    /** RoomTokenRequester's names for inflateView and addGift. */
    fun initWithRoot(root: ViewStub) = inflateView(root)

    fun enqueueGift(entry: ChatMessage?) = addGift(entry)

    /**
     * 初始化ViewStub
     */
    fun inflateView(mRoot: ViewStub) {
        stubView = mRoot
        SVGASoundManager.init()
        mRoot.layoutResource = R.layout.ns_liveroom_gift_video
        val inflate = mRoot.inflate()
        val svgaImageView = inflate.findViewById<SVGAImageView>(R.id.ns_svg)
        val giftView = inflate.findViewById<LiveRoomGiftView>(R.id.mblive_video_gift_anim)
        svgaViewRef = SoftReference(svgaImageView)
        giftViewRef = SoftReference(giftView)
        svgaParser = SVGAParser.shareParser()
        setupCallbacks()
    }

    /**
     * Stops and drops both views, clears the queue and the parked gifts, and detaches the stub, so
     * later calls on the references do nothing until inflateView runs again.
     */
    fun release() {
        // 释放SVGA资源
        if (svgaViewRef != null) {
            svgaViewRef?.get()?.stopAnimation()
            svgaViewRef?.get()?.clear()
            svgaViewRef = null
        }

        // 释放礼物视图资源
        if (giftViewRef != null) {
            giftViewRef?.get()?.clearAnimation()
            giftViewRef?.get()?.release()
            giftViewRef = null
        }

        // 清理队列
        giftQueue?.clear()
        pendingGifts?.clear()

        stubView?.removeCallbacks(null)
        stubView = null
        SVGASoundManager.release()
    }

    /**
     * Lazy singleton: the private getter creates the instance on first read, so instance never
     * returns null.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        private var sInstance: AssociatedLiveSvgManager? = null
            get() {
                if (field == null) {
                    field = AssociatedLiveSvgManager()
                }
                return field
            }

        // 使用单例模式获取实例
        val instance: AssociatedLiveSvgManager
            get() = sInstance!!
    }
}

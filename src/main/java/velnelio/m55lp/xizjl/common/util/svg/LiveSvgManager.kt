/*
 * Queues incoming gift messages and plays their animations one at a time inside a layout inflated
 * from a ViewStub. Gifts with source_type 1 play as SVGA animations in an SVGAImageView; all
 * others play as downloaded MP4 files in a LiveRoomGiftView. enqueueGift appends to a list and
 * calls playNext, which starts the head item only when the root's R.id.tag_svg_anim tag is not
 * true. The player, parser and download callbacks clear that tag and call playNext again, so the
 * queue drains in order. Files under the .gift/ directory are named gid_version; initWithRoot must
 * run before any playback, and release tears everything down.
 */
package velnelio.m55lp.xizjl.common.util.svg

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.text.Html
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.ViewStub
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGASoundManager
import com.opensource.svgaplayer.SVGAVideoEntity
import com.normemex.zalvotia_base.utils.ZalvoTiaFilePathManager
import app.AppGlobals
import core.base.kit.event.ActionEventBus
import app.core.AppCnfSpHelper
import app.util.DomainConfigManager
import app.util.ImageLoader
import app.util.LogUtil
import l.z.a.m.v0.rg.filesize.DownloadListener
import l.z.a.m.v0.rg.filesize.Downloader
import app.gift.GiftAnimListener
import app.gift.LiveGiftFrameCache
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
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.ChatMessage
import velnelio.m55lp.xizjl.bean.GiftEffectsTextModel
import velnelio.m55lp.xizjl.bean.SvgResBean
import velnelio.m55lp.xizjl.common.util.AppInitDownloadResHelper
import velnelio.m55lp.xizjl.common.util.AppResManager
import velnelio.m55lp.xizjl.common.util.gift.LiveRoomGiftView
import velnelio.m55lp.xizjl.common.util.svg.down.GiftVideoDownManager
import velnelio.m55lp.xizjl.view.dpToPx

/**
 * Used as a process-wide singleton through getInstance. All playback state lives in the fields
 * below and is shared with the nested callback classes.
 */
class LiveSvgManager {
    /**
     * The tag R.id.tag_svg_anim on this stub is the busy flag. It is true while a gift is loading
     * or playing, and null or false when playNext may start the next one.
     */
    var mRoot: ViewStub? = null

    var svgaParser: SVGAParser? = null
    /**
     * Soft references, so the views can be collected. Every use goes through get() and tolerates
     * null.
     */
    var svgaRef: SoftReference<SVGAImageView?>? = null
    var giftRef: SoftReference<LiveRoomGiftView?>? = null
    /**
     * Created lazily by whichever download method runs first, then shared by SVGA and video
     * downloads.
     */
    private var liveGiftListener: Downloader? = null
    /**
     * The gift being played now. Callbacks read its gid for the danmu event and its displayText
     * for the caption overlay.
     */
    private var mCurrentMessage: GiftData? = null

    private val TAG = "LiveSvgManager"

    /**
     * FIFO queue of pending gifts. Requeued video gifts are pushed at the front, and finished
     * downloads are appended at the back.
     */
    private var mLinkedList = LinkedList<GiftData>()
    /**
     * Per-gid count of how often a video gift has been pushed back to the front while its file is
     * still downloading. playNext clears it when the next video gift has a different gid.
     */
    private var mLinkedMap = LinkedHashMap<String, Int>(1)
    /**
     * Gifts held back once the requeue cap is reached, at most one per gid, with a later one
     * replacing the earlier. resumeDeferredGift moves the held gift back into the queue.
     */
    private var mLinkedDeleteMap = LinkedHashMap<String, GiftData>()
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the manager.
     * Delayed retries and finish actions run on that thread.
     */
    private var handlerComplete: Handler = Handler()
    private val mPath = ZalvoTiaFilePathManager.getLazyInstance().resolvePath(".gift/")
    private val mSvgaSuffix = ".svga"
    /**
     * Same value as mSvgaFabSuffix, which is the one actually used for SVGA file names and URLs.
     */
    private val mSvgaFabSuffix = ".svga"
    private val mMp4Suffix = ".mp4"

    companion object {
        /**
         * The custom getter creates the manager on first read, so getInstance never returns null.
         * After release sets the field to null, the next call builds a fresh manager that has no
         * root.
         */
        @SuppressLint("StaticFieldLeak")
        @get:JvmName("instanceHolder")
        private var instance: LiveSvgManager? = null
            get() {
                if (field == null) {
                    field = LiveSvgManager()
                }
                return field
            }

        fun getInstance(): LiveSvgManager {
            return instance!!
        }

        /** RoomTokenRequester's name for getInstance. */
        fun createInstance(): LiveSvgManager = getInstance()
    }

    /**
     * One queued playback. time is when the gift was enqueued, svgRes lists the dynamic text or
     * image layers, and displayText drives the caption overlay.
     */
    data class GiftData(
        var gid: Int,
        val source_type: Int,
        val time: Long,
        val count: Int,
        var svgRes: MutableList<SvgResBean?>?,
        var displayText: GiftEffectsTextModel? = null
    ) : Serializable

    /**
     * Called from initWithRoot once both soft references are set. A view that is already collected
     * is simply skipped.
     */
    private fun setSVGAImageViewCallBack() {
        val svgaImageView = svgaRef?.get()
        val liveGiftView = giftRef?.get()
        svgaImageView?.apply {
            scaleType = ImageView.ScaleType.FIT_END
            callback = SvgaCallback(this, this@LiveSvgManager)
        }
        liveGiftView?.apply {
            onCompleted = {
                // When the container holds more than two children, every child from index 1 on is
                // removed, which clears caption views added by addTextViewFor. For example, with
                // four children, removeViews(1, 3) leaves only the first.
                if (parent is ViewGroup && (parent as ViewGroup).childCount > 2) {
                    (parent as ViewGroup).removeViews(1, (parent as ViewGroup).childCount - 1)
                }
                val giftDanmuIdList = ZalvoTiaApplication.getGiftDanmuIdList()
                val gid = mCurrentMessage!!.gid
                // Posts the danmu action only when the playing gift's gid appears in the
                // application's gift danmu id list.
                if (giftDanmuIdList.isNotEmpty() && giftDanmuIdList.contains(gid))
                    ActionEventBus.getInstance().post("action_play_gift_danmu")
            }
            init(LiveGiftViewCallback(this, this@LiveSvgManager))
        }
    }

    class SvgaCallback(private var view: SVGAImageView, var svgaManager: LiveSvgManager) :
        SVGACallback {

        override fun onPause() {

        }

        /**
         * Runs when an SVGA animation ends. It removes the overlays, marks the manager idle and
         * advances the queue.
         */
        override fun onFinished() {
            LogUtil.logDebugTagged(svgaManager.TAG, "onFinished")
            if (view.parent is ViewGroup && (view.parent as ViewGroup).childCount > 2) {
                (view.parent as ViewGroup).removeViews(1, (view.parent as ViewGroup).childCount - 1)
            }
            // The tag must be cleared before playNext, because playNext does nothing while
            // isSvgAnim() is true.
            val gid = svgaManager.mCurrentMessage!!.gid
            svgaManager.mRoot?.setTag(R.id.tag_svg_anim, null)
            svgaManager.playNext()

            val giftDanmuIdList = ZalvoTiaApplication.getGiftDanmuIdList()
            if (giftDanmuIdList.isNotEmpty() && giftDanmuIdList.contains(gid))
                ActionEventBus.getInstance().post("action_play_gift_danmu")
        }

        override fun onRepeat() {
        }

        /**
         * Re-asserts the busy flag on every frame, so playNext called from elsewhere during
         * playback will not start another gift.
         */
        override fun onStep(frame: Int, percentage: Double) {
            svgaManager.mRoot?.setTag(R.id.tag_svg_anim, true)
        }
    }

    class LiveGiftViewCallback(
        private var view: LiveRoomGiftView,
        var svgaManager: LiveSvgManager
    ) : GiftAnimListener {
        override fun onPrepared() {
            // Posted to the manager's handler, so the tag is set on that handler's thread rather
            // than in the caller's context.
            svgaManager.handlerComplete.post{
                LogUtil.logDebugTagged(svgaManager.TAG, "onPrepared")
                svgaManager.mRoot?.setTag(R.id.tag_svg_anim, true)
            }
        }

        override fun onStart() {
            LogUtil.logDebugTagged(svgaManager.TAG, "startAction")
            // The caption is attached beside the video view only once playback has actually
            // started.
            svgaManager.addTextViewFor(view.parent)
        }

        override fun onFinish() {
            LogUtil.logDebugTagged(svgaManager.TAG, "endAction")
            // Waits 600 ms before clearing the busy flag and starting the next gift, which leaves
            // a short gap between consecutive videos.
            svgaManager.handlerComplete.postDelayed({
                view.clearAnimation()
                svgaManager.mRoot?.setTag(R.id.tag_svg_anim, null)
                svgaManager.playNext()
            },600)
        }

        override fun onError() {
            LogUtil.logDebugTagged(svgaManager.TAG, "onError")
            // Only the overlay views are removed here, using the same more-than-two-children rule
            // as the other callbacks.
            if (view.parent is ViewGroup && (view.parent as ViewGroup).childCount > 2) {
                (view.parent as ViewGroup).removeViews(1, (view.parent as ViewGroup).childCount - 1)
            }
        }

    }

    /**
     * Adds a caption overlay for the current gift: a background image 260 by 32 dp, 250 dp below
     * the container's top and centred horizontally, with the HTML text laid over it. Nothing
     * happens without displayText or when the parent is not a ViewGroup.
     */
    private fun addTextViewFor(parent: ViewParent?) {
        if (mCurrentMessage?.displayText != null && parent is ViewGroup){
            // Clears overlays left by an earlier gift, so repeated starts do not stack captions.
            if (parent.childCount > 2) {
                parent.removeViews(1, parent.childCount - 1)
            }
            val bgImageView = ImageView(parent.context)
            bgImageView.id = R.id.gift_display_text_bg_id
            val layoutParams = RelativeLayout.LayoutParams(
                parent.context.dpToPx(260f),
                parent.context.dpToPx(32f)
            )
            layoutParams.topMargin = parent.context.dpToPx(250f)
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            // The background image comes from displayText.bgUrl through ImageLoader.
            ImageLoader.loadPlain(parent.context, mCurrentMessage?.displayText?.bgUrl, bgImageView)
            bgImageView.layoutParams = layoutParams

            val textView = TextView(parent.context)
            textView.gravity = Gravity.CENTER
            // TextView.textSize is in sp, so the fallback is 12 sp when no font_size is given.
            textView.textSize = mCurrentMessage?.displayText?.font_size ?: 12f
            // expandText is parsed as HTML, so markup such as colour spans is rendered rather than
            // shown literally.
            textView.text = Html.fromHtml(mCurrentMessage?.displayText?.expandText)
            val textLayoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            // The text view is pinned to all four edges of the background by its id.
            // Gravity.CENTER then centres the text over the image.
            textLayoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.gift_display_text_bg_id)
            textLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.gift_display_text_bg_id)
            textLayoutParams.addRule(RelativeLayout.ALIGN_START, R.id.gift_display_text_bg_id)
            textLayoutParams.addRule(RelativeLayout.ALIGN_END, R.id.gift_display_text_bg_id)
            textView.layoutParams = textLayoutParams
            // The background is added before the text, so the text draws on top of it.
            parent.addView(bgImageView)
            parent.addView(textView)
        }
    }

    /**
     * True only when the tag holds Boolean true. A null or false tag means idle, because `let` on
     * null yields the `it != null` check as false.
     */
    private fun isSvgAnim(): Boolean = mRoot?.getTag(R.id.tag_svg_anim).let { it != null && it as Boolean }

    /**
     * Resolves the SVGA for the current gift and plays it. A cached entity plays directly;
     * otherwise the file is decoded from disk or from the URL. For gid 123 the default URL is the
     * resource base plus "mgift123.svga".
     */
    private fun loadSvgaAnimation() {
        val urlPath =
            DomainConfigManager.getInstance().replaceResourceDomain("https://img.cdn.example/resource/mobile/newSvga/mgift") +
                    mCurrentMessage?.gid + mSvgaFabSuffix
        var url = urlPath
        // Gids 500 and 5000 use the "mgift_" prefix instead. The gid -999999 takes a fixed file
        // rather than a gid-based name.
        if (mCurrentMessage?.gid == 500 || mCurrentMessage?.gid == 5000) {
            url =
                DomainConfigManager.getInstance().replaceResourceDomain("https://img.cdn.example/resource/mobile/newSvga/mgift_") +
                        mCurrentMessage?.gid + mSvgaFabSuffix
        }
        if (mCurrentMessage?.gid == -999999) {
            url =
                DomainConfigManager.getInstance().replaceResourceDomain("https://img.cdn.example/resource/mobile/activity/heart2022/wish_finished.svga")
        }
        svgaRef?.get()?.let {
            // The SVGA view is shown and the video view hidden. The animation plays once and
            // clears itself at the end.
            it.visibility = View.VISIBLE
            giftRef?.get()?.visibility = View.INVISIBLE
            it.clearsAfterDetached = true
            it.loops = 1
            it.fillMode = SVGAImageView.FillMode.Clear

            val liveRoomFrameCache = LiveGiftFrameCache.getInstance()

            // The frame cache is keyed by the gid as a string. The volume is set to 0 when the
            // sound preference is off, even if the entry is null.
            val frameEntry = liveRoomFrameCache.getEntry(mCurrentMessage?.gid.toString())
            if (!AppCnfSpHelper.getInstance().isSound) {
                SVGASoundManager.setVolume(0f, frameEntry)
            }
            if (frameEntry == null) {
                // The callback decodes into this view and later adds the dynamic layers and the
                // caption.
                val callback = ParseCallback(it, this)
                val version = AppInitDownloadResHelper.getVersion(
                    mCurrentMessage?.gid?.toString(),
                    1
                )
                val gid = mCurrentMessage?.gid?.toString()

                if (!(gid.isNullOrBlank())) {
                    // For example, gid 123 with version 7 gives "123_7.svga" inside mPath.
                    var giftPathName = gid + "_" + version + mSvgaFabSuffix

                    val giftFile = File(mPath, giftPathName)
                    AppResManager.getInstance()
                        .recordResourceUse(giftPathName, giftFile.absolutePath)
                    // Remove older versions of this gift's file
                    val giftFileDir = File(mPath)
                    // Any other file in the directory whose name starts with the gid and "_" is deleted, so
                    // older versions of this gift do not accumulate.
                    if (giftFileDir.exists()) {
                        val giftFileList = giftFileDir.listFiles()
                        giftFileList?.forEach { file ->
                            if (!TextUtils.equals(giftPathName, file.name)) {
                                if (file.name.startsWith(gid + "_") && file.exists()) {
                                    file.delete()
                                }
                            }
                        }
                    }
                    // getFileSize creates an empty file when none exists, so a missing file and an
                    // empty file both fall through to the network branch.
                    if (giftFile.exists() && getFileSize(giftFile) > 0) {
                        svgaParser?.decodeFromInputStream(
                            FileInputStream(giftFile),
                            giftFile.absolutePath,
                            callback,
                            true,
                            null,
                            null
                        )
                    } else {
                        try {
                            // Decodes straight from the URL for this playback, while downloadSvga
                            // saves a copy under the versioned name so later plays hit the disk
                            // branch.
                            svgaParser?.decodeFromURL(URL(url), callback, null)
                        } catch (e: MalformedURLException) {
                            e.printStackTrace()
                        }
                        downloadSvga(
                            "$url?v=${version}", gid,
                            version
                        )
                    }
                }
            } else {
                // On a cache hit, the dynamic layers are rebuilt for this gift before playing.
                // Cached entities are shared across gifts with the same gid.
                val soundBean = SVGADynamicEntity()
                mCurrentMessage?.svgRes?.forEach { svgResBean ->
                    if (svgResBean != null && !svgResBean.resUrl.isNullOrEmpty() && !svgResBean.key.isNullOrEmpty()) {
                        if (svgResBean.resType == 1) {
                            val textPaint = TextPaint()
                            textPaint.textSize = svgResBean.textSize.toFloat()
                            textPaint.isFakeBoldText = true
                            textPaint.color = Color.parseColor(svgResBean.textColor)
                            textPaint.textAlign = Paint.Align.LEFT
                            // Mapping for textAlign: 0 gives normal, 1 gives centre, 2 gives
                            // opposite, and any other value falls back to centre.
                            val alignment: Layout.Alignment =
                                if (svgResBean.textAlign == 1) Layout.Alignment.ALIGN_CENTER
                                else if (svgResBean.textAlign == 0) Layout.Alignment.ALIGN_NORMAL
                                else if (svgResBean.textAlign == 2) Layout.Alignment.ALIGN_OPPOSITE
                                else Layout.Alignment.ALIGN_CENTER
                            // Text is laid out in a 400 px wide block with no extra line spacing.
                            val staticLayout = StaticLayout(
                                svgResBean.resUrl, textPaint, 400,
                                alignment, 1.0f, 0.0f, true
                            )
                            soundBean.setDynamicText(staticLayout, svgResBean.key)
                        } else {
                            soundBean.setDynamicImage(svgResBean.resUrl, svgResBean.key)
                        }

                    }
                }
                it.setVideoItem(frameEntry, soundBean)

                it.startAnimation()
                addTextViewFor(it.parent)
            }
        }

    }

    /**
     * Plays the current gift as an MP4 from mPath. If the file is not there yet, the download is
     * started or awaited and the gift is retried later.
     */
    private fun loadVideoAnimation() {
        giftRef?.get()?.visibility = View.VISIBLE
        svgaRef?.get()?.visibility = View.INVISIBLE
        val gid = mCurrentMessage?.gid?.toString()
        val version = AppInitDownloadResHelper.getVersion(
            gid,
            1
        )
        LogUtil.logDebugTagged(TAG, "loadSvgaAnimation   downgift    version = $version")

        if (!gid.isNullOrBlank()) {
            //当前播放的动画和正在下载的一样  就进队列
            if (TextUtils.equals(gid, GiftVideoDownManager.getInstance().selectedGid)) {
                try {
                    // While this gid is the one being downloaded, the gift goes back to the front
                    // of the queue up to 10 times. For example, the 11th attempt is parked in
                    // mLinkedDeleteMap instead.
                    var i = mLinkedMap[gid] ?: 0
                    if (i < 10) {
                        mLinkedList.addFirst(mCurrentMessage!!)
                        mLinkedMap[gid] = ++i
                    } else {
                       mLinkedDeleteMap[gid] = mCurrentMessage!!
                    }
                } catch (e: Exception) {
                }
                // After one second, the flag is set to false (idle) and playNext runs. That
                // usually polls the requeued gift again, giving a one-second retry loop until the
                // download state changes.
                handlerComplete.postDelayed({
                    mRoot?.setTag(R.id.tag_svg_anim, false)
                    playNext()
                }, 1000)
                return
            }
            // Video files have no suffix. Gid 123 with version 7 is stored as "123_7", matching
            // the name downloadVideo saves.
            var fileName = gid + "_" + version
            val file = File(mPath, fileName)
            AppResManager.getInstance().recordResourceUse(fileName, file.absolutePath)
            val file1 = File(mPath)
            if (file1.exists()) {
                val listFiles = file1.listFiles()
                listFiles?.forEach {
                    if (!TextUtils.equals(fileName, it.name)) {
                        if (it.name.startsWith(gid + "_")) {
                            if (it.exists()) {
                                it.delete()
                            }

                        }
                    }
                }
            }
            if (file.exists() && getFileSize(file) > 0) {
                LogUtil.logDebugTagged(
                    TAG,

                    "loadSvgaAnimation start  gid = $gid   addMCount = ${mLinkedMap.size}"
                )

                // Plays the local file with the gift's dynamic layers, once.
                giftRef?.get()?.playWithSvgRes("$mPath/$fileName",mCurrentMessage?.svgRes?.filterNotNull())
                giftRef?.get()?.setLoopCount(1)
            } else {
                // For example, gid 123 with version 7 is fetched from the mgift base plus
                // "123.mp4?v=7".
                var url = DomainConfigManager.getInstance()
                    .replaceResourceDomain("https://img.cdn.example/resource/mobile/phoneGiftMp4/mgift")
                url = url + gid + mMp4Suffix +"?v="+  version
                // The busy flag is cleared, so other queued gifts can play while this file
                // downloads.
                mRoot?.setTag(R.id.tag_svg_anim, null)
                // A download is started only when GiftVideoDownManager does not already have this
                // gid queued. On success, downloadVideo appends the gift to the tail.
                val inQueue = GiftVideoDownManager.getInstance().isSelectQueued(gid)
                if (!inQueue) {
                    LogUtil.logDebugTagged(TAG, "loadSvgaAnimation   downgift    gid = $gid")
                    downloadVideo(
                        url,
                        gid,
                        version,
                        mCurrentMessage!!.source_type,
                        mCurrentMessage!!.time,
                        mCurrentMessage!!.count,
                        mCurrentMessage?.svgRes
                    )
                } else {
                    LogUtil.logDebugTagged(
                        TAG, "loadSvgaAnimation    restart  " +
                                "   addMCount = ${mLinkedMap.size}  count = ${mLinkedMap[gid]}"
                    )
                    try {
                        // Same requeue scheme as above, with a cap of 3 front insertions per gid
                        // in this branch.
                        var i = mLinkedMap[gid] ?: 0
                        if (i < 3) {
                            mLinkedList.addFirst(mCurrentMessage!!)
                            mLinkedMap[gid] = ++i
                        } else {
                            mLinkedDeleteMap[gid] = mCurrentMessage!!
                        }
                    } catch (e: Exception) {
                    }
                    // The flag was already cleared above, so this retry only needs to call
                    // playNext.
                    handlerComplete.postDelayed({
                        playNext()
                    }, 1000)
                }
            }

        }
    }

    /**
     * Saves the SVGA as gid_version.svga. Success only logs, because the current playback already
     * decodes from the URL. Failure advances the queue.
     */
    private fun downloadSvga(url: String, gid: String?, version: String?) {
        if (gid.isNullOrBlank() || version.isNullOrBlank()) return

        if (liveGiftListener == null) {
            liveGiftListener = Downloader(AppGlobals.appContext)
        }
        if (liveGiftListener != null) {
            val fileName: String
            fileName = gid + "_" + version + mSvgaFabSuffix
            liveGiftListener!!.downloadGift(url, fileName, object : DownloadListener {
                override fun onDownloadSuccess() {
                    LogUtil.logVerboseTagged(TAG, "downloadSuccess")
                }

                override fun onDownloadFailed(msg: String?) {
                    playNext()
                }
            })
        }
    }

    /**
     * Downloads the MP4 as gid_version, then appends a new GiftData to the queue tail and calls
     * playNext. Both success and failure move the queue on.
     */
    private fun downloadVideo(
        url: String,
        gid: String,
        updatetime: String?,
        sourceType: Int,
        time: Long,
        count: Int,
        svgaRes: MutableList<SvgResBean?>?
    ) {
        if (liveGiftListener == null) {
            liveGiftListener = Downloader(AppGlobals.appContext)
        }
        if (liveGiftListener != null) {
            var fileName = gid + "_" + updatetime
            liveGiftListener!!.downloadGift(url, fileName, object : DownloadListener {
                override fun onDownloadSuccess() {
                    try {
                        // The re-added gift keeps the original time and svgRes but carries no
                        // displayText. A gid that does not parse as an Int throws, the exception
                        // is swallowed, and nothing is added.
                        mLinkedList.add(
                            GiftData(
                                gid.toInt(),
                                sourceType,
                                time,
                                count,
                                svgaRes,
                            )
                        )
                    } catch (e: Exception) {
                    }
                    playNext()
                    LogUtil.logVerboseTagged(TAG, "video downloadSuccess")
                }

                override fun onDownloadFailed(msg: String?) {
                    playNext()
                }
            })
        }
    }

    /**
     * Does nothing while busy or when the queue is empty. Otherwise it sets the busy flag first,
     * so re-entrant calls from callbacks during loading cannot start a second gift.
     */
    private fun playNext() {
        val isFun = !isSvgAnim()
        LogUtil.logDebugTagged(TAG, "isFun $isFun")
        if (isFun) {
            if (mLinkedList.size > 0) {
                mRoot?.setTag(R.id.tag_svg_anim, true)
                val tempMessage = mCurrentMessage
                // Takes the head of the queue, which is either the oldest enqueued gift or a
                // requeued video gift.
                mCurrentMessage = mLinkedList.pollFirst()
                mCurrentMessage?.apply {
                    LogUtil.logDebugTagged(TAG, "nextHideMessage $mCurrentMessage")
                    if (source_type == 1) {
                        LogUtil.logDebugTagged(TAG, "loadSvgaAnimation" )
                        loadSvgaAnimation()
                    } else {
                        try {
                            // The requeue counter is reset whenever the next video gift has a
                            // different gid from the previous one. For example, after gifts 5, 5
                            // then 8, the count for 5 is discarded.
                            if (tempMessage?.gid != mCurrentMessage?.gid) {
                                mLinkedMap.clear()
                            }
                        } catch (e: Exception) {
                        }
                        LogUtil.logDebugTagged(TAG, "loadVideoAnimation")
                        loadVideoAnimation()
                    }
                }
            }
        }
    }

    /**
     * Stamps the gift with the current time and starts it at once if the player is idle. The whole
     * step holds the manager's monitor.
     */
    fun enqueueGift( messages: ChatMessage?) {
        synchronized(this) {
            if (messages != null) {
                mLinkedList.add(
                    GiftData(
                        messages.gid,
                        messages.source_type,
                        System.currentTimeMillis(),
                        messages.giftCount,
                        messages.svgRes?.let { com.google.gson.Gson().fromJson<MutableList<SvgResBean?>>(it, object : com.google.gson.reflect.TypeToken<MutableList<SvgResBean?>>() {}.type) },
                        messages.giftEffectsText
                    )
                )
                LogUtil.logDebugTagged(
                    TAG,"startPlay   size = ${mLinkedList.size}     "
                )
                playNext()
            }
        }
    }

    /**
     * Returns the gift parked in mLinkedDeleteMap for this gid to the queue tail and tries to play
     * it. Blank gids and gids with no parked gift are ignored.
     */
    fun resumeDeferredGift(gid: String?) {
        if (gid.isNullOrBlank()) return
        synchronized(gid){
            val giftData = mLinkedDeleteMap[gid]
            LogUtil.logDebugTagged(TAG, "addPlay     gid $gid  giftData  = ${giftData?.gid} ")
            if (giftData != null) {
                mLinkedList.add(giftData)
                mLinkedDeleteMap.remove(gid)
                playNext()
            }
        }

    }
    /**
     * Returns the size in bytes, or 0 on any error. A fresh FileInputStream's available() reports
     * every byte still unread, which here is the whole file.
     */
    fun getFileSize(file: File): Long {
        var size = 0L
        var fis: FileInputStream? = null
        try {
            // A missing file is created empty and counts as size 0
            if (!file.exists()) {
                file.createNewFile()
            } else {
                fis = FileInputStream(file)
                size = fis.available().toLong()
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
        return size
    }

    /**
     * Sets the layout on the stub, inflates it, and wires both players. A ViewStub can inflate
     * only once, because inflation replaces the stub in its parent.
     */
    fun initWithRoot(root: ViewStub) {
        mRoot=root
        SVGASoundManager.init()
        mRoot?.apply {
            setLayoutResource(R.layout.ns_liveroom_gift_video)
            inflate().let {
                // 初始化动画显示区域
                val ns_svg: SVGAImageView = it.findViewById(R.id.ns_svg)
                val gift_view: LiveRoomGiftView = it.findViewById(R.id.mblive_video_gift_anim)
                // The parser and callbacks must be set here, before any gift is enqueued, because
                // playback reads these references.
                svgaRef = SoftReference(ns_svg)
                giftRef = SoftReference(gift_view)
                svgaParser = SVGAParser.shareParser()
                setSVGAImageViewCallBack()
            }
        }
    }

    /**
     * Stops and releases both views, drops their references, and clears the queue and the parked
     * gifts.
     */
    fun release() {
        if (svgaRef != null) {
            svgaRef?.get()?.stopAnimation()
            svgaRef?.get()?.clear()
            svgaRef = null
        }
        if (giftRef!= null) {
            giftRef?.get()?.clearAnimation()
            giftRef?.get()?.release()
            giftRef= null
        }
        if (instance != null) {
            // With the field null, the next getInstance call creates a new manager that needs
            // initWithRoot again.
            instance = null
        }
        mLinkedList.clear()
        mLinkedDeleteMap.clear()
        if (mRoot != null) {
            mRoot?.removeCallbacks(null)
            mRoot = null
        }
        SVGASoundManager.release()

    }


    /**
     * Receives the result of decoding an SVGA from a file or URL for the current gift. It plays
     * the result or moves on to the next gift.
     */
    class ParseCallback(private val view: SVGAImageView, private val svgaManager: LiveSvgManager) :
        SVGAParser.ParseCompletion {
        override fun onError() {
            LogUtil.logDebugTagged(svgaManager.TAG, "ParseCompletion onError ")
            // A failed decode marks the player idle and skips straight to the next gift.
            svgaManager.mRoot?.setTag(R.id.tag_svg_anim, null)
            svgaManager.playNext()
        }

        override fun onComplete(videoItem: SVGAVideoEntity) {
            LogUtil.logDebugTagged(
                svgaManager.TAG,
                "ParseCompletion onComplete    size = ${svgaManager.mLinkedList.size}     "
            )
            val soundBean = SVGADynamicEntity()
            val giftBean = svgaManager.mCurrentMessage
            // Applies the same text and image layer rules as the cache-hit path in
            // loadSvgaAnimation.
            giftBean?.svgRes?.forEach { svgResBean ->
                if (svgResBean != null && !svgResBean.resUrl.isNullOrEmpty() && !svgResBean.key.isNullOrEmpty()) {
                    if (svgResBean.resType == 1) {
                        val textPaint = TextPaint()
                        textPaint.textSize = svgResBean.textSize.toFloat()
                        textPaint.isFakeBoldText = true
                        textPaint.color = Color.parseColor(svgResBean.textColor)
                        textPaint.textAlign = Paint.Align.LEFT
                        val alignment: Layout.Alignment =
                            if (svgResBean.textAlign == 1) Layout.Alignment.ALIGN_CENTER
                            else if (svgResBean.textAlign == 0) Layout.Alignment.ALIGN_NORMAL
                            else if (svgResBean.textAlign == 2) Layout.Alignment.ALIGN_OPPOSITE
                            else Layout.Alignment.ALIGN_CENTER
                        val staticLayout = StaticLayout(
                            svgResBean.resUrl, textPaint, 400,
                            alignment, 1.0f, 0.0f, true
                        )
                        soundBean.setDynamicText(staticLayout, svgResBean.key)
                    } else {
                        soundBean.setDynamicImage(
                            svgResBean.resUrl,
                            svgResBean.key
                        )
                    }
                }
            }
            // Only gifts without dynamic layers are cached
            if (giftBean?.svgRes==null||giftBean.svgRes?.size ==0){
                LiveGiftFrameCache.getInstance().putEntry( svgaManager.mCurrentMessage?.gid.toString(),videoItem
                )
            }

            // Plays the decoded entity with its layers, then adds the caption overlay beside the
            // view.
            view.setVideoItem(videoItem, soundBean)
            view.startAnimation()
            svgaManager.addTextViewFor(view.parent)
        }

    }
}

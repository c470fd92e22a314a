/*
 * Plays gift video animations in a live room, one at a time, from a queue of chat messages. The
 * manager is a lazily created singleton, and init must run with the ViewStub before enqueue,
 * because it inflates the views and attaches the completion callbacks. A Boolean tag on the gift
 * view under R.id.tag_svg_anim acts as the busy flag. playNext sets it before loading, and the
 * gift callback clears it 600 ms after playback ends and then calls playNext again, so the queue
 * drains by itself. Each gift is played from a cached mp4 named "<id>_<version>" in the ".gift/"
 * directory, or is downloaded there first, and older versions of the same id are deleted.
 */
package app.gift

import android.app.Activity
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.normemex.zalvotia_base.utils.ZalvoTiaFilePathManager
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.LinkedList
import app.AppGlobals
import app.util.AppUtils
import app.util.DomainConfigManager
import app.util.LogUtil
import l.z.a.m.v0.rg.filesize.DownloadListener
import l.z.a.m.v0.rg.filesize.Downloader
import svga.callback.AnimationListener
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.ChatMessage
import velnelio.m55lp.xizjl.common.util.AppInitDownloadResHelper
import velnelio.m55lp.xizjl.common.util.AppResManager
import velnelio.m55lp.xizjl.common.util.gift.LiveRoomGiftView
import velnelio.m55lp.xizjl.view.getScreenWidth

class LiveGiftVideoManager {

    private val tag = "LiveGiftVideoManager"

    var svgaView: SVGAImageView? = null
    var giftView: LiveRoomGiftView? = null
    var stubView: ViewStub? = null

    private var downloader: Downloader? = null
    /**
     * Pending gift messages; enqueue adds to it under a lock on the manager, and playNext takes
     * from the head.
     */
    private var messageQueue: LinkedList<ChatMessage>? = LinkedList()
    var svgaParser: SVGAParser? = null

    /**
     * Id of the gift being loaded; playNext sets it and loadGift reads it, so loadGift must not
     * run before playNext.
     */
    private var mGiftId: String? = null

    /**
     * Cache directory for gift videos; loadGift, downloadGift and cleanOldFiles all build file
     * paths from it.
     */
    private val dir =
        ZalvoTiaFilePathManager.getLazyInstance().resolvePath(".gift/")

    private val fileSuffix = ".mp4"

    /**
     * Bound to the looper of the thread that creates the manager; the gift callbacks post their
     * tag changes and the next playNext through it.
     */
    private var handler = Handler()

    /* =========================
       Init / Release
       ========================= */

    fun init(mRoot: ViewStub) {

        // Inflating the stub replaces it in the hierarchy, so init can run only once per stub; the
        // reference is kept so adjustSize can reach a context.
        stubView = mRoot
        mRoot.layoutResource = R.layout.ns_liveroom_gift_video

        val inflate = mRoot.inflate()

        svgaView = inflate.findViewById(R.id.ns_svg)
        giftView = inflate.findViewById(R.id.mblive_video_gift_anim)

        // Sizing runs before the callbacks are bound, while both views have just been found.
        adjustSize()

        svgaParser = SVGAParser.shareParser()

        bindCallbacks()

    }

    fun release() {

        // getOrCreate creates an instance if none exists, so after this line mInstance is always
        // null.
        if (getOrCreate() != null) {
            mInstance = null
        }

        svgaView?.stopAnimation()
        svgaView?.clear()

        svgaView?.let {
            svgaView = null
        }

        giftView?.let {
            it.clearAnimation()
            it.release()
            giftView = null
        }

        // Only queued messages are dropped; the handler is not cleared, so a pending delayed
        // callback can still run after release.
        messageQueue?.clear()

    }

    /* =========================
       Size adjust
       ========================= */

    fun adjustSize() {

        try {

            // Widths are changed only in a voice room; in any other room the views keep their
            // layout sizes.
            if (!AppUtils.isVoiceRoom(stubView?.context as Activity?))
                return

            val context = stubView?.context ?: return

            val g = giftView?.layoutParams
            var s = svgaView?.layoutParams

            // Both views are capped at 1280 px wide; for example, a 1440 px screen gives 1280 and
            // a 1080 px screen keeps 1080.
            val max = 1280

            if (s != null) {

                val w = getScreenWidth(context)
                s.width = if (w > max) max else w

                svgaView?.layoutParams = s

            }

            if (g != null) {

                val w = getScreenWidth(context)
                g.width = if (w > max) max else w

                giftView?.layoutParams = g
            }

        } catch (e: Exception) {

        }

    }

    /* =========================
       Enqueue
       ========================= */

    fun enqueue(entry: ChatMessage?) {

        // Nothing is queued while no user is signed in.
        if (AppGlobals.currentUser == null) return

        synchronized(this) {

            entry?.let {

                // When repeat is 0, only gifts sent by the signed-in user are kept; other senders
                // are ignored.
                if (it.repeat == 0) {

                    val uid = it.uid
                    val currentUser = AppGlobals.currentUser

                    if (currentUser == null || uid != currentUser.getUid())
                        return

                }

                // With two or more queued messages, the new entry is dropped if any queued item
                // belongs to the signed-in user. Otherwise the queue is replaced by the new entry
                // alone, so three queued items become one.
                if (messageQueue!!.size > 1) {

                    val removeQueue = LinkedList<ChatMessage>()

                    for (item in messageQueue!!) {

                        val currentUser = AppGlobals.currentUser
                            ?: continue

                        if (currentUser.getUid() == item.uid)
                            return

                    }

                    messageQueue!!.clear()
                    removeQueue.add(it)
                    messageQueue!!.addAll(removeQueue)

                } else {

                    // With zero or one queued message, the entry is simply appended.
                    messageQueue!!.add(it)

                }

                LogUtil.logDebugTagged(
                    tag,
                    "startPlay   size = " +
                            messageQueue!!.size +
                            "     "
                )

                // Called on every accepted entry; playNext does nothing while an animation is
                // marked as running.
                playNext()

            }

        }

    }

    /* =========================
       Play
       ========================= */

    private fun playNext() {

        // isFun is true only when the busy tag is absent or false.
        val isFun = !isAnimating()

        LogUtil.logDebugTagged(tag, "isFun $isFun")

        if (isFun && messageQueue!!.size > 0) {

            // Marks the view busy before loading begins, so enqueue calls that arrive during the
            // download do not start a second gift.
            giftView?.setTag(R.id.tag_svg_anim, true)

            val nextMessage =
                messageQueue!!.pollFirst()

            // The gift id is taken from carId; the message is removed from the queue whether or
            // not it gets played.
            mGiftId = nextMessage?.carId.toString()

            if (!TextUtils.isEmpty(mGiftId)) {

                LogUtil.logDebugTagged(tag, "nextHideMessage $mGiftId")
                loadGift()

            }

        }

    }

    /* =========================
       Animation state
       ========================= */

    private fun isAnimating(): Boolean {

        // The flag is read only from the gift view; a missing tag counts as idle.
        val tag: Boolean? = (giftView?.getTag(R.id.tag_svg_anim) as Boolean?)

        return tag ?: false

    }

    /* =========================
       Load / Download
       ========================= */

    private fun loadGift() {

        giftView?.setVisibility(View.VISIBLE)
        svgaView?.setVisibility(View.GONE)

        // Non-null here because playNext calls loadGift only after checking that mGiftId is not
        // empty.
        val mGiftId = this.mGiftId!!

        val version =
            AppInitDownloadResHelper.getVersion(mGiftId, 3)

        // The cache file name combines id and version, so a new version yields a new file; for
        // example, id 12 with version 5 gives "12_5".
        val name = "$mGiftId" + "_" + version

        val file = File(dir, name)

        AppResManager.getInstanceHolder()
            .recordResourceUse(name, file.absolutePath)

        val giftDirectory = File(dir)

        // Deletes every other file whose name starts with the id and "_", so "12_3" is removed
        // while "12_5" is kept.
        if (giftDirectory.exists()) {

            val listFiles = giftDirectory.listFiles()

            if (listFiles != null) {

                for (f in listFiles) {

                    if (!TextUtils.equals(name, f.name) &&
                        f.name.startsWith(mGiftId + "_") &&
                        f.exists()
                    ) {

                        f.delete()

                    }

                }

            }

        }

        // getFileSize returns 0 for a missing file, and for an empty one, so both cases fall
        // through to a download.
        if (file.exists() && getFileSize(file) > 0) {

            giftView?.play("$dir/$name")

        } else {

            val baseUrl =
                DomainConfigManager.getInstance()
                    .replaceResourceDomain(
                        "https://img.media.example/resource/mobile/phoneGiftCar/mgift"
                    )

            // The URL ends with the id and ".mp4", while the local file is saved as
            // "<id>_<version>".
            val url = baseUrl + mGiftId + fileSuffix

            downloadGift(url, mGiftId, version)

        }

    }

    private fun downloadGift(
        path: String,
        giftId: String,
        updateTime: String?
    ) {

        // One Downloader is created lazily with the application context and reused for later
        // gifts.
        if (downloader == null) {
            downloader =
                Downloader(AppGlobals.appContext)
        }

        downloader?.downloadGift(
            path,
            "$giftId" + "_" + updateTime,
            object : DownloadListener {

                override fun onDownloadSuccess() {

                    try {

                        // Must match the name that loadGift checks for, or later plays would
                        // download the gift again.
                        val fileName = "$giftId" + "_" + updateTime
                        giftView?.play("$dir/$fileName")

                    } catch (e: Exception) {
                    }

                    LogUtil.logVerboseTagged(
                        tag,
                        "downloadSuccess"
                    )

                }

                // On failure the busy tag is cleared and the next queued gift is started.
                override fun onDownloadFailed(message: String?) {
                    handler.post {
                        giftView?.setTag(R.id.tag_svg_anim, null)
                        playNext()
                    }
                }

            }
        )

    }


    /* =========================
       Callbacks
       ========================= */

    private fun bindCallbacks() {

        svgaView?.let {

            it.scaleType = ImageView.ScaleType.FIT_END
            // The SVGA view gets its own callback, but loadGift hides that view and plays through
            // the gift view.
            it.callback = SvgaAnimCallback(it, this)

        }

        giftView?.let {

            it.init(GiftAnimCallback(it, this))

        }

    }

    /* =========================
       Cache clean
       ========================= */

    fun cleanOldFiles() {

        // Runs only when the cached resource data has an mp4 car list; the file deletions run on a
        // new background thread.
        AppInitDownloadResHelper.getCachedData()
            ?.data
            ?.mp4CarList
            ?.let { list ->

                Thread {

                    for (bean in list) {

                        if (bean != null) {

                            // Expected file name per listed gift, "<gid>_<updatetime>"; any other
                            // file starting with the gid and "_" is deleted.
                            val version =
                                bean.gid + "_" + bean.updatetime

                            val f = File(dir)

                            if (f.exists()) {

                                val listFiles =
                                    f.listFiles()

                                if (listFiles != null) {

                                    for (file in listFiles) {

                                        if (!TextUtils.equals(
                                                version,
                                                file.name
                                            ) &&
                                            file.name.startsWith(bean.gid + "_") &&
                                            file.exists()
                                        ) {

                                            file.delete()

                                        }

                                    }

                                }

                            }

                            // Creates the directory if it was missing, so that later downloads
                            // have a target.
                            f.mkdirs()

                        }

                    }

                }.start()

            }

    }

    /* =========================
       File util
       ========================= */

    fun getFileSize(file: File): Long {

        var fis: FileInputStream? = null
        var size: Long = 0

        try {

            // A missing file is created empty and reported as 0 bytes.
            if (!file.exists()) {

                file.createNewFile()

            } else {

                fis = FileInputStream(file)
                // The size comes from available() on a fresh stream, which is the byte count for a
                // local file; on an IO error it stays 0.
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

    /* =========================
       Callback classes
       ========================= */

    private class SvgaAnimCallback(
        private val view: SVGAImageView?,
        private val manager: LiveGiftVideoManager
    ) : AnimationListener {

        override fun onPause() {}

        override fun onFinished() {

            LogUtil.logDebugTagged(manager.tag, "onFinished")

            view?.clearAnimation()
            // The busy flag is cleared on the stub, and playNext is then called to start the next
            // queued gift.
            manager.stubView?.setTag(R.id.tag_svg_anim, null)

            manager.playNext()

        }

        override fun onRepeat() {}

        override fun onStep(frame: Int, percentage: Double) {

            // Every frame re-marks the stub as busy while the SVGA animation runs.
            manager.stubView?.setTag(R.id.tag_svg_anim, true)

        }

    }

    private class GiftAnimCallback(
        private val view: LiveRoomGiftView,
        private val manager: LiveGiftVideoManager
    ) : GiftAnimListener {

        override fun onStart() {

            LogUtil.logDebugTagged(manager.tag, "startAction")

        }

        override fun onFinish() {

            LogUtil.logDebugTagged(manager.tag, "onFinished")

            // The busy flag is cleared and the next gift started only 600 ms after the video ends,
            // which leaves a short gap between gifts.
            manager.handler.postDelayed(object : Runnable {

                override fun run() {

                    view.clearAnimation()
                    view.setTag(R.id.tag_svg_anim, null)

                    manager.playNext()

                }

            }, 600)

        }

        override fun onError() {

            LogUtil.logDebugTagged(manager.tag, "onError")

        }

        override fun onPrepared() {

            // The busy flag is set on the handler's thread once the video is ready.
            manager.handler.post(object : Runnable {

                override fun run() {

                    LogUtil.logDebugTagged(manager.tag, "onPrepared")

                    view.setTag(R.id.tag_svg_anim, true)

                }

            })

        }

    }

    companion object {

        /**
         * Shared instance; release sets it to null and requireInstance creates a new one on next
         * use.
         */
        private var mInstance: LiveGiftVideoManager? = null

        fun requireInstance(): LiveGiftVideoManager {
            return getOrCreate()!!
        }

        private fun getOrCreate(): LiveGiftVideoManager? {
            if (mInstance == null) {
                setInstanceInternal(LiveGiftVideoManager())
            }
            return mInstance
        }

        private fun setInstanceInternal(m: LiveGiftVideoManager) {
            mInstance = m
        }


    }

}

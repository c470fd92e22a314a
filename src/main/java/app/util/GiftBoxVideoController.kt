/*
 * Plays the open-box gift video for a chat message in a view inflated from a ViewStub. setViewStub
 * must come before the first showGift. That call inflates the layout, keeps the LiveRoomGiftView
 * through a soft reference and marks the box opened, so later calls reuse the same view. The video
 * name is the message type plus ".mp4". A non-empty cached file is played once right away.
 * Otherwise downloadGift fetches it and plays it from the gift directory when the download reports
 * success.
 */
package app.util

import android.view.View
import android.view.ViewStub
import app.AppGlobals
import com.normemex.zalvotia_base.utils.ZalvoTiaFilePathManager
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.ref.SoftReference
import l.z.a.m.v0.rg.filesize.DownloadListener
import l.z.a.m.v0.rg.filesize.Downloader
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.ChatMessage
import velnelio.m55lp.xizjl.common.util.AppResManager
import velnelio.m55lp.xizjl.common.util.gift.LiveRoomGiftView

/**
 * 开宝箱礼物动画Controller
 */
class GiftBoxVideoController {

    private val directory: String = ZalvoTiaFilePathManager.getLazyInstance().resolvePath(".gift/")
    private val fileSuffix: String = ".mp4"

    private var mRoot: ViewStub? = null
    /**
     * The view is held softly and may be reclaimed, after which every release, play and visibility
     * call through it silently does nothing.
     */
    private var mContainer: SoftReference<LiveRoomGiftView>? = null
    /**
     * Guards the one-time inflate, because a ViewStub can be inflated only once.
     * setBoxOpened(false) would allow a second inflate attempt.
     */
    private var boxOpened = false
    private var downloader: Downloader? = null

    fun setViewStub(mRoot: ViewStub) {
        this.mRoot = mRoot
    }


    fun setBoxOpened(opened: Boolean) {
        boxOpened = opened
    }

    fun setDownloader(downloader: Downloader?) {
        this.downloader = downloader
    }

    fun isBoxOpened(): Boolean {
        return boxOpened
    }

    fun getDownloader(): Downloader? {
        return downloader
    }



    fun getGiftViewRef(): SoftReference<LiveRoomGiftView>? {
        return mContainer
    }

    fun getViewStub(): ViewStub? {
        return mRoot
    }


    fun setStubView(stub: ViewStub?) {
        mRoot = stub
    }

    fun setGiftViewRef(ref: SoftReference<LiveRoomGiftView>?) {
        mContainer = ref
    }

    /**
     * On success, the current view is released before the downloaded file is played once from the
     * gift directory. Failures are ignored.
     */
    private fun downloadGift(giftUrl: String, tempName: String) {
        if (downloader == null) {
            downloader = Downloader(AppGlobals.context)
        }
        downloader?.downloadGift(giftUrl, tempName, object : DownloadListener {
            override fun onDownloadSuccess() {
                mContainer?.get()?.release()
                mContainer?.get()?.play("${directory}/${tempName}")
                mContainer?.get()?.setLoopCount(1)
            }

            override fun onDownloadFailed(errorMsg: String?) {
            }
        })
    }

    /**
     * Size comes from available(). A missing file is created empty and yields 0, and caught I/O
     * errors also yield 0, so showGift treats both as needing a download.
     */
    fun readFileSize(file: File): Long {
        var length = 0L
        var input: FileInputStream? = null
        try {
            if (!file.exists()) {
                file.createNewFile()
            } else {
                input = FileInputStream(file)
                length = input?.available()!!.toLong()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                input?.close()
            } catch (e: IOException) {
            }

        }
        return length
    }

    fun stopGiftAnimation() {
        mContainer?.get()?.release()
    }


    fun showGift(chatMessage: ChatMessage) {
        if (!boxOpened) {
            boxOpened = true
            // The layout has to be set before inflate, and the inflated view then takes the stub's
            // place in the hierarchy.
            mRoot?.setLayoutResource(R.layout.ns_liveroom_gift_open_box_video)
            val view = mRoot?.inflate()
            val mGiftView = view?.findViewById<LiveRoomGiftView>(R.id.mblive_video_gift_anim)
            mContainer = SoftReference<LiveRoomGiftView>(mGiftView)
        }
        mContainer?.get()?.visibility = View.VISIBLE
        // For example, a message type rendered as "7" gives "7.mp4" under the gift directory.
        val tempName = "${chatMessage.type}${fileSuffix}"
        val file = File("${directory}/${tempName}")
        // The use is recorded before the existence check, so it is logged even when the file still
        // has to be downloaded.
        AppResManager.INSTANCE.recordResourceUse(tempName, file.absolutePath)
        if (!file.exists() ||readFileSize(file)<=0) {
            var giftUrl = DomainConfigManager.getInstance().replaceResourceDomain("https://static.media.example/resource/mobile/activity/openbox/")
            giftUrl += tempName
            mRoot?.setTag(R.id.tag_svg_anim, null)
            downloadGift(giftUrl, tempName)
        } else {
            // The view's current playback is released before this file starts, and the loop count
            // of 1 plays it a single time.
            mContainer?.get()?.release()
            mContainer?.get()?.play("${directory}/${tempName}")
            mContainer?.get()?.setLoopCount(1)
        }
    }

}

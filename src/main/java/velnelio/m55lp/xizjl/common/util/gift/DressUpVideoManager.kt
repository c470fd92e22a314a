/*
 * Shows dress-up gift videos on a LiveRoomGiftView, playing a stored copy when one exists and
 * downloading it otherwise. The gift list is parsed once from JSON cached in app preferences, when
 * the lazily built INSTANCE is constructed. show finds the entry for a gid, names its file
 * gid_updatetime and deletes older versions of that gid. It then either plays the stored file or
 * hands off to downloadGift, which plays it once the download succeeds. A tap on the view, the end
 * of playback and a failed download each hide and release the view.
 */
package velnelio.m55lp.xizjl.common.util.gift

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import app.AppGlobals
import app.core.AppCnfSpHelper
import app.gift.GiftAnimListener
import app.util.DomainConfigManager
import app.util.GsonUtil
import app.util.LogUtil
import l.z.a.m.v0.rg.filesize.DownloadListener
import l.z.a.m.v0.rg.filesize.Downloader
import com.google.gson.JsonParseException
import com.normemex.zalvotia_base.utils.ZalvoTiaFilePathManager
import kotlin.LazyThreadSafetyMode
import velnelio.m55lp.xizjl.bean.SvgGiftDownBean
import velnelio.m55lp.xizjl.common.util.AppResManager
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

/**
 * 装扮礼物视频的查找、下载与播放
 */
class DressUpVideoManager {
    private val tag = "LiveGiftVideoManager"
    private var context: Context? = null
    /**
     * Resolved once at construction. show and downloadGift both build play paths as giftDir, then
     * "/", then the gid_updatetime key.
     */
    private val giftDir: String
    private val videoSuffix = ".mp4"
    var giftView: LiveRoomGiftView? = null
    /**
     * Stays empty when the cached list is blank or cannot be parsed, when its code is not 200, or
     * when mp4CarList is missing. It is never reloaded, so later changes to the cached list are
     * not seen by this instance.
     */
    private var svgaList: List<SvgGiftDownBean.DataBean.SvgaListBean?> = ArrayList()
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Created on the first download with the application context and reused after that.
     */
    private var downloader: Downloader? = null

    init {
        giftDir = ZalvoTiaFilePathManager.getLazyInstance().resolvePath(".gift/")
        val svgGiftList: String = AppCnfSpHelper.getInstance().svgGiftList
        if (!TextUtils.isEmpty(svgGiftList)) {
            try {
                val svgGiftDownBean = GsonUtil.fromJson(svgGiftList, SvgGiftDownBean::class.java)
                if (svgGiftDownBean.code == 200 && svgGiftDownBean.data?.mp4CarList != null) {
                    svgaList = svgGiftDownBean.data!!.mp4CarList
                }
            } catch (e: JsonParseException) {
                e.printStackTrace()
            }
        }
    }



    /**
     * 下载礼物资源并更新到礼物View上播放
     * @param view
     * @param url
     * @param bean：对应服务器下发的礼物列表实体类
     */
    private fun downloadGift(view: LiveRoomGiftView?, url: String, bean: SvgGiftDownBean.DataBean.SvgaListBean) {
        if (downloader == null) {
            downloader = Downloader(AppGlobals.appContext)
        }

        // The key gid_updatetime is the same file name show() looks for, so a newer updatetime
        // leads to a fresh download. A failed download hides and releases the view.
        downloader?.downloadGift(url, bean.gid + "_" + bean.updatetime, object : DownloadListener {
            override fun onDownloadSuccess() {
                view?.play(giftDir + "/" + bean.gid + "_" + bean.updatetime)
                LogUtil.d(tag, "downloadSuccess")
            }

            override fun onDownloadFailed(msg: String?) {
                view?.let {
                    it.release()
                    setVisibleOrGone(it, false)
                }
            }
        })
    }

    /**
     * 获取文件可读字节
     * @param file
     * @return 文件可读字节
     */
    fun readAvailableBytes(file: File): Long {
        var `in`: FileInputStream? = null
        // A missing file is created empty and reported as 0. Otherwise the result is what
        // available() reports for a fresh stream, which for a local file is its length. Any IO
        // error also yields 0.
        try {
            if (!file.exists()) {
                file.createNewFile()
                return 0
            }
            `in` = FileInputStream(file)
            return `in`.available().toLong()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                `in`?.close()
            } catch (e: IOException) {
            }
        }
        return 0
    }

    fun findSvgaBean(gid: String): SvgGiftDownBean.DataBean.SvgaListBean? {
        // Linear search that returns the first entry with an equal gid. Null entries never match a
        // non-null gid.
        for (bean in svgaList) {
            if (TextUtils.equals(gid, bean?.gid)) {
                return bean
            }
        }
        return null
    }

    /**
     * 显示礼物动效
     * @param mGiftView
     * @param gid
     */
    fun show(mGiftView: LiveRoomGiftView, gid: String) {
        setVisibleOrGone(mGiftView, true)
        // Listeners are attached before the lookup, so a tap or the end of playback hides and
        // releases the view however the video was obtained.
        mGiftView.setOnClickListener({
            mGiftView.release()
            setVisibleOrGone(mGiftView, false)
        })
        mGiftView.init(object : GiftAnimListener {
            override fun onStart() {}
            override fun onFinish() {
                setVisibleOrGone(mGiftView, false)
                mGiftView.release()
            }

            override fun onError() {}
            override fun onPrepared() {}
        })
        // When no entry matches the gid, nothing is played or downloaded.
        val svgaListBean: SvgGiftDownBean.DataBean.SvgaListBean? = findSvgaBean(gid)
        if (svgaListBean != null) {
            //如果这个文件已经存在手机内存上那么直接播放，否则，重新下载
            val giftFileName = svgaListBean.gid + "_" + svgaListBean.updatetime
            val giftFile = File(giftDir, giftFileName)

            //记录资源文件路径
            AppResManager.getInstanceHolder()
                .recordResourceUse(giftFileName, giftFile.absolutePath)

            //删除同id的其他版本文件
            val svgaDirectoryFile = File(giftDir)
            if (svgaDirectoryFile.exists()) {
                // Deletes every other file whose name starts with the gid and "_". For example, with current
                // file 12_500, the older 12_400 is removed.
                svgaDirectoryFile.listFiles()?.forEach { itChild ->
                    if (!TextUtils.equals(giftFileName, itChild.name)
                        && itChild.name.startsWith(svgaListBean.gid + "_")
                        && itChild.exists()
                    ) {
                        itChild.delete()
                    }
                }
            }
            // A zero-length file counts as missing and is downloaded again.
            if (giftFile.exists() && readAvailableBytes(giftFile) > 0) {
                mGiftView.play(giftDir + "/" + giftFileName)
            } else {
                // The URL carries only the gid plus .mp4, while the local name adds updatetime.
                // For gid 12 with updatetime 500, the file fetched from the URL ending in 12.mp4
                // is stored and played as 12_500.
                val itUrl = DomainConfigManager.getInstance()
                    .replaceResourceDomain("https://img.img.example/resource/mobile/phoneGiftCar/mgift")+ svgaListBean.gid + videoSuffix
                downloadGift(mGiftView, itUrl, svgaListBean)
            }
        }
    }
    companion object{
        /**
         * SYNCHRONIZED lazy init builds the single instance, and with it the parsed gift list, on
         * first access only.
         */
        val INSTANCE: DressUpVideoManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
            DressUpVideoManager()
        }
    }
}

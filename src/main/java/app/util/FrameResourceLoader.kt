/*
 * Serves frame resource streams from a local frame cache directory and starts a download when a
 * frame is not cached. openFrame turns the ID into a download URL and a file name. If a non-empty
 * cached file exists, it opens that file. Otherwise it starts a download through a Downloader,
 * created lazily and then reused, and returns null for that call. readFileSize decides what counts
 * as cached, and every failure ends in null rather than an exception.
 */
package app.util

import app.AppGlobals
import com.normemex.zalvotia_base.utils.ZalvoTiaFilePathManager
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import l.z.a.m.v0.rg.filesize.DownloadListener
import l.z.a.m.v0.rg.filesize.Downloader
import velnelio.m55lp.xizjl.common.util.BigResourcesDownManage

class FrameResourceLoader {

    companion object {
        /**
         * The custom getter creates the instance on first read, so the non-null assertion in get()
         * always holds.
         */
        private var instance: FrameResourceLoader? = null
            get() {
                if (field == null) {
                    field = FrameResourceLoader()
                }
                return field
            }

        fun get(): FrameResourceLoader {
            return instance!!
        }
    }

    private val className: String = BigResourcesDownManage::class.java.simpleName

    private val frameDirectory: String = ZalvoTiaFilePathManager.getLazyInstance().resolvePath(".frame/")

    private var downloader: Downloader? = null


    /**
     * Takes the size from available() on a fresh stream. A missing file is created empty and gives
     * 0, and I/O errors are printed and also give 0.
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

    fun openFrame(frameID: String): FileInputStream? {
        try {
            var url: String
            var fileName: String
            if (frameID.contains("http")) {
                url = frameID
                fileName = frameID.substring(frameID.lastIndexOf("/") + 1, frameID.length)
            } else {
                // Otherwise the ID is appended to the fixed head resource base after the domain
                // swap, and the ID itself is the file name.
                url = DomainConfigManager.getInstance().replaceResourceDomain("https://static.media.example/resource/mobile/newSvga/head/")
                url += frameID
                fileName = frameID
            }
            val frameFile = File(frameDirectory, fileName)
            val f = File(frameDirectory)
            // When the frame directory is absent, no download starts and the method falls through
            // to return null.
            if (f.exists()) {
                // A missing file or one of zero bytes counts as not cached, which triggers a
                // download.
                return if (!frameFile.exists()||readFileSize(frameFile)<=0) {

                    if (downloader == null) {
                        downloader = Downloader(AppGlobals.context)
                    }
                    downloader?.downloadGift(url, fileName, object : DownloadListener {
                        override fun onDownloadSuccess() {
                            LogUtil.d(
                                className,
                                "downloadSuccess"
                            )
                        }

                        // Download failures are ignored, so a later openFrame for the same ID
                        // simply tries again.
                        override fun onDownloadFailed(errorMsg: String?) {}
                    })

                    // The caller gets null while the download is under way and must ask again to
                    // receive a stream.
                    null
                } else {
                    FileInputStream(frameFile)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null

    }

}

/*
 * Fetches the skin configuration and ensures the matching skin archive sits unpacked in the skin
 * directory. requestSkinConfig stores the status bar mode and tabs. It then reuses a local zip,
 * checked against the saved skin version and by MD5, or passes name, URL and MD5 to
 * downloadSkinZip. That method downloads, verifies, unzips and saves the name as the version. Both
 * paths set the skin flag and post a runnable that sends the skin-update action.
 */
package velnelio.m55lp.xizjl.common.httphelp

import android.text.TextUtils
import app.core.AppCnfSpHelper
import l.z.a.m.download.DownloadManager
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.net.topic.CallTracker
import app.util.FileUtil
import app.util.LogUtil
import app.util.SafeThreadPool
import app.util.TaskExecutor
import com.tencent.qcloud.tim.uikit.utils.MD5Utils
import com.normemex.zalvotia_base.utils.ZalvoTiaFilePathManager
import java.io.File
import kotlin.LazyThreadSafetyMode
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.SkinBaseBean
import velnelio.m55lp.xizjl.common.net.NSRequestParams

class DownloadZipHelper : CallTracker() {
    /**
     * Computed once per instance; the '!!' throws if the path manager's lazy instance is null.
     */
    val skinDir: String =
        ZalvoTiaFilePathManager.getLazyInstance()!!.resolvePath("skin/")

    /**
     * Returns at once when the name would leave the skin directory; exceptions thrown while the
     * download is being set up stop here, so callers see none.
     */
    fun downloadSkinZip(zipName: String?, zipUrl: String?, zipMd5: String?) {
        if (!staysInSkinDir(zipName)) {
            return
        }
        try {
            // Clear the skin folder, then run one download per URL at a time
            FileUtil.deleteFile(File(skinDir))
            // Keyed by zipUrl; each callback below calls removeTask with that key, releasing it
            // whether the download failed or succeeded.
            TaskExecutor.getInstance().executeUnique(zipUrl) {
                DownloadManager.getInstance().downloadFile(zipUrl, skinDir, zipName, object : DownloadManager.DownloadCallback {
                    override fun onDownloadFailed(e: Exception) {
                        TaskExecutor.getInstance().removeTask(zipUrl)
                    }

                    override fun onDownloading(progress: Long, total: Long) {}
                    // The version is saved only after both the MD5 and unzip checks pass, because
                    // requestSkinConfig treats a zip whose name equals the saved version as
                    // installed.
                    override fun onDownloadSuccess(file: File) {
                        TaskExecutor.getInstance().removeTask(zipUrl)
                        val md5String = MD5Utils.getFileMD5String(file)
                        // Keep the skin only if the archive MD5 matches and it unzipped
                        if (!md5String.equals(zipMd5)) {
                            FileUtil.deleteFile(file)
                            return
                        }
                        // Unzips into the archive's own parent, which is the skin directory.
                        val unZipFiles = FileUtil.unzip(file.parent, file.name)
                        if (!unZipFiles) {
                            FileUtil.deleteFile(file)
                            return
                        }
                        AppCnfSpHelper.getInstance().setSkinResourceVersion(zipName)
                        ZalvoTiaApplication.skinEnabled = true
                        SafeThreadPool.postDelayed(
                            SkinUpdateRunnable,
                            500
                        )
                    }
                })
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Registers the returned call with CallTracker under className; the '!!' throws if request
     * returns null, and failure responses are ignored.
     */
    fun requestSkinConfig(className: Class<*>) {
        val params = NSRequestParams()
        addCall(
            className,
            HttpClient.getInstance().request(
                "https://api.skin-server.example/v2/common/getSkinConfig",
                params,
                object : HttpCallback<SkinBaseBean>() {
                    override fun onSuccess(
                        statusCode: Int,
                        responseString: String?,
                        message: String?,
                        response: SkinBaseBean?
                    ) {
                        // Only a 200 code with non-null data and skinConfig goes further; anything
                        // else leaves stored state untouched.
                        if (response != null && response.code == 200) {
                            val skinData = response.data
                            if (skinData != null) {
                                val skinConfigBean = skinData.skinConfig
                                if (skinConfigBean != null) {
                                    // Saved before zipName is checked, so it applies even when the
                                    // config carries no zip.
                                    AppCnfSpHelper.getInstance()
                                        .setStatusBarMode(skinConfigBean.status_bar_mode)
                                    if (!TextUtils.isEmpty(skinConfigBean.zipName)) {
                                        // Reuse the local zip when its name and MD5 match the config
                                        var isCached = false
                                        // Cached needs a non-empty local file, a name equal to the
                                        // saved version and a matching MD5. Example: saved
                                        // "a.zip", config "a.zip" with equal hash gives true;
                                        // config "b.zip" forces a download.
                                        if (hasCachedZip(skinConfigBean.zipName)) {
                                            val zipName = skinConfigBean.zipName
                                            if (TextUtils.equals(
                                                    zipName,
                                                    AppCnfSpHelper.getInstance().skinResourceVersion
                                                ) && TextUtils.equals(
                                                    skinConfigBean.zipMd5,
                                                    MD5Utils.getFileMD5String(
                                                        File(
                                                            skinDir,
                                                            skinConfigBean.zipName
                                                        )
                                                    )
                                                )
                                            ) {
                                                isCached = true
                                            }
                                        }
                                        val tabInfo = skinConfigBean.tabInfo
                                        // Tabs are replaced only by a non-empty list, whether or
                                        // not the zip is cached.
                                        if (tabInfo != null && !tabInfo.isEmpty()) {
                                            ZalvoTiaApplication.skinTabs = tabInfo
                                        }
                                        // A cached skin is applied at once, and SkinUpdateNotifier
                                        // runs after 100 ms.
                                        if (isCached) {
                                            ZalvoTiaApplication.skinEnabled = true
                                            ZalvoTiaApplication.skinConfig = skinConfigBean
                                            SafeThreadPool.postDelayed(
                                                SkinUpdateNotifier,
                                                100
                                            )
                                        } else if (!TextUtils.isEmpty(skinConfigBean.zipUrl)) {
                                            downloadSkinZip(
                                                skinConfigBean.zipName,
                                                skinConfigBean.zipUrl,
                                                skinConfigBean.zipMd5
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }

                    override fun onFailure(statusCode: Int, errorMsg: String?) {}
                })!!
        )
    }

    /**
     * True only for an existing, non-empty file under skinDir; empty inputs and names resolving
     * outside skinDir give false.
     */
    fun hasCachedZip(fileName: String?): Boolean {
        if (TextUtils.isEmpty(skinDir) || TextUtils.isEmpty(fileName)) {
            return false
        }
        if (!staysInSkinDir(fileName)) {
            return false
        }
        val file = File(skinDir, fileName)
        LogUtil.log("filepath ", file.absolutePath)
        return file.exists() && file.length() > 0
    }

    /**
     * Canonicalizes both paths and requires the target strictly below the base. With base
     * /data/skin, "a.zip" passes, "../a.zip" resolves to /data/a.zip and fails, and "." fails for
     * lacking the trailing separator.
     */
    private fun staysInSkinDir(fileName: String?): Boolean {
        // An empty name passes here; hasCachedZip rejects empty names before calling this.
        if (TextUtils.isEmpty(fileName)) {
            return true
        }
        return try {
            val base = File(skinDir).canonicalFile
            val target = File(base, fileName!!).canonicalFile
            target.path.startsWith(base.path + File.separator)
        } catch (e: Exception) {
            // Any failure to canonicalize counts as outside the directory.
            false
        }
    }

    companion object {
        const val TAG = "DownloadZipHelper"
        /**
         * Synchronized lazy init builds the shared instance once, even when first reached from
         * several threads.
         */
        val instance: DownloadZipHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DownloadZipHelper()
        }

        /** PersonalCenterFragment's name for instance. */
        fun getLazyInstance(): DownloadZipHelper = instance
    }
}

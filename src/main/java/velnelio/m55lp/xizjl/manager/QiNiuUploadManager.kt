/*
 * Finds files in the app's private files directory whose names match a given prefix and suffix,
 * asks the server for one upload token per file, then uploads them to Qiniu storage one after
 * another. The token list is shared state: uploadFiles fills it when the token request succeeds,
 * uploadFileAt pairs token i with file i, and it is cleared after the last file completes. Each
 * upload's completion handler starts the next index, so files go strictly in order, and a failed
 * upload is logged without stopping the chain. A file that uploads successfully is removed through
 * the FileUploader when one is given, otherwise deleted directly.
 */
package velnelio.m55lp.xizjl.manager

import android.content.Context
import android.text.TextUtils
import app.live.FileUploader
import app.init.LogPathUtil
import app.util.ActivityStackManager
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.util.FileUtil
import app.util.LogUtil
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCompletionHandler
import java.io.File
import kotlin.LazyThreadSafetyMode
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.UploadToken
import velnelio.m55lp.xizjl.bean.UploadTokenResult
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import okhttp3.Call
import org.json.JSONObject

/**
 * 上传文件七牛云工具类
 */

class QiNiuUploadManager {
    /**
     * Paired by index with the file list of the current chain; because there is one shared
     * instance, every chain started on it reads and replaces this same list.
     */
    var uploadTokens: MutableList<UploadToken> = mutableListOf()

    /**
     * Example: fileName "xcrash" with suffix ".log" matches "xcrash_1.log" but not "app.log"; an
     * empty directory or no match uploads nothing.
     */
    fun checkFileAndUpload(className: Class<*>, context: Context, serverDir: String, xCrashManager: FileUploader?, fileName: String, suffix: String) {
        LogUtil.log("QiNiuUploadManager", "checkFileAndUpload--$fileName")
        val logPath: String = context.filesDir.getAbsolutePath()
        if (!TextUtils.isEmpty(logPath)) {
            val dir = File(logPath)
            val files = dir.listFiles()
            if (files != null && files.isNotEmpty()) {
                val paths: MutableList<File> = ArrayList<File>()
                for (file in files) {
                    if (file.getName().startsWith(fileName) && file.getName().endsWith(suffix)) {
                        paths.add(file)
                        LogUtil.log("getAbsolutePath", "path:" + file.getAbsolutePath())
                    }
                }
                if (paths.size > 0) uploadFiles(className, serverDir, xCrashManager, paths)
            }
        }
    }

    fun clearUploadTokens() {
        // runCatching drops any exception thrown by clear.
        runCatching { uploadTokens.clear() }
    }

    /**
     * 上传日志
     *
     * @param pathList 文件路径列表
     */
    fun uploadFiles(className: Class<*>, serverPath: String, xCrashManager: FileUploader?, pathList: List<File>) {
        // Builds one comma-separated string with no trailing comma, e.g. three files give
        // "k0,k1,k2", each key made by buildIndexedPath from serverPath, the file path and its
        // index.
        val keys = StringBuffer()
        for (i in pathList.indices) {
            if (i == pathList.size - 1) {
                keys.append(LogPathUtil.buildIndexedPath(serverPath, pathList[i].getAbsolutePath(), i))
            } else {
                keys.append(LogPathUtil.buildIndexedPath(serverPath, pathList[i].getAbsolutePath(), i) + ",")
            }
        }
        val params = NSRequestParams()
        params.put("keys", keys.toString())
        val call: Call = HttpClient.getInstance().request("https://api.streamhub.example/homepage/getLogFileUploadToken", params, object : HttpCallback<UploadTokenResult>() {
            override fun onFailure(statusCode: Int, errorMsg: String?) {
                LogUtil.log(getTag(), "upload log 获取上传token出错,请重试!")
            }

            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: UploadTokenResult?) {
                // Old tokens are replaced only when the response holds at least one, and the chain
                // always starts at index 0.
                if (response?.getData() != null && response.getData().size > 0) {
                    if (uploadTokens == null) uploadTokens = mutableListOf<UploadToken>()
                    uploadTokens.clear()
                    uploadTokens.addAll(response.getData())
                    uploadFileAt(xCrashManager, 0, pathList)
                } else {
                    LogUtil.log(getTag(), "upload log getToken 获取上传token出错,请重试!")
                }
            }
        })
        val callTracker: ActivityStackManager = ActivityStackManager.getInstance()
        callTracker.addCall(className, call)
    }

    /**
     * 上传日志
     *
     * @param index    当前需要上传文件的下标
     * @param pathList 文件路径
     */
    fun uploadFileAt(xCrashManager: FileUploader?, index: Int, pathList: List<File>) {
        // Stops at whichever list is shorter, e.g. three files with two tokens upload only files 0
        // and 1.
        if (pathList.isEmpty() || uploadTokens.isEmpty() || index >= pathList.size || index >= uploadTokens.size) return
        val token: UploadToken = uploadTokens[index]
        val path = pathList[index].absolutePath
        // An empty path skips this upload and, since only the completion handler starts the next
        // index, ends the chain too.
        if (!TextUtils.isEmpty(path))
            ZalvoTiaApplication.getUploadManager().put(path, token.key, token.token,
                object : UpCompletionHandler {
                    override fun complete(key: String?, info: ResponseInfo, res: JSONObject?) {
                        try {
                            if (info.isOK()) {
                                LogUtil.log(getTag(), "upload log success")
                                if (xCrashManager != null) xCrashManager.removeFile(path) else FileUtil.deleteFile(path)
                            } else {
                                LogUtil.log(getTag(), "upload log failed")
                            }
                            // Moves on whether or not this upload succeeded.
                            if (index + 1 < pathList.size) {
                                uploadFileAt(xCrashManager, index + 1, pathList)
                            } else if (index + 1 == pathList.size) {
                                LogUtil.log(getTag(), "upload log complete")
                                clearUploadTokens()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            LogUtil.log(getTag(), "upload log failed exception" + e.message)
                        }
                    }
                }, null);
    }

    companion object {
        private val TAG: String = QiNiuUploadManager::class.java.getSimpleName()

        /**
         * One shared instance, created on first access under a lock; getInstanceHolder returns the
         * same object.
         */
        val instance: QiNiuUploadManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { QiNiuUploadManager() }

        fun getTag(): String {
            return TAG
        }

        fun getInstanceHolder(): QiNiuUploadManager = instance
    }
}

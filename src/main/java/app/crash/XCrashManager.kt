/*
 * Connects the xCrash library so that Java, native and ANR crash logs end up as tombstone files
 * handed to a registered callback. init must run with a non-null context before xCrash reports
 * anything. Each log path xCrash reports is wrapped as a one-file list and delivered on
 * SafeThreadPool. startUpload instead gathers every stored tombstone into one list and delivers it
 * with an empty string. Both paths read the callback set through setUploadCallback, and removeFile
 * and UploadCallback delete tombstones through TombstoneManager once they are handled.
 */
package app.crash

import android.content.Context
import android.text.TextUtils
import app.AppGlobals
import app.live.FileUploader
import app.upload.UploadHttpClient
import app.util.LogUtil
import app.util.SafeThreadPool
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import xcrash.ICrashCallback
import xcrash.TombstoneManager
import xcrash.XCrash
import xcrash.TombstoneParser
import java.io.File
import java.io.IOException

class XCrashManager : FileUploader {

    companion object {
        private val TAG = "XCrashManager"
        /**
         * Target of the JSON post built in uploadTombstone.
         */
        private val BASE_URL = "https://android.stream-crash.example"
    }

    /**
     * OkHttp calls onResponse for any HTTP reply, error statuses included, so TombstoneManager.deleteTombstone receives the
     * path whenever the server answered at all.
     */
    class UploadCallback(private val file: File?) : Callback {
        /**
         * Only logs, so the tombstone stays on disk and startUpload can list it again later.
         */
        override fun onFailure(call: Call, exception: IOException) {
            LogUtil.log(TAG, "upload logPath failed${exception.message}")
        }

        override fun onResponse(call: Call, response: Response) {
            LogUtil.debug(TAG, "upload logPath success")
            // Closes the response to release its body, since the body is never read here.
            response.close()
            TombstoneManager.deleteTombstone(file?.absolutePath)
        }
    }


    override fun setUploadCallback(callback: ((List<File>, String) -> Unit)?) {
        this.callback = callback
    }

    /**
     * Returns before any thread work when TombstoneManager.getAllTombstones() gives null or an empty array, so this path never
     * reports an empty list.
     */
    override fun startUpload() {
        val allTombstones = TombstoneManager.getAllTombstones()
        if (allTombstones == null || allTombstones.isEmpty()) return
        SafeThreadPool.execute {
            collectAllTombstones(allTombstones)
        }
    }

    /**
     * Stays null until setUploadCallback runs. While it is null, both delivery paths build their
     * lists and drop them without notice.
     */
    private var callback: ((List<File>, String) -> Unit)? = null

    /**
     * With a null context xCrash is not initialised and only an error is logged. The rethrow flags
     * pass each crash on to the next handler after logging. The count limits cap stored logs at 10
     * for Java and native crashes and 100 for ANRs.
     */
    override fun init(context: Context?) {
        context?.let {
            LogUtil.log(TAG, "Initialize xCrash")
            XCrash.init(
                context, XCrash.InitParameters()
                    .setAppVersion(AppGlobals.sessionId)
                    .setJavaRethrow(true)
                    .setJavaLogCountMax(10).setJavaCallback(logPathListener)
                    .setJavaLogcatSystemLines(10).setJavaLogcatEventsLines(10)
                    .setJavaLogcatMainLines(10)
                    .setJavaDumpFds(false)
                    .setJavaDumpNetworkInfo(false)
                    .setJavaDumpAllThreads(false)
                    .setNativeRethrow(true).setNativeLogCountMax(10).setNativeDumpAllThreads(true).setNativeCallback(logPathListener)
                    .setNativeLogcatSystemLines(10).setNativeLogcatEventsLines(10).setNativeLogcatMainLines(10)
                    .setNativeDumpAllThreads(false).enableAnrCrashHandler().setAnrRethrow(true).setAnrCheckProcessState(true)
                    .setAnrLogCountMax(100).setAnrCallback(logPathListener).setAnrLogcatSystemLines(100)
                    .setAnrLogcatEventsLines(100).setAnrLogcatMainLines(100)
                    .setAnrDumpFds(true).setPlaceholderCountMax(3).setPlaceholderSizeKb(512).setLogFileMaintainDelayMs(1000)
            )
        } ?: LogUtil.error(TAG, "Initialize xCrash failed, context is null")
    }

    /**
     * A single listener serves the Java, native and ANR callbacks, so every crash type takes the
     * same route into onLogPath.
     */
    private val logPathListener = ICrashCallback { path, w -> onLogPath(path, w) }

    /**
     * A null or empty path is logged but not delivered. The non-empty check is what makes the
     * path!! on the pool thread hold.
     */
    private fun onLogPath(path: String?, wasLastLaunch: String?) {
        LogUtil.log(TAG, "logPath-->$path")
        if (!TextUtils.isEmpty(path)) {
            SafeThreadPool.execute {
                notifyLogPath(path!!, wasLastLaunch)
            }
        }
    }

    override fun removeFile(path: String?) {
        path?.let { TombstoneManager.deleteTombstone(it) }
    }

    private fun notifyLogPath(path: String, wasLastLaunch: String?) {
        val files = ArrayList<File>()
        files.add(File(path))
        // A null second argument from xCrash becomes an empty string, the same value startUpload's
        // path sends.
        callback?.invoke(files, wasLastLaunch ?: "")
    }

    /**
     * A null array yields an empty list, yet the callback is still invoked with it.
     */
    private fun collectAllTombstones(allTombstones: Array<File>?) {
        LogUtil.log(TAG, "allTombstones-->$allTombstones")
        val files = ArrayList<File>()
        allTombstones?.let { files.addAll(it) }
        callback?.invoke(files, "")
    }

    /**
     * Any failure in parsing, casting or posting ends up in the catch below and is only logged,
     * leaving the file in place.
     */
    private fun uploadTombstone(file: File?, ignoreCrashNumbers: String?) {
        try {
            val parseResult =
                TombstoneParser.parse(file?.absolutePath, ignoreCrashNumbers)
            // An unchecked cast of the parser's result. If the result is not a HashMap, a
            // ClassCastException is caught at the end.
            val hashMap = parseResult as HashMap<String, String>
            // Blanks the memory info entry while keeping its key, which keeps that section out of
            // the posted report.
            if (hashMap.containsKey("memory info")) {
                hashMap["memory info"] = ""
            }
            val params = HashMap<String, String>()
            val preString = JSONObject(hashMap as Map<*, *>).toString().replace("\\s", "")
            params["crashReport"] = preString
            // UploadCallback deletes this file once any HTTP reply arrives.
            UploadHttpClient.instance.post(BASE_URL, params, UploadCallback(file))
        } catch (e: Exception) {
            LogUtil.error(TAG, "upload tombstone failed${e.message}")
        }
    }
}

/*
 * Writes crash logs to app storage and starts the upload of collected crash files. saveCrashLog
 * builds a file name from the prefix, ClickGuard's date string and the current user's uid when
 * there is one. When the existing file is too large it is renamed aside with a count suffix, and
 * the text is then written on SafeThreadPool. uploadXCrashLog gets the crash manager, registers a
 * callback that passes the file paths to the upload manager, and then starts the upload on a
 * background thread.
 */
package app.extension

import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.util.Log

import java.io.File

import app.AppGlobals
import app.core.AppConfig
import app.util.AppUtils
import app.util.ClickGuard
import app.util.LogUtil
import app.util.SafeThreadPool
import api.callback.SdkManagerRouter

import velnelio.m55lp.xizjl.manager.QiNiuUploadManager

fun saveCrashLog(context: Context?, prefixLogName: String, prefixInfo: String, exception: Exception) {
    try {
        var logName = prefixLogName + ClickGuard.getDateString()
        //存入用户id区分各帐号日志
        if (AppGlobals.currentUser != null) {
            logName = logName + "-" + AppGlobals.currentUser?.uid
        }
        // 获得crash日志存储的路径
        val FILE_LOG = context?.filesDir?.absolutePath
        // With no Context or files directory, nothing is logged.
        if (TextUtils.isEmpty(FILE_LOG)) {
            return
        }
        //日志文件超过0.5M时按已有日志数量重命名，避免出现重复名称的日志文件
        val file = File(FILE_LOG + File.separator + logName + ".log")
        // Above 512 KiB the file is renamed to logName-N.log, where N counts the .log files with
        // this prefix, the current one included, so the next write starts a fresh file under the
        // old name; with two matching files it becomes logName-2.log.
        if (file.exists() && file.length() > 512 * 1024) {
            val listFiles = File(FILE_LOG).listFiles()
            val logFiles: MutableList<File> = ArrayList()
            if (null != listFiles && listFiles.isNotEmpty()) {
                for (currentFile in listFiles) {
                    if (currentFile.name.startsWith(prefixLogName) && currentFile.name.endsWith(".log")) {
                        logFiles.add(currentFile)
                    }
                }
            }
            file.renameTo(File(FILE_LOG + File.separator + logName + "-" + logFiles.size + ".log"))
        }
        // Only the write runs in the background; naming and renaming happen on the caller's
        // thread, and exceptions inside the task fall outside this try.
        SafeThreadPool.execute {
            // 在后台线程写入日志
            val data = ("Log generated time-->"
                    + ClickGuard.getTimeString()
                    + "\n"
                    + prefixInfo
                    + "\nException-->"
                    + Log.getStackTraceString(exception)
                    + "\n\n")
            AppUtils.writeToFile(context, data, logName, ".log")
        }
    } catch (e: Exception) {
    }
}

fun uploadXCrashLog(className: Class<*>) {
    val application: Application = AppGlobals.mApp
    val manager = SdkManagerRouter.getXCrashManager(application)
    // When the router gives no manager, the function returns and no upload starts.
    if (manager == null) return
    // Paths are passed to the upload manager only when the list is non-empty.
    manager.setUploadCallback { needUploadFilePaths, networkResultReceiver ->
        if (needUploadFilePaths.isNotEmpty()) {
            val xCrashUploadConfig = AppConfig.getInstance().xcrashUploadToggleConfig
            LogUtil.log("UploadXCrashLog", "XCrashUploadConfig-->$xCrashUploadConfig")
            QiNiuUploadManager.getInstanceHolder()
                .uploadFiles(
                    className,
                    "android/XCrash/5.8.0/",
                    manager,
                    needUploadFilePaths
                )
        }
    }
    // startUpload runs after the callback is set, so the files it finds reach that callback.
    SafeThreadPool.execute {
        LogUtil.log("XCrashUtils", "uploadXCrashLog")
        manager.startUpload()
    }
}

/** The name the main screen uses for [uploadXCrashLog]. */
fun recordPage(className: Class<*>) = uploadXCrashLog(className)

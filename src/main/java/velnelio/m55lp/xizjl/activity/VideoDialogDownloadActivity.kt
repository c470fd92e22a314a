package velnelio.m55lp.xizjl.activity

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView
import app.core.AppConfig
import app.util.ApiUrls
import app.util.DomainConfigManager
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import kotlin.concurrent.thread

/**
 * Small dialog-styled screen that fetches a plugin package before the caller goes on.
 * Intent extra "loadtype": 12 = face-detection plugin, 13 = short-video plugin.
 * On success the file path (and, for face detection, the URL it came from) is stored in
 * AppConfig and the screen finishes with RESULT_OK; on failure it finishes with RESULT_CANCELED.
 */
class VideoDialogDownloadActivity : Activity() {

    private lateinit var statusTv: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFinishOnTouchOutside(false)
        statusTv = TextView(this).apply {
            gravity = Gravity.CENTER
            setPadding(60, 60, 60, 60)
            text = "插件下载中..."
        }
        setContentView(statusTv)
        val loadType = intent.getIntExtra("loadtype", 0)
        val (url, name) = when (loadType) {
            12 -> DomainConfigManager.getInstance().replaceOcxDomain(ApiUrls.faceDetectionPluginZipUrl) to "plugin-facedetection.zip"
            13 -> DomainConfigManager.getInstance().replaceOcxDomain(ApiUrls.shortVideoPluginZipUrl) to "plugin-short-video.zip"
            else -> {
                finishWith(false)
                return
            }
        }
        val target = File(File(filesDir, "plugin"), name)
        thread {
            val ok = download(url, target)
            Handler(Looper.getMainLooper()).post {
                if (ok) {
                    if (loadType == 12) {
                        AppConfig.getInstance().setFaceDetectionPluginPath(target.absolutePath)
                        AppConfig.getInstance().setFaceDetectionPluginUrl(url)
                    } else {
                        AppConfig.getInstance().setShortVideoPluginPath(target.absolutePath)
                    }
                }
                finishWith(ok)
            }
        }
    }

    /** Writes the body to a temporary file and renames it, so a broken download leaves nothing behind. */
    private fun download(url: String, target: File): Boolean {
        val tmp = File(target.parentFile, target.name + ".tmp")
        return try {
            target.parentFile?.mkdirs()
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) return false
                body.byteStream().use { input -> tmp.outputStream().use { input.copyTo(it) } }
            }
            target.delete()
            tmp.renameTo(target)
        } catch (e: Exception) {
            tmp.delete()
            false
        }
    }

    private fun finishWith(ok: Boolean) {
        if (!ok) statusTv.text = "插件下载失败"
        setResult(if (ok) RESULT_OK else RESULT_CANCELED)
        finish()
    }
}

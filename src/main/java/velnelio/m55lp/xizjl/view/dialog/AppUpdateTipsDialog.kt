/*
 * Shows a non-cancelable prompt offering an app update and, on confirm, downloads the APK at
 * updateUrl with OkHttp, then hands the finished file to the system package installer.
 * startDownloadApk first reuses a previously downloaded file if ApkIntegrityChecker accepts it;
 * otherwise it prepares the target file, shows a separate progress AlertDialog and enqueues
 * doDownloadFile. The progress dialog must be shown before the request is enqueued, because that
 * is where apkDownloadProgressView is assigned for the response callback to update. Two pieces of
 * shared state gate new downloads: FileUtil.isDownloading and the persisted update flag in
 * AppCnfSpHelper. Both are flipped when streaming begins and restored on failure or after the
 * installer is launched.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.databinding.DialogAppUpdateTipsBinding
import velnelio.m55lp.xizjl.view.upgrade.ApkDownloadProgress
import com.senseme.effects.download.OkHttpManager
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import app.core.AppCnfSpHelper
import app.util.AppUtils
import app.util.FileUtil
import app.util.LogUtil
import app.util.ToastUtil2
import app.update.ApkIntegrityChecker
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

class AppUpdateTipsDialog(val mContext: Context) : BaseDialog(mContext) {

    /**
     * Created once on first use and reused for later downloads; it is dismissed on completion, on
     * a length mismatch, on network failure, or by its close button.
     */
    private var downloadApkDialog: AlertDialog? = null

    /**
     * Stays null until showDownloadApkDialog runs, and the safe call on it makes progress updates
     * before then do nothing.
     */
    private var apkDownloadProgressView: ApkDownloadProgress? = null
    /**
     * An empty value makes the confirm button only dismiss the prompt.
     */
    var updateUrl: String = ""

    companion object {
        val TAG = "AppUpdateTipsDialog"

    }

    // 反射调用 inflate 生成绑定并设置为对话框内容
    private val binding: DialogAppUpdateTipsBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Runs on the first access of binding, from initView or setTitleText; NONE mode does no
        // locking, so it assumes access from a single thread.
        val inflate = DialogAppUpdateTipsBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, this.layoutInflater) as DialogAppUpdateTipsBinding
        setContentView(inflate.root)
        inflate
    }

    override fun isCenter(): Boolean {
        return true
    }

    override fun setOnBackgroundDismiss(): Boolean {
        return false
    }

    override fun getContentView(): Int {
        return R.layout.dialog_app_update_tips
    }

    override fun initView() {
        super.initView()
        // The back key cannot close the prompt, so only the two buttons can.
        setCancelable(false)
        binding.cancelBtn.setOnClickListener {
            dismiss()
        }

        binding.confirmBtn.setOnClickListener {
            // The prompt closes first; the download then runs in this object's callbacks, with
            // progress shown in the separate AlertDialog.
            dismiss()
            if (!TextUtils.isEmpty(updateUrl)) {
                // This blocks a second concurrent download and shows a toast instead.
                if (!FileUtil.isDownloading) {
                    val file = File(
                        FileUtil
                            .getFilePath(fileNameString)
                    )
                    // A leftover file is removed and the flag re-armed, so confirming always
                    // starts from an empty target.
                    if (file.exists()) {
                        file.delete()
                        AppCnfSpHelper.getInstance().setUpdataFlag(true)
                    }
                    // The flag is set false once a response starts streaming, and true again after
                    // a failure or after install.
                    if (AppCnfSpHelper.getInstance().isUpdataFlag) {
                        startDownloadApk(context, updateUrl)
                    }
                } else {
                    ToastUtil2.showToast("文件下载中，请稍后！")
                }

            }
        }
    }

    private fun startDownloadApk(context: Context, apkUrl: String) {
        val filePath = FileUtil.getFilePath(fileNameString)
        val file = File(filePath)
        // An existing file that passes the integrity check is installed immediately with no
        // download; one that fails the check is deleted and downloaded again.
        if (file.exists()) {
            //文件已经下载 校验是否完整
            if (ApkIntegrityChecker.isValid(context, fileNameString)) {
                // NEW_TASK lets a non-Activity context start the installer, and the read grant
                // lets the installer open the content URI built by AppUtils.getFileUri.
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = "android.intent.action.VIEW"
                val data =
                    AppUtils.getFileUri(
                        context.applicationContext,
                        file
                    )
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(data, "application/vnd.android.package-archive")
                context.startActivity(intent)
                return
            } else {
                LogUtil.log(TAG, "删除不完整的apk包   路径 == ${file.absolutePath}")
                file.delete()
            }
        }

        FileUtil.prepareFile(fileNameString)
        showDownloadApkDialog(context)
        doDownloadFile(
            context,
            apkUrl,
            FileUtil.updateFile.toString()
        )
    }

    /**
     * The same name is used to locate, check, delete and prepare the APK, so every step refers to
     * one path.
     */
    private var fileNameString = "ExampleStandardApk"
    /**
     * enqueue returns immediately, and OkHttp runs both callbacks on a worker thread, not the UI
     * thread.
     */
    fun doDownloadFile(
        context: Context,
        downUrl: String,
        file: String
    ) {
        LogUtil.log(TAG, "开始下载  下载地址 = $downUrl  保存文件路径  == $file")
        val request: Request =
            Request.Builder().url(downUrl).build()
        val okHttpClient =
            OkHttpManager().okHttpClient
        okHttpClient.newCall(request)
            .enqueue(object : Callback {
                // This is reached before any bytes arrive, so isDownloading was never set and only
                // the progress dialog and toast are handled.
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    LogUtil.log(TAG, "下载失败 $e")
                    downloadApkDialog?.dismiss()
                    ToastUtil2.showToast(this@AppUpdateTipsDialog.context, "下载失败，请重新下载。")
                }

                override fun onResponse(
                    call: Call,
                    response: Response
                ) {
                    LogUtil.log(TAG, "开始下载  下载地址 = $downUrl  保存文件路径  == $file")
                    val buf = ByteArray(8192)
                    var len = 0
                    // From here a repeat confirm shows the "downloading" toast instead of starting
                    // again.
                    AppCnfSpHelper.getInstance().setUpdataFlag(
                        false)
                    FileUtil.isDownloading = true
                    val `is`: InputStream = response.body()?.byteStream() ?: FileInputStream("")
                    // false truncates any existing content rather than appending to it.
                    val fos = FileOutputStream(file, false)
                    // OkHttp reports -1 when the length is unknown, which the completion check
                    // below treats as acceptable.
                    val totalSize = response.body()?.contentLength() ?: 0L
                    LogUtil.log(TAG, "----totalSize----$totalSize")
                    var downloadCount: Long = 0
                    var lastDowloadProgress: Long = 0
                    try {
                        // Each read returns up to 8192 bytes, and -1 marks the end of the stream.
                        while (`is`.read(buf).also { len = it } != -1) {
                            fos.write(buf, 0, len)
                            downloadCount += len.toLong()
                            LogUtil.log(
                                TAG,
                                "readsize  = $len downloadCount = $downloadCount  total  = $totalSize"
                            )
                            // Integer percent: for example, 30000 of 2000000 bytes gives 3000000 /
                            // 2000000 = 1, which is passed to setProgress as 0.01.
                            val tempProgress = 100 * downloadCount / totalSize
                            // While the percent is still 0, every chunk updates the view; after
                            // that, an update happens only when the percent rises by at least one
                            // whole point.
                            if (lastDowloadProgress == 0L || tempProgress - lastDowloadProgress >= 1) {
                                lastDowloadProgress = tempProgress
                                LogUtil.log(
                                    TAG,
                                    "tempProgress = $tempProgress lastDowloadProgress = $lastDowloadProgress"
                                )
                                apkDownloadProgressView?.setProgress(
                                    (tempProgress.toFloat()) / 100
                                )
                            }
                        }
                        // Install is attempted when the bytes written equal the declared
                        // content length, or when no length was declared.
                        if (totalSize < 0 || totalSize == downloadCount) {
                            if (downloadApkDialog != null && downloadApkDialog!!.isShowing) {
                                downloadApkDialog!!.dismiss()
                            }
                            // Closing here flushes the file before ApkIntegrityChecker reads it;
                            // the later close in finally has no effect on an already-closed
                            // stream.
                            fos.close()
                            //下载完成 校验是否完整
                            if (ApkIntegrityChecker.isValid(context, fileNameString)) {
                                installAPKByUri(context)
                            } else {
                                FileUtil.isDownloading = false
                                AppCnfSpHelper.getInstance().setUpdataFlag(true)
                                ToastUtil2.showToast(this@AppUpdateTipsDialog.context, "下载失败，请重新下载。")
                                val apkFile = File(
                                    FileUtil.getFilePath(
                                        fileNameString)
                                )
                                LogUtil.log(TAG, "删除不完整的apk包   路径 == ${apkFile.absolutePath}")
                                apkFile.delete()
                            }
                        } else {
                            // A byte count that differs from the declared length counts as a
                            // truncated transfer: the file is deleted and both flags are reset so
                            // the user can retry.
                            if (downloadApkDialog != null && downloadApkDialog!!.isShowing) {
                                downloadApkDialog!!.dismiss()
                            }
                            fos.close()
                            FileUtil.isDownloading = false
                            AppCnfSpHelper.getInstance().setUpdataFlag(true)
                            ToastUtil2.showToast(this@AppUpdateTipsDialog.context, "下载失败，请重新下载。")
                            File(FileUtil.getFilePath(fileNameString)).delete()
                        }
                    } catch (e: Exception) {
                        //下载出错 删除文件
                        FileUtil.isDownloading = false
                        // Any exception while writing or verifying resets both flags and removes
                        // the partial file, so the next confirm starts a clean download.
                        AppCnfSpHelper.getInstance().setUpdataFlag(true)
                        ToastUtil2.showToast(this@AppUpdateTipsDialog.context, "下载失败，请重新下载。")
                        val apkFile = File(
                            FileUtil.getFilePath(
                                fileNameString)
                        )
                        apkFile.delete()
                        LogUtil.log(TAG, "下载失败    错误信息  == $e")
                    } finally {
                        // This runs on every path, including after a successful install launch.
                        fos.close()
                        `is`.close()
                    }
                }
            })
    }

    /**
     * One AlertDialog is reused, but its layout is inflated again on each call, which replaces
     * apkDownloadProgressView.
     */
    private fun showDownloadApkDialog(context: Context) {
        if (downloadApkDialog == null) {
            downloadApkDialog = AlertDialog.Builder(context, R.style.CustomBgTransparentDialog)
                .create()
        }
        downloadApkDialog?.show()
        val window: Window? = downloadApkDialog?.window
        val inflate: View =
            LayoutInflater.from(context).inflate(R.layout.ns_upgrade_download_apk_dialog, null)
        // The content is set after show() because an AlertDialog installs its own layout when it
        // is first shown, which would replace anything set earlier.
        window?.setContentView(inflate)
        downloadApkDialog?.setCanceledOnTouchOutside(false)
        downloadApkDialog?.setCancelable(false)
        apkDownloadProgressView =
            inflate.findViewById<View>(R.id.downloadProgress) as ApkDownloadProgress
        inflate.findViewById<View>(R.id.closeDialog).visibility = View.VISIBLE
        // This only hides the progress dialog; the transfer keeps running and can still install or
        // report failure.
        inflate.findViewById<View>(R.id.closeDialog).setOnClickListener {
            downloadApkDialog?.dismiss()
        }
    }

    /**
     * The installer is launched without waiting for it, and both flags are reset at once so a
     * later prompt can download again.
     */
    private fun installAPKByUri(context: Context) {
        LogUtil.log(TAG, "下载完成----installAPKByUri")
        val data = AppUtils.getFileUri(
            context.applicationContext,
            FileUtil.updateFile
        )
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = "android.intent.action.VIEW"
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(data, "application/vnd.android.package-archive")
        context.startActivity(intent)
        val bundle = Bundle()
        bundle.putInt("progress", 100)
        bundle.putString(
            "update_file_path",
            FileUtil.getFilePath(fileNameString)
        )
        AppCnfSpHelper.getInstance().setUpdataFlag(true)
        FileUtil.isDownloading = false
    }

    fun setTitleText(title: String) {
        // An empty title keeps the layout's default text; calling this also triggers binding
        // inflation if it has not run yet.
        if (!TextUtils.isEmpty(title)) {
            binding.content.text = title
        }
    }

    override fun setDialogWith(): Float {
        return 0.7f
    }
}

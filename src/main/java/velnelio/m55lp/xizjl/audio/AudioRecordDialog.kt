/*
 * Records a voice clip in a dialog, uploads it to Qiniu and hands the resulting URL and duration
 * to the caller. When the recording view reports completion, its path and duration are stored and
 * a server request fetches an upload key and token. Those are passed to the Qiniu upload manager
 * along with the stored file. A shared loading dialog stays up from the token request until any
 * success or failure branch closes it. Only a successful upload fires onRecordVoiceSucceed and
 * closes this dialog, which releases the recorder.
 */
package velnelio.m55lp.xizjl.audio

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.text.TextUtils
import android.widget.ImageView

import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadOptions

import java.io.File
import java.util.HashMap

import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient

import app.util.LogUtil
import app.util.RoomNavigator
import app.util.ToastUtil2

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.UploadToken
import velnelio.m55lp.xizjl.bean.UploadTokenResult
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.view.dialog.BaseDialog
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout

import org.json.JSONException
import org.json.JSONObject

/**
 * 录制声音对话框
 */
class AudioRecordDialog(val context: Activity) : BaseDialog(context) {
    /**
     * Loading dialog is created once by showDialog, reused on later uploads, and closed by
     * dismissDialog on every success or failure path.
     */
    private var mDilaog: Dialog? = null
    /**
     * Falls back to 0 when resources or display metrics are unavailable, which would give the
     * container a width of 0.
     */
    private val widthScreen by lazy {
        val resources = context.resources
        if (resources != null) {
            resources.displayMetrics?.widthPixels ?: 0
        } else {
            0
        }
    }
    /**
     * Set by the recording view's audioComplete callback before the token request starts. An empty
     * path or a duration of 0 or less makes the upload step fail with the retry toast.
     */
    private var audioPath = ""
    private var audioDuration = 0

    /**
     * Receives the uploaded URL and the recorded duration, and is called only when the upload
     * response reports success with a non-empty URL.
     */
    var onRecordVoiceSucceed: ((url: String, time: Int) -> Unit)? = null

    private fun dismissDialog() {
        context ?: return
        // A finishing activity is left alone, so the loading dialog is not dismissed in that case.
        if (!context.isFinishing) {
            mDilaog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
        }
    }

    /**
     * Asks the server for an upload key and token for an mp3 file. Every failure branch shows the
     * same retry toast and hides the loading dialog.
     */
    private fun getUploadAudioToken() {
        showDialog()
        val params = NSRequestParams()
        params.put("suffix", "mp3")
        HttpClient.getInstance().post("https://api.live.example/tcmsg/tim/getUploadToken",
                params,
                object : HttpCallback<UploadTokenResult>() {
                    override fun onFailure(statusCode: Int, errorMsg: String) {
                        ToastUtil2.show("音频上传失败，请重试")
                        dismissDialog()
                    }

                    override fun onSuccess(statusCode: Int, responseString: String,
                                           message: String, response: UploadTokenResult?
                    ) {
                        // Needs status 200 and a non-empty data list; only the first entry is used
                        // as the token.
                        if (statusCode == 200 && response != null
                                && response.data != null && response.data.size > 0) {
                            val token = response.data[0] as UploadToken
                            // Both key and token must be non-empty before the upload is attempted.
                            if (!TextUtils.isEmpty(token.key) && !TextUtils.isEmpty(token.token)) {
                                upLoadAudioQINiu(token.key, token.token)
                            } else {
                                ToastUtil2.show("音频上传失败，请重试")
                                dismissDialog()
                            }
                        } else {
                            ToastUtil2.show("音频上传失败，请重试")
                            dismissDialog()
                        }
                    }
                })
    }

    private fun showDialog() {
        context ?: return
        if (mDilaog == null) {
            mDilaog = RoomNavigator.showLoadingDialog(context, "正在上传...", false)
            mDilaog?.show()
        } else {
            mDilaog?.show()
        }
    }

    private fun upLoadAudioQINiu(key: String, token: String) {
        LogUtil.d("upLoadAudio : ", "key : $key")
        // Guards against the upload running without a completed recording, for example a path of
        // "" or a duration of 0.
        if (TextUtils.isEmpty(audioPath) || audioDuration <= 0) {
            dismissDialog()
            ToastUtil2.show("音频上传失败，请重试")
            return
        }
        val file = File(audioPath)
        if (!file.exists()) {
            dismissDialog()
            ToastUtil2.show("音频上传失败，请重试")
            return
        }
        val map = HashMap<String, String>()
        // The custom parameter x:cat with value "0" is sent to Qiniu through UploadOptions.
        map["x:cat"] = "0"
        val uploadOptions = UploadOptions(map, null, false, null, null)
        ZalvoTiaApplication.getUploadManager().put(file, key, token, object : UpCompletionHandler {
            override fun complete(key: String?, info: ResponseInfo?, res: JSONObject?) {
                // A failed upload (no response) closes the loading dialog with the failure toast.
                if (res == null) {
                    dismissDialog()
                    ToastUtil2.show("音频上传失败，请重试")
                    return
                }
                res?.let {
                    try {
                        // If the success field is missing, optBoolean returns false and the
                        // failure branch runs. If photourl is missing, getString throws
                        // JSONException, which the catch below handles.
                        if (res.optBoolean("success")) {
                            val audioQiNiuUrl = res.getString("photourl")
                            if (!TextUtils.isEmpty(audioQiNiuUrl)) {
                                // The caller is notified first, then the loading dialog is hidden
                                // and this dialog is dismissed, which triggers onDismiss and
                                // releases the recorder.
                                onRecordVoiceSucceed?.invoke(audioQiNiuUrl, audioDuration)
                                dismissDialog()
                                dismiss()
                            } else {
                                dismissDialog()
                                ToastUtil2.show("音频上传失败，请重试")
                            }
                        } else {
                            dismissDialog()
                            ToastUtil2.show("音频上传失败，请重试")
                        }
                    } catch (e: JSONException) {
                        dismissDialog()
                        ToastUtil2.show("音频上传失败，请重试")
                        e.printStackTrace()
                    }
                }
            }
        }, uploadOptions)
    }

    override fun initView() {
        super.initView()

        findViewById<AudioRecordViewCopy>(R.id.audioRecordViewCopy).apply {
            setActivity(this@AudioRecordDialog.context)
        }

        // Runs after layout, so the layout params exist. The container width becomes 83% of the
        // screen, for example 1080 px gives 896 px.
        findViewById<RoundConstraintLayout>(R.id.llContainer)!!.post {
            var params =
                    findViewById<RoundConstraintLayout>(R.id.llContainer)!!.layoutParams
            params.width = (widthScreen * 0.83).toInt()
            findViewById<RoundConstraintLayout>(R.id.llContainer)!!.layoutParams = params
        }

        findViewById<AudioRecordViewCopy>(R.id.audioRecordViewCopy).setStatus(0)
        // A finished recording stores its path and duration, then starts the token request and
        // upload chain.
        findViewById<AudioRecordViewCopy>(R.id.audioRecordViewCopy).audioComplete = { path, time ->
            LogUtil.d("AudioRecordDialog : ", "path : $path , duration : $time")
            audioPath = path
            audioDuration = time
            getUploadAudioToken()
        }
        // Closing by hand hides any loading dialog as well as this dialog, without calling
        // onRecordVoiceSucceed.
        findViewById<ImageView>(R.id.iv_record_close)?.setOnClickListener {
            dismissDialog()
            dismiss()
        }
    }

    /**
     * 监听对话框消失
     */
    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether after a successful upload or a manual close, so the
        // recorder is always released with the dialog.
        findViewById<AudioRecordViewCopy>(R.id.audioRecordViewCopy).releaseAudioRecorder()
    }

    /**
     * 布局id
     */
    override fun getContentView(): Int {
        return R.layout.dialog_audio_record
    }

    /**
     * 是否支持视图以外的区域点击关闭
     */
    override fun setOnBackgroundDismiss(): Boolean {
        return false
    }
}

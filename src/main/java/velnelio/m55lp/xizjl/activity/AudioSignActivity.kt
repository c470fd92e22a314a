/*
 * Lets the user keep, replace or delete a recorded voice signature. On start it fetches a list of
 * prompt texts, which rankVoice shows one at a time and cycles through on refresh. It also fetches
 * the user's profile, which decides whether the record view opens with the existing recording
 * (status 2) or empty (status 0). A finished recording goes through a fixed chain: audioFinish
 * stores path and duration, publicDynamicAudio asks for an upload token, upLoadAudioQINiu uploads
 * the file, and addVoiceSignature posts the returned URL with the duration. Every failure along
 * the chain dismisses the shared progress dialog mDialog.
 */
package velnelio.m55lp.xizjl.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import androidx.activity.ComponentActivity
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadOptions
import java.io.File
import java.lang.ref.SoftReference
import java.util.HashMap
import kotlinx.android.synthetic.main.activity_audio_sign.*
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.util.ActivityStackManager
import app.util.RoomNavigator
import app.util.ToastUtil2
import app.util.ToastUtil3
import api.callback.ApiCallbacks
import app.util.api.ApiClient
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.bean.GetRankVoiceBaseBean
import velnelio.m55lp.xizjl.bean.GetRankVoiceBean
import velnelio.m55lp.xizjl.bean.PersonalInfoResult
import velnelio.m55lp.xizjl.bean.UploadToken
import velnelio.m55lp.xizjl.bean.UploadTokenResult
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.view.dialog.BaseDialog
import velnelio.m55lp.xizjl.view.dialog.CommonRemindDialog
import org.json.JSONException
import org.json.JSONObject

/**
 * 语音签名
 * */
class AudioSignActivity : BaseActivity() {

    /** <-------------------- #00 对外控件属性 ------------------> */

    /**
     * 录音路径
     */
    var audioPath: String? = ""

    /** <-------------------- #01 对内控件属性 ------------------> */

    // 录音时长
    var audioDuration: Int = 0
    /**
     * Index of the next prompt rankVoice will show. It is reset to 0 when a new list arrives and
     * wrapped to 0 once it reaches the list size.
     */
    var position = 0
    /**
     * Progress dialog that showDialog creates on first use and then reuses. finish nulls it.
     */
    var mDialog: Dialog? = null
    /**
     * Delete confirmation dialog, kept so finish can dismiss it if it is still showing.
     */
    var mCommonDialog: BaseDialog? = null
    /**
     * Prompt list from getRandVoice. It stays null until the first non-empty response, and until
     * then rankVoice does nothing.
     */
    var rankVoiceBeans: MutableList<GetRankVoiceBean>? = null

    /** <-------------------- #02 跳转参数属性 ------------------> */

    val uid: Long? by lazy {
        // A missing extra yields 0, not null, so the profile request in initDatas still runs, with
        // uid 0. The value is null only when intent is null.
        intent?.getLongExtra(UID, 0)
    }

    /** <-------------------- #05 系统回调方法 ------------------> */

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the profile request registered under this class key in initDatas.
        ActivityStackManager.getCallTracker().cancel(AudioSignActivity::class.java)
    }

    override fun setContentView() {
        setContentView(R.layout.activity_audio_sign)
    }

    override fun initDatas() {
        super.initDatas()
        // The prompt request and the profile request run at the same time, and neither waits for
        // the other.
        getRandVoice()
        uid?.let { uid ->
            val call = ApiClient.getInstance().getPersonalInfo(0, uid, SoftReference(object : ApiCallbacks.PersonalInfoCallback {
                override fun getData(result: PersonalInfoResult?) {
                    audio_sign_record_view.setLeftClickTag(1)
                    // Only a code of 200 with a non-empty voice_signature_url counts as an
                    // existing signature. A null result, another code or an empty URL falls
                    // through to the empty state below.
                    if (null != result && null != result.data && result.code == 200 && result.data.voice_signature_url != null) {
                        if (!TextUtils.isEmpty(result.data.voice_signature_url)) {
                            audio_sign_record_view.setRightClickTag(2)
                            audio_sign_record_view.setAudioRecordFilePath(result.data.voice_signature_url,
                                    result.data.voice_duration)
                            // The existing recording is loaded into the view in status 2, and
                            // return skips the empty-state fallback.
                            audio_sign_record_view.setEndFlag(true)
                            audio_sign_record_view.setStatus(2)
                            return
                        }
                    }
                    // Fallback when there is no usable signature: the right tag is 1 and the view
                    // starts in status 0.
                    audio_sign_record_view.setRightClickTag(1)
                    audio_sign_record_view.setStatus(0)
                }
            }))
            // Registered so that onDestroy can cancel it.
            ActivityStackManager.getCallTracker().addCall(AudioSignActivity::class.java, call)
        }
    }

    override fun initEvents() {
        super.initEvents()
        audio_sign_back_iv.setOnClickListener { finish() }
        audio_sign_right_iv.setOnClickListener {
            AudioSignPromptActivity.startActivity(this)
        }
        audio_sign_refresh_tip_iv.setOnClickListener { rankVoice() }
        // A null duration becomes 0, which audioFinish rejects.
        audio_sign_record_view.audioComplete = { path: String?, duration: Int? ->
            audioFinish(path, duration ?: 0)
        }
        audio_sign_record_view.audioDeleteClick = {
            // Stored so that finish can dismiss it.
            mCommonDialog = CommonRemindDialog.create(this)
                .setTitleText("确认删除当前录音吗？")
                .setText("考虑一下", "确认")
                .setOnClickCallback(object : BaseDialog.OnClickCallback {
                    override fun onClickType(type: Int) {
                        if (!isFinishing) {
                            // Only type 2, the confirm button, sends the delete request. Any other
                            // type only closes the dialog.
                            if (type == 2) {
                                HttpClient.getInstance().get("https://api.liveapp.example/liaoliao/voicesignature/deleteVoiceSignature", null, object : HttpCallback<BaseResultInfo>() {
                                    override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {
                                        // On 200 the activity finishes through the overridden
                                        // finish, so the caller gets RESULT_OK. The record view
                                        // then clears its recording.
                                        if (statusCode == 200) {
                                            finish()
                                            audio_sign_record_view.deleteAudioRecord()
                                        } else {
                                            // Uses the server message when there is one, else a
                                            // fixed failure text.
                                            ToastUtil3.showShort(if (TextUtils.isEmpty(message)) "删除语音失败" else message)
                                        }
                                    }

                                    override fun onFailure(statusCode: Int, errorMsg: String?) {
                                        ToastUtil3.showShort("删除语音失败")
                                    }
                                })
                            }
                        }
                    }
                })
        }

    }

    override fun initViews() {
        super.initViews()
        /** 初始化录音控件 */
        audio_sign_record_view.setLeftImageSrc(R.drawable.ic_audio_record)
        audio_sign_record_view.setRightImageSrc(R.drawable.ic_audio_cancel)
        audio_sign_record_view.setActivity(this)
    }

    /** <-------------------- #06 自定义事件操作 ------------------>  */
    private fun audioFinish(path: String?, duration: Int) {
        // An empty path or a duration of 0 or less stops here. Nothing is uploaded and stopWave is
        // not called.
        if (TextUtils.isEmpty(path) || duration <= 0) {
            return
        }
        audio_sign_record_view.stopWave()
        audioPath = path
        audioDuration = duration
        // audioPath and audioDuration must be set before this call, because upLoadAudioQINiu and
        // addVoiceSignature read them later.
        publicDynamicAudio()
    }

    fun rankVoice() {
        // Example with 3 prompts: taps show items 0, 1 and 2, and the next call finds position 3,
        // resets it to 0 and shows item 0 again.
        rankVoiceBeans?.let { rankBeans ->
            if (position >= rankBeans.size) {
                position = 0
            }
            // This check is still needed after the wrap, because an empty list leaves position 0,
            // which equals the size 0.
            if (position < rankBeans.size) {
                audio_sign_tip_title_tv.text = rankBeans[position].getTitle()
                audio_sign_tip_content_tv.text = rankBeans[position].getDesc()
                if (!TextUtils.isEmpty(rankBeans[position].getMusic_name())) {
                    // A non-empty music name is wrapped in a dash and title marks. An empty name
                    // clears the line.
                    audio_sign_tip_name_tv.text = "—《" + rankBeans[position].getMusic_name() + "》"
                } else {
                    audio_sign_tip_name_tv.text = ""
                }
                position++
            }
        }
    }

    private fun addVoiceSignature(audioQiNiuUrl: String) {
        // The progress dialog is shown only here. Earlier failure paths still call dismissDialog,
        // which does nothing when no dialog is showing.
        showDialog()
        val params = NSRequestParams()
        params.add("voice_url", audioQiNiuUrl)
        // Sends the duration stored by audioFinish as text, along with a fixed os value of "1".
        params.add("voice_duration", audioDuration.toString())
        params.add("os", "1")
        HttpClient.getInstance().post("https://api.liveapp.example/liaoliao/voicesignature/addVoiceSignature", params, object : HttpCallback<BaseResultInfo>() {
            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {
                if (!isFinishing) {
                    dismissDialog()
                    // On 200 the activity finishes with RESULT_OK and shows a toast saying the
                    // signature is under review.
                    if (statusCode == 200) {
                        finish()
                        ToastUtil3.showShort("语音签名正在审核，请耐心等待~")
                    } else {
                        ToastUtil3.showShort(if (TextUtils.isEmpty(message)) "语音签名上传失败" else message)
                    }
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                // A network failure only hides the dialog and shows no message.
                if (!isFinishing) dismissDialog()
            }
        })
    }

    private fun upLoadAudioQINiu(key: String, token: String) {
        // Checks the stored recording again, since this runs after the asynchronous token request.
        if (TextUtils.isEmpty(audioPath) || audioDuration <= 0) {
            dismissDialog()
            ToastUtil2.showDefaultToast("音频上传失败，请重试")
            return
        }
        val file = File(audioPath!!)
        if (!file.exists()) {
            dismissDialog()
            ToastUtil2.showDefaultToast("音频上传失败，请重试")
            return
        }
        val params: HashMap<String, String> = HashMap()
        // Custom upload variable "x:cat" set to "0", passed through UploadOptions.
        params["x:cat"] = "0"
        val option = UploadOptions(params, null, false, null, null)
        // The completion handler ignores the key and the ResponseInfo. Only the JSON body decides
        // the outcome.
        ZalvoTiaApplication.getUploadManager().put(file, key, token,
                UpCompletionHandler { _: String?, _: ResponseInfo?, result: JSONObject? ->
                    try {
                        if (result != null) {
                            // When success is true, photourl is read. getString throws
                            // JSONException if photourl is missing, and the catch below shows the
                            // same failure toast for that case.
                            if (result.optBoolean("success")) {
                                val fileUrl = result.getString("photourl")
                                if (!TextUtils.isEmpty(fileUrl)) {
                                    addVoiceSignature(fileUrl)
                                } else {
                                    dismissDialog()
                                    ToastUtil2.showDefaultToast("音频上传失败，请重试")
                                }
                            } else {
                                dismissDialog()
                                ToastUtil2.showDefaultToast("音频上传失败，请重试")
                            }
                        } else {
                            dismissDialog()
                            ToastUtil2.showDefaultToast("音频上传失败，请重试")
                        }
                    } catch (e: JSONException) {
                        dismissDialog()
                        ToastUtil2.showDefaultToast("音频上传失败，请重试")
                        e.printStackTrace()
                    }
                }, option)
    }

    private fun getRandVoice() {
        HttpClient.getInstance().get("https://api.liveapp.example/liaoliao/config/getRandVoice", null, object : HttpCallback<GetRankVoiceBaseBean>() {
            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: GetRankVoiceBaseBean?) {
                // Responses that arrive after the activity is finishing are ignored.
                if (isFinishing) return
                val data = response?.getData()
                // A null response or an empty data list shows a toast and keeps the previous list
                // and position.
                if (data.isNullOrEmpty()) {
                    ToastUtil3.showShort("语音签名获取失败请重试")
                    return
                }
                // Resets the index so the new list starts from its first prompt.
                position = 0
                if (rankVoiceBeans != null) {
                    rankVoiceBeans?.clear()
                }
                rankVoiceBeans = data
                // Shows the first prompt at once.
                rankVoice()
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                if (isFinishing) return
            }
        })
    }

    /**
     * 上传语音签名
     */
    private fun publicDynamicAudio() {
        val params = NSRequestParams()
        // Requests a token for an mp3 file.
        params.put("suffix", "mp3")
        // type 2 -- 语音
        params.put("type", 2)
        HttpClient.getInstance().get("https://api.liveapp.example/dynamic/dynamic/getUploadToken", params, object : HttpCallback<UploadTokenResult?>() {
            override fun onFailure(statusCode: Int, errorMsg: String) {
                ToastUtil2.showDefaultToast("语音签名发布失败")
                dismissDialog()
            }

            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: UploadTokenResult?) {
                val list: List<UploadToken?>? = response?.data
                // A 200 response with at least one token is required, and only the first token is
                // used.
                if (statusCode == 200 && list != null && list.isNotEmpty()) {
                    val uploadToken = list[0]
                    // Both key and token must be non-empty. If either is empty, publishing fails
                    // here before any upload.
                    if (uploadToken == null || TextUtils.isEmpty(uploadToken.key)
                            || TextUtils.isEmpty(uploadToken.token)) {
                        ToastUtil2.showDefaultToast("语音签名发布失败")
                        dismissDialog()
                        return
                    }
                    upLoadAudioQINiu(uploadToken.key, uploadToken.token)
                } else {
                    ToastUtil2.showDefaultToast("语音签名发布失败")
                    dismissDialog()
                }
            }

        })
    }

    private fun showDialog() {
        // Does nothing while the activity is finishing. Otherwise it creates the non-cancelable
        // dialog once and shows it.
        if (isFinishing) return
        if (null == mDialog) {
            mDialog = RoomNavigator.createProgressDialog(this, "正在发布...", false)
            mDialog?.show()
        } else {
            mDialog?.show()
        }
    }

    private fun dismissDialog() {
        // Does nothing when the dialog was never created, is already hidden or the activity is
        // finishing, so every failure path can call it without checks.
        if (!isFinishing && mDialog?.isShowing == true) {
            mDialog?.dismiss()
        }
    }

    override fun finish() {
        // Every exit, including the back icon, reports RESULT_OK to the caller.
        setResult(Activity.RESULT_OK)
        dismissDialog()
        mDialog = null
        // Closes a delete confirmation that is still open before the activity goes away.
        if (mCommonDialog != null && mCommonDialog?.isShowing == true) {
            mCommonDialog?.dismiss()
            mCommonDialog = null
        }
        super.finish()
    }

    companion object {

        /**
         * Intent extra key read by the uid lazy property.
         */
        const val UID = "uid"

        fun startActivity(activity: ComponentActivity?, uid: Long) {
            // A null activity is ignored and nothing is started.
            if (null != activity) {
                val intent = Intent(activity, AudioSignActivity::class.java)
                intent.putExtra(UID, uid)
                activity.startActivity(intent)
            }
        }
    }
}

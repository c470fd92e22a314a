/*
 * Runs the real-name identity check: the user enters a name and an ID number and submits them to
 * the server. Each onResume fetches the tips data, which fills the labels, may prefill and lock
 * the two fields, and sets faceVerify. The confirm button reads faceVerify to choose a path. The
 * plain path posts with face_certify 0 and shows the outcome in the status view. The face path
 * posts with face_certify 1, makes sure the detection plugin is present, then opens the face start
 * screen. The activity is subscribed to EventBus from setContentView until onDestroy, and closes
 * itself when an AccountFaceVerifySuccessEvent arrives.
 */
package velnelio.m55lp.xizjl.activity

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.AppGlobals
import app.core.AppCnfSpHelper
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.util.Constants
import app.util.DomainConfigManager
import com.blankj.utilcode.util.FileUtils
import app.util.ToastUtil2

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.AccountCertifyData
import velnelio.m55lp.xizjl.bean.AccountCertifyResult
import velnelio.m55lp.xizjl.bean.FaceVerifyBean
import velnelio.m55lp.xizjl.bean.FaceVerifyData
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.common.util.MBInputEditText
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton
import velnelio.m55lp.xizjl.view.AccountSetStatusView
import velnelio.m55lp.xizjl.view.setVisibleOrGone

/**
 * All mutable fields below are written by setIdentityData and read later by the click handler and
 * the face path, so their values reflect the last successful getData response.
 */
class AccountIdentityActivity : BaseActivity() {

    /**
     * Stays null until the first successful tips response; enterFaceVerifyActivity then passes
     * null agreement and footer tips.
     */
    private var data: AccountCertifyData? = null
    /**
     * Only holds the initial value until setIdentityData runs; it then comes from is_edit and is
     * forced true when either server value is blank.
     */
    private var canEdit = false //是否可编辑, 默认不可编辑
    /**
     * Server copies used only for prefilling; both submit methods read the input fields instead.
     */
    private var idCard: String? = null
    private var realName: String? = null
    /**
     * Starts false, so a tap before the first tips response arrives takes the plain path.
     */
    private var faceVerify = false

    companion object {
        const val Tag = "AccountIdentityActivity >> "

        /**
         * Activity容器
         */
        const val STATUS_CONTAINER = 1

        /**
         * 用户进行操作
         */
        const val STATUS_COMMIT = 2

        /**
         * 操作结果
         */
        const val STATUS_RESULT = 3

        /**
         * Sends no extras; every piece of page state is loaded from the server in onResume.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, AccountIdentityActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun setContentView() {
        // EventBus throws if the same subscriber registers twice, so the check keeps repeated
        // setContentView calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setContentView(R.layout.activity_account_identity)
    }

    override fun initViews() {
        super.initViews()
        // Focusing one field highlights its row with the selected background and dark text, and
        // dims the other row and field; the number field's listener below mirrors this.
        findViewById<MBInputEditText>(R.id.etName).setGetFocus {
            findViewById<LinearLayout>(R.id.llName).setBackgroundResource(R.drawable.bg_account_selected)
            findViewById<LinearLayout>(R.id.llNumber).setBackgroundResource(R.drawable.bg_account_normal)

            findViewById<MBInputEditText>(R.id.etName).setTextColor(
                resources.getColor(R.color.color_333333)
            )
            findViewById<MBInputEditText>(R.id.etNumber).setTextColor(
                resources.getColor(R.color.color_cccccc)
            )
        }

        findViewById<MBInputEditText>(R.id.etNumber).setGetFocus {
            findViewById<LinearLayout>(R.id.llName).setBackgroundResource(R.drawable.bg_account_normal)
            findViewById<LinearLayout>(R.id.llNumber).setBackgroundResource(R.drawable.bg_account_selected)

            findViewById<MBInputEditText>(R.id.etName).setTextColor(
                resources.getColor(R.color.color_cccccc)
            )
            findViewById<MBInputEditText>(R.id.etNumber).setTextColor(
                resources.getColor(R.color.color_333333)
            )
        }

        //返回
        findViewById<RippleImageButton>(R.id.leftBtnFinish).setOnClickListener {
            finish()
        }

        //认证
        findViewById<TextView>(R.id.btIdentityConfirm).setOnClickListener {
            // Decided by face_certify from the last tips response.
            if (faceVerify) {
                userConfirmDoFaceVerify()
            } else {
                userConfirmDoBaseVerify()
            }
            //隐藏键盘
            AccountSecurityHelper.hideKeyBoard(findViewById<MBInputEditText>(R.id.etNumber))
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, for example after returning from the download or face
        // screens, so locked values and the face flag stay current; prefilled fields overwrite any
        // typed text.
        getData()
    }

    fun getData() {//获取页面数据
        HttpClient.getInstance().get("https://api.service.example/ucenter/userCertify/tips", null,
            object : HttpCallback<AccountCertifyResult>() {
                override fun onSuccess(
                    statusCode: Int,
                    responseString: String?,
                    message: String?,
                    response: AccountCertifyResult?
                ) {
                    // The server message is toasted whatever the outcome; a null message becomes
                    // an empty toast.
                    ToastUtil2.showToast(message ?: "")
                    val data = response?.data
                    // Only a 200 carrying data updates the page; other replies and onFailure leave
                    // the previous state on screen.
                    if (statusCode == 200 && data != null) {
                        setIdentityData(data)
                    }
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {}

            })
    }

    private fun setIdentityData(data: AccountCertifyData) {

        this.data = data
        val certifyInfo = data.certify_info

        //头部提示
        val tvTopInfo = findViewById<TextView>(R.id.tvTopInfo)
        tvTopInfo.text = certifyInfo?.header_tip

        //尾部提示
        val tvContact = findViewById<TextView>(R.id.tvContact)
        tvContact.text = certifyInfo?.footer_tip

        //是否可编辑 1-可编辑 (默认为可编辑)
        canEdit = if (certifyInfo?.is_edit ?: 1 == 1) true else false

        // Elvis binds tighter than ==, so this is (face_certify ?: 0) == 1: null or 0 gives the
        // plain path with label 认证, and 1 gives the face path with label 下一步; is_edit above works
        // the same way with a default of 1.
        faceVerify = if (certifyInfo?.face_certify ?: 0 == 1) true else false
        findViewById<TextView>(R.id.btIdentityConfirm).text = if (faceVerify) "下一步" else "认证"

        realName = certifyInfo?.realname
        idCard = certifyInfo?.idcard
        // Blank server values leave nothing to show, so editing is forced on even when is_edit was
        // 0; otherwise both fields are filled from the server.
        if (realName.isNullOrBlank() || idCard.isNullOrBlank()) {
            canEdit = true
        } else {
            findViewById<MBInputEditText>(R.id.etName).setText(realName)
            findViewById<MBInputEditText>(R.id.etNumber).setText(idCard)
        }

        //设置输入框状态
        setEditInputStatus()

        val tip = data.certify_info?.certify_tip //提示语, 括号内文本变色
        if (tip != null) {
            val begin = tip.indexOf("（")
            val end = tip.indexOf("）")
            // Uses full-width brackets. For tip "ab（12）", begin is 2 and end is 5, so the span
            // covers 2 until 6 and colors both brackets and the text inside them; without both
            // brackets tvCount keeps its earlier text.
            if (begin != -1 && end != -1 && begin <= tip.length && end + 1 <= tip.length) {
                val builder = SpannableStringBuilder(tip)
                val colorSpan = ForegroundColorSpan(resources.getColor(R.color.color_ff567b))
                builder.setSpan(
                    colorSpan,
                    begin,
                    end + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val textView = findViewById<TextView>(R.id.tvCount)
                textView.text = builder
            }
        }
    }

    //状态布局显示设置
    fun showStatusView(status: Int) {
        // Switches between the form, with its footer tip, and the result view; any status other
        // than the two handled, such as STATUS_COMMIT, changes nothing.
        when (status) {
            STATUS_CONTAINER -> { //显示Activity容器
                findViewById<LinearLayout>(R.id.llContainer).setVisibleOrGone(true)
                findViewById<TextView>(R.id.tvContact).setVisibleOrGone(true)
                findViewById<AccountSetStatusView>(R.id.account_status_view).setVisibleOrGone(false)
            }

            STATUS_RESULT -> {
                findViewById<LinearLayout>(R.id.llContainer).setVisibleOrGone(false)
                findViewById<TextView>(R.id.tvContact).setVisibleOrGone(false)
                findViewById<AccountSetStatusView>(R.id.account_status_view).setVisibleOrGone(true)
            }
        }
    }

    private fun setEditInputStatus() {
        // Both fields receive the same canEdit flag.
        findViewById<MBInputEditText>(R.id.etName).canHaveFocus(canEdit)
        findViewById<MBInputEditText>(R.id.etNumber).canHaveFocus(canEdit)

        // Locked fields get normal backgrounds and grey text; editable ones get dark text only,
        // and their backgrounds change later through the focus listeners.
        if (!canEdit) {
            findViewById<LinearLayout>(R.id.llName).setBackgroundResource(R.drawable.bg_account_normal)
            findViewById<LinearLayout>(R.id.llNumber).setBackgroundResource(R.drawable.bg_account_normal)

            findViewById<MBInputEditText>(R.id.etName).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.grey_2
                )
            )
            findViewById<MBInputEditText>(R.id.etNumber).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.grey_2
                )
            )
        } else {
            findViewById<MBInputEditText>(R.id.etName).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_333333
                )
            )
            findViewById<MBInputEditText>(R.id.etNumber).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_333333
                )
            )
        }
    }

    //不进行人脸识别的认证
    private fun userConfirmDoBaseVerify() {
        // Validation stops at the first blank field with a toast, so at most one message shows per
        // tap.
        var nameText =
            findViewById<MBInputEditText>(R.id.etName).text
        if (nameText.isNullOrBlank()) {
            ToastUtil2.showToast(getString(R.string.account_identity_name_empty))
            return
        }
        var idCardTest = findViewById<MBInputEditText>(R.id.etNumber).text
        if (idCardTest.isNullOrBlank()) {
            ToastUtil2.showToast(getString(R.string.account_identity_number_empty))
            return
        }

        val params = NSRequestParams()
        params.put(
            "real_name",
            findViewById<MBInputEditText>(R.id.etName).text.toString()
        )
        params.put(
            "idcard",
            idCardTest.toString()
        )
        params.put("face_certify", 0) //是否靠人脸识别,1-是，0-否

        // This one endpoint serves both paths; face_certify selects which check the server runs.
        HttpClient.getInstance().post(
            "https://api.service.example/ucenter/userCertify/verifyV2",
            params,
            object : HttpCallback<FaceVerifyBean>() {
                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    // A transport failure shows the failure view, and its button closes the screen
                    // instead of returning to the form.
                    findViewById<AccountSetStatusView>(R.id.account_status_view).setStatus(
                        false,
                        "认证失败",
                        "确认",
                        errorMsg,
                        false
                    ) {
                        finish()
                    }
                    showStatusView(STATUS_RESULT)
                }

                override fun onSuccess(
                    statusCode: Int,
                    responseString: String?,
                    message: String?,
                    response: FaceVerifyBean?
                ) {
                    // On 200 the body is not inspected; success is shown and the activity closes
                    // when the button is pressed.
                    if (statusCode == 200) {
                        findViewById<AccountSetStatusView>(R.id.account_status_view).setStatus(
                            true,
                            "认证成功",
                            "完成",
                            null,
                            true
                        ) {
                            finish()
                        }
                        showStatusView(STATUS_RESULT)
                        val currentUser = AppGlobals.currentUser
                        if (currentUser != null) {
                            // Each of the four bind fields is reset to 0 only when it equals 2;
                            // any other value is left as it is.
                            if (currentUser.editUserBind == 2) {
                                currentUser.editUserBind = 0
                            }
                            if (currentUser.publieChatBind == 2) {
                                currentUser.publieChatBind = 0
                            }
                            if (currentUser.privateChatBind == 2) {
                                currentUser.privateChatBind = 0
                            }
                            if (currentUser.needBind == 2) {
                                currentUser.needBind = 0
                            }
                        }
                    } else if (statusCode == 9002) {
                        // Code 9002 opens a dialog and keeps the form visible and unchanged.
                        AccountIdentityDialog.showDialog(this@AccountIdentityActivity, "9002")
                    } else {
                        ToastUtil2.showMessage(message ?: "")
                        findViewById<AccountSetStatusView>(R.id.account_status_view).setStatus(
                            false,
                            "认证失败",
                            "重新认证",
                            message,
                            false
                        ) {
                            // The retry button brings back the form and refetches tips, which may
                            // prefill or lock the fields again.
                            showStatusView(STATUS_CONTAINER)
                            getData()
                        }
                        showStatusView(STATUS_RESULT)
                    }
                }

            });
    }

    //进行人脸识别认证
    private fun userConfirmDoFaceVerify() {
        // Converting to String lets isNullOrBlank smart-cast both values to non-null, which
        // enterFaceVerifyActivity's parameters require.
        val realName: String? = findViewById<MBInputEditText>(R.id.etName)?.text?.toString()
        if (realName.isNullOrBlank()) {
            ToastUtil2.showToast(getString(R.string.account_identity_name_empty))
            return
        }
        val idCard = findViewById<MBInputEditText>(R.id.etNumber)?.text?.toString()
        if (idCard.isNullOrBlank()) {
            ToastUtil2.showToast(getString(R.string.account_identity_number_empty))
            return
        }

        val params = NSRequestParams()
        params.put("real_name", realName)
        params.put("idcard", idCard)
        params.put("face_certify", 1) //是否靠人脸识别,1-是，0-否

        HttpClient.getInstance().post("https://api.service.example/ucenter/userCertify/verifyV2", params,
            object : HttpCallback<FaceVerifyBean>() {
                // Failures on the face path show the error message, and the form stays as it is.
                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    ToastUtil2.showMessage(errorMsg ?: "")
                }

                override fun onSuccess(
                    statusCode: Int,
                    responseString: String?,
                    message: String?,
                    response: FaceVerifyBean?
                ) {
                    val data = response?.data
                    // A 200 without data falls through to the toast branch.
                    if (statusCode == 200 && data != null) {
                        enterFaceVerifyActivity(realName, idCard, data)
                    } else if (statusCode == 9002) {
                        AccountIdentityDialog.showDialog(this@AccountIdentityActivity, "9002")
                    } else {
                        ToastUtil2.showMessage(message ?: "")
                    }
                }

            })
    }

    private fun enterFaceVerifyActivity(
        realName: String,
        idCard: String,
        data: FaceVerifyData
    ) {

        // Read from the cached tips response, not from this verify reply.
        val agreementTip = this.data?.certify_info?.agreement_tip
        val certifyAgreement = this.data?.certify_info?.certify_agreement
        val footerTip = this.data?.certify_info?.footer_tip

        // Checked before the plugin step, so a logged-out user never starts a download.
        if (AppGlobals.currentUser == null) {
            ToastUtil2.showMessage("请先登录")
            return
        }
        /**
         * 启动插件检测逻辑
         */
        val faceDetectionPluginPath = AppCnfSpHelper.getInstance().faceDetectionPluginPath
        val pluginExists = FileUtils.isFileExists(faceDetectionPluginPath)
        val faceDetectionPluginUrl = AppCnfSpHelper.getInstance().faceDetectionPluginUrl
        val pluginZipUrl = DomainConfigManager.getInstance()
            .replaceOcxDomain(Constants.FACE_DETECTION_URL)
        // Equivalent to: plugin file missing, or stored download URL differs from the current one.
        // Example: file present and URLs equal, so no download and the face screen opens.
        if ((!TextUtils.equals(faceDetectionPluginUrl, pluginZipUrl) && pluginExists) || !pluginExists) {//下载插件
            val intent = Intent(this, VideoDialogDownloadActivity::class.java)
            intent.putExtra("loadtype", 12)
            // Returns without opening the face screen; the user has to confirm again, and this
            // check then runs again.
            startActivity(intent)
            return
        }

        // Passes the server's verify data, the entered name and number, and the cached tips to the
        // face flow.
        AccountFaceStartActivity.startActivity(
            this,
            data,
            realName,
            idCard,
            agreementTip,
            certifyAgreement,
            footerTip
        )
    }

    @Subscribe
    fun closeActivity(event: AccountFaceVerifySuccessEvent) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guarded in the same way as the registration.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}

/*
 * Drives one screen that takes a phone number and an SMS or voice code for five flows picked by
 * the intent's type extra: bind a phone, verify the old phone, bind the new phone, set a password
 * and reset a forgotten password. A code request first passes a puzzle check in
 * VerificationManager, then LoginRequest.sendAuthCode, and on success starts a 60-second countdown
 * stored in CountdownManager under key. Confirming validates both fields and dispatches on type to
 * a server call or to AccountSetPwdActivity. A successful bind or change posts
 * AccountBindPhoneCloseEvent, which every registered instance receives in closeActivity.
 */
package velnelio.m55lp.xizjl.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import app.AppGlobals
import app.core.VerificationManager
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.util.ClickGuard
import app.util.LogUtil
import app.util.RoomNavigator
import app.util.ToastUtil2
import app.home.CountdownManager
import app.login.LoginErrorHandler

import kotlinx.android.synthetic.main.activity_account_bind_phone.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.AccountCertifyData
import velnelio.m55lp.xizjl.bean.AccountCertifyResult
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.login.LoginRequest
import velnelio.m55lp.xizjl.view.setVisibleOrGone

/**
 * 账号安全-绑定手机
 */
class AccountBindPhoneActivity : BaseActivity() {

    /**
     * Read once from the intent on first access; -1 when the extra is missing, which matches no
     * type branch, so authCodeType stays null and code requests stop early.
     */
    private val type: Int by lazy { intent?.getIntExtra(TYPE, -1) ?: -1 }
    private val skip: Boolean by lazy { intent?.getBooleanExtra(SKIP, false) ?: false }
    private val webUrl: String? by lazy { intent?.getStringExtra(WEB_URL) }


    /**
     * Holds the loading dialog shown by showProgressDialog, so a later call with default arguments
     * can dismiss it.
     */
    private var dialog: Dialog? = null
    private var authCodeType: LoginRequest.AuthCodeType? = null
    /**
     * Written by getVerificationCode before the puzzle check and read later inside the
     * sendAuthCode callback, so it decides whether onApiSuccess runs.
     */
    private var isVoiceCode = 0 //0文本验证码     1语音验证码

    /**
     * CountdownManager key for the resend countdown; initViews switches it to "changePhone" for
     * the second change step, and onDestroy removes whichever key is current.
     */
    private var key: String = "bindPhone"
    /**
     * Shared by both input fields, so typing in either one re-evaluates both buttons.
     */
    private val enableEditWatherL = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            // The get-code button is enabled from 11 characters of phone input; with 10 digits it
            // stays disabled.
            tvCode.isEnabled = etPhone != null && etPhone.text?.length ?: 0 >= 11

            // Confirm also needs a non-empty code; length and format checks happen later in
            // verificationPass.
            btBindConfirm.isEnabled = etPhone != null && etPhone.text?.length ?: 0 >= 11 && etVerificationCode != null && !TextUtils.isEmpty(etVerificationCode.text)
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    /**
     * Showing needs both show true and non-blank info; the default arguments hide the dialog.
     */
    private fun showProgressDialog(info: String? = null, show: Boolean = false) {
        if (show && !info.isNullOrBlank()) {
            dialog = RoomNavigator.showLoadingDialog(this, info, false)
            dialog?.show()
        } else if (!show) {
            dialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                    // The reference is cleared only when the dialog was showing, so a hidden
                    // dialog stays referenced until the next show replaces it.
                    dialog = null
                }
            }
        }
    }

    /**
     * Runs the puzzle check that must pass before any code request is sent.
     */
    private val shuMeiHelperUtil = VerificationManager()

    // 拼图校验通过后请求发送验证码
    private fun gerVerificationCodeReal(
        validate: String?, phoneNumber: String?,
        onApiSuccess: (() -> Unit)?,
    ) {
        LogUtil.d(Tag, "获取验证码...")
        // Without an auth code type the request is dropped before the loading dialog opens, so
        // nothing needs closing.
        if (authCodeType == null) return
        //显示loading
        showProgressDialog(getString(R.string.reg_get_captcha), true)
        LoginRequest.sendAuthCode(validate, authCodeType,
            phoneNumber, isVoiceCode, object : LoginRequest.ResultCallback {
                override fun success(obj: Any?) {
                    showProgressDialog()
                    if (obj != null) {
                        // Only the exact string "200" counts as sent; any other non-null result
                        // shows a failure toast, and a null result does nothing.
                        if (obj is String && obj.isNotEmpty() && "200".equals(obj)) {
                            // onApiSuccess comes from the voice fallback dialog, so it is called
                            // only for voice codes.
                            if (isVoiceCode == 1) {
                                onApiSuccess?.invoke()
                            }
                            // The end time is saved under key, so the countdown is tied to this
                            // screen's flow and removed in onDestroy.
                            val logEndTime = System.currentTimeMillis() + 60_000
                            CountdownManager.setEndTime(key, logEndTime)
                            // Made unclickable until tvCode.timeOver restores it when the
                            // countdown ends.
                            tvCode.isClickable = false
                            tvCode.setBackgroundResource(R.drawable.button_shape_grey)
                            tvCode.startCountdownWithEndTime(
                                endTime = logEndTime,
                                prefix = "重新发送(", postfix = ")",
                                endText = "获取验证码",
                            ) {
                                it.toString()
                            }
                        } else {
                            ToastUtil2.show("获取手机验证码失败!")
                        }
                    }
                }

                override fun error(errorCode: Int) {
                    showProgressDialog()
                    // Each error path dismisses the loading dialog first, so a failed request
                    // never leaves it on screen.
                    LoginErrorHandler.handle(this@AccountBindPhoneActivity, errorCode)
                }

                override fun neterror(errorCode: Int, message: String?) {
                    showProgressDialog()
                    ToastUtil2.show(message ?: "")
                }

            })
    }

    /**
     * Returns params with mobile and code only when both are non-blank, otherwise null, so every
     * server call here returns early on empty input.
     */
    private fun getBinPhoneParams() = etPhone.text?.toString().let { p ->
        etVerificationCode.text?.toString().let { c ->
            if (!p.isNullOrBlank() && !c.isNullOrBlank()) {
                NSRequestParams().apply {
                    put("mobile", p)
                    put("code", c)
                }
            } else null
        }
    }

    /**
     * Needs the EventBus registration made in setContentView. After a change, both step instances
     * receive the event: the type 1 screen only finishes, while the type 2 screen finishes and, if
     * webUrl was passed on, opens it.
     */
    @Subscribe
    fun closeActivity(event: AccountBindPhoneCloseEvent) {
        RoomNavigator.finishActivity(this)
        if (type != TYPE_CHANGE_PHONE && !TextUtils.isEmpty(webUrl)) {
            MainPageWebActivity.startActivity(this, webUrl, "", false)
        }
    }

    /**
     * tvCode passes 0 for a text code; the fallback dialog passes 1 with its own success callback.
     */
    fun getVerificationCode(isVoiceCode: Int, onApiSuccess: (() -> Unit)? = null) {
        this@AccountBindPhoneActivity.isVoiceCode = isVoiceCode
        LogUtil.d(Tag, "获取验证码之拼图校验...")
        // Repeated taps are dropped before validation, so no extra puzzle check or request starts.
        if (ClickGuard.isFastClick()) {
            return
        }
        // Only the phone is checked here; the code field may still be empty when requesting a
        // code.
        if (!verificationPass(true))
            return
        // The phone is captured before the puzzle, so the request uses the number shown when the
        // button was tapped.
        val phone = etPhone.text?.toString()
        // The rid from a passed puzzle is sent to sendAuthCode as the validate value.
        shuMeiHelperUtil.verify(this, object : VerificationManager.VerificationCallback {
            override fun onShuMeiValidate(rid: String?, pass: Boolean) {
                if (pass) {
                    shuMeiHelperUtil.dismiss()
                    if (phone.isNullOrBlank()) {
                        return
                    }
                    gerVerificationCodeReal(rid, phone, onApiSuccess)
                } else {
                    ToastUtil2.show("校验不通过，请重试")
                }
            }

            override fun onShuMeiError(code: Int) {

            }
        })
    }

    /**
     * Each type reads its own tip field from the server data; a type outside the five leaves
     * tvTopInfo unchanged.
     */
    private fun setTipData(tipData: AccountCertifyData) {

        when (type) {
            TYPE_BIND_PHONE -> {
                tvTopInfo.text = tipData.bind_phone?.header_tip
            }
            TYPE_CHANGE_PHONE -> {
                tvTopInfo.text = tipData.update_phone?.verify_tip
            }
            TYPE_CHANGE_PHONE_SECOND -> {
                // The second change step uses the helper that highlights the phone number in the
                // tip text.
                AccountSecurityHelper.setPhoneNumberHighLight(this@AccountBindPhoneActivity, tvTopInfo, tipData.update_phone?.update_tip)
            }
            TYPE_SET_PWD -> {
                tvTopInfo.text = tipData.set_pwd?.verify_tip
            }
            TYPE_FORGET_PWD -> {
                tvTopInfo.text = tipData.forget_pwd?.verify_tip
            }
        }
    }

    private fun userConfirm() {
        // Checks the phone and requires a 6-character code before any branch runs.
        if (!verificationPass(true, true)) return
        when (type) {
            TYPE_BIND_PHONE -> {
                nextStepBindPhone()
            }
            TYPE_CHANGE_PHONE -> {
                nextStepVerificationCode()
            }
            TYPE_CHANGE_PHONE_SECOND -> {
                nextStepChangeBindPhone()
            }
            TYPE_SET_PWD -> {
                nextStepDoPwd(TYPE_SET_PWD)
            }
            TYPE_FORGET_PWD -> {
                nextStepDoPwd(TYPE_FORGET_PWD)

            }
        }
    }

    /**
     * Hands the phone and code to AccountSetPwdActivity without a server check here.
     */
    private fun nextStepDoPwd(type: Int) {
        val phone = etPhone.text?.toString()
        val verification = etVerificationCode.text?.toString()
        if (!phone.isNullOrBlank() && !verification.isNullOrBlank())
            AccountSetPwdActivity.startActivity(this, type, phone, verification)
    }

    // 校验验证码
    private fun nextStepVerificationCode() {
        // Checks the code for the old phone; a 200 status opens this screen again as the second
        // step, carrying webUrl forward.
        val params = getBinPhoneParams() ?: return
        HttpClient.getInstance().post("https://api.app.example/user/checkReplaceCode", params, object : HttpCallback<BaseResultInfo>() {
            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {
                ToastUtil2.show(message ?: "")
                // The server message is shown whatever the status; only 200 moves on.
                if (statusCode == 200) {
                    AccountBindPhoneActivity.startActivity(this@AccountBindPhoneActivity, TYPE_CHANGE_PHONE_SECOND, webUrl)

                } else {
                    LogUtil.d(Tag, "code : $statusCode")
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {

            }
        })

    }

    // 更换绑定的手机
    private fun nextStepChangeBindPhone() {
        // Leaves without a request when no user is signed in.
        val uid: Long = AppGlobals.currentUser?.getUid() ?: return
        val params = getBinPhoneParams() ?: return
        // The change request sends uid along with mobile and code.
        params.put("uid", uid)
        HttpClient.getInstance().post("https://api.app.example/user/replaceBindMobile", params, object : HttpCallback<BaseResultInfo>() {
            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {
                ToastUtil2.show(message ?: "")
                //跳转到完成页面
                if (statusCode == 200) {
                    // On success the cached user takes the number as typed and its bind request
                    // flag is set to 0.
                    AppGlobals.currentUser?.setPhone(etPhone.text?.toString())
                    AppGlobals.currentUser?.setRequest_bind(0)
                    showStatusView(3)
                    // The result view's button posts the close event, which finishes this screen
                    // and, for type 2, the earlier step too.
                    accountStatusView.setStatus(true, message, "完成") {
                        EventBus.getDefault().post(AccountBindPhoneCloseEvent())
                    }
                } else {
                    LogUtil.d(Tag, "code : $statusCode")
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {

            }
        })
    }

    // 绑定手机号码
    private fun nextStepBindPhone() {
        val uid: Long = AppGlobals.currentUser?.getUid() ?: return
        val params = getBinPhoneParams() ?: return
        params.put("uid", uid)
        // Unlike the other server calls, binding is sent as a GET with uid, mobile and code.
        HttpClient.getInstance().get("https://api.app.example/user/bindingMobile", params, object : HttpCallback<BaseResultInfo>() {
            override fun onSuccess(
                statusCode: Int,
                responseString: String?,
                message: String?,
                response: BaseResultInfo?,
            ) {
                ToastUtil2.show(message ?: "")
                if (statusCode == 200) {
                    AppGlobals.currentUser?.setPhone(etPhone.text?.toString())
                    AppGlobals.currentUser?.setRequest_bind(0)
                    // Binding also sets the user's need-bind flag to 0, which the change flow does
                    // not.
                    AppGlobals.currentUser?.setNeedBind(0)
                    showStatusView(3)
                    accountStatusView.setStatus(true, message, "完成") {
                        EventBus.getDefault().post(AccountBindPhoneCloseEvent())
                    }
                } else {
                    LogUtil.d(Tag, "code : $statusCode")
                }

            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {

            }
        })
    }

    // 1 显示输入区域，3 显示结果状态
    private fun showStatusView(status: Int) {
        when (status) {
            3 -> {
                llContainer.setVisibleOrGone(false)
                accountStatusView.setVisibleOrGone(true)
            }

            1 -> {
                llContainer.setVisibleOrGone(true)
                accountStatusView.setVisibleOrGone(false)
            }
        }
    }

    // 校验手机号码和验证码是否满足条件
    private fun verificationPass(needVerPhone: Boolean = true, needVerCode: Boolean = false): Boolean {
        // The phone must be non-blank, 11 characters after trimming, and pass
        // RoomNavigator.isPhoneNumber; the first failure shows a toast and returns false.
        if (needVerPhone) {
            etPhone.text?.toString().let {
                if (it.isNullOrBlank()) {
                    ToastUtil2.show(getString(R.string.account_phone_empty))
                    return false
                } else if (!(it.trim().length == 11 && RoomNavigator.isPhoneNumber(it))) {
                    ToastUtil2.show("手机号格式不正确!")
                    return false
                }
            }
        }
        if (needVerCode) {
            etVerificationCode.text?.toString().let {
                if (it.isNullOrBlank()) {
                    ToastUtil2.show(getString(R.string.account_verification_code_empty))
                    return false
                } else if (it.isNullOrBlank() || it.length != 6) {
                    ToastUtil2.show("验证码错误，请点击重试")
                    return false
                }
            }
        }
        return true
    }

    /**
     * Registers before the layout is set, so closeActivity can receive the event for this screen's
     * whole life.
     */
    override fun setContentView() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        setContentView(R.layout.activity_account_bind_phone)
    }


    override fun initDatas() {
        super.initDatas()
        // The skip button shows only when the caller asked for it, and it simply finishes the
        // screen.
        if (skip) {
            right_tv.visibility = View.VISIBLE
            right_tv.setOnClickListener {
                finish()
            }
        } else
            right_tv.visibility = View.GONE
        // Loads the tip text for the top banner; a failure leaves it unchanged.
        HttpClient.getInstance().get("https://api.app.example/ucenter/userCertify/tips", null, object : HttpCallback<AccountCertifyResult>() {
            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: AccountCertifyResult?) {
                ToastUtil2.show(message ?: "")
                if (statusCode == 200 && response != null) {
                    response.data?.let {
                        setTipData(it)
                    }
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {

            }

        })
    }

    override fun initViews() {
        super.initViews()
        leftFinish.setOnClickListener {
            finish()
        }
        // The focused field gets the dark text colour and the other the light one.
        etPhone.setGetFocus {
            etPhone.setTextColor(resources.getColor(R.color.color_333333))
            etVerificationCode.setTextColor(resources.getColor(R.color.color_cccccc))
        }
        etVerificationCode.setGetFocus {
            etPhone.setTextColor(resources.getColor(R.color.color_cccccc))
            etVerificationCode.setTextColor(resources.getColor(R.color.color_333333))
        }
        // Each type sets the title, the confirm label and the auth code type sent with code
        // requests; the set-password and forgot-password types share one auth code type.
        when (type) {
            TYPE_BIND_PHONE -> {
                tvTitle.text = "绑定手机"
                btBindConfirm.text = "确定"
                authCodeType = LoginRequest.AuthCodeType.BINDING
            }
            TYPE_CHANGE_PHONE -> {
                tvTitle.text = "更换绑定手机"
                btBindConfirm.text = "下一步"
                authCodeType = LoginRequest.AuthCodeType.UNBINDING
            }
            TYPE_CHANGE_PHONE_SECOND -> {
                // The second change step uses its own countdown key, separate from the step before
                // it.
                key = "changePhone"
                tvTitle.text = "更换绑定手机"
                btBindConfirm.text = "确定"
                authCodeType = LoginRequest.AuthCodeType.BINDING
            }
            TYPE_SET_PWD -> {
                tvTitle.text = "设置密码"
                btBindConfirm.text = "下一步"
                authCodeType = LoginRequest.AuthCodeType.FIND
            }
            TYPE_FORGET_PWD -> {
                tvTitle.text = "忘记密码"
                btBindConfirm.text = "下一步"
                authCodeType = LoginRequest.AuthCodeType.FIND
            }
        }
        tvCode.setOnClickListener {
            getVerificationCode(0)
        }
        // Voice-code fallback; the dialog gets key and calls getVerificationCode with 1 and its
        // callback.
        codeFallbackView.setOnClickListener {
            codeFallbackView.showVerificationCodeFallbackDialog(
                activity = this@AccountBindPhoneActivity,
                key = key,
            ) { onApiSuccess ->
                getVerificationCode(1, onApiSuccess)
            }
        }
        // Runs when the countdown ends and undoes the grey, unclickable state set after a
        // successful send.
        tvCode.timeOver = {
            // 倒计时结束，恢复获取验证码按钮
            tvCode.isClickable = true
            tvCode.setBackgroundResource(R.drawable.button_shape)
        }

        // The keyboard is hidden after userConfirm, even when validation fails.
        btBindConfirm.setOnClickListener {
            userConfirm()
            AccountSecurityHelper.hideKeyBoard(etPhone)
        }
        // Both fields share one watcher, so editing either one updates both buttons.
        etPhone.addTextChangedListener(enableEditWatherL)
        etVerificationCode.addTextChangedListener(enableEditWatherL)
    }

    /**
     * Unregisters from EventBus and drops this screen's countdown, so a stale end time is not kept
     * under key.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        CountdownManager.remove(key)
    }


    companion object {
        const val Tag = "AccountBindPhoneActivity >> "

        const val TYPE = "type" // 界面类型
        const val SKIP = "skip"
        const val WEB_URL = "web_url"

        const val TYPE_BIND_PHONE = 0
        const val TYPE_CHANGE_PHONE = 1
        const val TYPE_CHANGE_PHONE_SECOND = 2
        const val TYPE_SET_PWD = 3
        const val TYPE_FORGET_PWD = 4


        const val VERIFICATION_CODE = "verification_code" // 验证码
        const val PHONE_NUMBER = "phone_number"

        /**
         * Sets only the type, so skip stays false and webUrl stays null.
         */
        fun startActivity(context: Context, type: Int) {
            context.startActivity(Intent(context, AccountBindPhoneActivity::class.java).apply {
                putExtra(TYPE, type)
            })
        }

        /**
         * Used when a web page should open after a bind ends, and to chain the second change step.
         */
        fun startActivity(context: Context, type: Int, webUrl: String?) {
            context.startActivity(Intent(context, AccountBindPhoneActivity::class.java).apply {
                putExtra(TYPE, type)
                putExtra(WEB_URL, webUrl)
            })
        }

        /**
         * Shows the skip button when isShowSkip is true; no webUrl is passed.
         */
        fun startActivity(context: Context, type: Int, isShowSkip: Boolean) {
            context.startActivity(Intent(context, AccountBindPhoneActivity::class.java).apply {
                putExtra(TYPE, type)
                putExtra(SKIP, isShowSkip)
            })
        }
    }
}

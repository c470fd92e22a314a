/*
 * Lets a user set a new password once a phone number and verification code are known, with the
 * launch type choosing the title and tip text. startActivity packs type, number and code into
 * intent extras, which lazy properties read back. initViews wires the title, buttons and input
 * watcher, and initDatas fetches tip data that setTipData renders. The confirm button validates
 * the input and posts an encrypted password. A successful reset sets relogin, and from then on the
 * back key, the left button and the status view's button all lead to reLogin, which sends the user
 * to LoginActivity.
 */
package velnelio.m55lp.xizjl.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.LinearLayout
import android.widget.TextView

import java.util.HashMap

import app.AppGlobals
import app.core.AppConfig
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.crypto.ConfigCodec
import app.util.LogUtil
import app.util.RoomNavigator
import app.util.ToastUtil2

import org.greenrobot.eventbus.EventBus

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.AccountCertifyData
import velnelio.m55lp.xizjl.bean.AccountCertifyResult
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.common.SwitchAccountsManager
import velnelio.m55lp.xizjl.common.util.MBInputEditText
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton
import velnelio.m55lp.xizjl.login.LoginActivity
import velnelio.m55lp.xizjl.view.AccountSetStatusView
import velnelio.m55lp.xizjl.view.AccountSettingEditView
import velnelio.m55lp.xizjl.view.setVisibleOrGone

class AccountSetPwdActivity : BaseActivity() {

    companion object {
        const val Tag: String = "AccountSetPwdActivity >> "
        /**
         * The extra keys here must match the ones the lazy properties read; type is expected to be
         * 3 or 4, the only values the title and tip branches handle.
         */
        fun startActivity(context: Context, type: Int, phoneNumber: String, verificationCode: String) {
            val intent = Intent(context, AccountSetPwdActivity::class.java)
            intent.putExtra("type",type)
            intent.putExtra("phone_number",phoneNumber)
            intent.putExtra("verification_code",verificationCode)
            context.startActivity(intent)
        }
    }

    /**
     * Falls back to 3 when the intent or the extra is missing, so a bare launch behaves like type
     * 3.
     */
    private val type:Int by lazy {
        intent?.getIntExtra("type", 3) ?: 3
    }

    private val phoneNumber:String? by lazy {
        intent?.getStringExtra("phone_number")
    }

    private val verificationCode:String? by lazy {
        intent?.getStringExtra("verification_code")
    }

    /**
     * Becomes true only after the server accepts the reset, and is never cleared while this
     * activity lives.
     */
    private var relogin = false

    /**
     * Clears the stored last login user by writing an empty string, then opens LoginActivity. When
     * a bind is pending, the intent carries isBind=true and RoomNavigator.logout is skipped;
     * otherwise logout runs before the login screen starts. This activity finishes last.
     */
    private fun reLogin(){
        EventBus.getDefault().post(ReloginCloseEvent())
        ToastUtil2.showToastMessage("设置密码成功,请重新登录")
        val userMe = AppConfig.getInstance()
        userMe.setLastLoginUser("")
        val loginIntent = Intent(this, LoginActivity::class.java)
        if (SwitchAccountsManager.isBindPending){
            loginIntent.putExtra("isBind",true)
        }else{
            RoomNavigator.logout()
        }
        startActivity(loginIntent)
        RoomNavigator.finishActivity(this)
    }

    /**
     * Types other than 3 and 4 leave tvTopInfo unchanged. For type 4 with no current user, the
     * forget_pwd tip is highlighted using this phone number.
     */
    private fun setTipData(tipData : AccountCertifyData){
        when(type){
            3 -> AccountSecurityHelper.setPhoneNumberHighLight(this, findViewById(R.id.tvTopInfo), tipData.set_pwd?.update_tip)
            4 -> {
                when(AppGlobals.currentUser){
                    null -> {
                        AccountSecurityHelper.setPhoneNumberHighLight(this, findViewById(R.id.tvTopInfo), tipData.forget_pwd?.update_tip, phoneNumber)
                    }else -> {
                        if (SwitchAccountsManager.isBindPending){
                            // Keeps the first three and last four digits, so 13812345678 becomes
                            // 138****5678; this assumes an 11-character number.
                            val phoneNumberInfo = phoneNumber?.substring(0,3) + "****" + phoneNumber?.substring(7,11)
                            AccountSecurityHelper.setPhoneNumberHighLight(this, findViewById(R.id.tvTopInfo),"已验证${phoneNumberInfo}手机号码")
                        }else{
                            AccountSecurityHelper.setPhoneNumberHighLight(this, findViewById(R.id.tvTopInfo), tipData.forget_pwd?.update_tip)
                        }
                    }
                }
            }
        }
    }

    override fun setContentView() {
        setContentView(R.layout.activity_account_setpwd)
    }

    override fun initViews() {
        // the verification code is a secret and is not written to the log
        LogUtil.logVerboseTagged(Tag,"type : ${type} , number : ${phoneNumber} , code : ***")

        when(type){
            3 -> findViewById<TextView>(R.id.tvTitle).text = "设置密码"
            4 -> findViewById<TextView>(R.id.tvTitle).text = "忘记密码"
        }

        findViewById<RippleImageButton>(R.id.leftFinishSetPwd).setOnClickListener {
            // Before a successful reset the button only closes the screen; afterwards it forces
            // the re-login flow.
            when(relogin){
                true -> reLogin()
                else -> RoomNavigator.finishActivity(this@AccountSetPwdActivity)
            }
        }
        findViewById<TextView>(R.id.btPwdConfirm).setOnClickListener {
            // The keyboard is hidden after userConfirmPwd returns, whether validation stopped it
            // or the request was sent, because the request completes asynchronously.
            userConfirmPwd().also {
                val rootView = findViewById<AccountSettingEditView>(R.id.accountEtPwd)
                AccountSecurityHelper.hideKeyBoard(rootView)
            }
        }

        findViewById<AccountSettingEditView>(R.id.accountEtPwd).findViewById<MBInputEditText>(R.id.etPwd).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the field again instead of using s, and enables confirm only while the
                // password text is non-empty.
                findViewById<TextView>(R.id.btPwdConfirm).isEnabled = !TextUtils.isEmpty(findViewById<AccountSettingEditView>(R.id.accountEtPwd)?.findViewById<MBInputEditText>(R.id.etPwd)?.text)
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    override fun initDatas() {
        super.initDatas()
        // The server message is shown as a toast even when it is not a success; tips are applied
        // only on status 200 with non-null data, and failures are ignored.
        HttpClient.getInstance().get("https://api.liveapp.example/ucenter/userCertify/tips", null, object : HttpCallback<AccountCertifyResult>() {
            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: AccountCertifyResult?) {
                ToastUtil2.showToastMessage(message ?: "")
                if (statusCode == 200) {
                    response?.data?.let { setTipData(it) }
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {

            }
        })
    }

    /**
     * Status 1 shows the input form and 3 shows the result view; any other value changes nothing.
     */
    private fun showStatusView(status:Int){
        when(status){
            1 -> {
                setVisibleOrGone(findViewById<LinearLayout>(R.id.llContainer), true)
                setVisibleOrGone(findViewById<AccountSetStatusView>(R.id.accountStatusView), false)
            }
            3 -> {
                setVisibleOrGone(findViewById<LinearLayout>(R.id.llContainer), false)
                setVisibleOrGone(findViewById<AccountSetStatusView>(R.id.accountStatusView), true)
            }
        }
    }

    /**
     * Checks run in order: number and code, then a blank password, then length. The allowed length
     * is 6 to 16 inclusive, so 5 characters are rejected and 16 accepted.
     */
    private fun userConfirmPwd(){

        if (phoneNumber.isNullOrBlank() || verificationCode.isNullOrBlank()){
            ToastUtil2.showToastMessage("手机或验证码不能为空")
            return
        }

        val rootView = findViewById<AccountSettingEditView>(R.id.accountEtPwd)

        val pwdEditable = rootView.getEditTextPwd()
        if (pwdEditable.isNullOrBlank()){
            ToastUtil2.showToastMessage("新密码不能为空，请点击重试")
            return
        }
        if (pwdEditable.length < 6 || pwdEditable.length > 16){
            ToastUtil2.showToastMessage("密码格式不正确，请点击重试")
            return
        }
        val params = HashMap<String, String>()
        phoneNumber?.let {
            params["mobile"] = it
        }
        verificationCode?.let {
            params["code"] = it
        }
        // The password is encrypted, then URL-encoded; if encryption returns empty, enpassword is
        // left out and the request is still sent.
        val enPwd = ConfigCodec.encrypt(pwdEditable)
        if (!TextUtils.isEmpty(enPwd)){
            params["enpassword"] = AccountSecurityHelper.toURLEncoded(enPwd)
        }

        HttpClient.getInstance().postMap("https://api.liveapp.example/message/resetPWD", params, object : HttpCallback<BaseResultInfo>() {
            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {
                ToastUtil2.showToastMessage(message ?: "")
                // relogin is set before the status view appears, so back presses from this point
                // already go through reLogin.
                if (statusCode == 200) {
                    EventBus.getDefault().post(AccountBindPhoneCloseEvent())
                    relogin = true
                    showStatusView(3)
                    findViewById<AccountSetStatusView>(R.id.accountStatusView).setStatus(true,message,"完成"){
                        reLogin()
                    }
                } else {
                    LogUtil.logVerboseTagged(Tag, "code : ${statusCode}")
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                ToastUtil2.showToastMessage(errorMsg ?: "")
            }
        })
    }

    /**
     * After a successful reset, back never simply pops this screen; it runs the same re-login path
     * as the buttons.
     */
    override fun onBackPressed() {
        if (!relogin){
            super.onBackPressed()
        }else{
            reLogin()
        }
    }
}

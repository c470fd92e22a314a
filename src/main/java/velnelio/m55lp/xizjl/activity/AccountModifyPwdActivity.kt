/*
 * Drives a change-password screen with three password fields, a confirm button that validates the
 * input and posts the old and new passwords with the current user's token, and a status panel
 * shown on success. The canFinish flag ties the network callback to navigation. Once a change
 * succeeds the flag is cleared, so back, the left finish button and the status panel's button all
 * go through reLogin instead of simply closing. EventBus is registered in setContentView and
 * released in onDestroy, so closeActivity can dismiss the screen while it is alive.
 */
package velnelio.m55lp.xizjl.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView
import app.AppGlobals
import app.crypto.ConfigCodec
import app.core.AppConfig
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.util.LogUtil
import app.util.RoomNavigator
import app.util.ToastUtil2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton
import velnelio.m55lp.xizjl.login.LoginActivity
import velnelio.m55lp.xizjl.view.AccountSetStatusView
import velnelio.m55lp.xizjl.view.AccountSettingEditView
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import org.json.JSONObject

/**
 * 修改密码页面
 *
 */
class AccountModifyPwdActivity : BaseActivity() {

    /**
     * Stays true until the server answers with code "200". After that, leaving the page must force
     * a fresh login because the stored credentials no longer match.
     */
    private var canFinish: Boolean = true

    override fun setContentView() {
        // The isRegistered check stops a repeated setContentView call from registering twice,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        this.setContentView(R.layout.activity_account_modifypwd)
    }

    override fun initViews() {
        // The old-password field starts selected. Each focus listener below re-marks the fields so
        // exactly one of the three is highlighted at a time.
        findViewById<AccountSettingEditView>(R.id.accountOldPwd).setEditSelected(true)
        findViewById<AccountSettingEditView>(R.id.accountNewPwd).setEditSelected(false)
        findViewById<AccountSettingEditView>(R.id.accountNewPwdConfirm).setEditSelected(false)

        findViewById<AccountSettingEditView>(R.id.accountOldPwd).onEditGetFocus = {
            findViewById<AccountSettingEditView>(R.id.accountOldPwd).setEditSelected(true)
            findViewById<AccountSettingEditView>(R.id.accountNewPwd).setEditSelected(false)
            findViewById<AccountSettingEditView>(R.id.accountNewPwdConfirm).setEditSelected(false)
        }

        findViewById<AccountSettingEditView>(R.id.accountNewPwd).onEditGetFocus = {
            findViewById<AccountSettingEditView>(R.id.accountOldPwd).setEditSelected(false)
            findViewById<AccountSettingEditView>(R.id.accountNewPwd).setEditSelected(true)
            findViewById<AccountSettingEditView>(R.id.accountNewPwdConfirm).setEditSelected(false)
        }

        findViewById<AccountSettingEditView>(R.id.accountNewPwdConfirm).onEditGetFocus = {
            findViewById<AccountSettingEditView>(R.id.accountOldPwd).setEditSelected(false)
            findViewById<AccountSettingEditView>(R.id.accountNewPwd).setEditSelected(false)
            findViewById<AccountSettingEditView>(R.id.accountNewPwdConfirm).setEditSelected(true)
        }


        // When canFinish is false the password has already changed, so this button logs out rather
        // than returning to a session that still holds the old credentials.
        findViewById<RippleImageButton>(R.id.leftFinish).setOnClickListener {
            if (canFinish) {
                this@AccountModifyPwdActivity.finish()
            } else {
                reLogin()
            }
        }

        findViewById<TextView>(R.id.tvForgetPwd).setOnClickListener {
            AccountBindPhoneActivity.startActivity(this, 4)
        }

        findViewById<TextView>(R.id.btPwdConfirm).setOnClickListener {
            userConfirmPwd()
            // The keyboard is hidden after userConfirmPwd returns, whether validation passed or
            // not.
            AccountSecurityHelper.hideKeyBoard(findViewById<AccountSettingEditView>(R.id.accountNewPwdConfirm))
        }

    }

    /**
     * 修改密码成功，要求重新登录
     */
    private fun reLogin() {
        // Order matters here. The event is posted first so other subscribed screens can close,
        // then the saved last-login user is cleared and login state reset, and only then does
        // LoginActivity open and this screen finish.
        EventBus.getDefault().post(ReloginCloseEvent())
        ToastUtil2.showDefaultToast("修改成功,请重新登录")
        val config = AppConfig.getInstance()
        config.setLastLoginUser("")
        RoomNavigator.resetLoginState()
        startActivity(Intent(this, LoginActivity::class.java))
        RoomNavigator.finishActivity(this)
    }

    /**
     * 切换状态界面显示
     * @param status
     */
    fun showStatusView(status: Int) {
        // Only 1 and 3 are handled: 1 shows the form and hides the status panel, 3 does the
        // reverse, and any other value leaves visibility unchanged.
        when (status) {
            1 -> {
                setVisibleOrGone(findViewById<LinearLayout>(R.id.llContainer), true)
                setVisibleOrGone(findViewById<AccountSetStatusView>(R.id.account_status_view), false)
            }

            3 -> {
                setVisibleOrGone(findViewById<LinearLayout>(R.id.llContainer), false)
                setVisibleOrGone(findViewById<AccountSetStatusView>(R.id.account_status_view), true)
            }
        }
    }


    /**
     * Checks run in order: old, new, confirm, match, token. The first failure stops the method
     * with its toast, except a missing token, which returns silently, and no request is sent.
     */
    private fun userConfirmPwd() {
        var oldPwd: String? = findViewById<AccountSettingEditView>(R.id.accountOldPwd).getEditTextPwd()
        if (!verificationPwd(oldPwd, true)) {
            return
        }
        var newPwd: String? = findViewById<AccountSettingEditView>(R.id.accountNewPwd).getEditTextPwd()
        if (!verificationPwd(newPwd, false)) {
            return
        }

        var newPwdConfirm: String? = findViewById<AccountSettingEditView>(R.id.accountNewPwdConfirm).getEditTextPwd()
        if (!verificationPwd(newPwdConfirm, false)) {
            return
        }

        // Blank values were rejected above, so both strings are non-empty here. For example,
        // "abc1" against "abc2" stops with the mismatch toast.
        if (!TextUtils.equals(newPwd, newPwdConfirm)) {
            ToastUtil2.showDefaultToast("新密码两次输入不一致，请重新输入")
            return
        }

        val user = AppGlobals.currentUser

        val token = user?.getToken()
        if (TextUtils.isEmpty(token)) {
            return
        }

        if (oldPwd.isNullOrBlank() || newPwd.isNullOrBlank()) {
            return
        }

        val params = NSRequestParams()

        params.put("token", token?: "")

        // Each password is encoded by ConfigCodec and then URL-encoded. If encoding yields an
        // empty string, that parameter is left out and the request still goes out without it.
        val enOldPwd = ConfigCodec.encode(oldPwd)
        if (!TextUtils.isEmpty(enOldPwd)) {
            params.put("oldenpassword",
                    AccountSecurityHelper.toURLEncoded(enOldPwd))
        }

        val enPwd = ConfigCodec.encode(newPwd)
        if (!TextUtils.isEmpty(enPwd)) {
            params.put("enpassword",
                    AccountSecurityHelper.toURLEncoded(enPwd))
        }

        // Success is decided from the raw JSON body in responseString, not from the parsed
        // BaseResultInfo argument.
        HttpClient.getInstance().request("https://api.host.example/user/changepassword",
                params, object : HttpCallback<BaseResultInfo>() {

            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {
                // A blank body shows no toast and leaves the form as it is.
                if (!responseString.isNullOrBlank()) {
                    try {
                        val json = JSONObject(responseString)
                        // The code is compared as a string. optString turns {"code":200} into
                        // "200", which matches, while a missing key gives "" and falls to the
                        // error branch.
                        val code = json.optString("code")

                        if ("200" == code) {
                            ToastUtil2.showDefaultToast("修改成功")
                            // The flag is cleared before the status panel appears, so every exit
                            // from this point on goes through reLogin.
                            canFinish = false
                            showStatusView(3)
                            findViewById<AccountSetStatusView>(R.id.account_status_view).setStatus(
                                    true, "修改成功", "完成") {
                                reLogin()
                            }

                        } else {
                            // optString returns "" when message is absent, so the toast then shows
                            // empty text.
                            val errMsg = json.optString("message")
                            ToastUtil2.showDefaultToast(errMsg?: "")
                        }
                    } catch (e: Exception) {
                        // A body that is not valid JSON lands here; it is logged and reported as a
                        // generic failure.
                        LogUtil.logVerboseTagged("修改密码 : ", e.message)
                        ToastUtil2.showDefaultToast("修改失败")
                    }

                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                ToastUtil2.showDefaultToast("修改失败")

            }
        })

    }

    /**
     * Rejects only null, empty or whitespace-only input and applies no length or content rule. The
     * old flag just chooses between the old-password and new-password wording of the toast.
     */
    private fun verificationPwd(pwd: String?, old: Boolean): Boolean {
        if (pwd.isNullOrBlank()) {
            if (old) {
                ToastUtil2.showDefaultToast("旧密码不能为空，请重新输入")
            } else {
                ToastUtil2.showDefaultToast("新密码不能为空，请重新输入")
            }
            return false
        }

        return true
    }


    /**
     * Finishes this screen whenever an AccountBindPhoneCloseEvent is posted while the activity is
     * registered.
     */
    @Subscribe
    fun closeActivity(event: AccountBindPhoneCloseEvent) {
        RoomNavigator.finishActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Mirrors the left button, so after a successful change the system back action also logs out.
     */
    override fun onBackPressed() {
        if (canFinish) {
            super.onBackPressed()
        } else {
            reLogin()
        }
    }

    companion object {

        const val Tag = "AccountSetPwdActivity >> "

        /**
         * Starts the screen with a bare Intent carrying no extras.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, AccountModifyPwdActivity::class.java)
            context.startActivity(intent)
        }
    }

}

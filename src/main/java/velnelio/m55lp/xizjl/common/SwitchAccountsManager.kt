/*
 * Links several accounts and switches among them through HTTP POST calls. A bind list is fetched
 * and shown in a SwitchAccountDialog. switchUser tears down the IM session before handing control
 * back, and addBind or deleteBind add or remove links. A bind starts with startLoginToBind, which
 * sets isBindPending and opens the login screen; after the new login, setBindData links the
 * previous account to the new one. The shared flags isSwitching and isDialogShowing, plus the held
 * dialog, are the only state, and each is changed only by the methods noted on it.
 */
package velnelio.m55lp.xizjl.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import app.AppGlobals
import app.event.EventBus
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.util.AccountManager
import app.util.ForegroundActivityManager
import app.data.DataCollector
import com.blankj.utilcode.util.ToastUtils
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.TUIKitImpl
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.SettingActivity
import velnelio.m55lp.xizjl.activity.SwitchAccountActivity
import velnelio.m55lp.xizjl.activity.ToastDialog
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.bean.BaseSwitchAccountData
import velnelio.m55lp.xizjl.bean.SwitchAccountData
import velnelio.m55lp.xizjl.bean.UserBase
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.login.LoginActivity
import velnelio.m55lp.xizjl.view.dialog.LiveCommonDialog
import velnelio.m55lp.xizjl.view.dialog.SwitchAccountDialog

/**
 * The object keeps a Context-bearing dialog in a static field, which is why the lint check is
 * suppressed.
 */
@SuppressLint("StaticFieldLeak")
object SwitchAccountsManager {

    /**
     * Set by startLoginToBind; nothing in this object ever resets it to false.
     */
    var isBindPending = false

    const val TAG = "SwitchAccounts"

    private var dialog: SwitchAccountDialog? = null

    /**
     * Only dialogs built by showCommonDialog update this flag; the switch dialog and the
     * cannot-bind dialog leave it untouched.
     */
    var isDialogShowing = false

    /** True while a switchUser request is in flight. */
    var isSwitching = false
        /**
         * Set just before the request is posted and cleared in both onSuccess and onFailure, so it
         * returns to false whichever callback runs.
         */
        private set

    private fun showCommonDialog(
        context: Context,
        title: String,
        content: String,
        cancel: String,
        yes: String,
        yesAction: () -> Unit,
        cancelAction: (() -> Unit)? = null,
    ) {
        val commonDialog = LiveCommonDialog(context)
        commonDialog.show()
        isDialogShowing = true
        commonDialog.setCommonStyle5(title, content, cancel, yes)
        // Click type 1 runs yesAction and type 2 runs the optional cancelAction, each before
        // dismissing; any other type is ignored and the dialog stays open.
        commonDialog.setOnClickCallback { type ->
            when (type) {
                1 -> {
                    yesAction()
                    commonDialog.dismiss()
                }

                2 -> {
                    cancelAction?.invoke()
                    commonDialog.dismiss()
                }
            }
        }
        // Both listeners reset the flag, so it clears whether the dialog closes by a button or by
        // being cancelled.
        commonDialog.setOnDismissListener { isDialogShowing = false }
        commonDialog.setOnCancelListener { isDialogShowing = false }
    }

    fun showClearAccountDialog(context: Context, commit: () -> Unit) {
        val title = "确认清除此账号？"
        val content = "仅删除本地记录，不会删除其他数据"
        // No cancelAction is passed, so the cancel button only closes the dialog.
        showCommonDialog(context, title, content, "取消", "确定", commit)
    }

    fun showReLoginDialog(context: Context, login: () -> Unit) {
        val title = "重新登录"
        val content = "为了您的账号安全，请重新登录"
        showCommonDialog(context, title, content, "取消", "登录", login)
    }

    fun showSwitchAccountDialog(context: Context) {
        // The dialog is built only after the list arrives; on a non-200 status, null data or a
        // failure, nothing is shown.
        fetchBindList { data ->
            if (dialog?.isShowing == true) {
                dialog?.dismiss()
            }
            val newDialog = SwitchAccountDialog(context, data.toMutableList())
            dialog = newDialog
            // The identity check stops a replaced dialog's dismiss listener from clearing the
            // field once it points at a newer dialog.
            newDialog.setOnDismissListener { if (dialog === newDialog) dialog = null }
            newDialog.show()
        }
    }

    fun fetchBindList(onSuccess: (list: List<SwitchAccountData>) -> Unit) {
        val params = NSRequestParams()
        val url = "https://api.show.example/userbindamount/getUserBindLists"
        HttpClient.getInstance().post(url, params, object : HttpCallback<BaseSwitchAccountData>() {
            override fun onSuccess(
                statusCode: Int,
                responseString: String?,
                message: String?,
                response: BaseSwitchAccountData?
            ) {
                if (statusCode == 200) {
                    // A null payload ends here silently, while an empty list is still passed on
                    // and yields an empty dialog.
                    val data = response?.data ?: return
                    onSuccess.invoke(data)
                }
            }

            // Network failures are ignored, so the caller's callback never runs.
            override fun onFailure(statusCode: Int, errorMsg: String?) {
            }
        })
    }

    fun switchUser(
        toUid: String,
        toToken: String?,
        onSuccess: () -> Unit,
        reLogin: () -> Unit,
    ) {
        val params = NSRequestParams()
        params.add("toUid", toUid)
        params.add("imei", AppGlobals.userTag)
        params.add("toToken", toToken)
        params.add("os", "1")
        val url = "https://api.show.example/userbindamount/switchUser"
        isSwitching = true
        HttpClient.getInstance().post(url, params, object : HttpCallback<BaseResultInfo>() {
            override fun onSuccess(
                statusCode: Int,
                responseString: String?,
                message: String?,
                response: BaseResultInfo?,
            ) {
                isSwitching = false
                // On 200 the IM session is logged out before onSuccess, so the caller's follow-up
                // runs after teardown; 5050 asks for a fresh login, and any other status shows the
                // server message.
                when (statusCode) {
                    200 -> {
                        logoutIm()
                        onSuccess.invoke()
                    }

                    5050 -> {
                        reLogin.invoke()
                    }

                    else -> {
                        ToastUtils.showShort(message)
                    }
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                // A failure only resets the flag; no message is shown and neither callback runs.
                isSwitching = false
            }
        })
    }

    fun startLoginToBind(context: Context) {
        val go = Intent(context, LoginActivity::class.java)
        go.putExtra("isBind", true)
        // The flag is raised before the login screen starts.
        isBindPending = true
        context.startActivity(go)
    }

    // 新登录绑定
    fun setBindData(mUserBase: UserBase?, userBase: UserBase) {
        // Without a previous user there is nothing to link from, so no token update or bind
        // happens.
        if (mUserBase == null) return
        // The old uid and token are captured here so the bind request can still name the previous
        // account after the token switches below.
        val oldUid = mUserBase.uid.toString()
        val oldToken = mUserBase.token
        val newUid = userBase.uid.toString()
        val newToken = userBase.token

        // The stored token switches to the new account before the bind request is sent.
        AccountManager.getInstance().updateToken(userBase.token)
        EventBus.getInstance().send("action_user_refresh_view")

        ZalvoTiaApplication.getInstance().finishActivity(SwitchAccountActivity::class.java)
        ZalvoTiaApplication.getInstance().finishActivity(SettingActivity::class.java)

        // The callback receives every status that reaches onSuccess; only 4221 gets handling here.
        addBind(oldUid, oldToken, newUid, newToken) { statusCode ->
            // 4221：当前账号已与其他账号关联，不可绑定
            if (statusCode == 4221) {
                // After a 1000 ms delay the dialog goes on whichever activity is then in the
                // foreground, and only if it is not finishing.
                HttpClient.getInstance().handler.postDelayed({
                    val activity = ForegroundActivityManager.getInstance().activity
                    if (activity != null && !activity.isFinishing) {
                        showCannotBindDialog(activity)
                    }
                }, 1000)
            }
        }
    }

    // 绑定失败
    fun showCannotBindDialog(context: Context) {
        val dialog = LiveCommonDialog(context)
        dialog.show()
        dialog.setCommonStyle6("无法绑定", "当前账号已与其他账号关联，请解绑后在操作", "确定")
        dialog.setOnClickCallback { type ->
            when (type) {
                // Only click type 3 dismisses; other types leave the dialog open.
                3 -> dialog.dismiss()
            }
        }
    }

    fun addBind(
        fromUid: String,
        fromToken: String?,
        toUid: String,
        toToken: String,
        onSuccess: (Int) -> Unit,
    ) {
        val params = NSRequestParams()
        params.add("fromUid", fromUid)
        params.add("fromToken", fromToken)
        params.add("toUid", toUid)
        params.add("toToken", toToken)
        val url = "https://api.show.example/userbindamount/addUserBindS"
        HttpClient.getInstance().post(url, params, object : HttpCallback<BaseResultInfo>() {
            override fun onSuccess(
                statusCode: Int,
                responseString: String?,
                message: String?,
                response: BaseResultInfo?,
            ) {
                // 绑定成功
                if (statusCode == 200) {
                    // The success toast waits 1500 ms and needs a live foreground activity;
                    // otherwise it is skipped.
                    HttpClient.getInstance().handler.postDelayed({
                        val activity = ForegroundActivityManager.getInstance()?.activity
                        if (activity != null && !activity.isFinishing) {
                            val toast = ToastDialog(activity)
                            toast.showShort(2000)
                            toast.setData(R.drawable.ic_dialog_success, "账号绑定成功")
                        }
                    }, 1500)
                }
                // This runs for every status code, not just 200, which lets setBindData react to
                // 4221.
                onSuccess.invoke(statusCode)
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                // A failure shows the error text but never calls onSuccess.
                ToastUtils.showShort(errorMsg)
            }
        })
    }

    fun deleteBind(toUid: String, onSuccess: () -> Unit) {
        val params = NSRequestParams()
        params.add("toUid", toUid)
        val url = "https://api.show.example/userbindamount/delUserBinds"
        HttpClient.getInstance().post(url, params, object : HttpCallback<BaseResultInfo>() {
            override fun onSuccess(
                statusCode: Int,
                responseString: String?,
                message: String?,
                response: BaseResultInfo?,
            ) {
                if (statusCode == 200) {
                    ToastUtils.showShort("删除成功！")
                    onSuccess.invoke()
                } else {
                    ToastUtils.showShort(message)
                }
            }

            // Failures are dropped silently here, unlike addBind, which toasts them.
            override fun onFailure(statusCode: Int, errorMsg: String?) {

            }
        })
    }

    fun logoutIm() {
        // Events go out first, then the IM listener is removed, the login flag cleared and the IM
        // session logged out.
        EventBus.getInstance().send("action_down_mic")
        EventBus.getInstance().send("logout_im_action")
        TUIKit.removeIMEventListener(null)
        DataCollector.isImLogin = false
        TUIKitImpl.logout(null)
    }
}

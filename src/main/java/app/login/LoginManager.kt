/*
 * Holds the login screen's process-wide state and runs the login flows against the backend. The
 * tab value set by switchLoginTab or setLoginTab decides which of two AppConfig strings
 * getAccountList, addAccountRecord, saveAccountList and removeAccountRecord read and write, so the
 * tab must be set before those are called. quickMobileLogin and fetchUserInfo both end a
 * successful login by saving the user through AccountManager and calling cacheLastLoginUser.
 * autoLogin later reads that cached record, checks its token with the server and then hands off to
 * fetchUserInfo. Network results reach callers only through the lambdas they pass in, plus toasts.
 */
package app.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import app.AppGlobals
import app.core.AppConfig
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.tracking.StatisticsUtil
import app.util.AccountManager
import app.util.CelebrationParty
import app.util.GsonUtil
import app.util.LogUtil
import app.util.RoomNavigator
import app.util.ToastUtil2
import app.event.EventBus
import com.blankj.utilcode.util.GsonUtils

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.MainTabActivity
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.bean.LastLoginUser
import velnelio.m55lp.xizjl.bean.LoginAccountData
import velnelio.m55lp.xizjl.bean.UserBase
import velnelio.m55lp.xizjl.bean.UserInfoResult
import velnelio.m55lp.xizjl.common.SwitchAccountsManager
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.common.security.DeviceIdentityProvider
import velnelio.m55lp.xizjl.login.LoginEntryActivity
import velnelio.m55lp.xizjl.login.LoginRequest
import velnelio.m55lp.xizjl.push.tpns.TPNSManager
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.dialog.BaseDialog
import velnelio.m55lp.xizjl.view.dialog.LiveCommonDialog

import org.json.JSONObject

/**
 * 登录
 */
object LoginManager {
    /**
     * Log tag passed to LogUtil.log in fetchUserInfo; cacheLastLoginUser writes the same text as a
     * literal instead.
     */
    const val TAG = "LoginManager"

    /** This object under the names the Java screens reach it by. */
    @JvmField val instance: LoginManager = this
    /**
     * Both fields are this same object, so state changed through either name is the state every
     * Kotlin caller sees.
     */
    @JvmField val Companion: LoginManager = this

    /** The reminder bubble the main tab shows after login: 1 bind a phone, 2 set a password, 0 none. */
    var bubbleType = 0


    /**
     * Nothing in this object reads or changes this value except its accessor pair, so its meaning
     * is set by callers.
     */
    private var retryCount = 0
    fun getRetryCount() = retryCount

    /**
     * Like retryCount, only the accessor pair touches this flag; no login method here sets or
     * checks it.
     */
    private var loggingIn = false
    fun isLoggingIn() = loggingIn

    /**
     * tab选项：验证码和手机号登录/密码登录
     */
    private var loginTab = 0

    fun setRetryCount(count: Int) {
        retryCount = count
    }

    fun setLoggingIn(value: Boolean) {
        loggingIn = value
    }


    /**
     * Sets the tab without touching any view, so the account-list methods switch storage while the
     * screen still shows whichever tab switchLoginTab last drew.
     */
    fun setLoginTab(tab: Int) {
        loginTab = tab
    }

    fun getLoginTab() = loginTab

    /**
     * 切换登录Tab开关
     */
    fun switchLoginTab(
        tvCaptcha: TextView,
        tvPassword: TextView,
        indicator: View,
        captchaLayout: Group,
        pswGroup: Group,
        status: Int
    ) {
        // Stored first so the account-list methods follow the tab now on screen; any status other
        // than 0 counts as the password tab, e.g. 1 or 2 both take the else branch.
        loginTab = status
        if (status == 0) {
            tvCaptcha.setTextColor(Color.parseColor("#333333"))
            tvPassword.setTextColor(Color.parseColor("#666666"))
            tvCaptcha.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tvPassword.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            captchaLayout.setVisibleOrGone(true)
            pswGroup.setVisibleOrGone(false)

            // 指示线移到验证码登录下方
            val layoutParams = ConstraintLayout.LayoutParams(dpToPx(AppGlobals.appContext,24), dpToPx(AppGlobals.appContext,4))
            layoutParams.startToStart = R.id.tv_captcha_login
            layoutParams.endToEnd = R.id.tv_captcha_login
            layoutParams.topToBottom = R.id.tv_captcha_login
            // This margin is a raw pixel count, not passed through dpToPx like the width and
            // height.
            layoutParams.topMargin = (3)
            indicator.layoutParams = layoutParams
        } else {
            tvCaptcha.setTextColor(Color.parseColor("#666666"))
            tvPassword.setTextColor(Color.parseColor("#333333"))
            tvCaptcha.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tvPassword.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            captchaLayout.setVisibleOrGone(false)
            pswGroup.setVisibleOrGone(true)
            // 指示线移到密码登录下方
            val layoutParams = ConstraintLayout.LayoutParams(dpToPx(AppGlobals.appContext,24), dpToPx(AppGlobals.appContext,4))
            // These constraints name the password label's id, so the indicator must share a
            // ConstraintLayout parent with that label for them to resolve.
            layoutParams.startToStart = R.id.tv_password_login
            layoutParams.endToEnd = R.id.tv_password_login
            layoutParams.topToBottom = R.id.tv_password_login
            layoutParams.topMargin = (3)
            indicator.layoutParams = layoutParams
        }
    }


    /**
     * 登录过期提示
     */
    fun showExpiredDialog(context: Context?) {
        // A null context shows nothing.
        if (context != null) {
            val mDialog = LiveCommonDialog(context)
            mDialog.setOnClickCallback(object : BaseDialog.OnClickCallback {
                // Whatever button type arrives, the only action is closing the dialog.
                override fun onClickType(type: Int) {
                    mDialog.dismiss()
                }
            })
            mDialog.setIsCancel(false)
            mDialog.show()
            // Style 6 is given a single button label, against two labels for style 5 in
            // showReloginDialog.
            mDialog.setCommonStyle6("提示", "当前账号登录已过期，请重新登陆","好的")
        }
    }

    /**
     * 登录过期，提示重新登录
     */
    fun showReloginDialog(context: Context?, commit: () -> Unit) {
        if (context != null) {
            val mDialog = LiveCommonDialog(context)
            mDialog.setOnClickCallback(object : BaseDialog.OnClickCallback {
                override fun onClickType(type: Int) {
                    // Type 1 runs commit before dismissing, so the relogin action starts while the
                    // dialog is still up; type 2 only records an event and closes; any other type
                    // does nothing and leaves the dialog open.
                    when (type) {
                        1 -> {//重新登录
                            StatisticsUtil.onEventDefault("999398")
                            commit.invoke()
                            mDialog.dismiss()
                        }
                        2 -> {
                            StatisticsUtil.onEventDefault("999399")
                            mDialog.dismiss()
                        }
                    }
                }
            })
            mDialog.setIsCancel(false)
            mDialog.show()
            mDialog.setCommonStyle5("温馨提示", "当前账号登录已过期，请重新登陆","关闭", "重新登录")
        }
    }

    /**
     * The view is made focusable and focused before showSoftInput is asked for it; flag 0 passes
     * neither SHOW_IMPLICIT nor SHOW_FORCED.
     */
    fun showKeyboard(activity: Activity, editText: EditText) {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()

        val inputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(editText, 0)
    }

    /**
     * Unlike showKeyboard, this never calls the input method service; it sets the window's soft
     * input mode to always visible, which stays on the window after this call returns.
     */
    fun focusEditText(activity: Activity, editText: EditText) {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()

        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    /**
     * 发送手机验证码(拼手速)
     */
    fun sendQuickLoginCode(
        phoneNumber: String,
        vioceSms:Int,
        validate: String,
        onSuccess: (Int) -> Unit,
        onFail: (Int) -> Unit
    ) {
        // Sent with post, while quickMobileLogin uses postJson; vioceSms and validate go through
        // unchanged, empty values included.
        val params = NSRequestParams()
        params.put("mobile", phoneNumber)
        params.put("shuMeiDeviceId", ZalvoTiaApplication.shuMeiDeviceId)
        params.put("validate", validate)
        params.put("vioce_sms", vioceSms)
        HttpClient.getInstance()
            .post(
                "https://api.live-app.example/message/sendQuickLoginCode",
                params,
                object : HttpCallback<BaseResultInfo>() {
                    // A transport failure reports its status without any toast.
                    override fun onFailure(statusCode: Int, errorMsg: String?) {
                        onFail(statusCode)
                    }
                    override fun onSuccess(statusCode: Int, responseString: String?,
                        message: String?, response: BaseResultInfo?
                    ) {
                        // Only status 200 counts as success, and onSuccess then always gets 0; any
                        // other status reaches onFail with that status, and the server message is
                        // toasted in both cases.
                        if (statusCode == 200){
                            onSuccess(0)
                        }else{
                            onFail(statusCode)
                        }
                        ToastUtil2.showToast(message)
                    }
                })
    }


    /**
     * 拼手速登录
     */
    fun quickMobileLogin(
        context: Context?,
        phoneNumber: String,
        iCode: String,
        isBind: Boolean,
        onSuccess: (Int) -> Unit,
        onFail: (Int) -> Unit
    ){
        // The device id is added only when it is non-empty; getDeviceId is called once for the
        // check and again for the value.
        val params = NSRequestParams()
        params.put("mobile", phoneNumber)
        params.put("icode", iCode)
        if (!TextUtils.isEmpty(DeviceIdentityProvider.getDeviceId())) {
            params.put("id", DeviceIdentityProvider.getDeviceId())
        }
        HttpClient.getInstance()
            .postJson(
                "https://api.live-app.example/oAuth/regLogin/quickMobileLogin",
                params,
                object : HttpCallback<BaseResultInfo>() {
                    override fun onFailure(statusCode: Int, errorMsg: String?) {
                        onFail(statusCode)
                    }
                    override fun onSuccess(statusCode: Int, responseString: String?,
                                           message: String?, response: BaseResultInfo?
                    ) {
                        // Success needs both status 200 and a non-empty body; the body's data
                        // object is parsed into a UserBase, and if that gives null the caller gets
                        // onFail(200) while the message is still toasted.
                        if (statusCode == 200 && !TextUtils.isEmpty(responseString)) {
                            //登录成功
                            val jsonObject = JSONObject(responseString)
                            val userBase =LoginRequest.parseUserBase(jsonObject.getJSONObject("data"))
                            if (null != userBase) {
                                //绑定账号
                                if (isBind) {
                                    // The bind data pairs AppGlobals.currentUser with the new user
                                    // before saveUser runs below, so at this point currentUser
                                    // still refers to the account that was signed in before.
                                    SwitchAccountsManager.setBindData(AppGlobals.currentUser, userBase)
                                }
                                //记录登陆信息
                                if (!TextUtils.isEmpty(userBase.phone)) {
                                    // The password field is left empty, and the record goes into
                                    // whichever list loginTab selects, not always the phone list.
                                    addAccountRecord(LoginAccountData(userBase.phone, ""))
                                }

                                // The new-user flag is cleared on the first successful login and
                                // stays false on later ones.
                                if (AppConfig.getInstance().isNewUser) {
                                    AppConfig.getInstance().setIsNewUser(false)
                                }
                                //记录最后一个登录的最后用户
                                cacheLastLoginUser(userBase)
                                AccountManager.loggedIn = true
                                AccountManager.getInstance().saveUser(userBase)//存储缓存用户
                                LoginRequest.notifyLoginChanged()
                                //重置派对弹窗数据
                                CelebrationParty.dialogScene = 0
                                CelebrationParty.partyShown = false
                                onSuccess(1)
                            }else{
                                onFail(statusCode)
                            }
                            ToastUtil2.showToast(message)
                        } else if(statusCode == 5201){
                            LoginRequest.showBanPage(context,responseString)
                        }else{
                            onFail(statusCode)
                            ToastUtil2.showToast(message)
                        }
                    }
                })
    }


    /*保存最后一个登录的最后用户*/
    fun cacheLastLoginUser(mUserBase: UserBase?) {
        // A null user writes nothing and keeps any existing record.
        if (mUserBase != null) {
            // Falls back to username when the phone is empty: phone "" and username "abc" store
            // "abc" in the phone slot of LastLoginUser.
            val lastLoginUserPhone = if (TextUtils.isEmpty(mUserBase.phone)) {
                mUserBase.username
            } else {
                mUserBase.phone
            }
            val lastLoginUser = LastLoginUser(
                mUserBase.token,
                mUserBase.avatarUrl120,
                mUserBase.nickname,
                lastLoginUserPhone
            )
            LogUtil.log("LoginManager", "token updated")
            // Stored as JSON in AppConfig; getLastLoginUser parses it back, and autoLogin and
            // fetchUserInfo clear it by writing an empty string.
            AppConfig.getInstance().setLastLoginUser(GsonUtil.toJson(lastLoginUser))
        }
    }


    /**************************帐号存储管理列表***************************/
    /**
     * 从当前账号列表信息中删除此信息
     *
     * @param data LoginAccountData
     */
    fun removeAccountRecord(data: LoginAccountData) {
        // Any error while reading, parsing or writing is swallowed, leaving storage unchanged.
        try {
            val list = getAccountList()
            // An empty list is not written back.
            if (list.isNotEmpty()) {
                // remove matches by LoginAccountData equality and drops only the first match,
                // whereas addAccountRecord matches on accountName.
                list.remove(data)
                // Writes to the same tab's string that getAccountList read from, done inline
                // rather than through saveAccountList.
                if (loginTab == 0) {
                    AppConfig.getInstance().loginPhoneData = GsonUtil.toJson(list)
                } else {
                    AppConfig.getInstance().loginAccountData = GsonUtil.toJson(list)
                }
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * 在现有列表记录中插入最新的一起记录信息,且最大记录长度不超过10
     *
     */
    fun addAccountRecord(data: LoginAccountData) {
        try {
            val list = getAccountList()
            // Any entry with the same accountName is dropped first so the name appears once, at
            // the front: list [b, a] plus a becomes [a, b].
            list.removeIf { loginAccountData -> loginAccountData.accountName == data.accountName }
            list.add(0, data)
            // A single removal is enough when the stored list held at most 10 entries: 10 plus the
            // new one is 11, and the last, oldest entry goes.
            if (list.size > 10) {
                list.removeAt(list.size - 1) //最大记录长度不超过10
            }
            // Saved under the same tab the list was read from, so loginTab must not change in
            // between.
            saveAccountList(list)
        } catch (e: Throwable) {
        }
    }

    /**
     * 从缓存中取出当前记录列表
     * @return 从缓存中取出的用户账号列表对象
     */
    fun getAccountList(): MutableList<LoginAccountData> {
        var list: MutableList<LoginAccountData>
        // Tab 0 reads the phone list, any other tab the account list; an empty string gives a new
        // empty ArrayList rather than a parse.
        val data: String = if (loginTab == 0) {
            AppConfig.getInstance().loginPhoneData
        } else {
            AppConfig.getInstance().loginAccountData
        }
        list = if (TextUtils.isEmpty(data)) {
            ArrayList()
        } else {
            GsonUtil.fromJsonList(data, LoginAccountData::class.java)
        }
        return list
    }


    /**
     * A change to loginTab between reading and saving would put the list in the other tab's slot.
     */
    private fun saveAccountList(list: List<LoginAccountData>) {
        val data = GsonUtil.toJson(list)
        if (loginTab == 0) {
            AppConfig.getInstance().loginPhoneData = data
        } else {
            AppConfig.getInstance().loginAccountData = data
        }
    }

    /**
     * 获取缓存的账号列表
     */
    fun getSavedAccounts(): MutableList<LoginAccountData>? {
        // Always reads the account-name list, whatever loginTab holds; an empty string gives an
        // empty list, so despite the nullable type this branch never returns null.
        val saveStrAccounts = AppConfig.getInstance().loginAccountData
        return if (TextUtils.isEmpty(saveStrAccounts)) {
            ArrayList()
        } else {
            GsonUtil.fromJsonList(saveStrAccounts, LoginAccountData::class.java)
        }
    }


    fun getSavedLoginType(): Int {
        // Returns AppConfig's stored value as is; nothing in this object writes it.
        return AppConfig.getInstance().lastLoginStatus
    }

    fun getLastLoginUser(): LastLoginUser? {
        val loginUserJson = AppConfig.getInstance().lastLoginUser
        var loginUser: LastLoginUser? = null
        // Unparsable JSON is swallowed and gives null, the same result as having no stored user.
        if (!TextUtils.isEmpty(loginUserJson)) {
            try {
                loginUser = GsonUtils.fromJson(loginUserJson, LastLoginUser::class.java)
            } catch (e: Exception) {
            }
        }
        return loginUser
    }



    fun autoLogin(context: Context?, onSuccess: (() -> Unit)?, onError: (() -> Unit)?){
        // With no cached user, or one whose token is empty, nothing is sent and neither callback
        // runs.
        getLastLoginUser()?.apply {
            if (!TextUtils.isEmpty(token)) {
                val params = NSRequestParams()
                // Inside apply, token is the cached LastLoginUser's token; imei is taken from
                // AppGlobals.userTag.
                params.put("imei", AppGlobals.userTag)
                params.put("token", token)
                if (!TextUtils.isEmpty(DeviceIdentityProvider.getDeviceId())) {//这里加上设备id
                    params.put("id", DeviceIdentityProvider.getDeviceId())
                }
                HttpClient.getInstance()
                    .post(
                        "https://api.live-app.example/user/proofUser",
                        params,
                        object : HttpCallback<BaseResultInfo>() {
                            override fun onFailure(statusCode: Int, errorMsg: String?) {
                                onError?.invoke()
                            }
                            override fun onSuccess(statusCode: Int, responseString: String?,
                                                   message: String?, response: BaseResultInfo?
                            ) {
                                // Only status 200 goes on; the same token is passed to
                                // fetchUserInfo, which calls the caller's callbacks itself.
                                if (statusCode == 200) {//根据token获得用户信息
                                    fetchUserInfo(context,token,onSuccess,onError)
                                } else {
                                    //当token校验不通过时，本地清除token
                                    AppConfig.getInstance().setLastLoginUser("")
                                    onError?.invoke()
                                }
                            }
                        })
            }
        }
    }

    fun fetchUserInfo(context: Context?, token: String?, onSuccess: (() -> Unit)?, onError: (() -> Unit)?) {
        val requestParams = NSRequestParams()
        requestParams.put("token", token)
        // isQuickLogin is always 1 from this path.
        requestParams.put("isQuickLogin", 1)
        HttpClient.getInstance()
            .post(
                "https://api.live-app.example/user/getuserinfo",
                requestParams,
                object : HttpCallback<UserInfoResult?>() {
                    override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: UserInfoResult?) {
                        if (statusCode == 200 && response?.data != null) {
                            // With no success callback an event is recorded instead; onSuccess
                            // runs before the user is saved, so work it starts cannot yet rely on
                            // AccountManager holding the new user.
                            if(onSuccess == null){
                                StatisticsUtil.onEventDefault("999370")
                            }
                            onSuccess?.invoke()
                            // The saved user gets the token this request was made with, and
                            // headimage120 is copied into avatarUrl120, so both the AccountManager
                            // copy and the cached last user carry them.
                            response!!.data!!.token =token
                            LogUtil.log(TAG, "token updated")
                            response.data!!.avatarUrl120 =response.data!!.headimage120
                            AccountManager.getInstance().saveUser(response.data)//存储缓存用户
                            TPNSManager.bindAccount(response.data, context)
                            // Posted after the user is saved and bound to push, so listeners can
                            // read the stored user.
                            EventBus.getInstance().post("action_login_success", 1048581, null)
                            cacheLastLoginUser(response.data)
                            // Only a LoginEntryActivity context opens MainTabActivity and closes
                            // the entry screen; any other context stays where it is.
                            if (context is LoginEntryActivity) {
                                context.startActivity(Intent(context, MainTabActivity::class.java))
                                RoomNavigator.closeActivity(context)
                            }
                        } else {
                            // onError runs before the cached user is cleared, so a callback that
                            // reads getLastLoginUser still sees the old record.
                            onError?.invoke()
                            AppConfig.getInstance().setLastLoginUser("")
                        }
                    }

                    // A transport failure calls onError but keeps the cached last user, so a later
                    // auto-login can try the token again.
                    override fun onFailure(statusCode: Int, errorMsg: String?) {
                        onError?.invoke()
                    }
                })
    }

    fun showConfirmDialog(context: Context?, content:String?,leftText: String,rightText: String,commit:() -> Unit, cancel:() -> Unit) {
        // A null context shows nothing and calls neither lambda.
        if(context != null){
            RoomNavigator.showTwoButtonDialog(
                context,
                content, leftText, rightText,
                velnelio.m55lp.xizjl.R.color.color_333333, velnelio.m55lp.xizjl.R.color.color_ff3030
            ) { type ->
                if (2 == type) {//取消
                    cancel.invoke()
                } else if (1 == type) {
                    commit.invoke()
                }
            }
        }
    }

    /**
     * 名字超过4个字时只显示前3个字加省略号
     */
    fun setShortName(tv: TextView, name: String?) {
        if(name !=null){
            try {
                // Names longer than 4 characters keep the first 3 plus "...", so "abcde" shows
                // "abc..."; names of 4 or fewer are shown whole, and null leaves the text as it
                // was.
                if (name.length > 4) {
                    tv.text = name.substring(0, 3) + "..."
                } else {
                    tv.text = name
                }
            } catch (e: Throwable) {
            }
        }
    }

}

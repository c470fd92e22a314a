package app.data

import android.text.TextUtils
import app.AppGlobals
import app.core.AppConfig
import app.util.AccountManager
import app.util.LogUtil
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.TUIKitImpl
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack

/**
 * The IM session: initIm starts the IM SDK with the app id the server gave
 * (AppConfig.imRemoteAppId); start also asks for the user's signature (AccountManager.fetchUserSig),
 * which comes back through saveUserSig and logs the user in to IM.
 */
class DataCollector private constructor() {
    private var userId: String? = null
    private var userSig: String? = null

    fun initIm() {
        if (TUIKitImpl.isInitTimSDK) return
        TUIKit.init(AppGlobals.appContext, AppConfig.getInstance().imRemoteAppId, null)
    }

    /** Starts IM and, for a logged-in user, fetches the signature to log in with. */
    fun start() {
        initIm()
        val user = AppGlobals.currentUser ?: return
        AccountManager.fetchUserSig(null, user.uid.toString(), false)
    }

    fun saveUserSig(userId: String?, userSig: String?, forceRefresh: Boolean) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
            reportError("empty userSig")
            return
        }
        val changed = userId != this.userId || userSig != this.userSig
        this.userId = userId
        this.userSig = userSig
        if (isImLogin && !changed && !forceRefresh) return
        initIm()
        TUIKit.login(userId, userSig, object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {
                isImLogin = true
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                reportError("IM login failed $errCode $errMsg")
            }
        })
    }

    fun reportError(message: String?) {
        isImLogin = false
        LogUtil.logInfoTagged("DataCollector", message ?: "")
    }

    companion object {
        /** How the user logged in last (1: account login). */
        @JvmField
        var loginType = 0

        @JvmField
        var isImLogin = false

        private val holder by lazy { DataCollector() }

        @JvmStatic
        fun getInstance(): DataCollector = holder

        /** After the profile was refreshed: logs a logged-in user in to IM when not yet in. */
        @JvmStatic
        fun collect() {
            if (!isImLogin && AppGlobals.currentUser != null) getInstance().start()
        }
    }
}

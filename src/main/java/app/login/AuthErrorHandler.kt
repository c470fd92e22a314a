package app.login

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import app.AppGlobals
import app.util.AccountManager
import app.util.LogUtil
import org.json.JSONObject
import velnelio.m55lp.xizjl.login.LoginEntryActivity

/**
 * Handles a server answer that says the login is no longer valid (code 401): the local session
 * is cleared and the user is asked to log in again. checkToken clears a saved user that has no
 * token, since no request can be made for it.
 */
class AuthErrorHandler {

    fun checkToken() {
        val user = AppGlobals.currentUser ?: return
        if (TextUtils.isEmpty(user.token)) {
            LogUtil.logInfoTagged("AuthErrorHandler", "saved user without token, session cleared")
            AccountManager.getInstance().clearSession()
        }
    }

    /** response: the raw body of a failed request. */
    fun handle(activity: Activity?, response: String?) {
        if (TextUtils.isEmpty(response)) return
        val code = try {
            JSONObject(response!!).optInt("code")
        } catch (e: Exception) {
            return
        }
        if (code != CODE_TOKEN_INVALID) return
        AccountManager.getInstance().clearSession()
        if (activity == null || activity.isFinishing) return
        LoginManager.showReloginDialog(activity) {
            activity.startActivity(Intent(activity, LoginEntryActivity::class.java))
        }
    }

    fun handleErrorResponse(activity: Activity?, json: Any?) {
        handle(activity, json?.toString())
    }

    companion object {
        const val CODE_TOKEN_INVALID = 401
    }
}

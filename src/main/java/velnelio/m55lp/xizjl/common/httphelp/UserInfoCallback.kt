/*
 * Forwards an MBUserInfo and the raw body string to a success lambda, and a failure's status code
 * and message to a failure lambda.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.MBUserInfo

/**
 * 用户信息回调
 */
internal class UserInfoCallback(
    private val onSuccessCallback: ((MBUserInfo?, String?) -> Unit)?,
    private val onFailureCallback: ((Int, String?) -> Unit)?
) : HttpCallback<MBUserInfo>() {
    
    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: MBUserInfo?
    ) {
        // Neither status nor null is checked, so the success lambda has to validate the user info
        // itself.
        onSuccessCallback?.invoke(response, responseString)
    }
    
    override fun onFailure(statusCode: Int, errorMsg: String?) {
        onFailureCallback?.invoke(statusCode, errorMsg)
    }
}

/*
 * Passes an OnlineUserListBean and the raw body string straight to a success lambda, and a
 * failure's status code and message to a failure lambda.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.OnlineUserListBean

/**
 * 在线用户列表回调
 */
internal class OnlineUserListCallback(
    private val onSuccessCallback: ((OnlineUserListBean?, String?) -> Unit)?,
    private val onFailureCallback: ((Int, String?) -> Unit)?
) : HttpCallback<OnlineUserListBean>() {
    
    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: OnlineUserListBean?
    ) {
        // Neither the status code nor null is checked, so the receiver must handle a null bean.
        onSuccessCallback?.invoke(response, responseString)
    }
    
    override fun onFailure(statusCode: Int, errorMsg: String?) {
        onFailureCallback?.invoke(statusCode, errorMsg)
    }
}

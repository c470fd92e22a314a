/*
 * Forwards an IM user info response to two optional lambdas without inspecting the status. Success
 * receives the bean, possibly null, and the raw response string. Failure receives the status code
 * and error message.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.IMUserInfoBean

class ImUserInfoPairCallback(
    private val successCallback: ((IMUserInfoBean?, String?) -> Unit)?,
    private val failureCallback: ((Int, String?) -> Unit)?
) : HttpCallback<IMUserInfoBean?>() {

    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        msg: String?,
        result: IMUserInfoBean?
    ) {
        this.successCallback?.invoke(result, responseString)
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {
        this.failureCallback?.invoke(statusCode, errorMsg)
    }
}

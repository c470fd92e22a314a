/*
 * Routes gift info results to two optional lambdas. On success, the parsed GiftInfoResultNew and
 * the raw string pass through without a status check. On failure, the lambda gets the status code
 * and error message.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.GiftInfoResultNew

class GiftInfoCallback(
    private val successCallback: ((response: GiftInfoResultNew?, data: String?) -> Unit)? = null,
    private val failureCallback: ((statusCode: Int, msg: String?) -> Unit)? = null
) : HttpCallback<GiftInfoResultNew>() {

    override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: GiftInfoResultNew?) {
        successCallback?.invoke(response, responseString)
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {
        failureCallback?.invoke(statusCode,errorMsg)
    }
}

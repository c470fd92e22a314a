/*
 * Splits gift naming outcomes between two optional lambdas. successCallback receives the response
 * only for status 200 with non-null data, and failureCallback receives a message in every other
 * case.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.GiftNamingData

class GiftNamingCallback(
    val successCallback: ((GiftNamingData) -> Unit)? = null,
    private val failureCallback:((String?)->Unit)? =null
) : HttpCallback<GiftNamingData>() {

    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: GiftNamingData?
    ) {
        if (statusCode == 200 && response?.data != null) {
            successCallback?.invoke(response)
        } else {
            // A non-200 status or missing data goes down the same failure path as onFailure,
            // carrying the server's message instead of an error text.
            failureCallback?.invoke(message)
        }
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {
        failureCallback?.invoke(errorMsg)
    }
}

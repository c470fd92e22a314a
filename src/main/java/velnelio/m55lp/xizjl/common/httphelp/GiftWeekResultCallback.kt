/*
 * Forwards a weekly gift result response to two optional lambdas without checking the status code.
 * Success gets the parsed result, possibly null, with the raw response text. Failure gets the
 * status code and error message.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.GiftWeekResult

class GiftWeekResultCallback(
    private val successCallback: ((GiftWeekResult?, String?) -> Unit)?,
    private val failureCallback: ((Int, String?) -> Unit)?
) : HttpCallback<GiftWeekResult?>() {
    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        msg: String?,
        giftWeekResult: GiftWeekResult?
    ) {
        successCallback?.invoke(giftWeekResult, responseString)
    }

    override fun onFailure(
        statusCode: Int,
        errorMsg: String?
    ) {
        failureCallback?.invoke(statusCode, errorMsg)
    }
}

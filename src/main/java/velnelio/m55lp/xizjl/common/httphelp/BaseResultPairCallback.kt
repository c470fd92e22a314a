/*
 * Adapts a BaseResultInfo HTTP callback to two optional lambdas without checking the status code.
 * Success passes the parsed result, possibly null, with the raw response text. Failure passes the
 * status code and error message.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.BaseResultInfo

class BaseResultPairCallback(
    private val successCallback: ((BaseResultInfo?, String?) -> Unit)?,
    private val failureCallback: ((Int, String?) -> Unit)?
) : HttpCallback<BaseResultInfo?>() {
    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        msg: String?,
        baseResultInfo: BaseResultInfo?
    ) {
        successCallback?.invoke(baseResultInfo, responseString)
    }

    override fun onFailure(
        statusCode: Int,
        errorMsg: String?
    ) {
        failureCallback?.invoke(statusCode, errorMsg)
    }
}

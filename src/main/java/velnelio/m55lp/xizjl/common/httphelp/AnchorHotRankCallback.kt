/*
 * Adapts an HttpCallback of AnchorHotRankData into two optional lambdas, one for the parsed data
 * and one for a message; a null lambda is simply skipped.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.AnchorHotRankData

/**
 * 主播热榜回调
 */
internal class AnchorHotRankCallback(
    private val onSuccessCallback: ((AnchorHotRankData?) -> Unit)?,
    private val onFailureCallback: ((String?) -> Unit)?
) : HttpCallback<AnchorHotRankData>() {

    override fun onFailure(statusCode: Int, errorMsg: String?) {
        onFailureCallback?.invoke(errorMsg)
    }

    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: AnchorHotRankData?
    ) {
        // Status 200 with a non-null body goes to the success lambda, so it never receives null
        // here. Any other status, or a missing body, goes to the failure lambda with the server
        // message.
        if (statusCode == 200 && response != null) {
            onSuccessCallback?.invoke(response)
        } else {
            onFailureCallback?.invoke(message)
        }
    }
}

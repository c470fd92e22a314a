/*
 * Forwards the parsed PK attention result and the raw response text to the caller on every
 * success, with no status check. Failures call nothing.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.PKAttentionResult

class PkAttentionCallback(
    private val onResult: ((PKAttentionResult?, responseStr: String?) -> Unit)?
) : HttpCallback<PKAttentionResult>() {

    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: PKAttentionResult?
    ) {
        onResult?.invoke(response, responseString)
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {}
}

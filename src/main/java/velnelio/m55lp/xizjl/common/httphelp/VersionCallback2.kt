/*
 * Passes the parsed version info and the raw response text straight to the caller on success,
 * without checking the status. Both may be null, and failures produce no call.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.VersionResultInfo

class VersionCallback2(
    private val onResult: ((VersionResultInfo?, String?) -> Unit)?
) : HttpCallback<VersionResultInfo>() {

    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: VersionResultInfo?
    ) {
        onResult?.invoke(response, responseString)
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {
    }
}

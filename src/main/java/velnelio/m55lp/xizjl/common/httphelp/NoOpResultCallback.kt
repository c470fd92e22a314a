/*
 * Ignores both success and failure of a BaseResultInfo request, since both override bodies are
 * empty, for fire-and-forget calls.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.BaseResultInfo

class NoOpResultCallback : HttpCallback<BaseResultInfo?>() {
    override fun onFailure(
        statusCode: Int,
        errorMsg: String?
    ) {
    }

    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        msg: String?,
        result: BaseResultInfo?
    ) {
    }
}

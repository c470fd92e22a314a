/*
 * Drops both the success and the failure of a request that returns a basic result, for calls whose
 * outcome nobody reads.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.BaseResultInfo

class EmptyCallback : HttpCallback<BaseResultInfo>() {
    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: BaseResultInfo?
    ) {
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {
    }
}

/*
 * Receives a BaseResultInfo result with empty success and failure handlers, so the request's
 * outcome is discarded without any message to the user.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.BaseResultInfo

class BaseResultSilentCallback : HttpCallback<BaseResultInfo>() {
    override fun onFailure(statusCode: Int, errorMsg: String?) {
    }

    override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {
    }
}

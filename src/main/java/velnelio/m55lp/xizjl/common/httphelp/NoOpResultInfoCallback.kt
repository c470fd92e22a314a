/*
 * Accepts a BaseResultInfo response and does nothing with it on success or failure; both overrides
 * are empty, suiting calls with no follow-up.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.BaseResultInfo

class NoOpResultInfoCallback : HttpCallback<BaseResultInfo?>() {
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

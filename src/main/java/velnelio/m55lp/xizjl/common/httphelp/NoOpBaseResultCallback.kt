/*
 * Discards both outcomes of a BaseResultInfo request; both overrides have empty bodies, for calls
 * whose response needs no handling.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.BaseResultInfo

class NoOpBaseResultCallback : HttpCallback<BaseResultInfo?>() {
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

/*
 * Ignores every result because both methods are empty, so it fits requests whose outcome the
 * caller does not use.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.BaseResultInfo

class EmptyBaseResultCallback : HttpCallback<BaseResultInfo?>() {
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

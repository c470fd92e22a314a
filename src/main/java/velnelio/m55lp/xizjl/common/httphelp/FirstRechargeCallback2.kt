/*
 * Passes the whole first-recharge response to the caller's lambda only when the status is 200 and
 * the body was parsed. Any other response, and any failure, produces no call.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.FirstRechangeNewGetResultBean

class FirstRechargeCallback2(private val onResult: ((FirstRechangeNewGetResultBean) -> Unit)?) :
    HttpCallback<FirstRechangeNewGetResultBean>() {

    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: FirstRechangeNewGetResultBean?
    ) {
        if (statusCode == 200 && response != null) {
            onResult?.invoke(response)
        }
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {
    }
}

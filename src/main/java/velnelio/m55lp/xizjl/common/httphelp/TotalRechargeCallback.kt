/*
 * Passes the whole total-recharge response to the caller's lambda only when the status is 200 and
 * the body was parsed. Other responses and failures produce no call.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.TotalRechargeResultbean

class TotalRechargeCallback(private val onResult: ((TotalRechargeResultbean) -> Unit)?) :
    HttpCallback<TotalRechargeResultbean>() {

    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: TotalRechargeResultbean?
    ) {
        if (statusCode == 200 && response != null) {
            onResult?.invoke(response)
        }
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {
    }
}

/*
 * Hands both the parsed EarningsResult and the raw response string to an optional callback,
 * whatever the status code. Callers can then read either form.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.EarningsResult

class EarningsCallback(val callback: ((EarningsResult?,String?)->Unit)? = null) : HttpCallback<EarningsResult>() {
    override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: EarningsResult?) {
        callback?.invoke(response,responseString)
    }
    override fun onFailure(statusCode: Int, errorMsg: String?) {

    }
}

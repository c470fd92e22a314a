/*
 * Extracts only the countdown value from the parsed response and passes it to the callback, typed
 * as Any?. It fires only on status 200 with a non-null response and data, and otherwise nothing is
 * called.
 */
package velnelio.m55lp.xizjl.common.httphelp

import kotlin.jvm.functions.Function1
import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.FirstRechangeNewCountdownResultBean

class FirstRechargeCountdownCallback(private val callback: Function1<Any?, Unit>?) :
    HttpCallback<FirstRechangeNewCountdownResultBean?>() {
    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: FirstRechangeNewCountdownResultBean?
    ) {
        if (statusCode == 200 && response != null && response.data != null) {
            callback?.invoke(response.data!!.countdown)
        }
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {
    }
}

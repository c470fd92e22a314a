/*
 * Hands the whole parsed response to the callback only when the status is 200 and the response is
 * non-null. Other statuses and onFailure produce no call, so callers get no signal on failure.
 */
package velnelio.m55lp.xizjl.common.httphelp

import kotlin.jvm.functions.Function1
import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.FirstRechangeNewResultBean

class FirstRechargeCallback(private val callback: Function1<FirstRechangeNewResultBean?, Unit>?) :
    HttpCallback<FirstRechangeNewResultBean?>() {
    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: FirstRechangeNewResultBean?
    ) {
        if (statusCode == 200 && response != null) {
            callback?.invoke(response)
        }
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {
    }
}

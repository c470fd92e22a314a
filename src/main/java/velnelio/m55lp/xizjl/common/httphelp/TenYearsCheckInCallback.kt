/*
 * Passes only the data part of the check-in response to the callback, typed as Any?, when the
 * status is 200 and both response and data are non-null. Anything else, including onFailure,
 * produces no call.
 */
package velnelio.m55lp.xizjl.common.httphelp

import kotlin.jvm.functions.Function1
import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.TenYearsCheckInResultBean

/*
十周年活动
 */
class TenYearsCheckInCallback(private val callback: Function1<Any?, Unit>?) :
    HttpCallback<TenYearsCheckInResultBean?>() {
    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: TenYearsCheckInResultBean?
    ) {
        if (statusCode == 200 && response != null && response.data != null) {
            callback?.invoke(response.data)
        }
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {
    }
}

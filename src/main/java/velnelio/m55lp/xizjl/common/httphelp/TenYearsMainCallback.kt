/*
 * Delivers the data of the main-page response to the callback only when the status is 200 and data
 * holds a non-empty tabs collection. A missing or empty tabs list is treated like a failed
 * request, and nothing is called.
 */
package velnelio.m55lp.xizjl.common.httphelp

import kotlin.jvm.functions.Function1
import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.TenYearsMainResultBean

/*
十周年活动
 */
class TenYearsMainCallback(private val callback: Function1<Any?, Unit>?) :
    HttpCallback<TenYearsMainResultBean?>() {
    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: TenYearsMainResultBean?
    ) {
        if (statusCode == 200 && response != null && response.data != null && response.data!!.tabs != null && !(response.data!!.tabs!!
                .isEmpty())
        ) {
            callback?.invoke(response.data)
        }
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {
    }
}

/*
 * Extracts the last time of a week start box from a 200 response and hands it to the lambda, using
 * 0 when data is missing. A null result, a non-200 status or a failure sends nothing.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.WeekStartBoxTimeBaseBean

class WeekStartBoxTimeCallback(private val callback: ((Any) -> Unit)?) :
    HttpCallback<WeekStartBoxTimeBaseBean?>() {

    override fun onFailure(statusCode: Int, errorMsg: String?) {
    }

    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        msg: String?,
        result: WeekStartBoxTimeBaseBean?
    ) {
        if (statusCode == 200) {
            if (result != null) {
                val boxInfo = result.data
                // For example, a 200 response with null data invokes the lambda with 0.
                this.callback?.invoke(if (boxInfo != null) boxInfo.lastTime else 0)
            }
        }
    }
}

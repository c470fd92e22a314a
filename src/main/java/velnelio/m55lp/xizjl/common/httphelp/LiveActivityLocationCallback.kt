/*
 * Passes a live activity location response to the lambda only when the status is 200 and both the
 * result and its data are present. The whole bean is passed, not just data. Failures are ignored.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.LiveActivityLocationBean

class LiveActivityLocationCallback(
    private val callback: ((LiveActivityLocationBean) -> Unit)?
) : HttpCallback<LiveActivityLocationBean?>() {
    override fun onFailure(statusCode: Int, errorMsg: String?) {
    }

    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        msg: String?,
        result: LiveActivityLocationBean?
    ) {
        if (statusCode != 200 || result == null || result.data == null) {
            return
        }
        callback?.invoke(result)
    }
}

/*
 * Forwards the data of a red bag response to the lambda when the status is 200 and the result is
 * non-null. data itself may still be null. Failures are ignored.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.BaseRedBagBean

class RedBagCallback(
    private val callback: ((Any?) -> Unit)?
) : HttpCallback<BaseRedBagBean?>() {
    override fun onFailure(statusCode: Int, errorMsg: String?) {
    }

    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        msg: String?,
        result: BaseRedBagBean?
    ) {
        if (statusCode != 200 || result == null) {
            return
        }
        callback?.invoke(result.data)
    }
}

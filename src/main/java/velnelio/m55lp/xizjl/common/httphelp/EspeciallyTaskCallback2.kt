/*
 * Passes an especially task response to the lambda only when the body's own code field is 200. The
 * HTTP status argument is not checked, and failures are ignored.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.EspeciallyTaskBean

class EspeciallyTaskCallback2(
    private val callback: ((EspeciallyTaskBean) -> Unit)?
) : HttpCallback<EspeciallyTaskBean>() {

    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        msg: String?,
        result: EspeciallyTaskBean?
    ) {
        result?.run {
            // Any non-200 body code leaves here without calling the lambda.
            if (code != 200) return
            this@EspeciallyTaskCallback2.callback?.invoke(this)
        }
    }

    override fun onFailure(statusCode: Int, errorMsg: String) {
    }
}

/*
 * Routes a live remind response to onItem with its data when the body code is 200, and otherwise
 * to onFallback. Request failures also go to onFallback. The HTTP status argument is never
 * consulted.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.BaseLiveRemindMainBean

class LiveRemindMainCallback(
    private val onItem: ((Any?) -> Unit)?,
    private val onFallback: (() -> Unit)?
) : HttpCallback<BaseLiveRemindMainBean?>() {

    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        msg: String?,
        result: BaseLiveRemindMainBean?
    ) {
        if (result != null && result.code == 200) {
            // data is passed as it is, so it can be null even when the code is 200.
            onItem?.invoke(result.data)
        } else {
            onFallback?.invoke()
        }
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {
        onFallback?.invoke()
    }
}

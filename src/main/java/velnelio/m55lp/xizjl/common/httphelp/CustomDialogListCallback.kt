/*
 * Picks the first entry of a custom dialog list response and hands it to onItem. Every other
 * outcome, including a request failure, calls onFallback, so at most one of the two lambdas runs
 * per response.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.CustomDialogResultBean

class CustomDialogListCallback(
    private val onItem: ((Any) -> Unit)?,
    private val onFallback: (() -> Unit)?
) : HttpCallback<CustomDialogResultBean?>() {

    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        msg: String?,
        result: CustomDialogResultBean?
    ) {
        if (statusCode == 200 && result != null) {
            val items = result.data
            if (items != null && items.isNotEmpty()) {
                // Only index 0 is used; for example, a list of three entries passes just the first
                // one.
                onItem?.invoke(items[0])
                // The return keeps onFallback from also running after an item was delivered.
                return
            }
        }
        onFallback?.invoke()
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {
        onFallback?.invoke()
    }
}

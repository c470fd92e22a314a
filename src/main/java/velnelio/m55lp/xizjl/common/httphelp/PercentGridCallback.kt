/*
 * Delivers a non-empty percent-grid list to the caller, and otherwise shows the server's message
 * as a toast.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import app.util.ToastUtil2
import velnelio.m55lp.xizjl.bean.PercentGrideBaseBean
import velnelio.m55lp.xizjl.bean.PercentGrideBean

class PercentGridCallback(private val onResult: ((List<PercentGrideBean>) -> Unit)?) :
    HttpCallback<PercentGrideBaseBean>() {

    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: PercentGrideBaseBean?
    ) {
        // An empty list counts as a miss, so status 200 with no items shows the toast instead of
        // calling back. A failed request stays silent.
        if (statusCode == 200 && response != null && response.data.isNotEmpty()) {
            onResult?.invoke(response.data)
        } else {
            ToastUtil2.show(message)
        }
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {}

}

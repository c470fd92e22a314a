/*
 * Turns a calendar-show response into one of two outcomes: the show info when it should be
 * displayed, or the empty hook for every other result, including request failure.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.CalendarShowBean

class CalendarShowCallback(
    private val onResult: ((CalendarShowBean.CalendarShowInfo) -> Unit)?,
    private val onEmpty: (() -> Unit)?
) : HttpCallback<CalendarShowBean>() {

    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: CalendarShowBean?
    ) {
        // All three must hold. For example, status 200 with data whose show is 0 still goes to
        // onEmpty.
        if (statusCode == 200 && response?.data != null && response.data.show == 1) {
            onResult?.invoke(response.data)
        } else {
            onEmpty?.invoke()
        }
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {
        onEmpty?.invoke()
    }
}

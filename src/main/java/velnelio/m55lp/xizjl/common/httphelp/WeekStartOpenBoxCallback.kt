/*
 * Reports the result of opening a week start box. The lambda gets the box data on a 200 response
 * with a result. Otherwise it gets null, including on request failure, so callers must treat null
 * as a failed open.
 */
package velnelio.m55lp.xizjl.common.httphelp

import android.text.TextUtils
import l.z.a.m.emoji.HttpCallback
import app.util.ToastUtil3
import velnelio.m55lp.xizjl.bean.WeekStartOpenBoxBaseBean

class WeekStartOpenBoxCallback(private val callback: ((Any?) -> Unit)?) :
    HttpCallback<WeekStartOpenBoxBaseBean?>() {

    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        msg: String?,
        result: WeekStartOpenBoxBaseBean?
    ) {
        if (statusCode == 200 && result != null) {
            val boxInfo = result.data
            // data may itself be null here, so null alone does not show which branch ran.
            this.callback?.invoke(boxInfo)
        } else {
            this.callback?.invoke(null)
            // A non-200 status or a null result also toasts the server msg when it is non-empty.
            if (!TextUtils.isEmpty(msg)) {
                ToastUtil3.showShort(msg)
            }
        }
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {
        this.callback?.invoke(null)
    }
}

/*
 * Joins the items in a StealthCardInfoBean's data list into one text, separated by blank lines,
 * and passes that text to an optional callback. An empty string is passed even when nothing was
 * joined.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.StealthCardInfoBean

class StealthCardCallback(
    val callback: ((String) -> Unit)?= null
) : HttpCallback<StealthCardInfoBean>() {
    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: StealthCardInfoBean?
    ) {
        var sb=StringBuilder()
        response?.let {
            it.data?.run {
                // The separator goes only between items. For example, three items a, b and c give
                // a\n\nb\n\nc with nothing trailing. A null response or null data leaves the
                // builder empty.
                for (idx in 0 until size) {
                    sb.append(get(idx));
                    if (idx != size - 1) sb.append("\n\n")
                }
            }
        }
        callback?.invoke(sb.toString())
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {

    }

}

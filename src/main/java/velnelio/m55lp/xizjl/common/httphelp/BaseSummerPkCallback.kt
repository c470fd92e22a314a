/*
 * Passes the data of a parsed response to the callback only when the body's own code is 200 and
 * data is present. Every other result, including onFailure, is silently dropped.
 */
package velnelio.m55lp.xizjl.common.httphelp

import kotlin.jvm.functions.Function1
import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.BaseSummerPkData

/*
夏日PK
 */
class BaseSummerPkCallback(private val callback: Function1<Any?, Unit>?) :
    HttpCallback<BaseSummerPkData?>() {
    override fun onFailure(statusCode: Int, errorMsg: String?) {
    }

    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: BaseSummerPkData?
    ) {
        if (response != null && response.code == 200 && response.data != null) {
            callback?.invoke(response.data)
        }
    }
}

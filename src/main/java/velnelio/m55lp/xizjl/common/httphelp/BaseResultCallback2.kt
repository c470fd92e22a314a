/*
 * Chooses between two optional no-argument callbacks by the code inside the parsed body rather
 * than by the HTTP status.
 */
package velnelio.m55lp.xizjl.common.httphelp

import kotlin.jvm.functions.Function0
import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.BaseResultInfo

/*
 * 描述：网络请求回调，当返回的baseResult的code是200时，执行成功的callback
 */
class BaseResultCallback2(
    private val successCallback: Function0<Unit>?,
    private val failCallback: Function0<Unit>?
) :
    HttpCallback<BaseResultInfo?>() {
    override fun onFailure(statusCode: Int, errorMsg: String?) {
        failCallback?.invoke()
    }

    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: BaseResultInfo?
    ) {
        // Only a non-null response whose code is 200 runs successCallback. A null response, any
        // other code, and onFailure all run failCallback, so each result runs one of the two.
        if (null != response && response.code == 200) {
            successCallback?.invoke()
        } else {
            failCallback?.invoke()
        }
    }
}

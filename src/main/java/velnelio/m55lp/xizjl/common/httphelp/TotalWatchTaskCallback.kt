/*
 * Calls an optional lambda with a TotalWatchTaskResultBean only when the status is 200 and the
 * response is non-null. A failure or any other status calls nothing.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.TotalWatchTaskResultBean

/**
 * 总观看任务回调
 */
internal class TotalWatchTaskCallback(
    private val onSuccessCallback: ((TotalWatchTaskResultBean) -> Unit)?
) : HttpCallback<TotalWatchTaskResultBean>() {

    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: TotalWatchTaskResultBean?
    ) {
        if (statusCode == 200 && response != null) {
            // The guard above lets the lambda's parameter be non-null.
            onSuccessCallback?.invoke(response)
        }
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {
        // 空实现
    }
}

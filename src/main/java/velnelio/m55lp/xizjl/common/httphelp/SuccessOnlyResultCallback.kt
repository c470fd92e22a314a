/*
 * Passes the BaseResultInfo and the raw body string to an optional lambda without checking the
 * status. Failures are ignored, so the lambda runs only on the success path.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.BaseResultInfo

/**
 * 仅成功结果回调
 */
internal class SuccessOnlyResultCallback(
    private val onSuccessCallback: ((BaseResultInfo?, String?) -> Unit)?
) : HttpCallback<BaseResultInfo>() {
    
    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: BaseResultInfo?
    ) {
        // The response may be null.
        onSuccessCallback?.invoke(response, responseString)
    }
    
    override fun onFailure(statusCode: Int, errorMsg: String?) {
        // 空实现
    }
}

/*
 * Merges both outcomes into one lambda that takes a status code and a message. Failure passes the
 * error message, success passes the server message, and the caller tells them apart only by the
 * code.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.BaseResultInfo

/**
 * 状态结果回调
 */
internal class StatusResultCallback(
    private val onResultCallback: ((Int, String?) -> Unit)?
) : HttpCallback<BaseResultInfo>() {
    
    override fun onFailure(statusCode: Int, errorMsg: String?) {
        onResultCallback?.invoke(statusCode, errorMsg)
    }
    
    /**
     * No status check is made here; a non-200 status that arrives on this path is passed through
     * unchanged.
     */
    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: BaseResultInfo?
    ) {
        onResultCallback?.invoke(statusCode, message)
    }
}

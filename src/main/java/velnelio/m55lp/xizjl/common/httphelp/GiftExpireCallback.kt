/*
 * Passes a BaseGiftExpireInfo response and the raw body string to a success lambda. A failure's
 * status code and message go to a failure lambda.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.BaseGiftExpireInfo

/**
 * 礼物过期回调
 */
internal class GiftExpireCallback(
    private val onSuccessCallback: ((BaseGiftExpireInfo?, String?) -> Unit)?,
    private val onFailureCallback: ((Int, String?) -> Unit)?
) : HttpCallback<BaseGiftExpireInfo>() {
    
    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: BaseGiftExpireInfo?
    ) {
        // No status or null check is made here, so the success lambda must inspect the response,
        // which may be null.
        onSuccessCallback?.invoke(response, responseString)
    }
    
    override fun onFailure(statusCode: Int, errorMsg: String?) {
        onFailureCallback?.invoke(statusCode, errorMsg)
    }
}

/*
 * Sends a GiftBannerInfoBase's data to a success lambda and reports problems to a failure lambda.
 * Both receive the integer tag fixed at construction, so each outcome carries that tag back.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.GiftBannerInfoBase

/**
 * 礼物横幅回调
 */
internal class GiftBannerCallback(
    private val onSuccessCallback: ((Any?, Int) -> Unit)?,
    private val tag: Int,
    private val onFailureCallback: ((Int) -> Unit)?
) : HttpCallback<GiftBannerInfoBase>() {
    
    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: GiftBannerInfoBase?
    ) {
        // Status 200 with a null response or a null data field counts as a failure and reaches the
        // failure lambda with the tag.
        if (statusCode == 200 && response != null && response.data != null) {
            onSuccessCallback?.invoke(response.data, tag)
        } else {
            onFailureCallback?.invoke(tag)
        }
    }
    
    override fun onFailure(statusCode: Int, errorMsg: String?) {
        onFailureCallback?.invoke(tag)
    }
}

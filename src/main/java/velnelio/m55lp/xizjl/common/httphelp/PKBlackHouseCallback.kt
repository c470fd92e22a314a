/*
 * Forwards only the parsed PKBlackHouseBean to a success lambda and only the error message to a
 * failure lambda. The raw body and the status codes are not passed on.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.PKBlackHouseBean

/**
 * PK黑屋回调
 */
internal class PKBlackHouseCallback(
    private val onSuccessCallback: ((PKBlackHouseBean?) -> Unit)?,
    private val onFailureCallback: ((String?) -> Unit)?
) : HttpCallback<PKBlackHouseBean>() {

    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: PKBlackHouseBean?
    ) {
        // No status check is made, so the bean may be null.
        onSuccessCallback?.invoke(response)
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {
        onFailureCallback?.invoke(errorMsg)
    }
}

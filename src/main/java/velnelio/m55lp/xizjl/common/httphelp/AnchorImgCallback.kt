/*
 * Forwards every onSuccess result unchanged to one four-argument callback, in the order status,
 * parsed response, message, raw string, and does not check the status. onFailure does nothing, so
 * callers hear nothing when the request fails.
 */
package velnelio.m55lp.xizjl.common.httphelp

import kotlin.jvm.functions.Function4
import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.AnchorImgInfo

/*
 * 描述：网络请求回调，如果请求成功就执行callback
 */
class AnchorImgCallback(private val callback: Function4<Int, AnchorImgInfo?, String?, String?, Unit>?) :
    HttpCallback<AnchorImgInfo?>() {

    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: AnchorImgInfo?
    ) {
        callback?.invoke(statusCode, response, message, responseString)
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {
    }
}

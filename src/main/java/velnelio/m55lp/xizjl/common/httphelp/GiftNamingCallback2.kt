/*
 * Splits the naming reply between two optional callbacks. successCallback gets the whole response
 * when the status is 200 and its data is present, and failCallback gets a text.
 */
package velnelio.m55lp.xizjl.common.httphelp

import kotlin.jvm.functions.Function1
import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.GiftNamingNewData

/**
 * 描述：取名
 */
class GiftNamingCallback2(
    private val successCallback: Function1<GiftNamingNewData?, Unit>?,
    private val failCallback: Function1<String?, Unit>?
) :
    HttpCallback<GiftNamingNewData?>() {
    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: GiftNamingNewData?
    ) {
        if (statusCode == 200 && response != null && response.data != null) {
            successCallback?.invoke(response)
        } else {
            // A bad reply passes the server message, while onFailure passes errorMsg instead.
            failCallback?.invoke(message)
        }
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {
        failCallback?.invoke(errorMsg)
    }
}

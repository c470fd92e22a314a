/*
 * Passes the ad-position data collection to successCallback only when the status is 200 and the
 * list is non-empty. Every other outcome, including onFailure, runs failCallback with no
 * arguments.
 */
package velnelio.m55lp.xizjl.common.httphelp

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.AdvertByPositionBean

/*
 * 描述：获取广告位的回调
 */
class AdvertByPositionCallback(
    private val successCallback: Function1<Collection<*>?, Unit>?,
    private val failCallback: Function0<Unit>?
) :
    HttpCallback<AdvertByPositionBean?>() {
    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: AdvertByPositionBean?
    ) {
        // An empty list counts as failure, so successCallback never receives an empty collection.
        if (statusCode == 200 && response != null && response.data != null && !response.data!!
                .isEmpty()
        ) {
            successCallback?.invoke(response.data)
        } else {
            failCallback?.invoke()
        }
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {
        failCallback?.invoke()
    }
}

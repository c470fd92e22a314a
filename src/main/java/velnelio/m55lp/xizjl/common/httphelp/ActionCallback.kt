/*
 * Adapts an HttpCallback for actions whose only outcome is success or failure: status 200 in
 * onSuccess fires successCallback with no payload, while any other status, and every onFailure,
 * passes a message to failureCallback.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback

import velnelio.m55lp.xizjl.bean.BaseResultInfo

class ActionCallback constructor(private val successCallback: (() -> Unit)?, private val failureCallback: ((String?) -> Unit)?) : HttpCallback<BaseResultInfo>() {


    override fun onFailure(statusCode: Int, errorMsg: String?) {

        failureCallback?.invoke(errorMsg)

    }

    override fun onSuccess(statusCode: Int, responseString: String?, message: String?, data: BaseResultInfo?) {

        when (statusCode) {

            200 -> {

                successCallback?.invoke()

            }

            else -> {

                failureCallback?.invoke(message)

            }
        }


    }


}

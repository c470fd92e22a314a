/*
 * Forwards the enter-room result and raw body to successCallback whatever the status, after
 * logging the body; onFailure passes code and message to failureCallback.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback

import velnelio.m55lp.xizjl.bean.EnterRoomInfoV2

import app.util.LogUtil

class EnterRoomCallback(private val successCallback: ((EnterRoomInfoV2, String?) -> Unit)?,private val failureCallback: ((Int, String?) -> Unit)?) : HttpCallback<EnterRoomInfoV2>() {



    override fun onSuccess(statusCode: Int, responseBody: String?, errorMessage: String?, data: EnterRoomInfoV2?) {


        LogUtil.debug("打印进房" + responseBody)


        // When parsing yields no bean, a fresh EnterRoomInfoV2 carries the status and message so
        // the caller can still inspect code.
        val resultData = data ?: EnterRoomInfoV2().apply {
            code = statusCode
            message = errorMessage
        }

        successCallback?.invoke(resultData, responseBody)

    }

    override fun onFailure(code: Int, errorMsg: String?) {


        failureCallback?.invoke(code, errorMsg)

    }

}

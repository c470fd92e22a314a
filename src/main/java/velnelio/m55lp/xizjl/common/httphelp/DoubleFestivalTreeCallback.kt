/*
 * Delivers festival tree data to an optional callback. It passes null instead when the status is
 * not 200 or when the response or its data is missing, so the caller hears back either way.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import app.live.client.bean.DoubleFestivalTreeInfoData
import velnelio.m55lp.xizjl.bean.DoubleFestivalTreeInfoResult

class DoubleFestivalTreeCallback(
    private val callback: ((DoubleFestivalTreeInfoData?) -> Unit)?
) : HttpCallback<DoubleFestivalTreeInfoResult>() {
    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: DoubleFestivalTreeInfoResult?
    ) {
        if (statusCode == 200 && response != null && response.data != null) {
            callback?.invoke(response.data)
        } else {
            callback?.invoke(null)
        }
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {

    }

}

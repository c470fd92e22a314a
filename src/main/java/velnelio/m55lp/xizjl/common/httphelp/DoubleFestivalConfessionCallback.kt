/*
 * Passes the data of a DoubleFestivalConfessionResult to callback, but only when the status is 200
 * and both the response and its data are present; otherwise nothing is invoked.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback

import velnelio.m55lp.xizjl.bean.DoubleFestivalConfessionResult

/**
 * 双节活动表白HTTP回调
 */
class DoubleFestivalConfessionCallback(private val callback: ((Any?) -> Unit)?) : HttpCallback<DoubleFestivalConfessionResult>() {

    override fun onSuccess(
        statusCode: Int, responseString: String?, message: String?, response: DoubleFestivalConfessionResult?
    ) {

        if (statusCode == 200 && response != null && response.data != null) {

            callback?.invoke(response.data)

        }

    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {}


}

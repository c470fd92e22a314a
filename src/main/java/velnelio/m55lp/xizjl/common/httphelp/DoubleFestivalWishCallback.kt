/*
 * Delivers the wish result's data to callback on status 200 with a parsed response, and invokes
 * callback with null for any other status or a missing response, so callers must handle a null
 * argument.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback

import velnelio.m55lp.xizjl.bean.DoubleFestivalWishResultBean

/**
 * 双节活动许愿HTTP回调
 */
class DoubleFestivalWishCallback(private val callback: ((Any?) -> Unit)?) : HttpCallback<DoubleFestivalWishResultBean>() {


    override fun onSuccess(
        statusCode: Int, responseString: String?, message: String?, response: DoubleFestivalWishResultBean?
    ) {

        if (statusCode == 200 && response != null) {
            callback?.invoke(response.data)
        } else {
            callback?.invoke(null)
        }

    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {}


}

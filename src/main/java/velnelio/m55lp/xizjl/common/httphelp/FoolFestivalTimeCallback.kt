/*
 * Forwards the parsed FoolFestivalTimeBaseBean and the raw response string to an optional callback
 * on every success call. There is no status or null check, so the caller must validate both.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.FoolFestivalTimeBaseBean

class FoolFestivalTimeCallback(val callback: ((FoolFestivalTimeBaseBean?, data:String?)->Unit)? =null) : HttpCallback<FoolFestivalTimeBaseBean>() {
    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: FoolFestivalTimeBaseBean?
    ) {
        callback?.invoke(response,responseString)
    }
    override fun onFailure(statusCode: Int, errorMsg: String?) {

    }

}

/*
 * Forwards the parsed fool-festival rank result and the raw response text to the caller, leaving
 * every check of status and content to the caller.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.FoolFestivalRankBaseBean

class FoolFestivalRankCallback(
    private val onResult: ((FoolFestivalRankBaseBean?, String?) -> Unit)?
) : HttpCallback<FoolFestivalRankBaseBean>() {

    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: FoolFestivalRankBaseBean?
    ) {
        // Runs whatever the status code is, so either argument may be null.
        onResult?.invoke(response, responseString)
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {
    }
}

/*
 * Receives a SearchResultBean response but leaves both the success and failure handlers empty, so
 * the result is not passed anywhere.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.SearchResultBean

class SearchResultCallback2 : HttpCallback<SearchResultBean>() {
    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: SearchResultBean?
    ) {
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {
    }
}

/*
 * Passes search data to successCallback on status 200 with a parsed response; any other status and
 * every onFailure call failureCallback with no arguments.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback

import velnelio.m55lp.xizjl.bean.SearchContentResultBean

/**
 * 搜索HTTP回调
 */
class SearchContentCallback constructor(private val successCallback: ((Any?) -> Unit)?, private val failureCallback: (() -> Unit)?) : HttpCallback<SearchContentResultBean>() {

    override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: SearchContentResultBean?) {
        // Exceptions thrown inside either callback are caught and discarded here, so they do not
        // propagate out of onSuccess.
        try {
            if (statusCode == 200 && response != null) {

                successCallback?.invoke(response.data)

            } else {

                failureCallback?.invoke()
            }
        } catch (e: Exception) {
        }
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {
        failureCallback?.invoke()
    }

}

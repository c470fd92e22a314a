/*
 * Passes the data of a SearchResultBean to callback, typed as Any?, only when the status is 200;
 * the value is null if parsing produced no bean.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback

import velnelio.m55lp.xizjl.bean.SearchResultBean

class SearchResultDataCallback(private val callback: ((Any?) -> Unit)?) : HttpCallback<SearchResultBean>(){


    override fun onSuccess(
        statusCode: Int, responseString: String?, message: String?, result: SearchResultBean?
    ) {


        if (statusCode == 200) {
            callback?.invoke(result?.data)
        }

    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {}


}

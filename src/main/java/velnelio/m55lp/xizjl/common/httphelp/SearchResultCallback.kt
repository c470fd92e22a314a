/*
 * Delivers the list of SearchResultBean.Data to callback on status 200 and null otherwise,
 * including from onFailure. Callback is called on every path, so null stands for either no data or
 * an error.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback

import velnelio.m55lp.xizjl.bean.SearchResultBean

class SearchResultCallback(private val callback: ((List<SearchResultBean.Data>?) -> Unit)?) : HttpCallback<SearchResultBean>() {


    override fun onSuccess(
        statusCode: Int, responseString: String?, message: String?, result: SearchResultBean?
    ) {


        if (statusCode == 200) {
            callback?.invoke(result?.data)
        } else {

            callback?.invoke(null)
        }


    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {



        callback?.invoke(null)

    }
}

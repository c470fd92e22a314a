/*
 * Unwraps the rank-status data from a successful response and hands it to the caller. A non-200
 * status, a missing body or data, or a failed request produces no call.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.RankStatusResultBean

class RankStatusCallback(private val onResult: ((RankStatusResultBean.RankStatusBean) -> Unit)?) :
    HttpCallback<RankStatusResultBean>() {

    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: RankStatusResultBean?
    ) {
        if (statusCode == 200 && response?.data != null) {
            onResult?.invoke(response.data)
        }
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {

    }
}

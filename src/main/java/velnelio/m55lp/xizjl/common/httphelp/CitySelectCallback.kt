/*
 * Hands the data field of a city selection response to an optional lambda typed as Any?, so the
 * caller must cast it. Failures are dropped silently.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.CitySelectResultBean

class CitySelectCallback(
    private val callback: ((Any?) -> Unit)?
) : HttpCallback<CitySelectResultBean?>() {

    override fun onFailure(statusCode: Int, errorMsg: String?) {

    }

    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        msg: String?,
        result: CitySelectResultBean?
    ) {
        if (statusCode == 200) {
            // A 200 response with a null result or null data invokes nothing, so the caller gets
            // no signal in that case.
            if (result != null && result.data != null) {
                this@CitySelectCallback.callback?.invoke(result.data)
            }
        }
    }

}

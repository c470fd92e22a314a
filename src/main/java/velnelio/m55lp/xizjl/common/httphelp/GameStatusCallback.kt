/*
 * Reads the integer status from the data object of the raw JSON text and gives it to the caller,
 * ignoring the typed result.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import org.json.JSONObject

class GameStatusCallback(private val onResult: ((Int?) -> Unit)?) :
    HttpCallback<BaseResultInfo>() {
    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: BaseResultInfo?
    ) {
        if (statusCode == 200) {
            try {
                // A missing data object passes null to the lambda, and a missing status yields 0
                // from optInt. Text that cannot be parsed throws, and the catch drops it with no
                // callback.
                val obj = JSONObject(responseString).optJSONObject("data")
                onResult?.invoke(obj?.optInt("status"))
            } catch (e: Exception) {
            }
        }
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {
    }

}

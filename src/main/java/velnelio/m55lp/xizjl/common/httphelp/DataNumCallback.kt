/*
 * Reads the integer data.num from the raw JSON body and passes it to one lambda. The lambda also
 * receives 0 on transport failure or on any non-200 status.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import org.json.JSONObject

/**
 * 数据数量回调
 */
internal class DataNumCallback(
    private val onSuccessCallback: ((Int) -> Unit)?
) : HttpCallback<BaseResultInfo>() {

    override fun onFailure(statusCode: Int, errorMsg: String?) {
        onSuccessCallback?.invoke(0)
    }

    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: BaseResultInfo?
    ) {
        if (statusCode == 200) {
            val json = JSONObject(responseString)
            val data = json.optJSONObject("data")
            // For example, {"data":{"num":5}} gives 5. {"data":{}} gives 0 through optInt, and a
            // body with no data object gives 0 through the elvis.
            onSuccessCallback?.invoke(data?.optInt("num") ?: 0)
        } else {
            onSuccessCallback?.invoke(0)
        }
    }
}

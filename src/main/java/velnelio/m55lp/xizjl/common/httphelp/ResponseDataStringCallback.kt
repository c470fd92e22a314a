/*
 * Gives the callback the top-level "data" field of the raw body as a string, read with optString,
 * whenever the status is 200 and the body is non-null.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import org.json.JSONObject

/*
 * 描述：网络请求回调，请求成功时用data字段执行callback，否则传空字符串
 */
class ResponseDataStringCallback(private val callback: ((String) -> Unit)?) :
    HttpCallback<BaseResultInfo?>() {
    override fun onFailure(statusCode: Int, errorMsg: String?) {
        callback?.invoke("")
    }

    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: BaseResultInfo?
    ) {
        if (statusCode == 200 && responseString != null) {
            val jsonObject = JSONObject(responseString)
            val data = jsonObject.optString("data")
            callback?.invoke(data)
        } else {
            // Every other case, and onFailure too, passes an empty string, so the callback always
            // receives a string.
            callback?.invoke("")
        }
    }
}

/*
 * Reduces the reply to the string value of its top-level "data" field, parsed from the raw body,
 * and always answers the callback with a string.
 */
package velnelio.m55lp.xizjl.common.httphelp

import kotlin.jvm.functions.Function1
import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import org.json.JSONObject

class DataStringCallback2(private val callback: Function1<String, Unit>?) :
    HttpCallback<BaseResultInfo?>() {
    override fun onFailure(statusCode: Int, errorMsg: String?) {
        // Failure and non-200 statuses both report an empty string.
        callback?.invoke("")
    }

    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: BaseResultInfo?
    ) {
        if (statusCode == 200) {
            val jsonObject = JSONObject(responseString)
            callback?.invoke(jsonObject.optString("data"))
        } else {
            callback?.invoke("")
        }
    }
}

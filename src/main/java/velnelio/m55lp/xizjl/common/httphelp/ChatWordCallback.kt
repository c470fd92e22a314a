/*
 * Extracts the chat_word string from the data object of a 200 response and hands it to
 * successCallback; other statuses and onFailure pass their message to failureCallback.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback

import velnelio.m55lp.xizjl.bean.BaseResultInfo

import org.json.JSONException
import org.json.JSONObject

class ChatWordCallback(private val successCallback: ((String?) -> Unit)?, private val failureCallback: ((String?) -> Unit)?) : HttpCallback<BaseResultInfo>() {

    override fun onFailure(statusCode: Int, errorMsg: String?) {
        failureCallback?.invoke(errorMsg)
    }

    override fun onSuccess(responseCode: Int, responseBody: String?, message: String?, data: BaseResultInfo?) {


        if (responseCode == 200) {

            // Malformed JSON throws JSONException, which is reported to failureCallback and
            // returns, so successCallback is not reached.
            val obj = try {
                JSONObject(responseBody ?: "").optJSONObject("data")
            } catch (e: JSONException) {
                failureCallback?.invoke(message)
                return
            }

            // A missing data object yields null; a missing chat_word key yields optString's empty
            // default.
            successCallback?.invoke(obj?.optString("chat_word"))

        } else {

            failureCallback?.invoke(message)

        }


    }


}

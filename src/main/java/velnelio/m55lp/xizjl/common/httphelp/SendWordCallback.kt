/*
 * Extracts send_word from the data object of a 200 response and gives it to callback; other
 * statuses show the server message instead of calling callback.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback

import velnelio.m55lp.xizjl.bean.BaseResultInfo

import org.json.JSONObject

import app.util.ToastUtil3

/**
 * 解析send_word字段的HTTP回调
 */
class SendWordCallback(private val callback: ((String?) -> Unit)?) : HttpCallback<BaseResultInfo>() {

    override fun onSuccess(
        statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?
    ) {

        if (statusCode == 200) {

            // 解析响应字符串中的data对象

            val obj = JSONObject(responseString).optJSONObject("data")

            // callback gets null when data is absent and optString's empty default when send_word
            // is absent.
            callback?.invoke(obj?.optString("send_word"))

        } else {

            // 显示错误提示消息

            ToastUtil3.showShort(message)

        }

    }

    // 回调方法，当HTTP请求失败时被调用。

    override fun onFailure(statusCode: Int, errorMsg: String?) {}


}

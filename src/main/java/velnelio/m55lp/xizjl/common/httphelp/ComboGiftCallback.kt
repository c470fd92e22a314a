/*
 * Parses the gift-sending reply from the raw string instead of the typed response. Codes 200,
 * 4202, 9002, 9003 and 9004 pass the code and the whole JSON object to the callback, and any other
 * code toasts the body's message. An empty body or a request failure shows a fixed failure toast.
 */
package velnelio.m55lp.xizjl.common.httphelp

import android.text.TextUtils
import app.util.ToastUtil2
import app.util.ToastUtil3
import kotlin.jvm.functions.Function2
import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.view.runOnMainThread
import org.json.JSONObject

/*
送礼品的回调
 */
class ComboGiftCallback(private val callback: Function2<Int, JSONObject, Unit>?) :
    HttpCallback<String?>() {
    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: String?
    ) {
        // All handling runs inside the block given to runOnMainThread, and any exception from
        // parsing or from the callback is caught and discarded.
        runOnMainThread {
            try {
                if (responseString != null && !TextUtils.isEmpty(responseString)) {
                    val jsonObject = JSONObject(responseString)
                    // A missing "code" field reads as 0, which falls to the else branch and shows
                    // the message, or "送礼失败" when the message is absent.
                    val code = jsonObject.optInt("code", 0)
                    when (code) {
                        200,
                        4202,
                        -> {
                            callback?.invoke(code, jsonObject)
                        }

                        9002, 9003, 9004 -> {
                            callback?.invoke(code, jsonObject)
                        }

                        else -> {
                            val msg = jsonObject.optString("message", "送礼失败")
                            ToastUtil3.showShort(msg)
                        }
                    }
                } else {
                    ToastUtil2.showToast("送礼失败")
                }
            } catch (tr: Throwable) {
            }
        }
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {
        try {
            ToastUtil2.showToast("送礼失败 statusCode = $statusCode")
        } catch (tr: Throwable) {
        }
    }
}

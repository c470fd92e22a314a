/*
 * Reads a long from the top-level data field of the raw JSON text and reports -1 on a non-200
 * status, empty text, a parse error or a failed request.
 */
package velnelio.m55lp.xizjl.common.httphelp

import android.text.TextUtils
import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import org.json.JSONObject

// 失败或解析异常时回调 -1
class LongDataCallback(private val onResult: ((Long) -> Unit)?) :
    HttpCallback<BaseResultInfo>() {

    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: BaseResultInfo?
    ) {
        try {
            if (statusCode == 200 && !TextUtils.isEmpty(responseString)) {
                // For example, {"data":42} gives 42. A missing or non-numeric data field gives 0
                // here, not -1.
                val data = JSONObject(responseString).optLong("data")
                onResult?.invoke(data)
            } else {
                onResult?.invoke(-1)
            }
        } catch (e: Exception) {
            // This catch also covers an exception thrown by the lambda on the line above, which
            // would then be called a second time, with -1.
            onResult?.invoke(-1)
        }
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {
        onResult?.invoke(-1)
    }
}

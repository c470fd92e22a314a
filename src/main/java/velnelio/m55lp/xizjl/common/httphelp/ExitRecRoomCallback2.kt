/*
 * Reports the recommended-rooms reply to a required two-argument callback. It passes the response
 * only on a 200 status, and passes the status with null otherwise, including on failure.
 */
package velnelio.m55lp.xizjl.common.httphelp

import android.text.TextUtils
import app.util.ToastUtil2
import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.ExitRecRoomBean

/*
 * 描述：退出直播间推荐直播
 */
class ExitRecRoomCallback2(
    private val callback: (statusCode: Int, response: ExitRecRoomBean?) -> Unit?,
    private val clazz: Class<*>?
) :
    HttpCallback<ExitRecRoomBean?>() {
    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: ExitRecRoomBean?
    ) {
        if (statusCode == 200) {
            this.callback.invoke(statusCode, response)
            // The toast runs after the callback, and only when clazz has the simple name
            // "ExitRecRoomFragment" and the reply carries a null or empty list.
            if (TextUtils.equals(this.clazz?.simpleName, "ExitRecRoomFragment") && (response?.data?.data == null || response?.data?.data?.size == 0)) {
                ToastUtil2.showToast(message)
            }
        } else {
            this.callback.invoke(statusCode, null)
        }
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {
        this.callback.invoke(statusCode, null)
    }
}

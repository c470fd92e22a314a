/*
 * Handles a gift send request. On status 200 it runs the optional lambda. After any success call
 * it toasts the server msg, or a fixed send-failed text when msg is empty. A request failure shows
 * that same fixed text.
 */
package velnelio.m55lp.xizjl.common.httphelp

import android.text.TextUtils
import l.z.a.m.emoji.HttpCallback
import app.util.ToastUtil2
import velnelio.m55lp.xizjl.bean.BaseResultInfo

class GiftSendActionCallback(
    private val callback: (() -> Unit)?
) : HttpCallback<BaseResultInfo>() {

    override fun onFailure(statusCode: Int, errorMsg: String?) {
        ToastUtil2.show("送礼失败")
    }

    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        msg: String?,
        result: BaseResultInfo?
    ) {
        if (statusCode == 200) {
            this.callback?.invoke()
        }

        // This toast runs after the lambda regardless of the status code.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil2.show(msg)
        } else {
            ToastUtil2.show("送礼失败")
        }
    }
}

/*
 * Hands the nested list from a BanList response to an optional lambda, and shows the server
 * message as a toast when the status is not 200. Transport failures are ignored.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import app.util.ToastUtil2
import app.util.LogUtil
import velnelio.m55lp.xizjl.bean.BanList

/**
 * 禁止列表回调
 */
internal class BanListCallback(
    private val onSuccessCallback: ((List<*>?) -> Unit)?
) : HttpCallback<BanList>() {

    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: BanList?
    ) {
        if (statusCode == 200) {
            if (responseString != null) {
                // Either nesting level may be null, and then the lambda gets null rather than an
                // empty list.
                onSuccessCallback?.invoke(response?.data?.data)
                // The raw body is logged only after the lambda has run.
                LogUtil.log("BannedListDialog", "responseString:$responseString")
            }
        } else {
            ToastUtil2.show(message)
        }
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {
        // 空实现
    }
}

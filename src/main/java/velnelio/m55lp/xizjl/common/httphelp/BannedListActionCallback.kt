/*
 * Signals that a ban list change finished by calling an optional no-argument lambda on status 200.
 * Any other status shows the server message as a toast, and transport failures are ignored.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import app.util.ToastUtil2
import app.util.LogUtil
import velnelio.m55lp.xizjl.bean.BaseResultInfo

/**
 * 禁止列表操作回调
 */
internal class BannedListActionCallback(
    private val onSuccessCallback: (() -> Unit)?
) : HttpCallback<BaseResultInfo>() {

    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: BaseResultInfo?
    ) {
        if (statusCode == 200) {
            // A 200 status with a null body string calls neither the lambda nor the toast.
            if (responseString != null) {
                onSuccessCallback?.invoke()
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

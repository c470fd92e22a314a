/*
 * On a 200 status with a non-null raw body, runs the no-argument callback and then logs the body
 * under the tag "BannedListDialog". Any other status shows the server message as a short toast,
 * and onFailure does nothing.
 */
package velnelio.m55lp.xizjl.common.httphelp

import app.util.LogUtil
import app.util.ToastUtil2
import kotlin.jvm.functions.Function0
import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.BaseResultInfo

class BannedListCallback(private val callback: Function0<Unit>?) : HttpCallback<BaseResultInfo?>() {
    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: BaseResultInfo?
    ) {
        if (statusCode == 200) {
            if (responseString != null) {
                callback?.invoke()
                LogUtil.log("BannedListDialog", "responseString:$responseString")
            }
        } else {
            ToastUtil2.showShort(message)
        }
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {
    }
}

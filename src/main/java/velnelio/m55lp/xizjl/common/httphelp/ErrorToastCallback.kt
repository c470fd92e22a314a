/*
 * Shows the server's message as a short toast when a basic-result request comes back with a status
 * other than 200.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import app.util.ToastUtil3
import velnelio.m55lp.xizjl.bean.BaseResultInfo

class ErrorToastCallback : HttpCallback<BaseResultInfo>() {

    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: BaseResultInfo?
    ) {
        if (statusCode != 200) {
            ToastUtil3.showShort(message)
        }
    }

    /**
     * A request that fails outright lands here and shows nothing.
     */
    override fun onFailure(statusCode: Int, errorMsg: String?) {
    }
}

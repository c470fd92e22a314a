/*
 * Delivers spending limit options to an optional callback on status 200, passing null when the
 * response is absent. On any other status it toasts the message carried inside the response body
 * rather than the message parameter.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import app.util.ToastUtil3
import app.live.client.bean.SpendingLimitOption
import velnelio.m55lp.xizjl.bean.SpendingLimitOptionResonse

class SpendingLimitOptionCallback(val callback: ((List<SpendingLimitOption>?)->Unit)?=null) : HttpCallback<SpendingLimitOptionResonse>() {
    override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: SpendingLimitOptionResonse?) {
        if (statusCode==200){
            callback?.invoke(response?.data)
        }else {
            ToastUtil3.showShort(response?.message)
        }
    }
    override fun onFailure(statusCode: Int, errorMsg: String?) {
    }
}

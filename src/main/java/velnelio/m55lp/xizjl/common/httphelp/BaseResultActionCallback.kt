/*
 * Runs an optional no-argument action when a BaseResultInfo request returns status 200. Otherwise
 * it shows the server message as a short toast.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import app.util.ToastUtil3
import velnelio.m55lp.xizjl.bean.BaseResultInfo

class BaseResultActionCallback(val callback: (() -> Unit)? = null) : HttpCallback<BaseResultInfo>() {
    override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {
       if (statusCode==200){
           callback?.invoke()
       }else {
           ToastUtil3.showShort(message)
       }
    }
    override fun onFailure(statusCode: Int, errorMsg: String?) {
    }

}

/*
 * Passes an EnterRoomIcon response to an optional callback only when the response's own code field
 * equals 200. The statusCode argument is not consulted.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.EnterRoomIcon

class EnterRoomIconCallback(val callback: ((EnterRoomIcon?) -> Unit)?= null) : HttpCallback<EnterRoomIcon>() {
    override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: EnterRoomIcon?) {
        if (response!=null&&response.code==200){
            callback?.invoke(response)
        }
    }
    override fun onFailure(statusCode: Int, errorMsg: String?) {

    }

}

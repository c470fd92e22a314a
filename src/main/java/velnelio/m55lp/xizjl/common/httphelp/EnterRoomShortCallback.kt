/*
 * Calls the optional callback with an EnterRoomShort response only if the response is non-null and
 * its code field is 200. The statusCode parameter plays no part in the check.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.EnterRoomShort

class EnterRoomShortCallback(val callback: ((EnterRoomShort?) -> Unit)?= null) : HttpCallback<EnterRoomShort>() {
    override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: EnterRoomShort?) {
        if (response!=null&&response.code==200){
            callback?.invoke(response)
        }
    }
    override fun onFailure(statusCode: Int, errorMsg: String?) {

    }

}

/*
 * Invokes the required callback with the whole MorningDewInfo response only when the status is 200
 * and its data field is set. Other results are dropped.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.MorningDewInfo

class MorningDewCallback(val callback: (MorningDewInfo) -> Unit) :HttpCallback<MorningDewInfo>(){
    override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: MorningDewInfo?) {
        if (statusCode==200&&response!=null&&response.data!=null){
            callback.invoke(response)
        }
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {
    }
}

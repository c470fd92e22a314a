/*
 * Hands the LuckyBagGiftInfo list from a LuckyBagBean response to an optional callback when the
 * status is 200 and the response is non-null.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.LuckyBagBean
import app.live.client.bean.LuckyBagGiftInfo

class LuckyBagCallback2(val callback: ((List<LuckyBagGiftInfo>)->Unit)?=null) : HttpCallback<LuckyBagBean>(){
    override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: LuckyBagBean?) {
        if (statusCode==200&&response!=null){
            callback?.invoke(response.data)
        }
    }
    override fun onFailure(statusCode: Int, errorMsg: String?) {
    }
}

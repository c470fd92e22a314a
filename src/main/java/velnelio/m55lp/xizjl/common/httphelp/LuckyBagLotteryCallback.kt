/*
 * Passes the LuckyBagLotteryData from a lottery response to an optional callback, but only when
 * the status is 200 and a response object is present. Failures are not reported.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.LuckyBagLotteryBean
import app.live.client.bean.LuckyBagLotteryData

class LuckyBagLotteryCallback(val callback:((LuckyBagLotteryData)->Unit)? =null ) : HttpCallback<LuckyBagLotteryBean>() {
    override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: LuckyBagLotteryBean?) {
        if (statusCode==200&&response!=null){
            callback?.invoke(response.data)
        }
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {
    }
}

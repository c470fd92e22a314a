/*
 * Hands the data of a LuckyBagBean to callback when the status is 200 and the bean was parsed; no
 * other path invokes callback.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback

import velnelio.m55lp.xizjl.bean.LuckyBagBean

class LuckyBagCallback(private val callback: ((Any?) -> Unit)?) : HttpCallback<LuckyBagBean>() {

    override fun onSuccess(
        statusCode: Int, responseString: String?, message: String?, response: LuckyBagBean?
    ) {


        if (statusCode == 200 && response != null) {

            callback?.invoke(response.data)

        }


    }

    override fun onFailure(statusCode: Int, failureMessage: String?) {}


}

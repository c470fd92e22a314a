/*
 * Reads giftNum and giftUrl from the data object of a 200 response with a parsed bean and passes
 * them to callback.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback

import velnelio.m55lp.xizjl.bean.BaseResultInfo

import org.json.JSONObject

class GiftNumCallback constructor(private val callback: ((Int, String) -> Unit)?) : HttpCallback<BaseResultInfo>() {


    override fun onSuccess(statusCode: Int, response: String?, errorMessage: String?, responseBean: BaseResultInfo?) {


        if (statusCode != 200 || responseBean == null) {
            return
        }

        try {

            val obj = JSONObject(response).optJSONObject("data")

            // A missing data object or key defaults to 0 and an empty string; any parse exception
            // is caught and callback is skipped.
            callback?.invoke(obj?.optInt("giftNum", 0) ?: 0, obj?.optString("giftUrl", "") ?: "")

        } catch (e: java.lang.Exception) {
        }

    }

    override fun onFailure(responseCode: Int, errorMessage: String?) {}

}

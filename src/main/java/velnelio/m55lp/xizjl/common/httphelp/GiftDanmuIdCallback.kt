/*
 * Passes the parsed GiftDanmuIdBean to callback only when the status is 200 and its data is
 * present and non-empty.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback

import velnelio.m55lp.xizjl.bean.GiftDanmuIdBean

class GiftDanmuIdCallback constructor(private val callback: ((GiftDanmuIdBean?) -> Unit)?) : HttpCallback<GiftDanmuIdBean>() {

    override fun onSuccess(responseCode: Int, responseBody: String?, errorMessage: String?, responseBean: GiftDanmuIdBean?) {


        // Any failed check returns silently, so callback never receives null or empty data.
        if (responseCode != 200 || responseBean == null || responseBean.data == null || responseBean.data.isEmpty()) {
            return
        }
        callback?.invoke(responseBean)

    }

    override fun onFailure(responseCode: Int, errorMessage: String?) {}

}

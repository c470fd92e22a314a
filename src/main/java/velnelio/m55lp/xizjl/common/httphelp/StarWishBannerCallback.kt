/*
 * Passes the StarWishBannerBean and the raw response string to an optional callback on every
 * success call, regardless of status code or a null response.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.StarWishBannerBean

class StarWishBannerCallback(val callback: ((StarWishBannerBean?,String?)->Unit)?=null) : HttpCallback<StarWishBannerBean>() {
    override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: StarWishBannerBean?) {
        callback?.invoke(response,responseString)
    }
    override fun onFailure(statusCode: Int, errorMsg: String?) {
    }

}

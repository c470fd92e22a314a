/*
 * Forwards the DynamicAnchorInfo response, which may be null, to an optional callback without
 * checking the status code. Failures are not passed on.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.DynamicAnchorInfo

class DynamicAnchorCallback(val callback: ((DynamicAnchorInfo?)->Unit)?=null) : HttpCallback<DynamicAnchorInfo>() {
    override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: DynamicAnchorInfo?) {
        callback?.invoke(response)
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {

    }

}

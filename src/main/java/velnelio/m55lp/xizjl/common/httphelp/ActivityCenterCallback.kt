/*
 * Passes an ActivityCenterInfo response to the supplied lambda only when the request returns
 * status 200 with non-null data. Other outcomes are not passed to the caller.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.ActivityCenterInfo

class ActivityCenterCallback(val callback: (ActivityCenterInfo)->Unit) : HttpCallback<ActivityCenterInfo>() {

    override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: ActivityCenterInfo?) {
        if (statusCode == 200 && response != null && response.data != null) {
            callback.invoke(response)
        }
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {

    }

}

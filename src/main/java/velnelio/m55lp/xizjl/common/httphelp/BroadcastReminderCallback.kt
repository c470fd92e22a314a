/*
 * Reports the result of turning off the go-live reminder as a toast on the app context. Failures
 * are ignored, and nothing is passed back to the caller.
 */
package velnelio.m55lp.xizjl.common.httphelp

import app.AppGlobals
import l.z.a.m.emoji.HttpCallback
import app.util.ToastUtil2
import velnelio.m55lp.xizjl.bean.BaseResultInfo

class BroadcastReminderCallback : HttpCallback<BaseResultInfo?>() {
    override fun onFailure(statusCode: Int, errorMsg: String) {
    }

    override fun onSuccess(
        statusCode: Int,
        responseString: String,
        msg: String,
        result: BaseResultInfo?
    ) {
        // Only status 200 shows the fixed confirmation text; any other status shows the server's
        // msg instead.
        if (statusCode == 200) {
            ToastUtil2.show(AppGlobals.appContext,"已关闭开播提醒")
        } else {
            ToastUtil2.show(AppGlobals.appContext,msg)
        }
    }
}

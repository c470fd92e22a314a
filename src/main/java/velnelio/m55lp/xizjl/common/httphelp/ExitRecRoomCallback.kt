/*
 * Accepts an ExitRecRoomBean response with empty success and failure handlers, so the result of
 * the request is not used.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.ExitRecRoomBean

class ExitRecRoomCallback : HttpCallback<ExitRecRoomBean>() {
    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: ExitRecRoomBean?
    ) {
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {

    }
}

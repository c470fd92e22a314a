/*
 * Handles the outcome of sending a gift. On status 200 it posts the send-gift event, clears
 * hasSendGiftPop on the current user's regNewUserInfo when type is 1, then calls successCallback.
 * Status 4202 triggers limitCallback, and any other status shows the server message.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback

import velnelio.m55lp.xizjl.bean.BaseResultInfo

import app.AppGlobals
import app.event.EventBus
import app.util.ToastUtil3

class SendGiftCallback constructor(private val type: Int?, private val successCallback: (() -> Unit)?, private val limitCallback: (() -> Unit)?) : HttpCallback<BaseResultInfo>() {

    override fun onSuccess(statusCode: Int, responseString: String?, message: String?, result: BaseResultInfo?) {

        //成功的情况
        if (statusCode == 200) {
            EventBus.instance().postAction("action_live_room_send_gift")

            // The flag is only touched when both currentUser and regNewUserInfo exist; a null type
            // leaves it unchanged.
            if (AppGlobals.currentUser != null && AppGlobals.currentUser?.regNewUserInfo != null) {

                if (type != null && type == 1) {
                    if (AppGlobals.currentUser != null) {
                        AppGlobals.currentUser?.regNewUserInfo?.hasSendGiftPop = false
                    }
                }
            }

            //送礼物成功的回调
            successCallback?.invoke()


        } else if (statusCode == 4202) {

            limitCallback?.invoke()

        } else {
            ToastUtil3.showShort(message)


        }


    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {}


}

/*
 * Extracts the MessageLevelData list from a MessageLevelResultBean and gives it to an optional
 * callback. This happens only when the status is 200 and both the response and its data are
 * non-null.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import app.live.client.bean.MessageLevelData
import velnelio.m55lp.xizjl.bean.MessageLevelResultBean

class MessageLevelCallback(val callback: ((List<MessageLevelData>?) -> Unit)?= null) :  HttpCallback<MessageLevelResultBean>() {
    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: MessageLevelResultBean?
    ) {
        if (statusCode==200&&response!=null&&response.data!=null){
            callback?.invoke(response.data)
        }
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {

    }
}

/*
 * Hands the data of a chat-guide result to the caller's lambda after a successful request.
 * Failures are ignored.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.ChatGuideBean
import velnelio.m55lp.xizjl.bean.ChatGuideResultBean

class ChatGuideCallback(private val onResult: ((ChatGuideBean) -> Unit)?) :
    HttpCallback<ChatGuideResultBean>() {

    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: ChatGuideResultBean?
    ) {
        // A 200 response with null data also calls nothing, so in that case and on failure the
        // caller gets no signal at all.
        if (statusCode == 200 && response != null) {
            response.data?.let {
                onResult?.invoke(it)
            }
        }
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {
    }
}

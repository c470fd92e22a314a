/*
 * Only logs the result of a search content request under the tag YearGameHelper. It writes a fixed
 * line on status 200 with a body, and the server or error message otherwise.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import app.util.LogUtil
import velnelio.m55lp.xizjl.bean.SearchContentResultBean

/**
 * 搜索内容回调2
 */
internal class SearchContentCallback2 : HttpCallback<SearchContentResultBean>() {
    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: SearchContentResultBean?
    ) {
        // Any exception thrown in this block is caught and dropped, so onSuccess never passes it
        // up to the caller.
        try {
            if (statusCode == 200 && response != null) {
                LogUtil.log("YearGameHelper", "setVoiceGift = 200")
            } else {
                LogUtil.log("YearGameHelper", message)
            }
        } catch (e: Exception) {
            // 忽略异常
        }
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {
        LogUtil.log("YearGameHelper", errorMsg)
    }
}

/*
 * Forwards a VideoDownResult and the raw body string to a success lambda, and a failure's status
 * code and message to a failure lambda.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.VideoDownResult

/**
 * 视频下载回调
 */
internal class VideoDownCallback(
    private val onSuccessCallback: ((VideoDownResult?, String?) -> Unit)?,
    private val onFailureCallback: ((Int, String?) -> Unit)?
) : HttpCallback<VideoDownResult>() {
    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: VideoDownResult?
    ) {
        // The status given to onSuccess is not checked or passed on, so the lambda sees only the
        // result, which may be null, and the body.
        onSuccessCallback?.invoke(response, responseString)
    }
    
    override fun onFailure(statusCode: Int, errorMsg: String?) {
        onFailureCallback?.invoke(statusCode, errorMsg)
    }
}

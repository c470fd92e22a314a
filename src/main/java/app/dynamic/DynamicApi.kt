/*
 * Sends the post requests: praising a post, fetching its detail, posting a comment and loading a
 * page of comments. Each public method first rejects an id of 0 or -1 by calling its error lambda
 * directly without sending anything. Otherwise it builds NSRequestParams, adds the token only when
 * it is non-null, and passes a private HttpCallback subclass to the shared HttpClient. That
 * callback holds the caller's lambdas and turns the response into a call of either the success or
 * the error lambda. For the detail and list calls, a 200 status alone is not enough: the data must
 * also be present.
 */
package app.dynamic

import app.AppGlobals
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.util.LogUtil
import app.util.ToastUtil2
import app.json.JsonUtil
import velnelio.m55lp.xizjl.bean.AnchorDetailResult
import velnelio.m55lp.xizjl.bean.AnchorDynamicDetailResult
import velnelio.m55lp.xizjl.bean.CommentData
import velnelio.m55lp.xizjl.bean.CommentResult
import velnelio.m55lp.xizjl.bean.Dynamic
import velnelio.m55lp.xizjl.common.net.NSRequestParams

object DynamicApi {

    /**
     * 点击赞
     */
    fun addPraise(
        accessToken: String?,
        dynamicId: Long,
        onSuccess: () -> Unit,
        onError: (() -> Unit)? = null,
    ) {
        // Both 0 and -1 count as no id, so onError runs at once on the caller's thread and no
        // request is made.
        if (dynamicId == 0L || dynamicId == -1L) {
            onError?.invoke()
            return
        }
        val callback = PraiseCallback(onError, onSuccess)
        val params = NSRequestParams()
        params.put("subid", dynamicId)
        // The token is optional; without it only subid is sent.
        accessToken?.let {
            params.put("token", it)
        }
        HttpClient.getInstance()
            .get("https://api.liveapp.example/dynamic/praise/addPraise", params, callback)
    }

    /**
     * 点击赞 - 接口响应
     */
    private class PraiseCallback(
        private val onError: (() -> Unit)?,
        private val onSuccess: () -> Unit,
    ) : HttpCallback<CommentResult>() {
        override fun onSuccess(
            statusCode: Int,
            responseString: String?,
            message: String?,
            response: CommentResult?,
        ) {
            LogUtil.debug("DynamicDetailNewFragment > ", responseString ?: "null")
            // Only statusCode decides the outcome here; the parsed CommentResult body is never
            // examined.
            if (statusCode == 200) {
                onSuccess()
            } else {
                ToastUtil2.show(message ?: "")
                onError?.invoke()
            }
        }

        /**
         * This failure path calls onError without showing a toast, unlike the non-200 branch
         * above.
         */
        override fun onFailure(statusCode: Int, errorMsg: String?) {
            onError?.invoke()
        }
    }

    /**
     * 动态详情
     */
    fun loadDynamicDetail(
        dynamicId: Long,
        accessToken: String?,
        onSuccess: (data: Dynamic) -> Unit,
        onError: (() -> Unit)? = null,
    ) {
        if (dynamicId == 0L || dynamicId == -1L) {
            onError?.invoke()
            return
        }
        val callback = DynamicDetailCallback(onError, onSuccess)
        val params = NSRequestParams()
        params.put("id", dynamicId)
        accessToken?.let {
            params.put("token", it)
        }
        HttpClient.getInstance()
            .get("https://api.liveapp.example/dynamic/dynamic/getDynamicDetail", params, callback)
    }

    /**
     * 动态详情 - 接口响应
     */
    private class DynamicDetailCallback(
        private val onError: (() -> Unit)?,
        private val onSuccess: (data: Dynamic) -> Unit,
    ) : HttpCallback<AnchorDynamicDetailResult>() {
        override fun onSuccess(
            statusCode: Int,
            responseString: String?,
            message: String?,
            response: AnchorDynamicDetailResult?,
        ) {
            LogUtil.debug("DynamicDetailNewFragment > ", responseString ?: "null")
            // Success needs both a 200 status and non-null data; a 200 with null data falls to the
            // error branch.
            if (statusCode == 200 && response?.data != null) {
                onSuccess(response.data!!)
            } else {
                // With a parsed response, the server's message is shown; with a null response, the
                // post is reported as deleted.
                if (response != null) {
                    ToastUtil2.show(message ?: "")
                } else {
                    ToastUtil2.show("动态已被删除! ")
                }
                onError?.invoke()
            }
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
            onError?.invoke()
        }
    }

    /**
     * 发送评论
     */
    fun addComment(
        accessToken: String?,
        type: Int,
        dynamicId: Long,
        commentData: CommentData?,
        content: String,
        onSuccess: (data: CommentData) -> Unit,
        onError: ((error: CommentResult?) -> Unit)? = null,
    ) {
        if (dynamicId == 0L || dynamicId == -1L) {
            onError?.invoke(null)
            return
        }
        val callback = AddCommentCallback(onError, commentData, content, onSuccess)
        // type 10 is sent to the server as type 3
        val tp = if (type == 10) {
            3
        } else {
            type
        }
        val params = NSRequestParams()
        params.put("type", tp)
        params.put("subid", dynamicId)
        // When there is no target comment, touid is sent as 0 and to_commentid as null.
        params.put("touid", commentData?.uid ?: 0L)
        params.put("to_commentid", commentData?.commentid)
        params.put("content", content)
        accessToken?.let {
            params.put("token", it)
        }
        HttpClient.getInstance()
            .post("https://api.liveapp.example/dynamic/comment/addComment", params, callback)
    }

    /**
     * 发送评论 - 接口响应
     */
    private class AddCommentCallback(
        private val onError: ((error: CommentResult?) -> Unit)?,
        private val commentData: CommentData?,
        private val content: String,
        private val onSuccess: (data: CommentData) -> Unit,
    ) : HttpCallback<CommentResult>() {
        override fun onSuccess(
            statusCode: Int,
            responseString: String?,
            message: String?,
            response: CommentResult?,
        ) {
            LogUtil.debug("DynamicDetailNewFragment > ", responseString ?: "null")
            if (statusCode == 200) {
                // On 200 the server body is ignored; the new comment is built locally from the
                // current user and the replied-to comment, then passed to onSuccess.
                val commentData = CommentData().apply {
                    // curtime is in whole seconds, e.g. 5500 ms becomes 5.
                    curtime = System.currentTimeMillis() / 1000
                    // uid falls back to "0" when currentUser is null.
                    uid = (AppGlobals.currentUser?.uid ?: 0).toString()
                    headimage = AppGlobals.currentUser?.getAvatarUrl120()
                    nickname = AppGlobals.currentUser?.nickname
                    // Qualifying with this@AddCommentCallback reads the constructor values instead
                    // of the new object's same-named fields; the reply fields are copied only when
                    // a target comment was given.
                    this@AddCommentCallback.commentData?.also {
                        touid = it.uid
                        toguardgid = it.guardgid
                        tonickname = it.nickname
                    }
                    this.content = this@AddCommentCallback.content
                }
                onSuccess(commentData)
            } else {
                // On a non-200 status, the raw body is parsed again so onError gets whatever
                // CommentResult it contains.
                val error = JsonUtil.fromJson(responseString, CommentResult::class.java)
                onError?.invoke(error)
            }
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
            // Failures are wrapped in a CommentResult carrying the status code and errorMsg, so
            // onError gets a non-null value here; only the early id check passes null.
            val errorData = CommentResult().apply {
                this.code = statusCode
                this.message = errorMsg
            }
            onError?.invoke(errorData)
        }
    }

    /**
     * 加载评论
     */
    fun loadComments(
        dynamicId: Long,
        accessToken: String?,
        page: Int,
        onSuccess: (data: List<CommentData>) -> Unit,
        onError: () -> Unit,
    ) {
        if (dynamicId == 0L || dynamicId == -1L) {
            onError()
            return
        }
        val callback = CommentListCallback(onError, onSuccess)
        val params = NSRequestParams()
        params.put("id", dynamicId)
        params.put("page", page)
        accessToken?.let {
            params.put("token", it)
        }
        HttpClient.getInstance()
            .get("https://api.liveapp.example/dynamic/comment/getDynamicCommentList", params, callback)
    }

    /**
     * 加载评论 - 接口响应
     */
    private class CommentListCallback(
        private val onError: () -> Unit,
        private val onSuccess: (data: List<CommentData>) -> Unit,
    ) : HttpCallback<AnchorDetailResult>() {
        override fun onSuccess(
            statusCode: Int,
            responseString: String?,
            message: String?,
            response: AnchorDetailResult?,
        ) {
            LogUtil.debug("DynamicDetailNewFragment > ", responseString ?: "null")
            // An empty list counts as an error, so a page past the last one also triggers a toast
            // of message and onError.
            if (statusCode == 200 && response != null && (response.data?.isNotEmpty() == true)) {
                onSuccess(response.data!!)
            } else {
                ToastUtil2.show(message ?: "")
                onError()
            }
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
            onError()
        }
    }
}

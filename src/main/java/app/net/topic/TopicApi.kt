/*
 * Sends the topic requests: follow and unfollow, reading and deleting history, the tab list, one
 * tab's page, a topic's dynamic list and a weighted list. Each public method builds an endpoint
 * URL and, for most endpoints, an NSRequestParams. It hands both to
 * HttpClient.getInstance().request along with a callback object, then registers the returned Call
 * under the caller's class through the inherited CallTracker.addCall. A screen can later call
 * cancel with its own class to cancel every call it started, because CallTracker keeps one list
 * per class and drops that list whole. Each callback maps the raw result onto two lambdas:
 * onSuccess for a parsed body with code 200 and onFail for everything else.
 */
package app.net.topic

import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import velnelio.m55lp.xizjl.bean.BaseBean
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.bean.TopicDynamicListBean
import velnelio.m55lp.xizjl.bean.TopicTabListBean
import velnelio.m55lp.xizjl.bean.TopicTopListBean
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import okhttp3.Call

/**
 * 话题
 *
 */

object TopicApi:CallTracker() {

    /**
     * 关注和取消话题
     * @param className
     * @param id
     * @param onSuccess
     * @param onFail
     */

    fun cancelFollowTopic(className: Class<*>, id:Int?,
                         onSuccess: (message: String?) -> Unit,
                         onFail: ((statusCode: Int, errorMsg: String?) -> Unit)?

    ) {
        // Same flow as followTopic; only the endpoint differs. The id is put into the params
        // unchecked, even when it is null.
        val url = "https://api.app.example/dynamic/dynamic/cancelFollowTopic"
        val params = NSRequestParams()
        params.put("id", id)
        // Registering the returned Call is what lets cancel(className) reach it later. The Call
        // stays in its class's list after it finishes, until cancel removes the whole list.
        val call: Call = HttpClient.getInstance().request(url, params, CancelFollowCallback(onSuccess, onFail))
        addCall(className, call)
    }

    /**
     * Success needs both a parsed BaseBean and a body code of 200. For example, statusCode 200
     * with body code 500 ends in onFail(200, message), carrying the server's message.
     */
    class CancelFollowCallback(val onSuccess: (message: String?) -> Unit,
                               val onFail: ((statusCode: Int, errorMsg: String?) -> Unit)?) : HttpCallback<BaseBean>() {
        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseBean?
        ) {
            if (response != null && response.code == 200) {
                onSuccess.invoke(message)
            }else{
                // The body was missing or its code was not 200, so the HTTP status goes out with
                // the server's message.
                onFail?.invoke(statusCode, message)
            }
        }

        /**
         * onFail is nullable, so when a caller passes null, transport failures and rejected bodies
         * both end silently.
         */
        override fun onFailure(statusCode: Int, errorMsg: String?) {
            onFail?.invoke(statusCode,errorMsg)
        }
    }

    /**
     * 删除历史记录
     * @param className
     * @param topicId
     * @param onSuccess
     * @param onFail
     */
    fun deleteHistoryTopic(className: Class<*>,topicId:String,
                         onSuccess: (bean: BaseResultInfo) -> Unit,
                         onFail: ((statusCode: Int, errorMsg: String?) -> Unit)? =null
    ) {
        // The topic id is a String here, while follow and unfollow take Int?. All three send it
        // under the same "id" key.
        val url = "https://api.app.example/dynamic/dynamic/delHistoryTopic"
        val params = NSRequestParams()
        params.put("id", topicId)
        val call: Call = HttpClient.getInstance().request(url, params, DeleteHistoryCallback(onSuccess, onFail))
        addCall(className, call)
    }

    /**
     * Unlike the follow callbacks, this hands the whole BaseResultInfo to onSuccess rather than
     * only the message text.
     */
    class DeleteHistoryCallback(val onSuccess: (data: BaseResultInfo) -> Unit,
                                    val onFail: ((statusCode: Int, errorMsg: String?) -> Unit)?) : HttpCallback<BaseResultInfo>() {


        override fun onFailure(statusCode: Int, errorMsg: String?) {
            onFail?.invoke(statusCode, errorMsg)
        }

        /**
         * Uses the same rule as the follow callbacks: a null body or any code other than 200 goes
         * to onFail.
         */
        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {
            if (response!=null&&response.code == 200){
                onSuccess.invoke(response)
            }else{
                onFail?.invoke(statusCode, message)
            }
        }
    }


    /**
     * 关注和取消话题
     * @param className
     * @param id
     * @param onSuccess
     * @param onFail
     */

    fun followTopic(className: Class<*>, id:Int?,
                          onSuccess: (message: String?) -> Unit,
                          onFail: ((statusCode: Int, errorMsg: String?) -> Unit)?

    ) {
        // Mirrors cancelFollowTopic with the follow endpoint. The callers choose which of the two
        // to call.
        val url = "https://api.app.example/dynamic/dynamic/followTopic"
        val params = NSRequestParams()
        params.put("id", id)
        val call: Call = HttpClient.getInstance().request(url, params, FollowTopicCallback(onSuccess, onFail))
        addCall(className, call)
    }

    /**
     * Follows the same rules as CancelFollowCallback and passes only the message to onSuccess.
     */
    class FollowTopicCallback(val onSuccess: (message: String?) -> Unit,
                               val onFail: ((statusCode: Int, errorMsg: String?) -> Unit)?) : HttpCallback<BaseBean>() {
        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseBean?
        ) {
            if (response != null && response.code == 200) {
                onSuccess.invoke(message)
            }else{
                onFail?.invoke(statusCode, message)
            }
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
            onFail?.invoke(statusCode,errorMsg)
        }
    }

    /**
     * 获取历史记录
     * @param className
     * @param onSuccess
     * @param onFail
     */
    fun getHistoryTopic(className: Class<*>,
                        onSuccess: (bean: TopicTopListBean) -> Unit,
                        onFail: ((statusCode: Int, errorMsg: String?) -> Unit)? =null
    ) {
        // No parameter object is built; null is passed to request in its place.
        val url = "https://api.app.example/dynamic/dynamic/getHistoryTopic"
        val call: Call = HttpClient.getInstance().request(url, null, HistoryTopicCallback(onSuccess, onFail))
        addCall(className, call)
    }

    /**
     * Delivers the whole TopicTopListBean on code 200, without checking whether its data is
     * present.
     */
    class HistoryTopicCallback(val onSuccess: (data: TopicTopListBean) -> Unit,
                                val onFail: ((statusCode: Int, errorMsg: String?) -> Unit)?) : HttpCallback<TopicTopListBean>() {


        override fun onFailure(statusCode: Int, errorMsg: String?) {
            onFail?.invoke(statusCode, errorMsg)
        }

        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: TopicTopListBean?) {
            if (response!=null&&response.code == 200){
                onSuccess.invoke(response)
            }else{
                onFail?.invoke(statusCode, message)
            }
        }
    }
    /**
     * 根据话题id 获取动态列表
     * @param className
     * @param params
     * @param onSuccess
     * @param onFail
     */

    fun getDynamicIdByTopicIdList(className: Class<*>,params: NSRequestParams,
                        onSuccess: (bean: TopicDynamicListBean) -> Unit,
                        onFail: ((statusCode: Int, errorMsg: String?) -> Unit)?

                        ) {
        // The caller builds the full NSRequestParams, so every key this endpoint needs is set
        // outside this method.
        val url = "https://api.app.example/dynamic/dynamic/getDynamicIdByTopicIdList"
        val call: Call = HttpClient.getInstance().request(url, params, DynamicIdCallback(onSuccess, onFail))
        addCall(className, call)
    }


    class DynamicIdCallback(val onSuccess: (data: TopicDynamicListBean) -> Unit,
                                   val onFail: ((statusCode: Int, errorMsg: String?) -> Unit)?) : HttpCallback<TopicDynamicListBean>() {
        /**
         * This check is stricter than in most callbacks here. Code 200 alone is not enough; data
         * must also be non-null. For example, code 200 with null data calls onFail(statusCode,
         * message).
         */
        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: TopicDynamicListBean?) {
            if (response!=null&&response.code == 200){
                if(response.data!=null){
                    onSuccess.invoke(response)
                }else{
                    // The status and message here can look successful, such as 200, even though
                    // onFail is called.
                    onFail?.invoke(statusCode, message)
                }
            }else{
                onFail?.invoke(statusCode, message)
            }
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
            onFail?.invoke(statusCode,errorMsg)
        }
    }
    /**
     * 获取话题相关信息
     * @param className
     * @param tabId
     * @param page
     * @param onSuccess
     * @param onFail
     */
    fun getTopicTabInfo(className: Class<*>,page:Int, tabId:Int?,
                        onSuccess: (bean: TopicTopListBean) -> Unit,
                        onFail: ((statusCode: Int, errorMsg: String?) -> Unit)? =null
    ) {
        // Only this method sends paging, with "page" and "id" set from its arguments.
        val url = "https://api.app.example/dynamic/dynamic/getTopicTabInfo"
        val params = NSRequestParams()
        params.put("page", page)
        // tabId goes in as given, null included.
        params.put("id",tabId)
        val call: Call = HttpClient.getInstance().request(url, params, TopicTabInfoCallback(onSuccess, onFail))
        addCall(className, call)
    }
    class TopicTabInfoCallback(val onSuccess: (data: TopicTopListBean) -> Unit,
                                val onFail: ((statusCode: Int, errorMsg: String?) -> Unit)?) : HttpCallback<TopicTopListBean>() {
        /**
         * Uses the same two-step check as DynamicIdCallback: body code 200 first, then non-null
         * data.
         */
        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: TopicTopListBean?) {
            if (response!=null&&response.code == 200){
                if(response.data!=null){
                    onSuccess.invoke(response)
                }else{
                    onFail?.invoke(statusCode, message)
                }
            }else{
                onFail?.invoke(statusCode, message)
            }
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
            onFail?.invoke(statusCode,errorMsg)
        }
    }

    /**
     * 获取话题分类信息
     * @param className
     * @param onSuccess
     * @param onFail
     */
    fun getTopicTab(className: Class<*>,
                        onSuccess: (bean: TopicTabListBean) -> Unit,
                        onFail: ((statusCode: Int, errorMsg: String?) -> Unit)? =null
    ) {
        // Passes null params, like getHistoryTopic.
        val url = "https://api.app.example/dynamic/dynamic/getTopicTab"
        val call: Call = HttpClient.getInstance().request(url, null, TopicTabCallback(onSuccess, onFail))
        addCall(className, call)
    }
    /**
     * Checks only the code, so a code-200 body with empty data still reaches onSuccess.
     */
    class TopicTabCallback(val onSuccess: (data: TopicTabListBean) -> Unit,
                                val onFail: ((statusCode: Int, errorMsg: String?) -> Unit)?) : HttpCallback<TopicTabListBean>() {


        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: TopicTabListBean?) {
            if (response!=null&&response.code == 200){
                onSuccess.invoke(response)
            }else{
                onFail?.invoke(statusCode, message)
            }
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
            onFail?.invoke(statusCode,errorMsg)
        }

    }

    /**
     * 获取话题加权列表
     * @param className
     * @param onSuccess
     * @param onFail
     */
    fun getWeightList(className: Class<*>,
                        onSuccess: (bean: TopicTopListBean) -> Unit,
                        onFail: ((statusCode: Int, errorMsg: String?) -> Unit)?) {
        val url = "https://api.app.example/dynamic/dynamic/getWeightList"
        // An empty NSRequestParams is built and passed. getTopicTab and getHistoryTopic pass null
        // instead.
        val params = NSRequestParams()
        val call: Call = HttpClient.getInstance().request(url, params, WeightListCallback(onSuccess, onFail))
        addCall(className, call)
    }


    /**
     * Uses the same rules as HistoryTopicCallback: the code alone decides, and data is not
     * inspected.
     */
    class WeightListCallback(val onSuccess: (data: TopicTopListBean) -> Unit,
                            val onFail: ((statusCode: Int, errorMsg: String?) -> Unit)?) : HttpCallback<TopicTopListBean>() {

        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: TopicTopListBean?) {
            if (response!=null&&response.code == 200){
                onSuccess.invoke(response)
            }else{
                onFail?.invoke(statusCode, message)
            }
        }
        /**
         * Transport failures are forwarded unchanged and are dropped when onFail is null.
         */
        override fun onFailure(statusCode: Int, errorMsg: String?) {
            onFail?.invoke(statusCode,errorMsg)
        }

    }

}

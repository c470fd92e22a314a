package app.live.client.common.httphelp

import app.net.topic.CallTracker
import app.util.LogUtil
import app.util.ToastUtil2
import com.google.gson.Gson
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import okhttp3.Call
import velnelio.m55lp.xizjl.bean.BaseGiftExpireInfo
import velnelio.m55lp.xizjl.bean.ContributionTopUserListBean
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.bean.Tips
import velnelio.m55lp.xizjl.bean.WeekStartOpenBoxBean
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.bean.BaseGiftExpireTime
import velnelio.m55lp.xizjl.bean.BaseHomeHighLightsBean
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.bean.EspeciallyTaskBean
import velnelio.m55lp.xizjl.bean.GiftHistoryResult
import velnelio.m55lp.xizjl.bean.HotWordListBean
import velnelio.m55lp.xizjl.bean.RankListIfShowBean
import velnelio.m55lp.xizjl.bean.RecommendAnchorBean
import velnelio.m55lp.xizjl.bean.RecommendRoomData
import velnelio.m55lp.xizjl.bean.RoomBottomGiftInfoBaseBean
import velnelio.m55lp.xizjl.bean.VersionResultInfo
import org.json.JSONArray
import org.json.JSONObject

class HttpHelper : CallTracker() {

    /**
     * 基础空回调: 成功不回调，失败不回调
     */
    class NullBaseResultCallback : HttpCallback<BaseResultInfo>() {
        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {

        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {

        }
    }

    class DiscardBaseResultCallback : HttpCallback<BaseResultInfo>() {
        override fun onFailure(statusCode: Int, errorMsg: String?) {

        }

        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {

        }
    }

    /**
     * 成功与失败时均不做任何处理
     */
    class SilentBaseResultCallback : HttpCallback<BaseResultInfo>() {
        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {

        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {

        }
    }

    /**
     * 基础状态回调:
     * 成功回调状态码和message
     * 失败回调http错误code
     */
    class StatusCallback(val callback: ((Int, String?) -> Unit)?) : HttpCallback<BaseResultInfo>() {

        /**
         * Success and failure share one lambda. On success the second argument is the server
         * message, on failure the error text; only statusCode separates them.
         */
        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {
            callback?.invoke(statusCode, message)
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
            callback?.invoke(statusCode, errorMsg)
        }
    }

    class ResultToastCallback(val successCallback: ((BaseResultInfo?, String?) -> Unit)?, val failureCallback: ((Int, String?) -> Unit)? = null) : HttpCallback<BaseResultInfo>() {

        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {
            // A non-200 status only adds a toast. successCallback still runs afterwards with
            // whatever response and raw string arrived, so callers must check the result
            // themselves.
            if (statusCode != 200) {
                ToastUtil2.show(message)
            }
            // This runs for every status code, not just 200.
            successCallback?.invoke(response, responseString)
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
            failureCallback?.invoke(statusCode, errorMsg)
        }


    }

    /**
     * 基础字符串回调:
     * 成功回调字符串类型返回data数据
     * 失败回调null
     */
    class DataStringCallback(val successCallback: ((String) -> Unit)?) : HttpCallback<BaseResultInfo>() {

        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {
            if (statusCode == 200) {
                // optString gives an empty string when "data" is absent, never null. So the let
                // block always runs and the callback can receive "".
                val data = JSONObject(responseString).optString("data")
                data?.let {
                    successCallback?.invoke(it)
                }
            }
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {

        }
    }

    /**
     * 基础空回调:
     * 成功成功返回类型null
     * 失败回调null
     */
    class StringNoOpCallback : HttpCallback<String>() {

        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: String?) {

        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {

        }
    }


    /**
     * 基础回调:
     * 成功回调JSONArray类型返回data数据
     * 失败回调错误码和错误信息
     */
    class JsonArrayCallback(val successCallback: ((JSONArray?) -> Unit)? = null, val failureCallback: ((Int, String?) -> Unit)? = null) : HttpCallback<BaseResultInfo>() {

        override fun onFailure(statusCode: Int, errorMsg: String?) {
            failureCallback?.invoke(statusCode, errorMsg)
        }

        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {
            // There is no status check here. optJSONArray returns null when "data" is missing or
            // is not an array, and that null is passed on.
            successCallback?.invoke(JSONObject(responseString).optJSONArray("data"))
        }

    }

    /**
     * 基础ID回调:
     * 成功回调字符串类型返回RID
     * 失败回调null
     */
    class RoomIdCallback(val successCallback: ((String?) -> Unit)?) : HttpCallback<BaseResultInfo>() {

        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {
            if (statusCode == 200) {
                if (responseString != null) {
                    // A missing "data" object makes the callback get null. A present object
                    // without "rid" gives "" instead.
                    val data = JSONObject(responseString).optJSONObject("data")
                    successCallback?.invoke(data?.optString("rid"))
                }
            }
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {

        }
    }

    class VersionCallback(val successCallback: ((VersionResultInfo?, String?) -> Unit)?) : HttpCallback<VersionResultInfo>() {

        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: VersionResultInfo?) {
            // Called for any status. The parsed bean may be null, so callers should fall back to
            // the raw string.
            successCallback?.invoke(response, responseString)
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {

        }
    }

    /**
     *  首页HighLights回调:
     *  成功回调BaseHomeHighLights
     *  失败回调null
     */
    class HomeHighLightsCallback(val successCallback: ((Any?) -> Unit)?) : HttpCallback<BaseHomeHighLightsBean>() {

        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseHomeHighLightsBean?) {
            successCallback?.invoke(response?.data)
        }

        /**
         * A failure reuses the success callback with null. Callers cannot tell a failed request
         * apart from a response without data.
         */
        override fun onFailure(statusCode: Int, errorMsg: String) {
            successCallback?.invoke(null)
        }
    }

    /**
     * 直播间底部礼物信息回调:
     * 成功回调对象类型
     * 失败回调null
     */
    class RoomGiftInfoCallback(val callback: ((Any) -> Unit)?) : HttpCallback<RoomBottomGiftInfoBaseBean>() {

        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: RoomBottomGiftInfoBaseBean?) {
            val data = response?.data
            // Both the 200 status and a non-null giftInfo are required. Otherwise no callback runs
            // at all, not even on failure.
            if (statusCode == 200 && data?.giftInfo != null) {
                callback?.invoke(data)
            }
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {

        }
    }

    /**
     * 分享失败回调:
     * 成功不处理
     * 失败打印日志
     */
    class ShareFailureCallback : HttpCallback<BaseResultInfo>() {

        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {

        }

        override fun onFailure(statusCode: Int, errorMsg: String) {
            // Only a fixed tag is logged. The status code and errorMsg are not written out.
            LogUtil.e("shareFailure")
        }
    }

    /**
     * 推荐主播回调:
     * 成功回调对象类型
     * 失败回调null
     */
    class RecommendAnchorCallback(val callback: ((Any) -> Unit)?) : HttpCallback<RecommendAnchorBean>() {
        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: RecommendAnchorBean?) {
            val data = response?.data
            if (response != null) {
                // This checks the code inside the body, not the HTTP statusCode. A 200 response
                // whose body code differs is dropped silently.
                if (response.code == 200 && data != null) {
                    callback?.invoke(data)
                }
            }
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {

        }
    }

    /**
     * 福利任务失败回调:
     * 成功回调null
     * 失败回调null
     */
    class EspeciallyTaskFailureCallback : HttpCallback<EspeciallyTaskBean>() {

        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: EspeciallyTaskBean?) {

        }

        override fun onFailure(statusCode: Int, errorMsg: String) {

        }
    }

    /**
     * 福利任务回调:
     * 成功回调对象类型
     * 失败回调null
     */
    class EspeciallyTaskCallback(val callback: ((EspeciallyTaskBean) -> Unit)?) : HttpCallback<EspeciallyTaskBean>() {
        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: EspeciallyTaskBean?) {
            if (response != null) {
                // This also uses the body's code field. Any other value, and every failure,
                // produces no callback.
                if (response.code == 200) {
                    callback?.invoke(response)
                }
            }
        }

        override fun onFailure(statusCode: Int, errorMsg: String) {

        }
    }

    /**
     * 热搜词回调:
     * 成功回调对象类型
     * 失败回调错误码和错误信息
     */
    class HotWordListCallback(val successCallback: ((HotWordListBean?, String?) -> Unit)? = null, val failureCallback: ((Int, String?) -> Unit)? = null) : HttpCallback<HotWordListBean>() {

        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: HotWordListBean?) {
            // The raw response string is passed along with the bean, so callers can parse fields
            // the bean lacks.
            successCallback?.invoke(response, responseString)
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
            failureCallback?.invoke(statusCode, errorMsg)
        }
    }

    /**
     * 礼物历史记录回调:
     * 成功回调对象和message
     * 失败回调错误码和错误信息
     */
    class GiftHistoryCallback(val successCallback: ((GiftHistoryResult?, String?) -> Unit)? = null, val failureCallback: ((Int, String?) -> Unit)? = null) : HttpCallback<GiftHistoryResult>() {

        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: GiftHistoryResult?) {
            // Unlike the other callbacks, this passes message as the second argument, not the raw
            // response string.
            successCallback?.invoke(response, message)
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
            failureCallback?.invoke(statusCode, errorMsg)
        }
    }

    class RankListCallback(val successCallback: ((Any) -> Unit)? = null, val failureCallback: (() -> Unit)? = null) : HttpCallback<RankListIfShowBean>() {
        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: RankListIfShowBean?) {
            val data = response?.data
            // A non-200 status or missing data on a received response goes to the same
            // argument-less failure path as a transport failure.
            if (statusCode == 200 && data != null) {
                successCallback?.invoke(data)
            } else {
                failureCallback?.invoke()
            }
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
            failureCallback?.invoke()
        }
    }

    class SuccessOnlyCallback(val successCallback: (() -> Unit)? = null) : HttpCallback<BaseResultInfo>() {
        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {
            // Only status 200 triggers the callback. Other statuses and failures are ignored.
            if (statusCode == 200) {
                successCallback?.invoke()
            }
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {

        }
    }

    /**
     * 礼物过期时间回调:
     * 成功回调
     * 失败回调错误码和错误信息
     */
    class GiftExpireTimeCallback(val successCallback: ((data: Any?, data_str: String?) -> Unit)? = null, val failureCallback: ((Int, String?) -> Unit)? = null) : HttpCallback<BaseGiftExpireTime>() {
        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseGiftExpireTime?) {
            // No status check. data may be null, and the raw string is passed so callers can read
            // it directly.
            successCallback?.invoke(response?.data, responseString)
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
            failureCallback?.invoke(statusCode, errorMsg)
        }
    }

    /**
     * 推荐房间:
     * 成功回调
     * 失败回调错误码和错误信息
     */
    class RecommendRoomCallback(val successCallback: ((RecommendRoomData) -> Unit)? = null, val failureCallback: ((Int, String?) -> Unit)? = null) : HttpCallback<RecommendRoomData>() {
        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: RecommendRoomData?) {
            // Success is decided by the body code. On mismatch, the HTTP statusCode and server
            // message go to failureCallback, so failure handlers get both transport and business
            // errors.
            if (response != null && response.code == 200) {
                successCallback?.invoke(response)
            } else {
                // 失败
                failureCallback?.invoke(statusCode, message)
            }

        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
            failureCallback?.invoke(statusCode, errorMsg)
        }
    }

    // ---- requests; each call is kept under the caller's class so cancel(clz) can drop it ----

    fun cancelRequests(clz: Class<*>) = cancel(clz)

    fun cancelRequest(clz: Class<*>) = cancel(clz)

    private fun track(clz: Class<*>?, call: Call?) {
        if (clz != null && call != null) addCall(clz, call)
    }

    private fun params(vararg pairs: Pair<String, Any?>) = NSRequestParams().apply {
        pairs.forEach { (key, value) -> if (value != null) put(key, value.toString()) }
    }

    /** The expiry details of a gift in the bag. */
    fun fetchGiftExpireInfo(
        gid: String,
        clz: Class<*>,
        success: ((BaseGiftExpireInfo?, String?) -> Unit)?,
        failure: ((Int?, String?) -> Unit)? = null
    ) {
        track(clz, HttpClient.getInstance().request(GIFT_EXPIRE_INFO_URL, params("gid" to gid),
            object : HttpCallback<BaseGiftExpireInfo>() {
                override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseGiftExpireInfo?) {
                    success?.invoke(response, message)
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    failure?.invoke(statusCode, errorMsg)
                }
            }))
    }

    /** Asks whether the game behind a game gift can be opened; the answer goes to success. */
    fun checkGameInfo(clz: Class<*>, gmid: String, success: ((BaseResultInfo?) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(CHECK_GAME_INFO_URL, params("gmid" to gmid),
            object : HttpCallback<BaseResultInfo>() {
                override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {
                    success?.invoke(response)
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    LogUtil.log("HttpHelper", "checkGameInfo failed: $statusCode $errorMsg")
                }
            }))
    }

    /** A suggested chat line for the live room (the reply's data string). */
    fun fetchChatWord(clz: Class<*>, success: ((String) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(CHAT_WORD_URL, null, DataStringCallback(success)))
    }

    /** Counts one use of the chat guide box of the given chat type. */
    fun reportBoxTip(clz: Class<*>, chatType: Int) {
        track(clz, HttpClient.getInstance().request(BOX_TIP_STAT_URL, params("chatType" to chatType), SilentBaseResultCallback()))
    }

    /** The room's top contributors and their count. */
    fun fetchTopUserList(
        clz: Class<*>,
        rid: String,
        success: ((ContributionTopUserListBean?, String?) -> Unit)?,
        failure: ((Int, String?) -> Unit)?
    ) {
        track(clz, HttpClient.getInstance().request(TOP_USER_LIST_URL, params("rid" to rid),
            object : HttpCallback<ContributionTopUserListBean>() {
                override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: ContributionTopUserListBean?) {
                    success?.invoke(response, message)
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    failure?.invoke(statusCode, errorMsg)
                }
            }))
    }

    /** Tells the server the flowers-car show in this room has been seen to its end. */
    fun pushConsumeTip(clz: Class<*>, rid: String?) {
        track(clz, HttpClient.getInstance().request(PUSH_CONSUME_TIP_URL, params("rid" to rid), SilentBaseResultCallback()))
    }

    /** Opens the week-star box of the room; success gets the prize, or null when the request fails. */
    fun openWeekStarBox(clz: Class<*>, rid: String?, success: ((WeekStartOpenBoxBean?) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(WEEK_STAR_OPEN_BOX_URL, params("rid" to rid),
            object : HttpCallback<BaseResultInfo>() {
                override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {
                    val box = try {
                        if (statusCode == 200) Gson().fromJson(JSONObject(responseString ?: "").optString("data"), WeekStartOpenBoxBean::class.java) else null
                    } catch (e: Exception) {
                        null
                    }
                    success?.invoke(box)
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    success?.invoke(null)
                }
            }))
    }

    /**
     * Sends the new-user interaction gift in the room. A reply with code 200 calls success; any
     * other reply (the balance is short) calls notEnough. A failed request calls neither.
     */
    fun sendGift(
        clz: Class<*>,
        roomInfo: RoomInfo?,
        type: Int,
        source: Int,
        success: (() -> Unit)?,
        notEnough: (() -> Unit)?
    ) {
        track(clz, HttpClient.getInstance().request(NEW_USER_SEND_GIFT_URL,
            params("rid" to roomInfo?.rid, "anchorUid" to roomInfo?.uid, "type" to type, "source" to source),
            object : HttpCallback<BaseResultInfo>() {
                override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {
                    if (statusCode == 200) success?.invoke() else notEnough?.invoke()
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    ToastUtil2.showToastWithAppContext(errorMsg)
                }
            }))
    }

    /** The hint of the code-fallback dialog and whether a voice code can be asked for. */
    fun fetchTips(success: ((Tips) -> Unit)?) {
        HttpClient.getInstance().request(MESSAGE_TIPS_URL, null, object : HttpCallback<BaseResultInfo>() {
            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {
                if (statusCode != 200) return
                val tips = try {
                    Gson().fromJson(JSONObject(responseString ?: "").optString("data"), Tips::class.java)
                } catch (e: Exception) {
                    null
                }
                tips?.let { success?.invoke(it) }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
            }
        })
    }

    companion object {
        private const val MESSAGE_TIPS_URL = "https://api.livehub.example/message/getTips"
        private const val GIFT_EXPIRE_INFO_URL = "https://api.livehub.example/common/getGiftExpireInfo"
        private const val CHECK_GAME_INFO_URL = "https://www.livehub.example/activity/activity_robstarv2/checkGameInfo"
        private const val CHAT_WORD_URL = "https://api.livehub.example/v2/room_live/getChatWord"
        private const val BOX_TIP_STAT_URL = "https://www.livehub.example/mobileapp/diamondShopV2/boxTipStat"
        private const val TOP_USER_LIST_URL = "https://api.livehub.example/room/getTopUserList"
        private const val PUSH_CONSUME_TIP_URL = "https://www.livehub.example/activity/activity_2023Love520/pushConsumeTip"
        private const val WEEK_STAR_OPEN_BOX_URL = "https://www.livehub.example/activity/activity_robstarv2/openBox"
        private const val NEW_USER_SEND_GIFT_URL = "https://www.livehub.example/room/regUserInteract/sendGift"

        @JvmStatic
        val INSTANCE: HttpHelper by lazy { HttpHelper() }

        /** The same shared instance, under the names the screens call it by. */
        @JvmStatic
        fun getInstance(): HttpHelper = INSTANCE

        @get:JvmName("instance")
        val instance: HttpHelper get() = INSTANCE
    }
}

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
import velnelio.m55lp.xizjl.bean.RankListIfShow
import velnelio.m55lp.xizjl.bean.RecommendAnchorBean
import velnelio.m55lp.xizjl.bean.RecommendRoomData
import velnelio.m55lp.xizjl.bean.RoomBottomGiftInfoBaseBean
import velnelio.m55lp.xizjl.bean.VersionResultInfo
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import velnelio.m55lp.xizjl.bean.ActCenterData
import velnelio.m55lp.xizjl.bean.BanListData
import velnelio.m55lp.xizjl.bean.BaseUpLoadToken
import velnelio.m55lp.xizjl.bean.ExitRecRoomBean
import velnelio.m55lp.xizjl.bean.FirstRechangeNewDataBean
import velnelio.m55lp.xizjl.bean.GiftNamingData
import velnelio.m55lp.xizjl.bean.RankStatusResultBean
import velnelio.m55lp.xizjl.bean.SpendingLimitOptionBean
import velnelio.m55lp.xizjl.bean.UploadToken
import velnelio.m55lp.xizjl.bean.GiftInfo
import velnelio.m55lp.xizjl.bean.TotalRechargeResultbean
import org.json.JSONArray
import org.json.JSONObject
import velnelio.m55lp.xizjl.bean.RedBagBean
import velnelio.m55lp.xizjl.common.httphelp.RedBagCallback
import velnelio.m55lp.xizjl.bean.AdvertByPositionBean
import velnelio.m55lp.xizjl.bean.BaseSummerPkData
import velnelio.m55lp.xizjl.bean.RecommendAnchor
import velnelio.m55lp.xizjl.bean.CalendarShowBeanData
import app.util.ApiUrls
import app.live.client.bean.LuckyBagLotteryData
import velnelio.m55lp.xizjl.common.httphelp.UserPageInfoCallback
import velnelio.m55lp.xizjl.common.httphelp.AdviseAnchorListCallback
import velnelio.m55lp.xizjl.common.httphelp.PKAttentionCallback
import velnelio.m55lp.xizjl.common.httphelp.ContributionUserListCallback
import velnelio.m55lp.xizjl.common.httphelp.EarningsCallback
import velnelio.m55lp.xizjl.common.httphelp.OnlineUserListCallback
import velnelio.m55lp.xizjl.common.httphelp.StealthCardCallback
import velnelio.m55lp.xizjl.common.httphelp.BaseResultActionCallback
import velnelio.m55lp.xizjl.common.httphelp.GiftWeekResultCallback
import velnelio.m55lp.xizjl.common.httphelp.GiftBannerCallback
import velnelio.m55lp.xizjl.common.httphelp.LuckyBagLotteryCallback
import velnelio.m55lp.xizjl.common.httphelp.DynamicAnchorCallback
import velnelio.m55lp.xizjl.common.httphelp.GiftDanmuIdCallback
import velnelio.m55lp.xizjl.common.httphelp.EnterRoomCallback
import velnelio.m55lp.xizjl.common.httphelp.VideoDownCallback
import velnelio.m55lp.xizjl.common.httphelp.PercentGridCallback
import velnelio.m55lp.xizjl.common.httphelp.BannerInfoCallback
import velnelio.m55lp.xizjl.common.httphelp.RoomStatusCallback
import velnelio.m55lp.xizjl.common.httphelp.LiveRemindMainCallback
import velnelio.m55lp.xizjl.common.httphelp.EnterRoomIconCallback
import velnelio.m55lp.xizjl.common.httphelp.EnterRoomShortCallback
import velnelio.m55lp.xizjl.common.httphelp.ChatGuideCallback
import velnelio.m55lp.xizjl.common.httphelp.TotalWatchTaskCallback
import velnelio.m55lp.xizjl.common.httphelp.GameGuideListCallback
import velnelio.m55lp.xizjl.common.httphelp.PartyDressUpCallback
import velnelio.m55lp.xizjl.common.httphelp.UserInfoCallback
import velnelio.m55lp.xizjl.common.httphelp.PersonalInfoCallback
import velnelio.m55lp.xizjl.bean.HomeHighLightsBean
import velnelio.m55lp.xizjl.bean.AdvertByPositiondata
import velnelio.m55lp.xizjl.bean.LuckyBagInfo
import velnelio.m55lp.xizjl.bean.DynamicAnchorInfo
import velnelio.m55lp.xizjl.bean.MessageLevelBean
import velnelio.m55lp.xizjl.bean.GiftDanmuIdBean
import velnelio.m55lp.xizjl.bean.EnterRoomInfoV2
import velnelio.m55lp.xizjl.bean.VideoDownResult
import velnelio.m55lp.xizjl.bean.PercentGrideBean
import velnelio.m55lp.xizjl.bean.RoomStatusData
import velnelio.m55lp.xizjl.bean.RoomBottomGiftInfoBean
import velnelio.m55lp.xizjl.bean.LiveRemindMainBean
import velnelio.m55lp.xizjl.bean.EnterRoomIcon
import velnelio.m55lp.xizjl.bean.EnterRoomShort
import velnelio.m55lp.xizjl.bean.ChatGuideBean
import velnelio.m55lp.xizjl.bean.TotalWatchTaskResultBean
import velnelio.m55lp.xizjl.bean.GameGuideListResultBean
import velnelio.m55lp.xizjl.bean.PartyDressUpData
import velnelio.m55lp.xizjl.bean.SummerPkData
import velnelio.m55lp.xizjl.bean.MBUserInfo
import velnelio.m55lp.xizjl.bean.PersonalInfoWebBean
import velnelio.m55lp.xizjl.bean.GiftWeekResult
import velnelio.m55lp.xizjl.bean.GiftBannerInfo
import velnelio.m55lp.xizjl.bean.UserBase
import velnelio.m55lp.xizjl.bean.AdviseAnchorInfo
import velnelio.m55lp.xizjl.bean.UserPageInfoBean
import velnelio.m55lp.xizjl.bean.PKAttentionResult
import velnelio.m55lp.xizjl.bean.SearchContentBean
import velnelio.m55lp.xizjl.bean.TenYearsMainBean
import velnelio.m55lp.xizjl.bean.ContributionUserListBean
import velnelio.m55lp.xizjl.bean.EarningsResult
import velnelio.m55lp.xizjl.bean.AnchorHotRankData
import velnelio.m55lp.xizjl.bean.OnlineUserListBean
import velnelio.m55lp.xizjl.bean.LiveActivityLocationBean
import velnelio.m55lp.xizjl.bean.PKBlackHouseBean
import velnelio.m55lp.xizjl.bean.TenYearsCheckInBean
import velnelio.m55lp.xizjl.bean.CustomDialogBean
import velnelio.m55lp.xizjl.bean.MBLive3V3DataInfo
import app.live.client.bean.LuckyBagGiftInfo
import velnelio.m55lp.xizjl.common.httphelp.LiveActivityLocationCallback
import velnelio.m55lp.xizjl.common.httphelp.PKBlackHouseCallback
import velnelio.m55lp.xizjl.common.httphelp.CustomDialogListCallback
import velnelio.m55lp.xizjl.common.httphelp.ResponseDataStringCallback
import velnelio.m55lp.xizjl.common.httphelp.LuckyBagCallback2
import velnelio.m55lp.xizjl.common.httphelp.MBLive3V3DataCallback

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
        track(clz, HttpClient.getInstance().request(ApiUrls.giftExpireInfoUrl, params("gid" to gid),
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
        track(clz, HttpClient.getInstance().request(ApiUrls.robStarCheckGameInfoUrl, params("gmid" to gmid),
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
        track(clz, HttpClient.getInstance().request(ApiUrls.chatWordUrl, null, DataStringCallback(success)))
    }

    /** Counts one use of the chat guide box of the given chat type. */
    fun reportBoxTip(clz: Class<*>, chatType: Int) {
        track(clz, HttpClient.getInstance().request(ApiUrls.diamondBoxTipStatUrl, params("chatType" to chatType), SilentBaseResultCallback()))
    }

    /** The room's top contributors and their count. */
    fun fetchTopUserList(
        clz: Class<*>,
        rid: String,
        success: ((ContributionTopUserListBean?, String?) -> Unit)?,
        failure: ((Int, String?) -> Unit)?
    ) {
        track(clz, HttpClient.getInstance().request(ApiUrls.topUserListUrl, params("rid" to rid),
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
        track(clz, HttpClient.getInstance().request(ApiUrls.love520PushConsumeTipUrl, params("rid" to rid), SilentBaseResultCallback()))
    }

    /** Opens the week-star box of the room; success gets the prize, or null when the request fails. */
    fun openWeekStarBox(clz: Class<*>, rid: String?, success: ((WeekStartOpenBoxBean?) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.robStarOpenBoxUrl, params("rid" to rid),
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
        track(clz, HttpClient.getInstance().request(ApiUrls.regUserSendGiftUrl,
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
        HttpClient.getInstance().request(ApiUrls.messageTipsUrl, null, object : HttpCallback<BaseResultInfo>() {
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

    // ---- requests of the activity, pay, manager and dialog screens ----

    /** A reply whose "data" member is read as T (code is the envelope's code). */
    class DataResult<T>(val code: Int, val data: T)

    /** The reply's "data" member parsed as [type]; null when it is absent or of another shape. */
    private fun <T> dataOf(responseString: String?, type: Type): T? = try {
        JSONObject(responseString ?: "").opt("data")?.let { Gson().fromJson<T>(it.toString(), type) }
    } catch (e: Exception) {
        null
    }

    /** Sends the request; a code-200 reply gives success its parsed "data" member. */
    private fun <T> requestData(clz: Class<*>?, url: String, params: NSRequestParams?, type: Type, success: ((T?) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(url, params, object : HttpCallback<BaseResultInfo>() {
            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {
                if (statusCode == 200) success?.invoke(dataOf<T>(responseString, type))
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                LogUtil.log("HttpHelper", "$url failed: $statusCode $errorMsg")
            }
        }))
    }

    fun cancelByTag(clz: Class<*>) = cancel(clz)

    /** Saves the recharge agreement tick (1 ticked, 0 not). */
    fun updateRechargeAgreementStatus(status: Int) {
        HttpClient.getInstance().request(ApiUrls.rechargeAgreementStatusUrl, params("status" to status), SilentBaseResultCallback())
    }

    /** Saves the "don't show again" choice of the leave-room tips (1 chosen). */
    fun setCloseWin(status: Int) {
        HttpClient.getInstance().request(ApiUrls.afterRankUrl, params("status" to status), SilentBaseResultCallback())
    }

    /** Reports whether the home page's automatic room jump happened (succ 1) or not. */
    fun reportViewData(succ: Int) {
        HttpClient.getInstance().request(ApiUrls.requestViewDataUrl, params("succ" to succ), SilentBaseResultCallback())
    }

    /** The room recommended to a user who lingers on the home page (EspeciallyTaskCallback: code 200 only). */
    fun fetchRecommendRoom(success: ((EspeciallyTaskBean) -> Unit)?) {
        HttpClient.getInstance().request(ApiUrls.recommendRoomUrl, null, EspeciallyTaskCallback(success))
    }

    /** Rooms to recommend when leaving a room; success gets the reply code and the whole reply. */
    fun fetchCloseRecRoom(clz: Class<*>, type: Int, success: ((Int, ExitRecRoomBean?) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.closeRecRoomUrl, params("type" to type),
            object : HttpCallback<ExitRecRoomBean>() {
                override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: ExitRecRoomBean?) {
                    success?.invoke(statusCode, response)
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                }
            }))
    }

    /** The amounts the "remind me before sending gifts" setting offers. */
    fun fetchSendGiftRemainOption(clz: Class<*>, success: ((SpendingLimitOptionBean?) -> Unit)?) {
        requestData(clz, ApiUrls.remaindOptionUrl, null, SpendingLimitOptionBean::class.java, success)
    }

    /** Turns the data card permission on (0) or off (1); success runs on code 200. */
    fun setDataCardSwitch(clz: Class<*>, status: Int, success: (() -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.dataCardSwitchUrl, params("status" to status), SuccessOnlyCallback(success)))
    }

    /** The users banned in the room. */
    fun fetchBanList(clz: Class<*>, rid: Any?, uid: Any?, success: ((List<BanListData?>?) -> Unit)?) {
        requestData(clz, ApiUrls.banListUrl, params("rid" to rid, "uid" to uid), object : TypeToken<List<BanListData?>>() {}.type, success)
    }

    /** Lifts one ban of the room; success runs on code 200. */
    fun setRemoveBanList(clz: Class<*>, rid: Any?, uid: Any?, type: Int, success: (() -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.setRemoveBanListUrl, params("rid" to rid, "uid" to uid, "type" to type), SuccessOnlyCallback(success)))
    }

    /** Stops a room PK still waiting for its opponent; the callback gets the code and message. */
    fun stopPreparePk(clz: Class<*>, callback: ((Int, String?) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.roomPkStopPrepareUrl, null, StatusCallback(callback)))
    }

    /** A chat line for the new user's "poke" of the given type (the reply's data string). */
    fun fetchThrustWord(clz: Class<*>, rid: Any?, type: Int?, success: ((String) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.regUserThrustWordUrl, params("rid" to rid, "type" to type), DataStringCallback(success)))
    }

    /** The room a new user is sent to from the twist-egg dialog (data.rid). */
    fun fetchWebNewUserRoom(clz: Class<*>, success: ((String?) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.webNewUserRoomUrl, null, RoomIdCallback(success)))
    }

    /** How many fly-screen props the user holds. */
    fun getFlyScreenCount(clz: Class<*>, success: ((Int) -> Unit)?) {
        requestData<Int>(clz, ApiUrls.flyScreenNumUrl, null, Int::class.javaObjectType) { count -> success?.invoke(count ?: 0) }
    }

    /** Counts one use of a hot word in the room's chat. */
    fun uploadHotWord(clz: Class<*>, roomId: String?, chatWord: String?, identifier: String?) {
        track(clz, HttpClient.getInstance().request(UPLOAD_HOT_WORD_URL,
            params("rid" to roomId, "chatWord" to chatWord, "identifier" to identifier), SilentBaseResultCallback()))
    }

    /** The room's rank switches (contribution rank_status, heart game_rank_status). */
    fun fetchRankStatus(clz: Class<*>, roomId: String?, success: ((RankStatusResultBean.RankStatusBean) -> Unit)?) {
        requestData<RankStatusResultBean.RankStatusBean>(clz, ApiUrls.rankStatusUrl, params("rid" to roomId), RankStatusResultBean.RankStatusBean::class.java) {
            it?.let { bean -> success?.invoke(bean) }
        }
    }

    fun switchRankStatus(clz: Class<*>, roomId: String?, rankStatus: Int, gameRankStatus: Int) {
        track(clz, HttpClient.getInstance().request(ApiUrls.switchRankStatusUrl,
            params("rid" to roomId, "rank_status" to rankStatus, "game_rank_status" to gameRankStatus), SilentBaseResultCallback()))
    }

    /** The calendar event id stored for this reminder type, or -1 when none is stored. */
    fun fetchCalendar(clz: Class<*>, type: String, success: ((Long) -> Unit)?) {
        requestData<Long>(clz, ApiUrls.calendarGetUrl, params("type" to type), Long::class.javaObjectType) { id -> success?.invoke(id ?: -1L) }
    }

    /** Stores the calendar event id of this reminder type (-1 when the event was removed). */
    fun setCalendar(clz: Class<*>, type: String, id: Long) {
        track(clz, HttpClient.getInstance().request(ApiUrls.calendarSetUrl, params("type" to type, "id" to id), SilentBaseResultCallback()))
    }

    /** The first-recharge offer's tiers, rules and state. */
    fun fetchFirstRechargeList(clz: Class<*>, success: ((DataResult<FirstRechangeNewDataBean>) -> Unit)?) {
        requestData<FirstRechangeNewDataBean>(clz, ApiUrls.firstRechargeListUrl, null, FirstRechangeNewDataBean::class.java) {
            it?.let { data -> success?.invoke(DataResult(200, data)) }
        }
    }

    /** Seconds left on the first-recharge offer. */
    fun fetchFrCountdown(clz: Class<*>, success: ((Long) -> Unit)?) {
        requestData<Long>(clz, ApiUrls.firstRechargeCountdownUrl, null, Long::class.javaObjectType) { it?.let { time -> success?.invoke(time) } }
    }

    /** Claims today's first-recharge gifts; failure gets the server's message. */
    fun drawGifts(clz: Class<*>, rid: Any?, success: (() -> Unit)?, failure: ((String?) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.firstRechargeDrawGiftsUrl, params("rid" to rid),
            object : HttpCallback<BaseResultInfo>() {
                override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {
                    if (statusCode == 200) success?.invoke() else failure?.invoke(message)
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    failure?.invoke(errorMsg)
                }
            }))
    }

    /** The naming panel of a gift; failure gets the server's message. */
    fun getGiftNamingData(clz: Class<*>, gid: String?, success: ((GiftNamingData?) -> Unit)?, failure: ((String?) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.robStarNamingPanelInfoUrl, params("gid" to gid),
            object : HttpCallback<GiftNamingData>() {
                override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: GiftNamingData?) {
                    if (statusCode == 200) success?.invoke(response) else failure?.invoke(message)
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    failure?.invoke(errorMsg)
                }
            }))
    }

    /** The upload token for a short video. */
    fun requestVideoToken(success: ((UploadToken?) -> Unit)?) {
        HttpClient.getInstance().request(ApiUrls.shortVideoUploadTokenUrl, null, object : HttpCallback<BaseUpLoadToken>() {
            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseUpLoadToken?) {
                success?.invoke(if (statusCode == 200) response?.data else null)
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                success?.invoke(null)
            }
        })
    }

    /** The new user's cumulative-recharge task: time left and the gifts of each step. */
    fun fetchRechargeTanInfo(clz: Class<*>, success: ((TotalRechargeResultbean) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.newUserRechargeTanInfoUrl, null,
            object : HttpCallback<TotalRechargeResultbean>() {
                override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: TotalRechargeResultbean?) {
                    if (statusCode == 200 && response != null) success?.invoke(response)
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                }
            }))
    }

    /** The gift of the new user's treasure chest (name, num, gid). */
    fun fetchUserInteractionGiftInfo(clz: Class<*>, success: ((GiftInfo?) -> Unit)?) {
        requestData(clz, ApiUrls.regUserGiftInfoUrl, null, GiftInfo::class.java, success)
    }

    /** The activity centre's tabs (type 1 from a room, 2 elsewhere). */
    fun getActCenterConfig(clz: Class<*>, type: Int, rid: String?, id: String?, success: ((DataResult<List<ActCenterData>>?) -> Unit)?) {
        requestData<List<ActCenterData>>(clz, ACT_CENTER_CONFIG_URL, params("type" to type, "rid" to rid, "id" to id),
            object : TypeToken<List<ActCenterData>>() {}.type) { success?.invoke(it?.let { list -> DataResult(200, list) }) }
    }


    // ---- requests of the live room, fragments and managers (httphelper) ----

    /** A callback that hands over the parsed reply and the server message, and the failure's status and text. */
    open class BeanCallback<T>(
        private val success: ((T?, String?) -> Unit)?,
        private val failure: ((Int, String?) -> Unit)? = null
    ) : HttpCallback<T>() {
        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: T?) {
            success?.invoke(response, message)
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
            failure?.invoke(statusCode, errorMsg)
        }
    }

    /** A callback that hands over the parsed reply only when the request succeeded (code 200) and parsed. */
    open class OkCallback<T>(private val success: ((T) -> Unit)?) : HttpCallback<T>() {
        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: T?) {
            if (statusCode == 200 && response != null) success?.invoke(response)
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
        }
    }

    fun cancelCalls(clz: Class<*>) = cancel(clz)

    fun cancelAll(clz: Class<*>) = cancel(clz)

    /** Forgets the calls kept under clz (the only per-class state this helper holds) without cancelling them. */
    fun clearCache(clz: Class<*>) {
        getCallsByClass().remove(clz)
    }

    /** The user's profile data shown on the broadcast-reminder card. */
    fun fetchUserAllInfo(clz: Class<*>, uid: Any?, success: ((UserPageInfoBean?, String?) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.timUserAllInfoUrl, params("uid" to uid), UserPageInfoCallback(success)))
    }

    /** Anchors to recommend on the page of a room that is not live. */
    fun fetchShuffleRecommend(clz: Class<*>, roomType: Int?, rid: String?, num: Int, success: (List<AdviseAnchorInfo>) -> Unit) {
        track(clz, HttpClient.getInstance().request(ApiUrls.shuffleRoomListUrl_CloseRoom,
            params("rid" to rid, "roomType" to roomType, "num" to num), AdviseAnchorListCallback(success)))
    }

    /** Whether the user follows the anchor of the room (data.isFollow). */
    fun fetchFollowData(clz: Class<*>, rid: Any?, success: ((PKAttentionResult?, String?) -> Unit)?, failure: ((Int, String?) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.roomFollowDataUrl, params("rid" to rid), PKAttentionCallback(success, failure)))
    }

    /** One page of search results of the given type; failure runs on any unsuccessful reply. */
    fun searchContent(clz: Class<*>, type: String?, page: Int, key: String?, success: ((SearchContentBean?) -> Unit)?, failure: (() -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.newSearchUrl, params("type" to type, "page" to page, "key" to key),
            object : HttpCallback<BaseResultInfo>() {
                override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {
                    if (statusCode == 200) success?.invoke(dataOf<SearchContentBean>(responseString, SearchContentBean::class.java)) else failure?.invoke()
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    failure?.invoke()
                }
            }))
    }

    /** The tabs of the ten-years race page. */
    fun fetchYearTab(clz: Class<*>, rid: String?, success: (TenYearsMainBean) -> Unit) {
        requestData<TenYearsMainBean>(clz, ApiUrls.yearTabUrl, params("rid" to rid), TenYearsMainBean::class.java) { it?.let(success) }
    }

    /** Deletes one of the anchor's cover videos. */
    fun deleteVideoInfo(clz: Class<*>, id: Any?, success: ((BaseResultInfo?, String?) -> Unit)?, failure: ((Int, String?) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.delAnchorVideoUrl, params("id" to id),
            object : BeanCallback<BaseResultInfo>(success, failure) {}))
    }

    /** The room's contribution lists (day, week, month) and the user's own entry. */
    fun fetchRoomFans(
        clz: Class<*>, rid: Any?, page: String?, type: Int, uid: Any?,
        success: ((ContributionUserListBean?, String?) -> Unit)?, failure: ((Int, String?) -> Unit)?
    ) {
        track(clz, HttpClient.getInstance().request(ApiUrls.roomFansV2Url,
            params("rid" to rid, "page" to page, "type" to type, "uid" to uid), ContributionUserListCallback(success, failure)))
    }

    /** The anchor's earnings in this room. */
    fun fetchEarningsTotal(clz: Class<*>, rid: Any?, success: ((EarningsResult?, String?) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.earningsTotalUrl, params("rid" to rid), EarningsCallback(success)))
    }

    /** One page of the room's gift history; success gets the server message too. */
    fun fetchSendGiftHistory(clz: Class<*>, rid: Any?, page: Int, success: ((GiftHistoryResult?, String?) -> Unit)?, failure: ((Int, String?) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.sendGiftHistoryUrl, params("rid" to rid, "page" to page), GiftHistoryCallback(success, failure)))
    }

    /** The hot ranking around the room's anchor. */
    fun fetchHotAnchorRank(clz: Class<*>, rid: String?, success: ((AnchorHotRankData?) -> Unit)?, failure: ((Int, String?) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.hotAnchorRankUrl, params("rid" to rid),
            object : HttpCallback<AnchorHotRankData>() {
                override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: AnchorHotRankData?) {
                    if (statusCode == 200 && response != null) success?.invoke(response) else failure?.invoke(statusCode, message)
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    failure?.invoke(statusCode, errorMsg)
                }
            }))
    }

    /** One page of the room's online users. */
    fun fetchOnlineUserList(
        clz: Class<*>, rid: Any?, type: String?, page: Int,
        success: ((OnlineUserListBean?, String?) -> Unit)?, failure: ((Int, String?) -> Unit)?
    ) {
        track(clz, HttpClient.getInstance().request(ApiUrls.roomUserListV2Url,
            params("rid" to rid, "type" to type, "page" to page), OnlineUserListCallback(success, failure)))
    }

    /** The help text of the stealth card (its lines joined). */
    fun fetchStealthCardInfo(clz: Class<*>, success: ((String) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.getStealthCardInfoUrl, null, StealthCardCallback(success)))
    }

    /** Removes a user from the room's managers; success runs on code 200. */
    fun setUserDeleteRoomManager(clz: Class<*>, rid: Any?, uid: Any?, success: (() -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.setDeleteRoomManagerUrl, params("rid" to rid, "uid" to uid), BaseResultActionCallback(success)))
    }

    /** The weekly gift list of the gift banner. */
    fun fetchLastWeekGiftInfo(clz: Class<*>, success: ((GiftWeekResult?, String?) -> Unit)?, failure: ((Int, String?) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.robStarLastWeekInfoUrl, null, GiftWeekResultCallback(success, failure)))
    }

    /** The banner of a gift; both callbacks get the gift id back. */
    fun fetchBannerByGid(clz: Class<*>, gid: Int, rid: Any?, success: ((GiftBannerInfo?, Int) -> Unit)?, failure: ((Int) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.bannerByGidUrl, params("gid" to gid, "rid" to rid),
            GiftBannerCallback({ data, tag -> success?.invoke(data as? GiftBannerInfo, tag) }, gid, failure)))
    }

    /** Counts a share of the room. */
    fun reportShareSock(rid: Any?) {
        HttpClient.getInstance().request(ApiUrls.shareSockUrl, params("rid" to rid), SilentBaseResultCallback())
    }

    /** Sends the user's medal message. */
    fun sendMedalMessage() {
        HttpClient.getInstance().request(ApiUrls.medalSendMsgUrl, null, SilentBaseResultCallback())
    }

    /** The home page's highlights; success gets null when there are none or the request fails. */
    fun fetchHomePageRecommend(clz: Class<*>, success: ((HomeHighLightsBean?) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.tycoonHomeRecommendUrl, null,
            HomeHighLightsCallback { success?.invoke(it as? HomeHighLightsBean) }))
    }

    /** The adverts of a position; fail runs when there are none or the request fails. */
    fun fetchAdvertList(clz: Class<*>, position: Any?, success: ((List<AdvertByPositiondata>) -> Unit)?, fail: (() -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.channelAdvertUrl, params("position" to position),
            object : HttpCallback<AdvertByPositionBean>() {
                override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: AdvertByPositionBean?) {
                    val list = response?.data
                    if (statusCode == 200 && !list.isNullOrEmpty()) success?.invoke(list) else fail?.invoke()
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    fail?.invoke()
                }
            }))
    }

    /** One page of rooms recommended for the scene (swiping in the live room). */
    fun fetchRecommendList(clz: Class<*>, scene: Any?, page: Any?, success: ((RecommendRoomData) -> Unit)?, failure: ((Int, String?) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.homeListUrl, params("scene" to scene, "page" to page), RecommendRoomCallback(success, failure)))
    }

    /** The room's lucky bags. */
    fun fetchRoomLuckyBagInfo(clz: Class<*>, rid: Any?, success: ((LuckyBagInfo) -> Unit)?) {
        requestData<LuckyBagInfo>(clz, ApiUrls.roomLuckyBagInfoUrl, params("rid" to rid), LuckyBagInfo::class.java) { it?.let { info -> success?.invoke(info) } }
    }

    /** The prizes of one lucky bag. */
    fun fetchLuckyBagLotteryInfo(clz: Class<*>, rid: Any?, id: Any?, success: ((LuckyBagLotteryData) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.luckyBagLotteryInfoUrl, params("rid" to rid, "id" to id), LuckyBagLotteryCallback(success)))
    }

    /** The anchor card data of the room's anchor. */
    fun fetchAnchorInfo(clz: Class<*>, uid: Any?, success: ((DynamicAnchorInfo?) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.roomAnchorInfoUrl, params("uid" to uid), DynamicAnchorCallback(success)))
    }

    /** The room's chat colour levels. */
    fun fetchEnterConfig(clz: Class<*>, rid: String?, success: ((MessageLevelBean) -> Unit)?) {
        requestData<MessageLevelBean>(clz, ApiUrls.enterConfigUrl, params("rid" to rid), MessageLevelBean::class.java) { it?.let { bean -> success?.invoke(bean) } }
    }

    /** The gift ids that may be sent as bullet-screen gifts. */
    fun fetchGiftId(success: ((GiftDanmuIdBean?) -> Unit)?) {
        HttpClient.getInstance().request(ApiUrls.bulletScreenGiftIdUrl, null, GiftDanmuIdCallback(success))
    }

    /** Enters the room: success gets the room data and the raw reply, failure the code and message. */
    fun enterRoom(
        clz: Class<*>, rid: Any?, isSwitch: Boolean, anchor: Any?,
        success: ((EnterRoomInfoV2, String?) -> Unit)?, failure: ((Int, String?) -> Unit)?
    ) {
        track(clz, HttpClient.getInstance().request(ApiUrls.enterRoomV2Url, params("rid" to rid), EnterRoomCallback(success, failure)))
    }

    /** A live room picked at random among the given room ids (JSON list); success gets its rid. */
    fun fetchRandomOpenRid(clz: Class<*>, rids: String?, success: ((String?) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.randOpenRidUrl, params("rids" to rids), RoomIdCallback(success)))
    }

    /** The stream address of a video line of the room. */
    fun fetchVideoDownUrl(
        clz: Class<*>, rid: Any?, videoLine: Any?, uid: Any?, line: Any?,
        success: ((VideoDownResult?, String?) -> Unit)?, failure: ((Int, String?) -> Unit)?
    ) {
        track(clz, HttpClient.getInstance().request(ApiUrls.videoDownUrl,
            params("rid" to rid, "videoLine" to videoLine, "uid" to uid, "line" to line), VideoDownCallback(success, failure)))
    }

    /** The icons of the personal centre grid. */
    fun fetchIconList(clz: Class<*>, uid: Any?, success: ((List<PercentGrideBean>) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.myIconListUrl, params("uid" to uid), PercentGridCallback(success)))
    }

    /** The banner of the personal centre (icon and jump address; both empty when there is none). */
    fun fetchMyPageBanner(success: ((String, String) -> Unit)?) {
        HttpClient.getInstance().request(ApiUrls.myPageBannerUrl, null, BannerInfoCallback(success))
    }

    /** The live state of the rooms of the given notifications. */
    fun fetchBatchRoomStatus(clz: Class<*>, list: Any?, success: ((RoomStatusData?) -> Unit)?, failure: ((Int, String?) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.batchRoomStatusUrl, params("data" to Gson().toJson(list)), RoomStatusCallback(success, failure)))
    }

    /** The gift shown at the bottom of the room's chat. */
    fun fetchRoomBottomGiftInfo(clz: Class<*>, rid: Any?, uid: Any?, success: ((RoomBottomGiftInfoBean) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.roomBottomGiftInfoUrl, params("rid" to rid, "uid" to uid),
            RoomGiftInfoCallback { (it as? RoomBottomGiftInfoBean)?.let { bean -> success?.invoke(bean) } }))
    }

    /** The live-remind main switch; fallback runs when the request fails. */
    fun getLiveRemindMainSwitch(success: ((LiveRemindMainBean?) -> Unit)?, fallback: (() -> Unit)?) {
        HttpClient.getInstance().request(ApiUrls.liveRemindSwitchStatusUrl, null,
            LiveRemindMainCallback({ success?.invoke(it as? LiveRemindMainBean) }, fallback))
    }

    fun getEnterRoomIcon(clz: Class<*>, rid: Any?, success: ((EnterRoomIcon?) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.enterRoomIconUrl, params("rid" to rid), EnterRoomIconCallback(success)))
    }

    fun getEnterRoomShort(clz: Class<*>, rid: Any?, success: ((EnterRoomShort?) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.enterRoomShortUrl, params("rid" to rid), EnterRoomShortCallback(success)))
    }

    /** Whether the user follows the room's anchor (as fetchFollowData). */
    fun getAttentionState(clz: Class<*>, rid: Any?, success: ((PKAttentionResult?, String?) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.roomFollowDataUrl, params("rid" to rid), PKAttentionCallback(success, null)))
    }

    /** The chat guide of the room. */
    fun getChatGuide(clz: Class<*>, rid: Any?, success: ((ChatGuideBean) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.diamondChatGuideUrl, params("rid" to rid), ChatGuideCallback(success)))
    }

    /** The new user's current watch task. */
    fun fetchCurrentWatchTask(clz: Class<*>, success: ((TotalWatchTaskResultBean) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.newUserCurrentWatchTaskUrl, null, TotalWatchTaskCallback(success)))
    }

    /** Tells the server the first-recharge note was shown in the room. */
    fun sendFirstRechargeNote(clz: Class<*>, rid: Any?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.firstRechargeNoteUrl, params("rid" to rid), SilentBaseResultCallback()))
    }

    /** The game guide list of the room. */
    fun fetchGuideList(clz: Class<*>, success: ((GameGuideListResultBean) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.gameGuideListUrl, null, GameGuideListCallback(success)))
    }

    /** The room's party dress-up. */
    fun fetchRoomDressUp(rid: Any?, success: (PartyDressUpData) -> Unit) {
        HttpClient.getInstance().request(ApiUrls.celebratePartyRoomDressUpUrl, params("rid" to rid), PartyDressUpCallback(success))
    }

    /** The spring-festival red packs of the room. */
    fun fetchSpringFestivalRedBag(clz: Class<*>, rid: Any?, success: ((RedBagBean?) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.chunJieRedPackInitUrl, params("rid" to rid),
            RedBagCallback { success?.invoke(it as? RedBagBean) }))
    }

    /** The summer PK data of the room. */
    fun getSummerPkData(rid: Any?, success: ((SummerPkData) -> Unit)?) {
        HttpClient.getInstance().request(ApiUrls.summerGmPkInfoUrl, params("rid" to rid),
            object : OkCallback<BaseSummerPkData>({ bean -> bean.data?.let { data -> success?.invoke(data) } }) {})
    }

    fun fetchSummerPkInfo(rid: Any?, success: ((SummerPkData) -> Unit)?) = getSummerPkData(rid, success)

    /** The viewer's watch task: success gets the reply's data number (0 stops the checks). */
    fun checkWatchTask(clz: Class<*>, uid: Any?, rid: Any?, success: ((Int) -> Unit)?) {
        requestData<Int>(clz, ApiUrls.userHeartCheckWatchTaskUrl, params("uid" to uid, "rid" to rid), Int::class.javaObjectType) {
            it?.let { result -> success?.invoke(result) }
        }
    }

    /** The viewer's watch heartbeat. */
    fun checkUserHeart(clz: Class<*>, uid: Any?, rid: Any?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.userHeartCheckUrl, params("uid" to uid, "rid" to rid), SilentBaseResultCallback()))
    }

    /** The room's latest chat lines (the reply's data array). */
    fun fetchChatLog(clz: Class<*>, rid: Any?, success: ((JSONArray?) -> Unit)?, failure: ((Int, String?) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.chatlogUrl, params("rid" to rid), JsonArrayCallback(success, failure)))
    }

    /** Search words associated with what the user typed. */
    fun fetchSearchAssociate(clz: Class<*>, keyword: String?, success: ((List<String>) -> Unit)?) {
        requestData<List<String>>(clz, ApiUrls.searchAssociateUrl, params("keyword" to keyword), object : TypeToken<List<String>>() {}.type) {
            it?.let { list -> success?.invoke(list) }
        }
    }

    /** The search page's recommended words. */
    fun fetchSearchRecommend(clz: Class<*>, success: ((List<String>) -> Unit)?) {
        requestData<List<String>>(clz, ApiUrls.searchUrl, null, object : TypeToken<List<String>>() {}.type) {
            it?.let { list -> success?.invoke(list) }
        }
    }

    /** The user card of a user in the room. */
    fun requestUserInfo(
        clz: Class<*>, rid: Any?, artistLevel: Any?, user: UserBase?, quietMode: Any?,
        success: ((MBUserInfo?, String?) -> Unit)?, failure: ((Int, String?) -> Unit)?
    ) {
        track(clz, HttpClient.getInstance().request(ApiUrls.roomUserInfoUrl,
            params("rid" to rid, "artistlevel" to artistLevel, "uid" to user?.uid, "quietMode" to quietMode), UserInfoCallback(success, failure)))
    }

    /** The relation between the user and the one whose card is open. */
    fun fetchRelation(clz: Class<*>, uid: Any?, roomId: Any?, rid: Any?, success: ((PersonalInfoWebBean) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.relationUrl, params("uid" to uid, "roomId" to roomId, "rid" to rid), PersonalInfoCallback(success)))
    }

    /** The anchor recommended at the head of the message list. */
    fun fetchImRecommend(success: ((RecommendAnchor) -> Unit)?) {
        HttpClient.getInstance().request(ApiUrls.weekImRecommendUrl, null,
            RecommendAnchorCallback { (it as? RecommendAnchor)?.let { data -> success?.invoke(data) } })
    }

    /** Counts a click on a diamond-shop task of the given kind. */
    fun reportTaskStat(clz: Class<*>, type: String?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.diamondTaskStatUrl, params("type" to type), SilentBaseResultCallback()))
    }


    /** The seven-day sign-in calendar; empty runs when there is nothing to show or the request fails. */
    fun fetchCalendarShow(clz: Class<*>, success: ((CalendarShowBeanData) -> Unit)?, empty: (() -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.userSevenLookCalendarUrl, null, object : HttpCallback<BaseResultInfo>() {
            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {
                val data = if (statusCode == 200) dataOf<CalendarShowBeanData>(responseString, CalendarShowBeanData::class.java) else null
                if (data != null) success?.invoke(data) else empty?.invoke()
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                empty?.invoke()
            }
        }))
    }

    /** Whether the room's rank list may be shown (the reply's data); failure runs otherwise. */
    fun checkRankListIfShow(clz: Class<*>, success: ((RankListIfShow) -> Unit)?, failure: (() -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.rankListShowUrl, null,
            RankListCallback({ success?.invoke(it as RankListIfShow) }, failure)))
    }

    /** The room's hot chat words; success gets the whole reply and its raw text. */
    fun fetchHotWordList(clz: Class<*>, rid: String?, success: ((HotWordListBean?, String?) -> Unit)?, failure: ((Int, String?) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.hotWordListUrl, params("rid" to rid), HotWordListCallback(success, failure)))
    }

    /** Reports a tap on a search result. */
    fun reportSearchClick(clz: Class<*>, searchId: String?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.searchClickUrl, params("search_id" to searchId), SilentBaseResultCallback()))
    }

    /** Where the room's activity views sit (only a code-200 reply with data reaches success). */
    fun fetchLiveActivityLocation(rid: String?, clz: Class<*>, success: ((LiveActivityLocationBean) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.liveActivityLocationUrl, params("rid" to rid), LiveActivityLocationCallback(success)))
    }

    /** The PK "black house" punishment of the room; failure gets the error text. */
    fun fetchPkBlackHouseInfo(clz: Class<*>, rid: String?, success: ((PKBlackHouseBean?) -> Unit)?, failure: ((String?) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.pkBlackHouseInfoUrl, params("rid" to rid), PKBlackHouseCallback(success, failure)))
    }

    /** The tenth-anniversary check-in; a code-200 reply gives success its "data" member. */
    fun getTenYearsCheckIn(clz: Class<*>, success: ((TenYearsCheckInBean?) -> Unit)?) {
        requestData(clz, ApiUrls.tenYearsCheckInUrl, null, TenYearsCheckInBean::class.java, success)
    }

    /** The room's first custom dialog; fallback when there is none or the request fails. */
    fun getCustomDialog(clz: Class<*>, rid: String?, success: ((CustomDialogBean) -> Unit)?, fallback: (() -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.customDialogUrl, params("rid" to rid),
            CustomDialogListCallback({ success?.invoke(it as CustomDialogBean) }, fallback)))
    }

    /** The number of envelopes in the room; success gets data.num and the server message. */
    fun getEnvelopeNum(clz: Class<*>, rid: String?, success: ((Int, String?) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.envelopeNumUrl, params("rid" to rid),
            object : HttpCallback<BaseResultInfo>() {
                override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {
                    if (statusCode == 200) {
                        val num = JSONObject(responseString ?: "{}").optJSONObject("data")?.optInt("num") ?: 0
                        success?.invoke(num, message)
                    }
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                }
            }))
    }

    /** The message shown to a returning user; "" when there is none or the request fails. */
    fun fetchOldUserMessage(success: ((String) -> Unit)?) {
        HttpClient.getInstance().request(ApiUrls.oldUserMessageUrl, null, ResponseDataStringCallback(success))
    }

    /** The gifts of the summer lucky bag (code 200 only). */
    fun fetchSummerLuckyBag(clz: Class<*>, rid: Any?, success: ((LuckyBagInfo) -> Unit)?) {
        requestData<LuckyBagInfo>(clz, ApiUrls.summerLuckyBagUrl, params("rid" to rid), LuckyBagInfo::class.java) { it?.let { info -> success?.invoke(info) } }
    }

    /** The anchor's dynamic info (the reply itself, whatever its code). */
    fun fetchAnchorDynamicInfo(clz: Class<*>, uid: String?, success: ((DynamicAnchorInfo?) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.anchorDynamicInfoUrl, params("uid" to uid), DynamicAnchorCallback(success)))
    }

    /** Saves the main live-reminder switch; success on code 200, failure otherwise. */
    fun setLiveRemindMainSwitch(status: Int, success: (() -> Unit)?, failure: (() -> Unit)?) {
        HttpClient.getInstance().request(ApiUrls.setLiveRemindMainSwitchUrl, params("status" to status),
            object : HttpCallback<BaseResultInfo>() {
                override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {
                    if (statusCode == 200) success?.invoke() else failure?.invoke()
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    failure?.invoke()
                }
            })
    }

    /** Reports a tap of the given type (e.g. "charge"). */
    fun reportClick(clz: Class<*>, type: String?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.reportClickUrl, params("type" to type), SilentBaseResultCallback()))
    }

    /** The room's 3V3 PK state; success gets the reply and its raw text. */
    fun requestLive3V3Info(clz: Class<*>, rid: String?, success: ((MBLive3V3DataInfo?, String?) -> Unit)?, failure: ((Int, String?) -> Unit)?) {
        track(clz, HttpClient.getInstance().request(ApiUrls.live3V3InfoUrl, params("rid" to rid), MBLive3V3DataCallback(success, failure)))
    }

    companion object {
        private const val UPLOAD_HOT_WORD_URL = "https://api.livehub.example/v2/room_live/uploadHotWord"
        private const val ACT_CENTER_CONFIG_URL = "https://www.livehub.example/activity/activity/getActCenterConfig"

        @JvmField
        val INSTANCE: HttpHelper = HttpHelper()

        /** The companion itself, for the Java callers that name it `companion`. */
        @JvmField
        val companion: Companion = this

        @JvmStatic
        fun getHelper(): HttpHelper = INSTANCE

        /** The shared instance as the tracker other helpers register their calls with. */
        @JvmStatic
        fun getCallTracker(): CallTracker = INSTANCE

        /** The same shared instance, under the names the screens call it by. */
        @JvmStatic
        fun getInstance(): HttpHelper = INSTANCE

        @get:JvmName("instance")
        val instance: HttpHelper get() = INSTANCE
    }
}

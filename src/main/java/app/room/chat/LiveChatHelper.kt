/*
 * Wraps four room-related HTTP requests: share data, the audience list, following a host, and an
 * auto-connect request. Each pairs an NSRequestParams body with a private HttpCallback subclass
 * that turns the reply into a caller lambda or a toast. The callbacks judge success differently:
 * ShareCallback parses the raw JSON itself, FollowCallback and ConnectCallback switch on
 * statusCode, and UserListCallback forwards whatever bean it receives. Every onFailure here is
 * empty, so on transport failure no lambda runs and nothing is shown.
 */
package app.room.chat

import android.content.Context
import android.text.TextUtils

import app.AppGlobals
import app.util.ToastUtil2
import app.util.LogUtil

import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient

import com.google.gson.GsonBuilder

import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.bean.MBUserBaseResult
import velnelio.m55lp.xizjl.bean.ShareInfo
import velnelio.m55lp.xizjl.common.net.NSRequestParams

import org.json.JSONObject

object LiveChatHelper {

    /**
     * Used as the log tag for the raw connect response.
     */
    const val TAG = "MBLiveChatHelper"

    /**
     * 获取房间分享信息
     * @param context
     * @param rid 房间ID
     * @param callBack 结果回调
     */
    fun fetchShareInfo(context: Context, rid: Int, callBack: (ShareInfo) -> Unit) {
        val requestParams = NSRequestParams().apply {
            // rid is sent as an Int here, while the audience and connect calls take the room id as
            // a String.
            put("rid", rid)
        }
        HttpClient.getInstance().request(
            "https://api.live.example/channel/follow/getShareData", requestParams, ShareCallback(callBack, context)
        )
    }

    /**
     * 观众列表
     */
    fun fetchUserList(roomId: String, callBack: (MBUserBaseResult?) -> Unit) {
        val requestParams = NSRequestParams().apply {
            put("rid", roomId)
            put("os","1")
            put("page", 0)
            // The token is added only when both a user and a token exist; os and page are fixed
            // values.
            AppGlobals.currentUser?.token?.let { put("token", it) }
        }
        HttpClient.getInstance().request(
            "https://api.live.example/v2/room_userlist/getUserList",
            requestParams,
            UserListCallback(callBack)
        )
    }

    /**
     * 关注
     * @param context
     * @param uid  主播ID
     * @param callBack 结果回调
     */
    fun followUser(context: Context?, uid: Long, callBack: (BaseResultInfo) -> Unit) {
        val requestParams = NSRequestParams().apply {
            put("followuid", uid)
            put("identify", 1)
            put("page", 0)
        }

        HttpClient.getInstance().request(
            "https://api.live.example/user/subscribeFollow", requestParams, FollowCallback(callBack, context)
        )
    }

    /**
     * 发送连线请求
     */
    fun sendAutoConnectRequest(
        roomId: String,
        micNum: Int,
        callBack: (BaseResultInfo?) -> Unit,
    ) {
        val requestParams = NSRequestParams().apply {
            put("rid", roomId)
            put("micNum", micNum)
        }
        // This call goes through submit rather than request, unlike the other three.
        HttpClient.getInstance().submit(
            "https://api.live.example/live/audoconnectV2/sendRequest", requestParams, ConnectCallback(callBack)
        )
    }

    private class ShareCallback(
        private val callBack: (ShareInfo) -> Unit,
        private val context: Context,
    ) : HttpCallback<BaseResultInfo>() {
        override fun onSuccess(
            statusCode: Int,
            responseString: String?,
            message: String?,
            response: BaseResultInfo?,
        ) {
            // Reads code and message from the raw body rather than from the parsed bean, and
            // ignores statusCode; a null body does nothing.
            responseString?.let {
                val rawJsonResponse = JSONObject(it)
                val code = rawJsonResponse.optString("code")
                val msg = rawJsonResponse.optString("message")
                // The code is compared as a string, and optString converts a numeric 200 to "200",
                // so that also matches. Any other code toasts the server message.
                if (TextUtils.equals(code, "200")) {
                    val shareObject = rawJsonResponse.optJSONObject("data")
                    val gson = GsonBuilder().create()
                    // If the data object is missing, or Gson throws while mapping, the callback is
                    // never invoked and no toast appears.
                    if (shareObject != null) {
                        try {
                            val shareInfoBean = gson.fromJson<ShareInfo>(
                                shareObject.toString(), ShareInfo::class.java
                            )
                            callBack(shareInfoBean)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    ToastUtil2.show(context, msg)
                }
            }
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
        }
    }

    private class UserListCallback(
        private val callBack: (MBUserBaseResult?) -> Unit,
    ) : HttpCallback<MBUserBaseResult>() {
        override fun onSuccess(
            statusCode: Int,
            responseString: String?,
            message: String?,
            response: MBUserBaseResult?,
        ) {
            // The bean is passed straight to the caller whatever the status, so callers receive
            // null and error results too.
            callBack(response)
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
        }
    }

    private class FollowCallback(
        private val callBack: (BaseResultInfo) -> Unit,
        private val context: Context?,
    ) : HttpCallback<BaseResultInfo>() {
        override fun onSuccess(
            statusCode: Int,
            responseString: String?,
            message: String?,
            response: BaseResultInfo?,
        ) {
            // Only 200 with a non-null bean reaches the callback. 4403, 4404 and 4405 each show a
            // fixed message, and any other status shows the server message.
            when (statusCode) {
                200 -> {
                    response?.let { callBack(it) }
                }
                4403 -> {
                    ToastUtil2.show(context, "不是主播，无法关注！")
                }
                4404 -> {
                    ToastUtil2.show(context, "用户在您的黑名单列表，无法关注！")
                }
                4405 -> {
                    ToastUtil2.show(context, "您被对方拉黑了，无法关注！")
                }
                else -> {
                    ToastUtil2.show(context, message)
                }
            }
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
        }
    }

    private class ConnectCallback(
        private val callBack: (BaseResultInfo?) -> Unit,
    ) : HttpCallback<BaseResultInfo>() {
        override fun onSuccess(
            statusCode: Int,
            responseString: String?,
            message: String?,
            response: BaseResultInfo?,
        ) {
            LogUtil.verbose(TAG, "rawJsonResponse =====${responseString}")
            // The callback runs for every status, even with a null bean, before the toast for a
            // non-200 status is shown.
            callBack(response)
            if (statusCode != 200) {
                ToastUtil2.showMessage(message)
            }
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
        }
    }
}

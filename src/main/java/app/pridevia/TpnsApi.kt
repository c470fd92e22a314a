/*
 * Makes two HTTP calls to one backend: looking up a room by id, and binding a push token to
 * AppGlobals.userTag. Each call builds NSRequestParams and sends them through the shared
 * HttpClient instance. It passes a callback object that runs the caller's lambda only on status
 * 200, while failures are only logged.
 */
package app.pridevia

import app.AppGlobals
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.util.LogUtil
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.bean.Rid
import velnelio.m55lp.xizjl.bean.TPNSRandomRoomResult
import velnelio.m55lp.xizjl.common.net.NSRequestParams

object TpnsApi {

    /**
     * Runs the given no-argument lambda only after a 200 reply, before logging success.
     */
    class UserAccountCallback(private val callback: () -> Unit) :
        HttpCallback<BaseResultInfo>() {
        override fun onFailure(statusCode: Int, errorMsg: String?) {
            LogUtil.log("TPush", "setUserError:$errorMsg")
        }

        override fun onSuccess(
            statusCode: Int,
            responseString: String?,
            message: String?,
            response: BaseResultInfo?
        ) {
            // Any other status that reaches onSuccess is ignored without a log, and the lambda
            // does not run.
            if (statusCode == 200) {
                callback()
                LogUtil.log("TPush", "setUserSuccess:$message")
            }
        }

    }

    /**
     * Passes the Rid from the reply's data field to the lambda.
     */
    class RoomByIdCallback(private val callback: (Rid) -> Unit) :
        HttpCallback<TPNSRandomRoomResult>() {
        override fun onSuccess(
            statusCode: Int,
            responseString: String?,
            message: String?,
            response: TPNSRandomRoomResult?
        ) {
            if (statusCode == 200) {
                val data = response?.data
                // A 200 reply whose response or data is null skips the lambda but still logs
                // success.
                if (data != null) {
                    callback(data)
                }
                LogUtil.log("TPush", "setUserSuccess:$message")
            }
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
            LogUtil.log("TPush", "setUserError:$errorMsg")
        }
    }

    /**
     * Sends the id as a GET parameter. onSuccess fires at most once, and only with a non-null Rid.
     */
    fun queryRoomById(id: String, onSuccess: (Rid) -> Unit) {
        val requestParams = NSRequestParams()
        requestParams.put("id", id)
        HttpClient.getInstance().get("https://api.stream-app.example/tcmsg/tim/getTpnsRoomById", requestParams, RoomByIdCallback(onSuccess))
    }

    fun bindUserAccount(token: String, onSuccess: () -> Unit) {
        val requestParams = NSRequestParams()
        requestParams.put("os", 1)
        requestParams.put("tpns_token", token)
        // The imei field carries AppGlobals.userTag, not a value read from the device here.
        requestParams.put("imei", AppGlobals.userTag)
        HttpClient.getInstance().post("https://api.stream-app.example/tcmsg/tim/setTpnsUserAccount", requestParams, UserAccountCallback(onSuccess))
    }

}

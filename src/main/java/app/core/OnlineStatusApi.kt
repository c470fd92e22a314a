/*
 * Sends GET requests for one anchor's online status, several anchors' statuses and a user's full
 * info, each with its own callback class that hands the parsed result to a caller-supplied lambda.
 * No onFailure here does anything, so a failed request never reaches the caller.
 */
package app.core

import app.net.request.BaseCallback
import l.z.a.m.emoji.HttpClient
import velnelio.m55lp.xizjl.bean.OnListStatus
import velnelio.m55lp.xizjl.bean.OnListStatusData
import velnelio.m55lp.xizjl.bean.UserPageInfoBean2
import velnelio.m55lp.xizjl.common.net.NSRequestParams

object OnlineStatusApi {

    /**
     * 获取主播在线状态
     * @param uid 主播id
     * @param callback 成功回调
     */
    fun getAnchorOnlineStatus(uid: String?, callback: ((anchorDetailInfo: UserPageInfoBean2?) -> Unit)?) {
        val params = NSRequestParams()
        params.put("uid", uid)
        HttpClient.getInstance().get(
            "https://api.live-show.example/tcmsg/tim/getAnchorOnlineStatus",
            params,
            UserInfoCallback(callback)
        )
    }

    /**
     * 获取多个主播是否在线
     * @param uids 多个主播id
     * @param onSuccess 成功回调
     */
    fun getBatchOnlineStatus(uids: String, onSuccess: ((onList: List<OnListStatus>) -> Unit)) {
        // An empty uids string sends no request, and onSuccess is never called.
        if (uids.isNotEmpty()) {
            val params = NSRequestParams()
            params.put("uids", uids)
            HttpClient.getInstance().get(
                "https://api.live-show.example/tcmsg/tim/getBatchAnchorOnlineStatus",
                params,
                BatchStatusCallback(onSuccess)
            )
        }
    }

    /**
     * 获取用户全部信息
     * @param uid 用户id
     * @param success 成功回调
     */
    fun getUserAllInfo(uid: String?, success: ((anchorDetailInfo: UserPageInfoBean2?) -> Unit)?) {
        val params = NSRequestParams()
        params.put("uid", uid)
        HttpClient.getInstance().get(
            "https://api.live-show.example/tcmsg/tim/getUserAllInfo",
            params,
            UserAllInfoCallback(success)
        )
    }

    /**
     * Forwards the parsed user page data; when the lambda is null the response is dropped.
     */
    class UserInfoCallback(private val success: ((anchorDetailInfo: UserPageInfoBean2?) -> Unit)?) :
        BaseCallback<UserPageInfoBean2?>() {
        override fun onSuccess(
            code: Int,
            responseString: String?,
            msg: String?,
            data: UserPageInfoBean2?
        ) {
            // Runs on every onSuccess whatever the code, and data may be null.
            this.success?.invoke(data)
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
        }
    }

    class BatchStatusCallback(private val success: ((onList: List<OnListStatus>) -> Unit)) :
        BaseCallback<OnListStatusData?>() {
        override fun onSuccess(
            code: Int,
            responseString: String?,
            msg: String?,
            data: OnListStatusData?
        ) {
            // onSuccess runs only when the response carries a non-empty list, so to the caller an
            // empty result looks the same as no answer.
            if (data != null) {
                if (!data.data.isNullOrEmpty()) {
                    this.success.invoke(data.data)
                }
            }
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {}
    }

    class UserAllInfoCallback(private val success: ((anchorDetailInfo: UserPageInfoBean2?) -> Unit)?) :
        BaseCallback<UserPageInfoBean2?>() {
        override fun onSuccess(
            code: Int,
            responseString: String?,
            msg: String?,
            data: UserPageInfoBean2?
        ) {
            // Like UserInfoCallback, forwards data, possibly null, regardless of the code.
            this.success?.invoke(data)
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
        }
    }
}

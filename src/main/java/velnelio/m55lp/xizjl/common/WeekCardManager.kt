/*
 * Sends gift requests to the server and reacts to the response code it returns. The two send
 * methods build NSRequestParams and take one of two routes: a single POST through postGift with
 * SendCallback, or one queued request per recipient through MoreVoiceSendGiftManager. Both routes
 * end in handleSendResult, which parses the JSON body and shows a toast, opens a recharge dialog
 * or page, or posts an event. openGiftWebPage does not send anything; it opens a web page with the
 * gift details in the query string. toastEnabled and resultCallback live on the singleton, so
 * every caller shares them.
 */
package velnelio.m55lp.xizjl.common

import android.content.Context
import android.text.TextUtils
import app.event.AppEventBus
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient as NetClient
import app.util.ApiUrls
import app.util.DomainConfigManager
import app.util.DownloadResourceManager
import app.util.ForegroundActivityManager
import app.util.RoomNavigator
import app.util.ToastUtil2
import api.callback.MoreVoiceSendGiftManager
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.GiftInfo
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.pay.ZhiFuFastCDialog
import org.json.JSONObject

object WeekCardManager {
    const val TAG = "WeekCard"

    /**
     * Only the success (200) and stock-shortage (4203) toasts check this flag; every other result
     * toast is always shown.
     */
    var toastEnabled: Boolean = true
    
    // ✅ 定义回调变量，默认为null
    var resultCallback: ((Int) -> Unit)? = null

    /**
     * Reports 1 for HTTP 200 and 0 otherwise, before the body is parsed, so a caller can get 1
     * even when the body's code is a business failure such as 4202.
     */
    class SendCallback(private val callback: ((Int) -> Unit)?) : HttpCallback<String>() {
        override fun onSuccess(
            statusCode: Int,
            responseString: String?,
            message: String?,
            response: String?
        ) {
            if (statusCode == 200) {
                callback?.invoke(1)
            } else {
                callback?.invoke(0)
            }
            WeekCardManager.handleSendResult(responseString)
        }
        override fun onFailure(statusCode: Int, errorMsg: String?) {
            // The toast is guarded so that a failure to show it still lets the callback receive 0.
            try {
                ToastUtil2.show("送礼失败 statusCode = $statusCode")
            } catch (e: Throwable) {}
            callback?.invoke(0)
        }
    }


    fun openGiftWebPage(
        context: Context?,
        roomInfo: RoomInfo?,
        giftInfo: GiftInfo?,
        rid: String?,
        count: String?,
        dstuid: String?,
        isstock: String?,
        thduid: String?
    ) {
        // Returns silently when there is no gift or no jump URL, so no page opens.
        if (giftInfo == null) return
        if (giftInfo.getJumpUrl() == null || giftInfo.getJumpUrl().isEmpty()) return

        // 资源版本号
        val currentMotionVersion: String? = DownloadResourceManager.getInstance()
            .getResourceUrl("" + giftInfo.getGid())

        var realPay = 0
        val price = giftInfo.getPrice()
        if (giftInfo.getIs_diamond() == 1) {
            // 钻石礼物打折
            realPay = giftInfo.getDiscount_price().toInt()
        }

        // Parameters are joined after "?" in a fixed order, and the image URL carries the resource
        // version as its v value.
        RoomNavigator.openWebPage(
            context, roomInfo,
            StringBuffer(giftInfo.getJumpUrl())
                .append("?")
                .append("giftName=" + giftInfo.getName())
                .append("&")
                .append(
                    "giftImg=" + DomainConfigManager.getInstance()
                        .replaceResourceDomain("https://img.cdn.example/resource/mobile/image/gift/mgift")
                            + giftInfo.getGid() + ".png?v=" + currentMotionVersion
                )
                .append("&")
                .append("giftPrice=" + giftInfo.getPrice())
                .append("&")
                .append("rid=" + rid)
                .append("&")
                .append("gid=" + giftInfo.getGid())
                .append("&")
                .append("count=" + count)
                .append("&")
                .append("dstuid=" + dstuid)
                .append("&")
                .append("isstock=" + isstock).append("&")
                .append("thduid=" + thduid).toString(),
            "礼物赠送",
            2
        )
    }

    fun sendGift(
        rid: String?,
        gid: String?,
        count: String?,
        dstUid: String?,
        isStock: String?,
        thdUid: String?
    ) {
        val params = NSRequestParams()
        params.put("rid", rid)
        params.put("gid", gid)
        params.put("count", count)

        // Only the exact string "1" is passed through; any other value, including null, is sent as
        // "2".
        if (TextUtils.equals("1", isStock)) {
            params.put("isstock", isStock)
        } else {
            params.put("isstock", "2")
        }
        params.put("source", "普通礼物")
        params.put("thduid", thdUid)
        if (ZalvoTiaApplication.isRunway) {
            params.put("isrunway", 1)
        } else {
            params.put("isrunway", 0)
        }
        // For a non-null dstUid, split always yields at least one element, so the single POST runs
        // only when dstUid is null. For example, "5,7" queues two requests, and even "5" goes
        // through the queue as a one-element list.
        val userArray = dstUid?.split(",")
        if (userArray.isNullOrEmpty()) {
            params.put("dstuid", dstUid)
            postGift(params)
        } else {
            sendToMultipleAnchors(params, userArray)
        }
    }

    /**
     * Unlike sendGift, this adds the send_gift_from fields, omits thduid, and always makes one
     * POST that reports to result.
     */
    fun sendSingleGift(
        rid: String?,
        gid: String?,
        count: String?,
        dstUid: String?,
        isStock: String?,
        from: String?,
        desc: String?,
        result: ((Int) -> Unit)? = null
    ) {
        val params = NSRequestParams()
        params.put("rid", rid)
        params.put("gid", gid)
        params.put("count", count)

        if (TextUtils.equals("1", isStock)) {
            params.put("isstock", isStock)
        } else {
            params.put("isstock", "2")
        }
        params.put("send_gift_from", from)// 送礼来源
        params.put("send_gift_from_desc", desc)

        params.put("source", "普通礼物")
        if (ZalvoTiaApplication.isRunway) {
            params.put("isrunway", 1)
        } else {
            params.put("isrunway", 0)
        }
        params.put("dstuid", dstUid)
        postGift(params, result)
    }

    private fun postGift(
        params: NSRequestParams,
        result: ((Int) -> Unit)? = null
    ) {
        NetClient.getInstance().post(
            ApiUrls.sendGiftUrl,
            params,
            SendCallback(result)
        )
    }

    fun sendToMultipleAnchors(
        params: NSRequestParams,
        uids: List<String>?
    ) {
        // ✅ 发送礼物时，把本对象的 resultCallback 绑定到 MoreVoiceSendGiftManager
        val manager = MoreVoiceSendGiftManager.getInstance()
        // The lambda reads resultCallback when it runs, not when it is registered. Each response
        // first goes through handleSendResult, then the error count is forwarded.
        manager.setResultCallback { errorCount, response ->
            this@WeekCardManager.handleSendResult(response)
            // ✅ 调用外部设置的结果回调
            resultCallback?.invoke(errorCount)
        }

        // The same params object is reused, and dstuid is overwritten before each enqueue.
        uids?.forEach { uid ->
            params.put("dstuid", uid)
            manager.enqueue(params)
        }
    }


    // 处理礼物赠送结果
    fun handleSendResult(result: String?) {
        val currentActivity = ForegroundActivityManager.getInstance().activity
        // A result that arrives with no live foreground activity, or with an empty body, is
        // dropped without any feedback.
        if (currentActivity == null || currentActivity.isFinishing || TextUtils.isEmpty(result)) return

        try {
            // Malformed JSON throws here, and the empty catch below swallows it.
            val responseObj = JSONObject(result)
            val msg = responseObj.optString("message", "赠送失败")
            when (responseObj.optInt("code")) {
                200 -> {
                    if (toastEnabled) {
                        ToastUtil2.showToast("赠送成功")
                    }
                }

                // 4202 means the balance is too low; the handler shows a toast and may open the
                // payment dialog.
                4202 -> showRechargeDialog(currentActivity, responseObj)
                
                4203 -> {
                    if (toastEnabled) {
                        ToastUtil2.showToast("库存道具不足")
                    }
                }

                4204 -> ToastUtil2.showToast("爱心不足")

                // 4310 only posts an event string and shows no toast.
                4310 -> AppEventBus.getInstance().post("pk_immortal_water_invisible")

                9004 -> RoomNavigator.openRechargePage(currentActivity)
                
                // Both this code and the default branch show the server message, which falls back
                // to "赠送失败" when it is missing.
                9501 -> ToastUtil2.showToast(msg)

                else -> ToastUtil2.showToast(msg)
            }
        } catch (e: Throwable) {
        }
    }

    // 重点：礼物余额不足跳充值dialog
    private fun showRechargeDialog(currentActivity: Context, responseObj: JSONObject) {
        ToastUtil2.show(currentActivity.getString(R.string.yue_not_enough))

        val dataObj: JSONObject? = responseObj.optJSONObject("data")
        // The dialog is shown only when a data object is present; if diffMoney is absent, optLong
        // yields 0.
        if (dataObj != null) {
            val diffMoney = dataObj.optLong("diffMoney")
            val name = ZalvoTiaApplication.getInstance().showingDialogs

            // Skips showing the payment dialog when one is already in the application's
            // showingDialogs, so a second copy is not stacked on top.
            if (!name.contains("ZhiFuFastCDialog")) {
                ZhiFuFastCDialog.show(currentActivity, 0, diffMoney, null)
            }
        }
    }
}

/*
 * Issues three room requests, for light, wish icon and wish info data, through the shared
 * HttpClient, each sending rid, and uid for the wish calls, as NSRequestParams. Every callback
 * acts only on status 200, logs the raw response under TAG and hands the parsed payload to the
 * caller's onSuccess; onFailure ignores failures, so no callback reaches the caller for them.
 */
package app.ui.promo

import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.util.LogUtil
import app.util.ToastUtil2
import velnelio.m55lp.xizjl.bean.AnchorWishInfoBean
import velnelio.m55lp.xizjl.bean.BaseAnchorWishInfoBean
import velnelio.m55lp.xizjl.bean.BaseGiftExhibitionBean
import velnelio.m55lp.xizjl.bean.GiftExhibitionBean
import velnelio.m55lp.xizjl.bean.NewAnchorWishBean
import velnelio.m55lp.xizjl.bean.WishData
import velnelio.m55lp.xizjl.common.net.NSRequestParams

object AnchorWishRequest {

    const val TAG = "AnchorWish"

    fun fetchLightInfo(rid: String?, onSuccess: (GiftExhibitionBean) -> Unit) {
        val params = NSRequestParams()
        params.put("rid", rid)
        HttpClient.getInstance().request(
            "https://www.livestream.example/room/giftExhibition/getAnchorLightInfo",
            params,
            object : HttpCallback<BaseGiftExhibitionBean?>() {
                override fun onSuccess(
                    statusCode: Int,
                    responseString: String?,
                    message: String?,
                    response: BaseGiftExhibitionBean?
                ) {
                    // Only a 200 with a non-null data object reaches onSuccess; other statuses do
                    // nothing.
                    when (statusCode) {
                        200 -> {
                            LogUtil.d(TAG, responseString)
                            response?.data?.let {
                                onSuccess(it)
                            }
                        }
                        else -> {
                        }
                    }
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {}
            }
        )
    }

    /**
     * rid and uid are Int? here, while the other two calls take String? values.
     */
    fun fetchWishIconInfo(rid: Int?, uid: Int?, onSuccess: (AnchorWishInfoBean) -> Unit) {
        val params = NSRequestParams()
        params.put("rid", rid)
        params.put("uid", uid)
        HttpClient.getInstance().request(
            "https://www.livestream.example/room/wishV2/getRoomWishIconInfo",
            params,
            object : HttpCallback<BaseAnchorWishInfoBean?>() {
                override fun onSuccess(
                    statusCode: Int,
                    responseString: String?,
                    message: String?,
                    response: BaseAnchorWishInfoBean?
                ) {
                    when (statusCode) {
                        200 -> {
                            LogUtil.d(TAG, responseString)
                            // Here onSuccess runs whenever the wrapper is non-null, passing its
                            // data field as it stands.
                            response?.let {
                                onSuccess(it.data)
                            }
                        }
                        else -> {
                            // This is the only call that reports a non-200 status, showing the
                            // server message as a toast.
                            ToastUtil2.show(message)
                        }
                    }
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {}
            }
        )
    }

    /**
     * Takes rid and uid as strings and delivers WishData from the getRoomWishInfo endpoint.
     */
    fun fetchWishInfo(rid: String?, uid: String?, onSuccess: (WishData) -> Unit) {
        val params = NSRequestParams()
        params.put("rid", rid)
        params.put("uid", uid)
        HttpClient.getInstance().request(
            "https://www.livestream.example/room/wishGift/getRoomWishInfo",
            params,
            object : HttpCallback<NewAnchorWishBean?>() {
                override fun onSuccess(
                    statusCode: Int,
                    responseString: String?,
                    message: String?,
                    response: NewAnchorWishBean?
                ) {
                    when (statusCode) {
                        200 -> {
                            LogUtil.d(TAG, responseString)
                            // As in the icon call, a non-null wrapper is enough, while non-200
                            // statuses are ignored without any toast.
                            response?.let {
                                onSuccess(it.data)
                            }
                        }
                        else -> {
                        }
                    }
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {}
            }
        )
    }

}

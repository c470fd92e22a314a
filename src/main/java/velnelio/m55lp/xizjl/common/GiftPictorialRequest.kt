/*
 * Wraps the gift catalog endpoints. Each public function builds an NSRequestParams, hands it to
 * HttpClient and passes a nested callback class that unwraps the typed response and calls either
 * the caller's onSuccess or onFail. A callback counts a call as successful only when the status is
 * 200 and the response is non-null, and usually also when its data is non-null. Two of the
 * callbacks also reject an empty list. The object keeps no state of its own; it reads the current
 * user and AppConstants.rid at the moment each request is built. A small adapter at the end draws
 * cover images for catalog entry items.
 */
package velnelio.m55lp.xizjl.common

import android.text.TextUtils
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import app.AppGlobals
import lib.live.app.config.AppConstants
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.util.ImageLoader
import app.util.ToastUtil3

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.bean.GiftPictorialBean
import velnelio.m55lp.xizjl.bean.GiftPictorialDetailBaseBean
import velnelio.m55lp.xizjl.bean.GiftPictorialDetailBean
import velnelio.m55lp.xizjl.bean.GiftPictorialEnterBaseData
import velnelio.m55lp.xizjl.bean.GiftPictorialEnterData
import velnelio.m55lp.xizjl.bean.GiftPictorialEnterItem
import velnelio.m55lp.xizjl.bean.GiftPictorialItemBean
import velnelio.m55lp.xizjl.bean.GiftPictorialLightBaseData
import velnelio.m55lp.xizjl.bean.GiftPictorialReplaceBean
import velnelio.m55lp.xizjl.bean.GiftPictorialReplaceParentBean
import velnelio.m55lp.xizjl.bean.GiftPictorialSendData
import velnelio.m55lp.xizjl.bean.GiftPictorialSendItem
import velnelio.m55lp.xizjl.bean.LightGiftInfo
import velnelio.m55lp.xizjl.common.net.NSRequestParams

/**
 * Stateless singleton, so any caller can use these functions directly without keeping an instance.
 */
object GiftPictorialRequest {
    //请求是否替换的列表
    fun fetchCustomReplaceData(gid: Int?, replace_gid: Int?, onSuccess: (GiftPictorialReplaceBean) -> Unit, onFail: (() -> Unit)? = null) {
        // gid and replace_gid are nullable and are passed to put unchanged; a null id is not
        // filtered out here.
        HttpClient.getInstance().request("https://www.livehost.example/userGiftCatalog/getCustomReplaceData", NSRequestParams().apply {
            put("gid", gid)
            put("replace_gid", replace_gid)
        }, ReplaceDataCallback(onSuccess, onFail))
    }

    //获取图鉴列表
    fun fetchCatalogList(uid: String?, isCollect: Int, onSuccess: (List<GiftPictorialItemBean>) -> Unit, onFail: () -> Unit) {
        // Only isCollect == 1 selects the user's collected list. Any other value, such as 0 or 2,
        // fetches the full list. Both use the same see_uid parameter and the same
        // ItemListCallback.
        HttpClient.getInstance().request(if (isCollect == 1) "https://www.livehost.example/userGiftCatalog/getUserCollectList" else "https://www.livehost.example/userGiftCatalog/getList", NSRequestParams().apply {
            put("see_uid", uid)
        }, ItemListCallback(onSuccess, onFail))
    }

    //获取图鉴详情
    fun fetchCatalogDetail(uid: String?, catalogId: String?, onSuccess: (GiftPictorialDetailBean) -> Unit, onFail: (() -> Unit)? = null) {
        HttpClient.getInstance().request("https://www.livehost.example/userGiftCatalog/getDetail", NSRequestParams().apply {
            put("see_uid", uid)
            put("catalog_id", catalogId)
        }, DetailCallback(onSuccess, onFail))
    }

    //获取图鉴点亮列表
    fun fetchNewLightCatalogList(uid: String?, onSuccess: (LightGiftInfo) -> Unit, onFail: (() -> Unit)? = null) {
        HttpClient.getInstance().request("https://www.livehost.example/userGiftCatalog/getNewLightCatalogList", NSRequestParams().apply {
            //查看他人时才传see_uid
            if (uid != AppGlobals.currentUser?.uid?.toString()) {
                put("see_uid", uid)
            }
        }, LightCatalogCallback(onSuccess, onFail))
    }

    //获取一键送礼数据
    fun fetchOneClickSendData(catalogId: String?, gid: Int, onSuccess: (List<GiftPictorialSendItem>) -> Unit, onFail: (() -> Unit)? = null) {
        HttpClient.getInstance().request("https://www.livehost.example/userGiftCatalog/getOneClickSendGiftData", NSRequestParams().apply {
            // The room id comes from AppConstants at call time, unlike fetchEnterInfo, where the
            // caller passes rid in.
            put("rid", AppConstants.rid)
            put("catalog_id", catalogId)
            put("gid", gid)
        }, SendItemsCallback(onSuccess, onFail))
    }

    //获取图鉴入口信息
    fun fetchEnterInfo(uid: String?, rid: String?, onSuccess: (GiftPictorialEnterData) -> Unit, onFail: (() -> Unit)? = null) {
        HttpClient.getInstance().request("https://www.livehost.example/userGiftCatalog/getUserGiftCatalogEnterInfo", NSRequestParams().apply {
            put("see_uid", uid)
            put("rid", rid)
        }, EnterInfoCallback(onSuccess, onFail))
    }

    //发送一键送礼消息
    fun sendOneSendGiftMsg(catalogId: String?, sendCount: Int) {
        // Takes no caller callbacks. SendMsgCallback handles the outcome, so the caller is never
        // told whether the message was sent.
        HttpClient.getInstance().request("https://www.livehost.example/userGiftCatalog/sendOneSendGiftMsg", NSRequestParams().apply {
            put("catalog_id", catalogId)
            put("rid", AppConstants.rid)
            put("send_count", sendCount)
        }, SendMsgCallback())
    }

    //设置是否替换
    fun setUserGiftReplace(gid: Int?, replace_gid: Int?, onSuccess: () -> Unit, onFail: (() -> Unit)? = null) {
        HttpClient.getInstance().request("https://www.livehost.example/userGiftCatalog/setUserGiftReplace", NSRequestParams().apply {
            put("gid", gid)
            put("replace_gid", replace_gid)
        }, ReplaceResultCallback(onSuccess, onFail))
    }

    /**
     * Used by setUserGiftReplace. Success does not depend on any payload field, only on status 200
     * and a non-null BaseResultInfo.
     */
    class ReplaceResultCallback(private val onSuccess: () -> Unit, private val onFail: (() -> Unit)?) : HttpCallback<BaseResultInfo>() {
        override fun onFailure(statusCode: Int, errorMsg: String?) {
            // onFail is optional here and in most callbacks. When it is null, failures are dropped
            // without any notice.
            onFail?.invoke()
        }

        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {
            if (statusCode == 200 && response != null) {
                onSuccess()
            } else {
                onFail?.invoke()
            }
        }
    }

    /**
     * Unwraps the data field of GiftPictorialReplaceParentBean. A 200 response with null data is
     * reported as a failure.
     */
    class ReplaceDataCallback(private val onSuccess: (GiftPictorialReplaceBean) -> Unit, private val onFail: (() -> Unit)?) : HttpCallback<GiftPictorialReplaceParentBean>() {
        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: GiftPictorialReplaceParentBean?) {
            val data = response?.data
            if (statusCode == 200 && response != null && data != null) {
                onSuccess(data)
            } else {
                onFail?.invoke()
            }
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
            onFail?.invoke()
        }
    }

    /**
     * Both overrides have empty bodies, so the response of sendOneSendGiftMsg is not acted on.
     */
    class SendMsgCallback:HttpCallback<GiftPictorialEnterBaseData>(){
        override fun onFailure(statusCode: Int, errorMsg: String?) {

        }

        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: GiftPictorialEnterBaseData?) {

        }

    }

    /**
     * Delivers only the inner data of GiftPictorialEnterBaseData to the caller, in the same way as
     * the other data callbacks.
     */
    class EnterInfoCallback(private val onSuccess: (GiftPictorialEnterData) -> Unit, private val onFail: (() -> Unit)?) : HttpCallback<GiftPictorialEnterBaseData>() {
        override fun onFailure(statusCode: Int, errorMsg: String?) {
            onFail?.invoke()
        }

        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: GiftPictorialEnterBaseData?) {
            val data = response?.data
            if (statusCode == 200 && response != null && data != null) {
                onSuccess(data)
            } else {
                onFail?.invoke()
            }
        }
    }

    class SendItemsCallback(private val onSuccess: (List<GiftPictorialSendItem>) -> Unit, private val onFail: (() -> Unit)?) : HttpCallback<GiftPictorialSendData>() {
        override fun onFailure(statusCode: Int, errorMsg: String?) {
            onFail?.invoke()
        }

        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: GiftPictorialSendData?) {
            val data = response?.data
            // An empty list is treated as a failure. For example, a 200 response with data = []
            // goes to the else branch, so onSuccess never receives an empty list.
            if (statusCode == 200 && response != null && data != null && data.isNotEmpty()) {
                onSuccess(data)
            } else {
                // The server's message is shown as a short toast only on this else path. The
                // transport-level onFailure above shows nothing.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil3.showShort(message)
                }
                onFail?.invoke()
            }
        }
    }


    /**
     * Same unwrapping rule as DetailCallback and EnterInfoCallback: status 200, non-null response
     * and non-null data are all required.
     */
    class LightCatalogCallback(private val onSuccess: (LightGiftInfo) -> Unit, private val onFail: (() -> Unit)?) : HttpCallback<GiftPictorialLightBaseData>() {
        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: GiftPictorialLightBaseData?) {
            val data = response?.data
            if (statusCode == 200 && response != null && data != null) {
                onSuccess(data)
            } else {
                onFail?.invoke()
            }
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
            onFail?.invoke()
        }
    }

    /**
     * The detail request sends both see_uid and catalog_id. This callback only checks that the
     * data object exists.
     */
    class DetailCallback(private val onSuccess: (GiftPictorialDetailBean) -> Unit, private val onFail: (() -> Unit)?) : HttpCallback<GiftPictorialDetailBaseBean>() {
        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: GiftPictorialDetailBaseBean?) {
            val data = response?.data
            if (statusCode == 200 && response != null && data != null) {
                onSuccess(data)
            } else {
                onFail?.invoke()
            }
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
            onFail?.invoke()
        }
    }


    /**
     * onFail is a required, non-null lambda here, unlike the other callbacks, so fetchCatalogList
     * must always be given a failure handler.
     */
    class ItemListCallback(private val onSuccess: (List<GiftPictorialItemBean>) -> Unit, private val onFail: () -> Unit) : HttpCallback<GiftPictorialBean>() {
        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: GiftPictorialBean?) {
            // response.data is read without a null check and must be non-empty. As with
            // SendItemsCallback, an empty catalog list reaches onFail rather than onSuccess.
            if (statusCode == 200 && response != null && response.data.isNotEmpty()) {
                onSuccess(response.data as MutableList<GiftPictorialItemBean>)
            } else {
                onFail()
            }
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
            onFail()
        }
    }

    /**
     * Binds each GiftPictorialEnterItem to the item_gift_pictorial_person_data layout. The adapter
     * holds no data of its own beyond what BaseQuickAdapter stores.
     */
    class PersonalGiftPictorialAdapter : BaseQuickAdapter<GiftPictorialEnterItem, BaseViewHolder>(R.layout.item_gift_pictorial_person_data) {

        public override fun convert(helper: BaseViewHolder?, item: GiftPictorialEnterItem?) {
            // Loads the item's cover_img into the iv_gift_pictorial_item view using the adapter's
            // mContext. Both the item and the holder are nullable, so null values are passed
            // through to ImageLoader as they are.
            ImageLoader.loadSimpleCache(mContext, item?.cover_img, helper?.getView<ImageView>(R.id.iv_gift_pictorial_item))
        }

    }
}

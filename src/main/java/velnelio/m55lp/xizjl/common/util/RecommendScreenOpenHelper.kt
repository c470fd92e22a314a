/*
 * Holds the client calls behind the anchor's open-screen recommendation feature. Each method fills
 * an NSRequestParams, sends it through the shared HttpClient, and turns the callback into a lambda
 * the caller supplies. The loaders call onSuccess only when the code is 200 and the parsed result
 * carries data; otherwise they toast the server's data text. Every method except checkButton
 * leaves onFailure empty, so a transport failure reaches neither the caller nor the user.
 * showRecommendSettingDialog runs the lastShowTime debounce, then checkButton, then opens the
 * dialog; uploadImage sends a local file through the application's upload manager and hands back
 * the returned photo URL.
 */
package velnelio.m55lp.xizjl.common.util

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.widget.TextView

import app.AppGlobals
import velnelio.m55lp.xizjl.view.shape.ShapeDelegate
import app.net.request.BaseCallback
import l.z.a.m.emoji.HttpClient
import app.util.ToastUtil2

import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadOptions

import org.json.JSONObject

import java.io.File

import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.bean.CheckAnchorInLiveBean
import velnelio.m55lp.xizjl.bean.ImageSize
import velnelio.m55lp.xizjl.bean.ImageSizeData
import velnelio.m55lp.xizjl.bean.MyRecommendBean
import velnelio.m55lp.xizjl.bean.MyRecommendData
import velnelio.m55lp.xizjl.bean.MyTimeSlotBean
import velnelio.m55lp.xizjl.bean.OpenScreenPhoto
import velnelio.m55lp.xizjl.bean.OpenScreenPhotoData
import velnelio.m55lp.xizjl.bean.RecommendApplyBean
import velnelio.m55lp.xizjl.bean.RecommendApplyData
import velnelio.m55lp.xizjl.bean.TimeSlotBean
import velnelio.m55lp.xizjl.bean.UploadToken
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.view.dialog.RecommendSettingDialog

/**
 * As an object, there is one instance per process, so lastShowTime is shared by every caller of
 * showRecommendSettingDialog.
 */
object RecommendScreenOpenHelper {
    const val TAG = "RecommendScreenOpen"
    /**
     * Holds the time, in milliseconds, of the last call that got past the 800 ms check. It starts
     * at 0, so the first call always passes, because the current time is far larger than 800.
     */
    private var lastShowTime = 0L //上次显示时间点

    /**
     * 说明地址
     * */
    const val RULE_URL = "https://www.showlive.example/room_module/recommendRule?isLive=false"

    /**
     * 主播举报点击用户
     * */
    fun reportClickUser(rid: String, id: String) {
        // rid and id are sent as post fields. Both callbacks are empty, so the report is
        // fire-and-forget and the caller learns nothing of the outcome.
        val params = NSRequestParams()
        params.put("rid", rid)
        params.put("id", id)
        HttpClient.getInstance()
            .post(
                "https://www.showlive.example/room/anchorRecommendApply/upClickUser",
                params,
                object : BaseCallback<TimeSlotBean>() {
                    override fun onFailure(code: Int, errormsg: String?) {
                    }

                    override fun onSuccess(
                        code: Int,
                        responseString: String?,
                        data: String?,
                        result: TimeSlotBean?
                    ) {

                    }

                })
    }

    fun reportAnchorDataHelp() {
        // No fields are added beyond the fixed type=1 in the query string. As with
        // reportClickUser, the response is ignored.
        val params = NSRequestParams()
        HttpClient.getInstance()
            .get(
                "https://www.showlive.example/room/roomdatacentercon/anchorDataHelpStat?type=1",
                params,
                object : BaseCallback<CheckAnchorInLiveBean>() {
                    override fun onFailure(code: Int, errormsg: String?) {
                    }

                    override fun onSuccess(
                        code: Int,
                        responseString: String?,
                        data: String?,
                        result: CheckAnchorInLiveBean?
                    ) {
                    }

                })

    }

    /**
     * 检测主播是否在播
     * */
    fun checkAnchorInLive(rid: String, id: String, onSuccess: () -> Unit) {
        val params = NSRequestParams()
        params.put("rid", rid)
        params.put("id", id)
        HttpClient.getInstance()
            .post(
                "https://www.showlive.example/room/anchorRecommendApply/checkAnchorInLive",
                params,
                object : BaseCallback<CheckAnchorInLiveBean>() {
                    override fun onFailure(code: Int, errormsg: String?) {
                    }

                    override fun onSuccess(
                        code: Int,
                        responseString: String?,
                        data: String?,
                        result: CheckAnchorInLiveBean?
                    ) {
                        // onSuccess runs only when the server answers 200 and data equals exactly
                        // 1. Any other value, such as 0, or a null result, toasts the server's
                        // data text instead; a transport failure does neither.
                        if (code == 200 && result != null && result.data == 1) {
                            onSuccess()
                        } else {
                            ToastUtil2.showMessage(data);
                        }
                    }

                })
    }

    fun checkButton(buttonId: Int, onSuccess: () -> Unit, onError:((String?)->Unit)? = null) {
        val params = NSRequestParams()
        params.put("buttonId", buttonId)
        HttpClient.getInstance()
            .get(
                "https://www.showlive.example/room/anchorRecommendApply/checkButton",
                params,
                object : BaseCallback<BaseResultInfo>() {
                    // This is the only place in the object where a transport failure reaches the
                    // caller. When onError is null, such a failure stays silent.
                    override fun onFailure(code: Int, errormsg: String?) {
                        onError?.invoke(errormsg)
                    }

                    override fun onSuccess(
                        code: Int,
                        responseString: String?,
                        data: String?,
                        result: BaseResultInfo?
                    ) {
                        // Unlike the loaders, success here needs only a non-null result, not a
                        // data field inside it.
                        if (code == 200 && result != null) {
                            onSuccess()
                        } else {
                            // When the caller supplies onError, the server text goes to it instead
                            // of a toast, so the caller decides how to show the rejection.
                            if (null != onError) {
                                onError(data)
                            } else {
                                ToastUtil2.showMessage(data)
                            }
                        }
                    }

                })
    }

    fun loadOpenPhotos(onSuccess: (OpenScreenPhoto) -> Unit) {
        val params = NSRequestParams()
        // The token is added only when a user is signed in. Without one, the request goes out with
        // no token field at all.
        val currentUser1 = AppGlobals.currentUser
        if (currentUser1 != null) {
            params.put("token", currentUser1.token)
        }
        HttpClient.getInstance()
            .post(
                "https://www.showlive.example/room/anchorRecommendApply/anchorOpenPhotosList",
                params,
                object : BaseCallback<OpenScreenPhotoData>() {
                    override fun onFailure(code: Int, errormsg: String?) {

                    }

                    override fun onSuccess(
                        code: Int,
                        responseString: String?,
                        data: String?,
                        result: OpenScreenPhotoData?
                    ) {
                        // result.data is checked because it is nullable; after the check, the
                        // smart cast passes it on as a non-null OpenScreenPhoto.
                        if (code == 200 && result != null && result.data != null) {
                            onSuccess(result.data)
                        } else {
                            ToastUtil2.showMessage(data);
                        }

                    }

                })
    }

    fun loadApplyList(page: Int, onSuccess: (List<RecommendApplyBean>) -> Unit) {
        val params = NSRequestParams()
        // page is sent unchanged, and nothing here checks its range.
        params.put("page", page)
        HttpClient.getInstance()
            .get(
                "https://www.showlive.example/room/anchorRecommendApply/getApplyList",
                params,
                object : BaseCallback<RecommendApplyData>() {
                    override fun onFailure(code: Int, errormsg: String?) {

                    }

                    override fun onSuccess(
                        code: Int,
                        responseString: String?,
                        data: String?,
                        result: RecommendApplyData?
                    ) {
                        // The safe call sends both a null result and a null data to the toast
                        // branch; the code must also be 200.
                        if (null != result?.data && code == 200) {
                            onSuccess(result.data)
                        } else {
                            ToastUtil2.showMessage(data);
                        }

                    }

                })
    }

    /**
     * Takes no fields. It parses the same MyRecommendBean as loadReservationTimes, so both hand
     * back a MyRecommendData.
     */
    fun loadImmediateTime(onSuccess: (MyRecommendData) -> Unit) {
        val params = NSRequestParams()
        HttpClient.getInstance()
            .get(
                "https://www.showlive.example/room/anchorRecommendApply/getImmediatelyTime",
                params,
                object : BaseCallback<MyRecommendBean>() {
                    override fun onFailure(code: Int, errormsg: String?) {

                    }

                    override fun onSuccess(
                        code: Int,
                        responseString: String?,
                        data: String?,
                        result: MyRecommendBean?
                    ) {
                        if (null != result?.data && code == 200) {
                            onSuccess(result.data)
                        } else {
                            ToastUtil2.showMessage(data);
                        }
                    }

                })
    }

    fun loadPhotoSizes(onSuccess: (List<ImageSize>) -> Unit) {
        val params = NSRequestParams()
        // Uses the same rule as loadOpenPhotos: the token is sent only for a signed-in user.
        val currentUser = AppGlobals.currentUser
        if (currentUser != null) {
            params.put("token", currentUser.token)
        }
        HttpClient.getInstance()
            .post(
                "https://www.showlive.example/room/anchorRecommendApply/photosSizes",
                params,
                object : BaseCallback<ImageSizeData>() {
                    override fun onFailure(code: Int, errormsg: String?) {
                    }

                    override fun onSuccess(
                        code: Int,
                        responseString: String?,
                        data: String?,
                        result: ImageSizeData?
                    ) {
                        // A 200 with an empty data field still counts as failure and toasts the
                        // server text.
                        if (code == 200 && result != null && result.data != null) {
                            onSuccess.invoke(result.data)
                        } else {
                            ToastUtil2.showMessage(data);
                        }
                    }

                })

    }

    fun loadReservationTimes(dataStmp: Long, onSuccess: (MyRecommendData) -> Unit) {
        val params = NSRequestParams()
        // dataStmp is sent as the Long it arrives as; no unit conversion happens here.
        params.put("dataStmp", dataStmp)
        HttpClient.getInstance()
            .get(
                "https://www.showlive.example/room/anchorRecommendApply/reservationTimeList",
                params,
                object : BaseCallback<MyRecommendBean>() {
                    override fun onFailure(code: Int, errormsg: String?) {

                    }

                    override fun onSuccess(
                        code: Int,
                        responseString: String?,
                        data: String?,
                        result: MyRecommendBean?
                    ) {
                        if (null != result?.data && code == 200) {
                            onSuccess.invoke(result.data)
                        } else {
                            ToastUtil2.showMessage(data);
                        }

                    }

                })
    }

    fun loadTimeSlot(type: Int, onSuccess: (MyTimeSlotBean) -> Unit) {
        val params = NSRequestParams()
        params.put("type", type)
        HttpClient.getInstance()
            .get(
                "https://www.showlive.example/room/anchorRecommendApply/getTimeSlot",
                params,
                object : BaseCallback<TimeSlotBean>() {
                    override fun onFailure(code: Int, errormsg: String?) {

                    }

                    override fun onSuccess(
                        code: Int,
                        responseString: String?,
                        data: String?,
                        result: TimeSlotBean?
                    ) {
                        // onSuccess runs only when data is present and the code is 200; otherwise
                        // the server text is toasted.
                        if (null != result?.data && code == 200) {
                            onSuccess(result.data)
                        } else {
                            ToastUtil2.showMessage(data);
                        }

                    }

                })
    }

    fun uploadOpenPhoto(photo: String, onSuccess: () -> Unit) {
        val params = NSRequestParams()
        params.put("photo", photo)
        HttpClient.getInstance()
            .post(
                "https://www.showlive.example/room/anchorRecommendApply/anchorUpOpenPhotos",
                params,
                object : BaseCallback<ImageSizeData>() {
                    override fun onFailure(code: Int, errormsg: String?) {

                    }

                    override fun onSuccess(
                        code: Int,
                        responseString: String?,
                        data: String?,
                        result: ImageSizeData?
                    ) {
                        // On 200, onSuccess runs first and then the server's data text is toasted,
                        // so the user sees a message in both branches. The parsed result is never
                        // read.
                        if (code == 200) {
                            onSuccess()
                            ToastUtil2.showMessage(data);
                        } else {
                            ToastUtil2.showMessage(data);
                        }
                    }
                })
    }

    fun putAnchorRecommend(atype: Int, addt: Double?, data: String?, onSuccess: () -> Unit) {
        val params = NSRequestParams()
        params.put("atype", atype)
        // An atype of 1 sends only data. Every other atype, such as 2, sends only addt, so the
        // unused argument may be null.
        if (atype == 1) {
            params.put("data", data)
        } else {
            params.put("addt", addt)
        }
        HttpClient.getInstance()
            .post(
                "https://www.showlive.example/room/anchorRecommendApply/putAnchorRecommend",
                params,
                object : BaseCallback<BaseResultInfo>() {
                    override fun onFailure(code: Int, errormsg: String?) {

                    }

                    override fun onSuccess(
                        code: Int,
                        responseString: String?,
                        data: String?,
                        result: BaseResultInfo?
                    ) {
                        // Works the same way as uploadOpenPhoto: onSuccess runs on a 200, and the
                        // server text is toasted in either case.
                        if (code == 200) {
                            onSuccess()
                            ToastUtil2.showMessage(data);
                        } else {
                            ToastUtil2.showMessage(data);
                        }
                    }
                })
    }

    fun styleItem(tvContent: TextView, itemBg: ShapeDelegate, select: Boolean) {
        // The colors are parsed on every call rather than cached.
        val white = Color.parseColor("#FFFFFF")
        val textColorBlack = Color.parseColor("#333333")
        val backgroundRed = Color.parseColor("#FD4259")
        val bgLightRed = Color.parseColor("#FFAD9B")
        if (select) {
            // A selected item gets a gradient from #FD4259 to #FFAD9B with white text. A stroke
            // color of 0 is a fully transparent color int, so no border shows.
            itemBg.setGradientColors(backgroundRed, bgLightRed)
            itemBg.setStrokeColor(0)
            tvContent.setTextColor(white)
        } else {
            // An unselected item gets a white fill, a white stroke that blends into it, and
            // #333333 text. Each branch sets the stroke and text colors, so switching state
            // updates both.
            itemBg.setSolidColor(white)
            itemBg.setStrokeColor(white)
            tvContent.setTextColor(textColorBlack)
        }
    }

    /**
     * 打开开屏推荐设置
     * @param context [Context]
     * @param dismissListener () -> Unit
     */
    fun showRecommendSettingDialog(context: Context, dismissListener: (() -> Unit) ?= null) {
        // 800ms 内的重复调用直接忽略
        if (System.currentTimeMillis() - lastShowTime < 800) {
            // Example: an accepted call at 1000 ms stores 1000. A call at 1500 ms (difference 500)
            // returns here, while one at 1900 ms (difference 900) goes on.
            return
        }
        // The time is stamped before the check request is sent, so calls within the next 800 ms
        // are dropped even when checkButton later rejects.
        lastShowTime = System.currentTimeMillis()
        // The fixed buttonId is sent with a null onError. A rejected check therefore shows the
        // server text as a toast, and a transport failure shows nothing.
        checkButton(999, {
            // The dialog is built inside the callback, so the given context is kept until the
            // response arrives and is only used then.
            val recommendSettingDialog = RecommendSettingDialog(context)
            recommendSettingDialog.show()
            // The listener is attached after show() and forwards the dismissal to dismissListener
            // when one was given.
            recommendSettingDialog.setOnDismissListener {
                dismissListener?.invoke()
            }
        }, null)
    }

    fun uploadImage(
        uploadToken: UploadToken,
        dirPath: String,
        imageLocalUrl: String,
        onResult: (String?) -> Unit
    ) {
        // For an empty imageLocalUrl, nothing is uploaded and onResult is never called.
        if (!TextUtils.isEmpty(imageLocalUrl)) {
            // imageLocalUrl is treated as a child name under dirPath; for example, "/a" and
            // "b.jpg" give "/a/b.jpg".
            val file = File(dirPath, imageLocalUrl)
            if (file.exists()) {
                // x:cat set to "0" is the only custom parameter passed through UploadOptions.
                val params = HashMap<String, String>()
                params["x:cat"] = "0"
                val opt = UploadOptions(params, null, false, null, null)
                // The stored key and the upload token both come from uploadToken, and the upload
                // goes through the manager held by the application.
                ZalvoTiaApplication.getUploadManager()
                    .put(file, uploadToken.key, uploadToken.token, object : UpCompletionHandler {
                        override fun complete(key: String?, info: ResponseInfo?, response: JSONObject?) {
                            runCatching {

                            }
                            if (response == null) {
                                // No body (network or server failure): as below, onResult gets
                                // null, then the upload's error text is toasted.
                                onResult.invoke(null)
                                ToastUtil2.showMessage(info?.error)
                            }
                            response?.let {
                                // optBoolean returns false when success is absent, so a body
                                // without that flag counts as failure. optString returns an empty
                                // string for a missing photourl, which would be passed on as ""
                                // rather than null.
                                if (response.optBoolean("success")) {
                                    val photoUrl = response.optString("photourl")
                                    onResult.invoke(photoUrl)
                                } else {
                                    onResult.invoke(null)
                                    ToastUtil2.showMessage(response.optString("error"))
                                }
                            }
                        }
                    }, opt
                    )
            } else {
                // When the file is missing, only a toast appears: onResult is not called, so a
                // caller waiting on it gets no answer.
                ToastUtil2.showToast("文件不存在，请重新上传")
            }
        }
    }


}

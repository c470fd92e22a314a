/*
 * Sends a streamer's custom emoji requests to the backend: fetch, delete, and a three-step upload.
 * The upload starts at getImFaceToken. Its EmojiTokenCallback parses an upload token and calls
 * uploadLocalImage, which puts the file through the application's Qiniu UploadManager.
 * QiniuCompleteHandler then hands the returned photourl to uploadImageUrl, and EmojiUploadCallback
 * reports the end. One onResult lambda is carried through every step, receiving 0 for success and
 * 1 for failure, and server-side errors also show a toast. No state is kept between calls.
 */
package app.core

import android.text.TextUtils
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.util.ToastUtil2
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadOptions
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.AnchorEmojiBean
import velnelio.m55lp.xizjl.bean.AnchorEmojiDataBean
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.bean.UploadToken
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import org.json.JSONObject
import java.io.File
import java.net.URLEncoder

/**
 * 主播自定义表情的查询、上传与删除
 */
object EmojiUploader {

    /*
     *  上传主播表情的流程
     *  第一步：获取七牛token
     *  第二步：上传图片到七牛云
     *  第三步：将七牛云返回的图片地址保存到服务器
     */


    /**
     * 查询主播自定义表情数据
     */
    fun fetchUserFaceInfo(type: Int,onSuccess: (AnchorEmojiDataBean) -> Unit) {
        val params = NSRequestParams()
        params.put("type", type)
        // AnchorEmojiCallback passes response.data on only when the body is non-null, its code is
        // 200 and the raw string is non-empty. Otherwise it shows a toast. Its onFailure is empty,
        // so onSuccess may never run.
        HttpClient.getInstance().post("https://api.app-backend.example/tcmsg/imFace/getUserFaceInfo", params, AnchorEmojiCallback(onSuccess))
    }


    /**
     * 删除主播自定义表情数据
     */
    fun deleteImFace(imageUrlList: String, type: Int,  onResult: (Int) -> Unit){
        val params = NSRequestParams()
        // The whole imageUrlList string is encoded as one value before it goes into params. For
        // example, "a,b" becomes "a%2Cb". The single-argument encode uses the platform default
        // charset.
        val urlParam = URLEncoder.encode(imageUrlList)
        params.put("url", urlParam)
        params.put("type", type)
        HttpClient.getInstance().post("https://api.app-backend.example/tcmsg/imFace/delImImageFace", params, EmojiDeleteCallback(onResult))
    }

    /**
     * 第一步：获取七牛token
     * imageLocalUrl：本地图片的地址，type：表情类型
     */
    fun getImFaceToken(imageLocalUrl: String?,type :Int = 1,onResult: (Int) -> Unit) {
        // A null path returns without calling onResult.
        if (imageLocalUrl != null) {
            val httpClient = HttpClient.getInstance()
            val params = NSRequestParams()
            // The suffix is picked from the path ending alone and is case-sensitive. For example,
            // "x.png" sends "png", but "x.PNG" or "x.webp" sends "jpg".
            val prefix = when{
                imageLocalUrl.endsWith(".png") -> "png"
                imageLocalUrl.endsWith(".gif") -> "gif"
                else -> "jpg"
            }
            params.put("suffix", prefix)
            params.put("type", type)
            httpClient.get(
                "https://api.app-backend.example/tcmsg/imFace/getImFaceToken", params,
                EmojiTokenCallback(
                    imageLocalUrl,type,onResult
                )
            )
        }
    }


    /**
     * 第三步：将七牛云返回的图片地址保存到服务器
     * photourl：图片的地址，type：表情类型
     */
    fun uploadImageUrl(photourl: String?, type: Int,  onResult: (Int) -> Unit) {
        val httpClient = HttpClient.getInstance()
        val params = NSRequestParams()
        params.put("url", photourl)
        params.put("type", type)
        httpClient.post("https://api.app-backend.example/tcmsg/imFace/uploadImImageFace", params, EmojiUploadCallback(onResult))
    }

    /**
     * 第二步：上传图片到七牛云
     */

    private fun uploadLocalImage(
        uploadToken: UploadToken,
        imageLocalUrl: String,
        type: Int = 1,
        onResult: (Int) -> Unit
    ) {
        // An empty path does nothing, and a missing file only shows a toast. Neither branch calls
        // onResult, so the caller gets no result.
        if (!TextUtils.isEmpty(imageLocalUrl)) {
            var file = File(imageLocalUrl)
            if (file.exists()) {
                val map: MutableMap<String, String> = HashMap()
                map["x:cat"] = "0"
                val options = UploadOptions(
                    map, null, false,
                    null, null
                )
                // The key and token come from the server's token reply. type and onResult ride
                // along in QiniuCompleteHandler so that step three can use them.
                ZalvoTiaApplication.getUploadManager().put(
                    file, uploadToken.key, uploadToken.token,
                    QiniuCompleteHandler(type, onResult), options
                )
            } else {
                ToastUtil2.showMessage("文件不存在，请重新上传")
            }
        }
    }

    /**
     * 回调事件
     */
    class AnchorEmojiCallback(val onSuccess: (AnchorEmojiDataBean) -> Unit) : HttpCallback<AnchorEmojiBean>() {
        override fun onSuccess(statusCode: Int, responseString: String, message: String, response: AnchorEmojiBean?) {
            // All three checks must pass; a non-200 body code is shown as a toast through message.
            if (response != null && response.code == 200 && !TextUtils.isEmpty(responseString)) {
                onSuccess.invoke(response.data)
            } else {
                ToastUtil2.showErrorMessage(message)
            }
        }

        override fun onFailure(statusCode: Int, errorMsg: String) {

        }
    }

    /**
     * 回调事件
     */
    class EmojiDeleteCallback(val onResult: (Int) -> Unit) : HttpCallback<BaseResultInfo>() {
        /**
         * A network failure reports 1 and shows no toast.
         */
        override fun onFailure(statusCode: Int, errorMsg: String) {
            onResult.invoke(1)
        }

        override fun onSuccess(statusCode: Int, rawJsonResponse: String, message: String, response: BaseResultInfo?) {
            // Success needs HTTP 200 and a parsed body. Unlike AnchorEmojiCallback, the body's own
            // code field is not checked.
            if (statusCode == 200 && response != null) {
                onResult.invoke(0)
            } else {
                ToastUtil2.showErrorMessage(message)
                onResult.invoke(1)
            }
        }
    }

    /**
     * 第一步：获取七牛云token回调
     */
    class EmojiTokenCallback(
        private val imageLocalUrl: String,
        private val type: Int,
        private val onResult: (Int) -> Unit
    ) :
        HttpCallback<BaseResultInfo>() {

        override fun onSuccess(
            statusCode: Int,
            responseString: String?,
            message: String?,
            response: BaseResultInfo?
        ) {
            // Only the HTTP status is checked. Whatever parseUploadToken returns goes straight
            // into step two.
            if (statusCode == 200) {
                val uploadToken = MessageParser.parseUploadToken(responseString)
                uploadLocalImage(uploadToken, imageLocalUrl,type, onResult)
            } else {
                ToastUtil2.showErrorMessage(message)
                onResult.invoke(1)
            }
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
            onResult.invoke(1)
        }
    }

    /**
     * 第三步：保存图片地址回调
     */
    private class EmojiUploadCallback(private val onResult: (Int) -> Unit) :
        HttpCallback<BaseResultInfo>() {
        override fun onSuccess(
            statusCode: Int,
            responseString: String?,
            message: String?,
            response: BaseResultInfo?
        ) {
            // HTTP 200 alone counts as saved; the body is not inspected.
            if (statusCode == 200) {
                onResult(0)
            } else {
                ToastUtil2.showErrorMessage(message)
                onResult(1)
            }
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
            onResult(1)
        }
    }

    /**
     * ====以上是后台接口
     */


    /**
     * 第二步：上传到七牛云回调
     */
    private class QiniuCompleteHandler(private val type: Int,private val onResult: (Int) -> Unit) :
        UpCompletionHandler {
        override fun complete(key: String?, info: ResponseInfo?, response: JSONObject?) {
            // A null response ends the flow with a failure result. On success, the returned
            // photourl feeds step three.
            if (response != null) {
                // optBoolean treats a missing "success" key as false, which sends the reply to the
                // failure branch. On success, a missing "photourl" yields an empty string via
                // optString, and that empty string is still sent to step three.
                if (response.optBoolean("success")) {
                    //表示上传成功
                    val photoUrl =
                        response.optString("photourl") //服务器端返回的图片地址
                    //将表情地址发送给自己服务器
                    uploadImageUrl(photoUrl,type,onResult)
                } else {
                    // onResult runs before the error toast, and the toast shows an empty string
                    // when "error" is absent.
                    onResult.invoke(1)
                    ToastUtil2.showErrorMessage(response.optString("error"))
                }
            } else {
                onResult.invoke(1)
            }
        }
    }


}

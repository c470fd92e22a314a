/*
 * Uploads a video file to Qiniu storage and reports the result to a Handler as an empty message
 * whose what is SUCCESS_CODE or FAILURE_CODE. getVideoToken first fetches a token and then hands
 * it to uploadVideo, or sends FAILURE_CODE when no token arrives.
 */
package velnelio.m55lp.xizjl.manager

import android.os.Handler
import android.text.TextUtils
import app.util.LogUtil
import com.qiniu.android.http.ResponseInfo
import java.io.File
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.UploadToken
import app.live.client.common.httphelp.HttpHelper
import org.json.JSONObject

object UpLoadVideoManager {
    /** This object under the name the Java pages reach it by. */
    @JvmField val Companion: UpLoadVideoManager = this

    /**
     * Used as Message.what values, so the receiving Handler must check for these exact numbers.
     */
    const val SUCCESS_CODE = -1000
    const val FAILURE_CODE = -1001
    const val TAG = "UpLoadVideoManager"


    fun getVideoToken(videoPath: String, mHandler: Handler) {
        HttpHelper.instance.requestVideoToken { upLoadToken: UploadToken? ->
            if (upLoadToken != null) {
                uploadVideo(upLoadToken, videoPath, mHandler)
            } else {
                mHandler.sendEmptyMessage(FAILURE_CODE)
            }
        }
    }


    fun uploadVideo(upLoadToken: UploadToken, uploadPath: String?, handler: Handler) {
        // An empty or missing path returns without sending any message, so the handler then gets
        // neither code.
        if (TextUtils.isEmpty(uploadPath) || File(uploadPath).exists().not()) {
            return
        }
        ZalvoTiaApplication.getUploadManager().put(uploadPath, upLoadToken.key, upLoadToken.token, { key: String?, info: ResponseInfo?, res: JSONObject? ->
            if (info != null && info.isOK) {
                handler.sendEmptyMessage(SUCCESS_CODE)
                LogUtil.info(TAG, "$key,\r\n $info,\r\n $res")
            } else {
                handler.sendEmptyMessage(FAILURE_CODE)
            }
        }, null)
    }

}

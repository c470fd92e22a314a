/*
 * Delivers the upload token data from the parsed response to a required callback. When the status
 * is not 200 or the data is missing, it toasts the server message and passes null instead.
 */
package velnelio.m55lp.xizjl.common.httphelp

import android.annotation.SuppressLint
import app.util.LogUtil
import app.util.ToastUtil2
import kotlin.jvm.functions.Function1
import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.BaseUpLoadToken
import velnelio.m55lp.xizjl.bean.UploadToken

class UploadTokenCallback2(private val callback:Function1<UploadToken?, Unit>) :
    HttpCallback<BaseUpLoadToken?>() {
    @SuppressLint("LongLogTag")
    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: BaseUpLoadToken?
    ) {
        if (statusCode == 200 && null != response && response.data != null) {
            callback.invoke(response.data)
        } else {
            ToastUtil2.showShort(message)
            callback.invoke(null)
        }
        // The raw body is logged under the tag "UpLoadVideoManager" after either branch.
        LogUtil.log("UpLoadVideoManager", "getUpLoadToken responseString$responseString")
    }

    @SuppressLint("LongLogTag")
    override fun onFailure(statusCode: Int, errorMsg: String?) {
        // Only the error is logged here. The callback is not invoked, so a waiting caller receives
        // no null on a failed request.
        LogUtil.log("UpLoadVideoManager", "getUpLoadToken onFailure:$errorMsg")
    }
}

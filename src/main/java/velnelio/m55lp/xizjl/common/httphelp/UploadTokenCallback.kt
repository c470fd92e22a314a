/*
 * Passes the upload token data to callback on status 200 when a body was received, and otherwise
 * shows the server message via ToastUtil2.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback

import velnelio.m55lp.xizjl.bean.UploadTokenResult

import app.util.ToastUtil2

/**
 * 获取上传文件凭证HTTP回调
 */
class UploadTokenCallback(private val callback: ((Any?) -> Unit)?) : HttpCallback<UploadTokenResult>() {

    override fun onSuccess(
        statusCode: Int, responseString: String?, message: String?, data: UploadTokenResult?
    ) {
        if (statusCode == 200) {
            // A 200 with no body calls nothing and shows no message.
            if (responseString != null) {
                callback?.invoke(data?.data)
            }
        } else {
            ToastUtil2.showMessage(message)
        }
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {}


}

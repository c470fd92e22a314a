/*
 * Maps the open-gift reply onto two optional no-argument callbacks by HTTP status alone. The
 * constructor takes failCallback first and successCallback second.
 */
package velnelio.m55lp.xizjl.common.httphelp

import app.util.ToastUtil3
import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.DoubleFestivalOpenGIftResult

/*
双旦 开礼物 回调
 */
class DoubleFestivalOpenGiftCallback2(
    private val failCallback: (() -> Unit)?,
    private val successCallback: (() -> Unit)?
) :
    HttpCallback<DoubleFestivalOpenGIftResult>() {
    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: DoubleFestivalOpenGIftResult?
    ) {
        if (statusCode == 200) {
            successCallback?.invoke()
        } else {
            // A non-200 status both runs failCallback and toasts the server message, while
            // onFailure runs failCallback without a toast.
            failCallback?.invoke()
            ToastUtil3.showShort(message)
        }
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {
        failCallback?.invoke()
    }
}

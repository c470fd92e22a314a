/*
 * Reports the outcome of opening a festival gift. When the status is 200 and data is present, the
 * data goes to successCallback. Any other success-path response shows its message as a short
 * toast.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import app.util.ToastUtil3
import app.live.client.bean.DoubleFestivalOpenGIftData
import velnelio.m55lp.xizjl.bean.DoubleFestivalOpenGIftResult

class DoubleFestivalOpenGiftCallback(
    private val successCallback: ((DoubleFestivalOpenGIftData?) -> Unit)?,
    private val errorCallback: ((Int) -> Unit)?
) : HttpCallback<DoubleFestivalOpenGIftResult>() {
    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: DoubleFestivalOpenGIftResult?
    ) {
        if (statusCode == 200 && response != null && response.data != null) {
            successCallback?.invoke(response.data)
        } else {
            ToastUtil3.showShort(message)
            // Only status 4000 also reaches errorCallback, which receives the code itself. Other
            // non-200 statuses, and a 200 with missing data, stop after the toast.
            if (statusCode == 4000) {
                errorCallback?.invoke(statusCode)
            }
        }
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {

    }

}

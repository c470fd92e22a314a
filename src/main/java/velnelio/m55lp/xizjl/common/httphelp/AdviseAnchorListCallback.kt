/*
 * Turns a response carrying a list of advised anchors into a plain list for the caller's lambda.
 * Failures are ignored.
 */
package velnelio.m55lp.xizjl.common.httphelp

import android.annotation.SuppressLint
import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.AdviseAnchorInfo
import velnelio.m55lp.xizjl.bean.AdviseAnchorListResult

class AdviseAnchorListCallback(private val onResult: (List<AdviseAnchorInfo>) -> Unit) :
    HttpCallback<AdviseAnchorListResult>() {

    @SuppressLint("LongLogTag")
    override fun onSuccess(
        statusCode: Int,
        responseString: String?, message: String?, response: AdviseAnchorListResult?
    ) {

        // The lambda runs only when both the response and its data list are non-null. An empty
        // list is still delivered, and the status code is never checked.
        response?.data?.let {
            onResult.invoke(it)
        }
    }

    @SuppressLint("LongLogTag")
    override fun onFailure(statusCode: Int, errorMsg: String?) {
    }
}

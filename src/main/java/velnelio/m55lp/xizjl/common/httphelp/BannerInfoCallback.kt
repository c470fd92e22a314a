/*
 * Reads an image string and a jump URL from the raw JSON body's data object and passes both to one
 * lambda. The same lambda gets two empty strings on transport failure or on a non-200 status.
 */
package velnelio.m55lp.xizjl.common.httphelp

import android.text.TextUtils
import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import org.json.JSONObject

/**
 * Banner信息回调
 */
internal class BannerInfoCallback(
    private val onSuccessCallback: ((String, String) -> Unit)?
) : HttpCallback<BaseResultInfo>() {

    override fun onFailure(statusCode: Int, errorMsg: String?) {
        onSuccessCallback?.invoke("", "")
    }

    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: BaseResultInfo?
    ) {
        if (statusCode == 200) {
            // The typed response is not used; both fields are read straight from the raw body
            // string.
            if (responseString != null && !TextUtils.isEmpty(responseString)) {
                val json = JSONObject(responseString)
                val data = json.optJSONObject("data")
                // With an empty body or no data object, the lambda is not called at all, unlike
                // the failure paths.
                if (data != null) {
                    // optString gives an empty string for a missing key, so the lambda may receive
                    // ("", url) or (img, "").
                    val img = data.optString("img")
                    val jumpUrl = data.optString("jumpUrl")
                    onSuccessCallback?.invoke(img, jumpUrl)
                }
            }
        } else {
            onSuccessCallback?.invoke("", "")
        }
    }
}

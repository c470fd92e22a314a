/*
 * Passes a UserPageInfoBean and the raw body string to an optional lambda with no status or null
 * check. Failures are ignored, so the lambda sees success-path calls only.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.UserPageInfoBean

/**
 * 用户页面信息回调
 */
internal class UserPageInfoCallback(
    private val onSuccessCallback: ((UserPageInfoBean?, String?) -> Unit)?
) : HttpCallback<UserPageInfoBean>() {
    
    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: UserPageInfoBean?
    ) {
        onSuccessCallback?.invoke(response, responseString)
    }
    
    override fun onFailure(statusCode: Int, errorMsg: String?) {
        // 空实现
    }
}

/*
 * Calls an optional lambda with a PersonalInfoWebBean only when the status is 200 and the body
 * parsed to non-null. Any other outcome, including transport failure, calls nothing.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.PersonalInfoWebBean

/**
 * 个人信息回调
 */
internal class PersonalInfoCallback(
    private val onSuccessCallback: ((PersonalInfoWebBean) -> Unit)?
) : HttpCallback<PersonalInfoWebBean>() {

    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: PersonalInfoWebBean?
    ) {
        if (statusCode == 200 && response != null) {
            // The null check above lets the lambda take a non-null PersonalInfoWebBean.
            onSuccessCallback?.invoke(response)
        }
    }

    override fun onFailure(statusCode: Int, errorMsg: String) {
        // 空实现
    }
}

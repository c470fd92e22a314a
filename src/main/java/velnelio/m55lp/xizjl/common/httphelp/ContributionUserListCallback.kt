/*
 * Forwards a contribution user list response to two optional lambdas and never checks the status
 * code. Success gets the bean, which may be null, plus the raw response text. Failure gets the
 * status code and error message.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.ContributionUserListBean

class ContributionUserListCallback(
    private val successCallback: ((ContributionUserListBean?, String?) -> Unit)?,
    private val failureCallback: ((Int, String?) -> Unit)?
) : HttpCallback<ContributionUserListBean?>() {
    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        msg: String?,
        contributionUserListBean: ContributionUserListBean?
    ) {
        successCallback?.invoke(contributionUserListBean, responseString)
    }

    override fun onFailure(
        statusCode: Int,
        errorMsg: String?
    ) {
        failureCallback?.invoke(statusCode, errorMsg)
    }
}

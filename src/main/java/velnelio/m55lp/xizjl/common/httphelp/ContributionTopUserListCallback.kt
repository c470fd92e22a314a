/*
 * Forwards a contribution top user list response to two optional lambdas without checking the
 * status code. Success receives the parsed bean, which may be null, plus the raw response string.
 * Failure receives the status code and error message.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.ContributionTopUserListBean

class ContributionTopUserListCallback(
    private val successCallback: ((ContributionTopUserListBean?, String?) -> Unit)?,
    private val failureCallback: ((Int, String?) -> Unit)?
) : HttpCallback<ContributionTopUserListBean?>() {
    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        msg: String?,
        contributionTopUserListBean: ContributionTopUserListBean?
    ) {
        successCallback?.invoke(contributionTopUserListBean, responseString)
    }

    override fun onFailure(
        statusCode: Int,
        errorMsg: String?
    ) {
        failureCallback?.invoke(statusCode, errorMsg)
    }
}

/*
 * Response wrapper pairing a code and message with a non-null ranking list payload.
 */
package velnelio.m55lp.xizjl.bean

data class ContributionTopUserListBean(val code: Int, val data: ContributionTopUserList, val message: String)

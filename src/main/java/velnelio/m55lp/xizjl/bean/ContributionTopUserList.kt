/*
 * Groups top users under a type; count defaults to 0, the data list may be null.
 */
package velnelio.m55lp.xizjl.bean

data class ContributionTopUserList(
    val type: Int,
    val count: Int = 0,
    val data: List<ContributionTopUser>?,
    val rank_status: Int
)

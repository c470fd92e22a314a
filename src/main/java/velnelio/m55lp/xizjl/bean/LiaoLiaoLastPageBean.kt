/*
 * One page of LiaoLiaoBean items, with the last page number and a tab flag.
 */
package velnelio.m55lp.xizjl.bean

data class LiaoLiaoLastPageBean(
    val last_page: Int?,
    val is_show_tab: Int?,
    val data: List<LiaoLiaoBean>?
)

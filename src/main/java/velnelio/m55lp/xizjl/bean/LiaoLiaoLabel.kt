/*
 * Holds an optional numeric id and display name for one label.
 */
package velnelio.m55lp.xizjl.bean

data class LiaoLiaoLabel(
    val id: Int?,
    val name: String?
)

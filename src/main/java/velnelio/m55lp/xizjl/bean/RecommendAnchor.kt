/*
 * Plain data record of a recommended anchor, in which every field is nullable except status and
 * rid.
 */
package velnelio.m55lp.xizjl.bean

data class RecommendAnchor(
    val headimage: String?,
    val hot: String?,
    val nickname: String?,
    val status: Int,
    val text: String?,
    val time: String?,
    val img: List<String>?,
    val uid: Int?,
    val rid: String

)

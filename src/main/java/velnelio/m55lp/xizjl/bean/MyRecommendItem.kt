/*
 * One entry; only isSelect is var, so selection toggles in place.
 */
package velnelio.m55lp.xizjl.bean

data class MyRecommendItem(
    val add: Double,
    val desc: String,
    val tipDesc: String?,
    val status: Int,
    val sort: Int,
    val flag: Int,
    val userNum: Int,
    var isSelect: Boolean
)

/*
 * Wraps a list of RecommendApplyBean with an integer code and message.
 */
package velnelio.m55lp.xizjl.bean

data class RecommendApplyData(
    val code: Int,
    val data: List<RecommendApplyBean>,
    val message: String
)

/*
 * Response shape pairing an integer code and a message with an optional RecommendAnchor payload.
 */
package velnelio.m55lp.xizjl.bean

data class RecommendAnchorBean(
    val code: Int,
    val data: RecommendAnchor?,
    val message: String
)

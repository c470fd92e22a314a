/*
 * Wraps a nullable GiftPictorialReplaceBean payload with a code and message.
 */
package velnelio.m55lp.xizjl.bean

data class GiftPictorialReplaceParentBean(
    val code: Int,
    val data: GiftPictorialReplaceBean?,
    val message: String
)

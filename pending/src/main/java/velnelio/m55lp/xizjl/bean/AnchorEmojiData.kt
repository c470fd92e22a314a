/*
 * Holds an integer code, a message string and a list of AnchorExpressionObject.CollectionFaceBean
 * entries.
 */
package velnelio.m55lp.xizjl.bean

data class AnchorEmojiData (
    val code: Int,
    val data: List<AnchorExpressionObject.CollectionFaceBean>,
    val message: String

)

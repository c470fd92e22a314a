/*
 * Response wrapper pairing a status code and message with non-null tab data.
 */
package velnelio.m55lp.xizjl.bean

data class EmojiTab(
    val code: Int,
    val data: EmojiTabData,
    val message: String
)

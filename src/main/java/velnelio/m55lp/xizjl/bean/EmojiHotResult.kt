/*
 * Pairs a status code and message with a single non-null EmojiHot payload.
 */
package velnelio.m55lp.xizjl.bean

data class EmojiHotResult(
        val code: Int,
        val data: EmojiHot,
        val message: String
)

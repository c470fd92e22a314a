/*
 * Pairs a status code and message with a single EmojiListData payload.
 */
package velnelio.m55lp.xizjl.bean

data class EmojiList(
        val code: Int,
        val data: EmojiListData,
        val message: String
)

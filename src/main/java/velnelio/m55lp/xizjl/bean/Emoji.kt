/*
 * Pairs a status code and message with a list of EmojiData entries.
 */
package velnelio.m55lp.xizjl.bean

data class Emoji(
        val code: Int,
        val data: List<EmojiData>,
        val message: String
)

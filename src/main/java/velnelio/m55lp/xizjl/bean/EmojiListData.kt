/*
 * Holds a list of Emojis entries with an identifier string alongside.
 */
package velnelio.m55lp.xizjl.bean

data class EmojiListData(
        val list: List<Emojis>,
        val identifier: String
)

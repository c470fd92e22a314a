/*
 * Holds a list of EmojiHotData entries together with an identifier string.
 */
package velnelio.m55lp.xizjl.bean

data class EmojiHot(
        val list: List<EmojiHotData>,
        val identifier: String
)
